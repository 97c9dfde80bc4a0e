/*
 * Declares trial report writes: updating a report or its status from a TrialReportVO, and
 * inserting an empty report from an order status change notification; each of them may throw
 * BusinessException.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.remote.order.OrderStatusChangeNotifyInputDTO;
import com.calvatro.social.model.vo.trial.TrialReportVO;

public interface TrialReportWriteManage {

    /**
     * 更新报告
     * @param trialReportVO
     * @return
     */
    Boolean updateTrialReport(TrialReportVO trialReportVO) throws BusinessException;

    /**
     * 将已经同意换货的报告插入到书评表中
     * @param inputDTO
     */
    void insertEmptyReport(OrderStatusChangeNotifyInputDTO inputDTO) throws BusinessException;

    /**
     * updateStatus has the same TrialReportVO argument and Boolean return as updateTrialReport.
     */
    Boolean updateStatus(TrialReportVO trialReportVO) throws BusinessException;
}
