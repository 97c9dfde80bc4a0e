/*
 * Declares one void operation over a list of TrialReportPO records, with no checked exception
 * declared.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.social.model.po.TrialReportPO;

import java.util.List;

public interface TrialBlackWriteManage {

    /**
     * 根据表中的消息将表中的数据进行录入到黑名单中
     * @param trialReportPOList 需要进行处理的值
     */
    void insertBlack(List<TrialReportPO> trialReportPOList);
}
