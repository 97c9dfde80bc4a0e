/*
 * Serves the data for two product-comment pages of the logged-in user: one for a first comment on
 * an order item and one for a follow-up comment. Both GET handlers take the user id from the login
 * context and the company id from SystemContext. They pass these to the
 * SnsMerchantProductCommentReadManage field and wrap the returned list in an ApiResponse. When
 * either id is missing, neither handler reaches the manage layer, and both throw business error
 * 020022 instead.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.SnsMerchantProductCommentReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.UserMPCommentOutputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "SnsUserMPCommentReadController", tags = "商品评价读接口文档")
@Controller
@RequestMapping("/social/my/comment")
public class SnsUserMPCommentReadController extends MerchantProductCommentReadController{

    /**
     * Built from getClass() rather than a class literal, so entries are logged under the runtime
     * class name.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The field has the same name as its type. In the method bodies, a plain variable name takes
     * precedence over a type name, so the calls go through this injected instance and are not
     * static calls.
     */
    @Autowired
    private SnsMerchantProductCommentReadManage SnsMerchantProductCommentReadManage;

    @ApiOperation(value = "商品评价初始化", notes = "页面初始化时候使用")
    @GetMapping("/init")
    @ResponseBody
    public ApiResponse<List<UserMPCommentOutputVO>> initUserMPComment(
            @ApiIgnore @LoginContext(required = true) UserInfo user,
            @ApiParam(value = "订单编号" , required = true) String orderCode,
            @ApiParam(value = "订单明细id" , required = true) Long soItemId,
            @ApiParam(value = "商品评价表Id" , required = true) String id) throws BusinessException {
        // Logs only the order code and item id; the comment table id is not logged.
        logger.info("ordercode{},soitemId{}",orderCode,soItemId);
        Long userId = user.getUserId();
        Long companyId = SystemContext.getCompanyId();
        // If either the user id or the company id is null, execution skips this block and ends at
        // the throw after it.
        if(null != userId && null != companyId) {
            // The three parameters have no @RequestParam, so Spring binds them as optional query
            // parameters. The ApiParam required flag only documents them. This check rejects only
            // the case where both values are absent; for example, an order code with no soItemId
            // still goes through.
            if(orderCode == null && soItemId == null){
                throw OdyExceptionFactory.businessException("020022",new Object[]{});
            }
            List<UserMPCommentOutputVO> userMPCommentList = SnsMerchantProductCommentReadManage.initMPComment(orderCode, soItemId, userId, companyId , id);
            // A null list from the manage layer becomes an ERROR response with a translated
            // message instead of an exception. An empty list is still returned as SUCCESS.
            if(null == userMPCommentList) return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("商品列表获取异常"));
            return new ApiResponse(ApiResponse.Status.SUCCESS, userMPCommentList);
        }
        throw OdyExceptionFactory.businessException("020022",new Object[]{});
    }

    @ApiOperation(value = "商品追评初始化", notes = "追加评价页，追评初始化个人商品评价页面时使用")
    @GetMapping("/addInit")
    @ResponseBody
    public ApiResponse<List<UserMPCommentOutputVO>> addInitUserMpComment(
            @ApiIgnore @LoginContext(required = true) UserInfo user,
            @RequestParam(value = "orderCode", required = true) @ApiParam("订单号") String orderCode,
            @RequestParam("soItemId") @ApiParam("订单明细id") String soItemId) throws BusinessException {
        Long userId = user.getUserId();
        Long companyId = SystemContext.getCompanyId();
        // The orderCode null test backs up the required @RequestParam; the real gate is the user
        // id and company id.
        if(null != orderCode && null != userId && null != companyId) {
            Long itemId = null;
            // soItemId is bound as a String, so a blank or malformed value does not fail request
            // binding. For example, "123" becomes 123L, while "" or "abc" leaves itemId null.
            if(StringUtils.isNotBlank(soItemId)) {
                try {
                    itemId = Long.parseLong(soItemId);
                }catch(NumberFormatException e) {
                    // A parse failure is logged and swallowed, so the request continues with a
                    // null item id rather than failing.
                    OdyExceptionFactory.log(e);
                    logger.error("soItemId入参格式不对",e);
                }
            }
            List<UserMPCommentOutputVO> userMPCommentList = SnsMerchantProductCommentReadManage.initAddMPComment(orderCode, userId, companyId , itemId);
            // Unlike the init handler, there is no null check here; whatever the manage layer
            // returns is wrapped as SUCCESS.
            return new ApiResponse(ApiResponse.Status.SUCCESS, userMPCommentList);
        }

        throw OdyExceptionFactory.businessException("020022",new Object[]{});
    }

}
