/*
 * Returns a page of pictures taken from customer comments on a product and its series. The request
 * is copied into a MpCommentInputVO, and the company id comes from SystemContext. The series ids
 * are then looked up by mpId and channel code and stored on the input. Finally, the read manage
 * fetches the comment page and reduces it to a page of picture entries.
 */
package com.calvatro.social.web.read.action.product;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.read.manage.SnsMerchantProductCommentReadManage;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.model.vo.output.product.SocialMpCommentPicOutputVO;
import com.calvatro.social.model.vo.sns.MpCommentInputVO;
import com.calvatro.social.model.vo.sns.MpCommentPicListInputVO;
import com.calvatro.social.model.vo.sns.MpCommentVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.user.client.api.DomainContainer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "SocialMpCommentReadAction", tags = {"获取商品评价图片信息"})
@Controller
@RequestMapping(value = "/social/read/mpComment")
public class SocialMpCommentReadAction extends ApiBaseController {

    private static Logger logger = LoggerFactory.getLogger(SocialMpCommentReadAction.class);

    @Autowired
    private SnsMerchantProductCommentReadManage snsMerchantProductCommentReadManage;
    @Autowired
    ProductRemoteService productRemoteService;
    /**
     * 获取商品评价图片信息
     */
    @ApiOperation("获取商品评价图片信息")
    @GetMapping(value = "/getPicList")
    @ResponseBody
    public ApiResponse<PageResult<SocialMpCommentPicOutputVO>> getPicList(MpCommentPicListInputVO input) throws BusinessException {
        // BeanMapper carries over only the properties the two types share, and mpIds is filled in
        // later from the series lookup.
        MpCommentInputVO inputVO = BeanMapper.map(input, MpCommentInputVO.class);
        //获取当前公司id
        Long companyId = SystemContext.getCompanyId();
        Long mpId = inputVO.getMpId();
        // Both ids are required. When either is null, the method returns an ERROR response that
        // carries the translated message and the raw values, instead of throwing.
        if(null == companyId || null == mpId){
            logger.info("ApiBaseController.getMPComment:PARAM_ERROR:mpId:{};companyId:{}",mpId,companyId);
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常") + "companyId:"+companyId+",mpId"+mpId);
        }
        //查询同系列商品id
        List<Long> mpIds = productRemoteService.getSeriesIdListBySeriesId(mpId,DomainContainer.getChannelCode());
        // Storing the series ids on the input hands the comment query the whole series alongside
        // the single requested mpId.
        inputVO.setMpIds(mpIds);
        //获取商品评论信息
        PageResult<MpCommentVO> pageMpCommentVO = snsMerchantProductCommentReadManage.getMPComment(companyId, inputVO,"getPicList");
        //返回商品图片列表
        PageResult<SocialMpCommentPicOutputVO> pageResult = snsMerchantProductCommentReadManage.getPicList(pageMpCommentVO);
        return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
    }

}
