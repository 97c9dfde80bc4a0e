/*
 * Serves two POST endpoints under /social for an in-page editor. The first is a multipart upload:
 * SocialFileUploadManage stores the file, and the endpoint reports its name, URL, type and size as
 * a JSON object. The second returns fixed image-upload settings. The upload endpoint returns the
 * raw JSON object, while the config endpoint wraps its settings in an ApiResponse.
 */
package com.calvatro.social.back.web.write.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.SocialFileUploadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.FileUploadUrlVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;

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
@RequestMapping("/social")
public class FileUploadController extends ApiBaseController {

    private static final Logger logger = LoggerFactory.getLogger(FileUploadController.class);

    @Autowired
    private SocialFileUploadManage socialFileUploadManage;

    //使用form方式上传文件
    @PostMapping("/fileUpload")
    @ResponseBody
    public JSON uploadPicturesWithForm(@RequestParam(value = "file", required = false) MultipartFile file,
                                       @RequestParam(value = "companyId", required = false) Long companyId, MultipartHttpServletRequest request, HttpServletResponse response) throws BusinessException {

        if (CommonUtil.hasNull(new Object[]{file, companyId})) {

        }
        // The JSON result is sent with a text/html content type, set before the body is written.
        response.setContentType("text/html; charset=UTF-8");
        JSONObject json = new JSONObject();
        if (file == null) {
            json.put("state", I18nUtils.translate("未获取到文件"));
        }
        // When the form omits companyId, 0 is passed to the manager as the company.
        if (companyId == null) {
            companyId = 0L;
        }
        // The manager's response data is cast to FileUploadUrlVO, and its fields are copied under
        // the key names the editor reads.
        ApiResponse<?> api = socialFileUploadManage.uploadPicturesWithForm(file, companyId);
        FileUploadUrlVO fileVO = (FileUploadUrlVO) api.getData();
        // "name" and "original" both hold the stored file name.
        json.put("name", fileVO.getFileName());
        json.put("url", fileVO.getUrl());
        json.put("original", fileVO.getFileName());
        // "state" is set to "SUCCESS" once the manager call has returned and its fields have been
        // read.
        json.put("state", "SUCCESS");
        json.put("type", fileVO.getType());
        json.put("size", fileVO.getSize());
        return json;
    }

    @PostMapping("/ueditConfig")
    @ResponseBody
    public ApiResponse<?> ueditConfig(@RequestParam String action) throws BusinessException {
        JSONObject json = new JSONObject();
        //执行上传动作的模块名
        json.put("imageActionName", "social_upload");
        //上传文件的参数名称
        json.put("imageFieldName", "upfile");
        //上传文件的大小、单位为字节。
        json.put("imageMaxSize", 2048000);
        //上传文件支持文件列表。
        json.put("imageAllowFiles", "[\".png\", \".jpg\", \".jpeg\", \".gif\", \".bmp\"]");
        //是否开启图片压缩功能，此选项,如果不使用图片压缩功能，这里要设置成false。
        json.put("imageCompressEnable", true);
        //图片压缩边界值，与imageMaxSize取值相同
        json.put("imageCompressBorder", 2048000);
        //目前就三个值left, none,right,默认是none，
        json.put("imageInsertAlign", "none");
        //上传图片URL的前缀  不然浏览器不知从哪加载图片出来
        json.put("imageUrlPrefix", "");
        //上传目录   上传时间戳
        json.put("imagePathFormat", "/ueditor/php/upload/image/{yyyy}{mm}{dd}/{time}{rand:6}");

        // The settings go back as the data of a SUCCESS ApiResponse rather than as a bare object.
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, json);
    }
}
