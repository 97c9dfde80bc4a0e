/*
 * Serves product comment reads under /social/mpComment. The list endpoint validates the comment
 * source, expands the product id into its series ids, fetches rating labels for item comments,
 * resolves whose comments count as the viewer's own, pages the comments, and then recomputes the
 * rate from a label count plus negative comments on the current page that other users made
 * visible. The single-comment endpoint returns one comment by id, or an error response when the id
 * is missing.
 */
package com.calvatro.social.web.read.action;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.read.manage.SnsMerchantProductCommentReadManage;
import com.calvatro.social.business.read.manage.SnsMerchantProductRatingReadManage;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.business.utils.LabelFlagEnum;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.order.OrderDetailDTO;
import com.calvatro.social.model.enums.CommentSourceEnum;
import com.calvatro.social.model.vo.input.comment.MpCommentInputVO;
import com.calvatro.social.model.vo.sns.MpCommentOutputVO;
import com.calvatro.social.model.vo.sns.MpCommentVO;
import com.calvatro.social.model.vo.sns.MpLabelVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 商品评论接口Controller
 *
 */
@Api(value = "MerchantProductCommentReadController", tags = {"获取评价信息"})
@Controller
@RequestMapping(value = {"/social/mpComment"})
public class MerchantProductCommentReadController extends ApiBaseController {

    private static Logger logger = LoggerFactory.getLogger(MerchantProductCommentReadController.class);

    @Autowired
    private SnsMerchantProductCommentReadManage snsMerchantProductCommentReadManage;

    @Autowired
    private SnsMerchantProductRatingReadManage snsMerchantProductRatingReadManage;

    @Autowired
    private ProductRemoteService productRemoteService;
    @Autowired
    private OrderRemoteService orderRemoteService;

