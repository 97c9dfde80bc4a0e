/*
 * Declares a single bulk update over a list of TrialActivityPO records, with no checked exception
 * declared.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.social.model.po.TrialActivityPO;

import java.util.List;

public interface TrialActivityWriteManage {

    /**
     * 试用服务销售量修改
     * @param list
     */
    void updateTrialActivityWithTx(List<TrialActivityPO> list);
}
