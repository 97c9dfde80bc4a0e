package com.calvatro.social.business.read.manage;

import com.calvatro.page.PageResult;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

/**
 * 试用活动报告
 */
public interface TrialReportReadManage {

    /**
     * 试用报告查询列表
     * @param reportInputVO
     * @return
     */
    List<TrialReportPOExt>  queryTrialReportList(TrialReportVO reportInputVO);

    /**
     * 试用报告查询数量
     * @param reportInputVO
     * @return
     */
    Integer queryReporCount(TrialReportVO reportInputVO);

    /**
     * 查询试用报告列表
     * @param reportInputVO
     * @return
     */
    PageResult<TrialReportPOExt> getReportList(TrialReportVO reportInputVO, UserInfo userInfo );

    /**
     * 试用报告, 查询报告详情
     * @param reportInputVO
     * @return
     */
    TrialReportPOExt queryReporDetail(TrialReportVO reportInputVO);

    /**
     * 前台试用报告查询列表
     * @param reportInputVO
     * @return
     */
    PageResult<TrialReportPOExt> getFrontReportList(TrialReportVO reportInputVO);

    /**
     * 前台获取试用报告列表
     * @param reportInputVO
     * @return
     */
    List<TrialReportPOExt> queryFrontTrialReportList(TrialReportVO reportInputVO);

    /**
     * Reports not yet submitted that match the given VO, despite the parameter name
     * mpShareInReviews.
     */
    List<TrialReportPO> queryUnsubmittedReport(TrialReportVO mpShareInReviews);
}