    /**
     * 获取商品评论信息
     * @param input
     * @param userCache
     * @return
     * @throws BusinessException
     */
    @ApiOperation(value = "获取商品评价信息")
    @GetMapping(value = {"/get"})
    @ResponseBody
    public ApiResponse<MpCommentOutputVO> getMPComment(MpCommentInputVO input,
                                                       @ApiIgnore @RequestParam(required = false) UserInfo userCache) throws BusinessException {

        // Copies the web input into the sns input type, which has the same simple name but a
        // different package.
        com.calvatro.social.model.vo.sns.MpCommentInputVO inputVO = (com.calvatro.social.model.vo.sns.MpCommentInputVO) BeanMapper.map(input,
                com.calvatro.social.model.vo.sns.MpCommentInputVO.class);

        // A null input, a missing source, or a source rejected by checkSourceParam ends the
        // request with business error "020036".
        if(null== inputVO || null == inputVO.getCommentSource() || !CommentSourceEnum.checkSourceParam(inputVO)){
            if(logger.isWarnEnabled()){
                logger.warn("ApiBaseController.getMPComment, invalid param:{}", JSON.toJSONString(inputVO));
            }
            throw OdyExceptionFactory.businessException("020036");
        }

        // An absent rate flag is treated as 0.
        if(null == inputVO.getRateFlag()){
            inputVO.setRateFlag(0);
        }
        Long companyId = SystemContext.getCompanyId();
        MpCommentOutputVO mpcOutputVO = new MpCommentOutputVO();
        List<MpLabelVO> mpLabelVoList = null;
        if(inputVO.getMpId() !=null){
           // When the series lookup returns nothing, the product's own id is used alone, so mpIds
           // is never empty once mpId is set.
           List<Long> mpIds = productRemoteService.getSeriesIdListBySeriesId(inputVO.getMpId(), DomainContainer.getChannelCode());
            if(CollectionUtils.isEmpty(mpIds)){
                mpIds = Lists.newArrayList(inputVO.getMpId());
            }
            inputVO.setMpIds(mpIds);
        }
        // 如果来源是商品评论， 那么还将查询商品评价标签
        if (CommentSourceEnum.ITEM_COMMENT.getCommentSourceType().equals(inputVO.getCommentSource()) && inputVO.getMpId() != null) {
            // Label positions carry meaning: index 0 holds the rating user count and index 3 the
            // positive rate.
            mpLabelVoList = snsMerchantProductRatingReadManage.getMpLabel(companyId, inputVO.getMpIds(),input.getModeType());
            if(null != mpLabelVoList && mpLabelVoList.size()>0){
                //获取总好评度
                mpcOutputVO.setPositiveRate(mpLabelVoList.get(3).getLabelNum());
                //获取评分总人数
                mpcOutputVO.setRatingUserCount(mpLabelVoList.get(0).getLabelNum());
                // The count is moved onto the output, cleared on the label, and index 3 is
                // removed; later entries shift down by one, so index 4 below is what was index 5
                // in the manage result.
                mpLabelVoList.get(0).setLabelNum(null);
                mpLabelVoList.remove(3);
            }
        }

        //先取调用方指定的用户，已登录时以当前登录用户为准
        if(userCache != null && userCache.getUserId() != null){
            inputVO.setUserId(userCache.getUserId());
        }
        if (UserContainer.isLogin()) {
            inputVO.setUserId(UserContainer.getUserInfo().getUserId());
            logger.info("当前登录用户ID为{}", UserContainer.getUserInfo().getUserId());
        }
        //获取评价列表
        PageResult<MpCommentVO> pageResult = this.snsMerchantProductCommentReadManage.getMPComment(companyId,inputVO,null);

        // Order source is filled only when an order code is given and the order is found.
        if(StringUtils.isNotBlank(inputVO.getOrderCode())){
            OrderDetailDTO orderDetailDTO = orderRemoteService.queryOrderByOrderCode(inputVO.getOrderCode());
            if(null != orderDetailDTO){
                mpcOutputVO.setOrderSource(orderDetailDTO.getOrderSource());
            }
        }
        // Counts comments on this page that are marked visible, flagged negative and written by
        // someone other than the resolved viewer.
        Integer needAddNegative = 0;
        for (MpCommentVO commentVO : pageResult.getListObj()) {
            if (CommonConstant.INT_TRUE.equals(commentVO.getIsCommentatorSee()) &&
                    !commentVO.getUserId().equals(inputVO.getUserId()) &&
                    LabelFlagEnum.NEGATIVE.getCode().equals(commentVO.getRateFlag())) {
                needAddNegative++;
            }
        }
        // 处理好评率
        if (CollectionUtils.isNotEmpty(mpLabelVoList)) {
            // Adds the page count to the label count at index 4.
            Integer negativeNum = mpLabelVoList.get(4).getLabelNum()+ needAddNegative;
            // With a zero count the positive rate set from index 3 stays; otherwise it is
            // replaced, e.g. 3 of 20 users gives 3 / 20 * 100 = 15.0, formatted as "15".
            if (mpcOutputVO.getRatingUserCount() > 0) {
                DecimalFormat df = new DecimalFormat("0");
                String positiveRate = df.format((float) negativeNum / mpcOutputVO.getRatingUserCount() * 100);
                mpcOutputVO.setPositiveRate(Integer.valueOf(positiveRate));
            }
            // The entry is removed after use, so it is not returned in the label list.
            mpLabelVoList.remove(4);
        }
        mpcOutputVO.setMpLabelList(mpLabelVoList);
        mpcOutputVO.setMpcList(pageResult);

        return new ApiResponse<>(ApiResponse.Status.SUCCESS, mpcOutputVO);
    }

    /**
     * 根据评论id获取评论信息
     * @param commentId
     * @return
     * @throws BusinessException
     */
    @ApiOperation(value = "根据评价id获取评价信息")
    @GetMapping(value = {"/getMPCommentById"})
    @ResponseBody
    public ApiResponse<MpCommentVO> getMPCommentById(Long commentId) throws BusinessException {

        // A null id returns an ERROR response whose message ends in "null", not an exception.
        if(null == commentId){
            logger.info("ApiBaseController.getMPCommentById:PARAM_ERROR:commentId:{};");
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常")  + JSON.toJSONString(commentId));
        }

        SystemContext.getCompanyId();
        // The comment is looked up by id alone.
        MpCommentVO mpcOutputVO = this.snsMerchantProductCommentReadManage.getMPCommentById(commentId);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, mpcOutputVO);
    }

}
