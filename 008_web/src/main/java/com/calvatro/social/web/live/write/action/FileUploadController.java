/*
 * Accepts a multipart file upload at /social/social/fileUpload and passes the file and a company
 * id to SocialFileUploadManage, which builds the response. The class does not extend
 * ApiBaseController and takes no login context, so the endpoint reads no user.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.SocialFileUploadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.utils.I18nUtils;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/social/social")
public class FileUploadController {
    private static final Logger logger = LoggerFactory.getLogger(FileUploadController.class);

    @Autowired
    private SocialFileUploadManage socialFileUploadManage;


    @PostMapping("/fileUpload")
    @ResponseBody
    public ApiResponse<?> uploadPicturesWithForm(
            @RequestParam(value = "file", required = false) MultipartFile file,
            @RequestParam(value = "companyId", required = false) Long companyId, MultipartHttpServletRequest request, HttpServletResponse response) throws BusinessException {
        if (CommonUtil.hasNull(file, companyId)) {

        }
        // The content type is set before any return, so both the missing-file error and the upload
        // result are sent as UTF-8 HTML.
        response.setContentType("text/html; charset=UTF-8");
        // Both request parameters are optional at binding time. A missing file yields an ERROR
        // response with a translated message, while a missing companyId falls back to the company
        // of the current SystemContext.
        if (file == null) {
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("文件不存在或者文件为空"));
        }
        if (companyId == null) {
            companyId = SystemContext.getCompanyId();
        }
        return socialFileUploadManage.uploadPicturesWithForm(file, companyId);
    }

}
