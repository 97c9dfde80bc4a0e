/*
 * Returns the merchant category tree for the logged-in user's company as an ApiResponse. The one
 * handler checks for a user and builds the tree through categoryReadManage with the company id
 * from SystemContext. It turns any exception into an error response instead of letting it
 * propagate.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.CategoryReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.dto.CategoryOutDTO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/merchantCategory/read")
public class MerchantCategoryReadController extends ApiBaseController {
    private static final Logger logger = LoggerFactory.getLogger(MerchantCategoryReadController.class);

    @Resource(name = "categoryReadManage")
    private CategoryReadManage categoryReadManage;

    @PostMapping("/getMerchantCategoryTree")
    @ResponseBody
    public ApiResponse<CategoryOutDTO> getMerchantCategoryTree(@LoginContext(required = true) UserInfo user) {
        // The login argument is marked required, but a null user is still answered with a
        // translated parameter error instead of a call into the manage layer.
        if (null == user) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }

        CategoryOutDTO categoryOutDTO = null;

        // Any exception from building the tree is logged and the caller gets an error response.
        try {
            // The company comes from SystemContext, not from the request. The second and third
            // arguments are fixed values passed as they stand.
            categoryOutDTO = categoryReadManage.constructBackTree(SystemContext.getCompanyId(), 1, "", user);
        } catch (Exception e) {
            // The exception is recorded twice, through the exception factory and the class logger,
            // before its message becomes the error text. That text can be null if the exception
            // carries no message.
            OdyExceptionFactory.log(e);

            logger.error("SnsMPCommentReviewReadController.getMerchantCategoryTree", e);
            return new ApiResponse(ApiResponse.Status.ERROR, e.getMessage());
        }

        // Reached only when constructBackTree returned without throwing. The result is wrapped
        // as-is, even if it is null.
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, categoryOutDTO);
    }

}
