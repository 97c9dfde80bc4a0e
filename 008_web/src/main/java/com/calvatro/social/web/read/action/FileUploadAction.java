/*
 * Accepts image uploads either as multipart binary data (putObjectWithForm) or as a base64 data
 * URI (putStringWithForm). Each resolves a file suffix, checks it with ImageCutFactory.isImage,
 * and stores the bytes through an OdfsUploadClient built from configuration, with "social" as the
 * second upload argument. Only the first entry of the upload result is used to build the response.
 * In both methods, a BusinessException raised inside the try block is logged and rethrown, wrapped
 * with code "020150". Any other exception becomes a translated "upload failed" error result.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.utils.Base64Utils;
import com.calvatro.social.utils.FileNameUtils;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.img.ImageCutFactory;
import com.calvatro.social.utils.upload.FileUploadResponse;
import com.calvatro.social.utils.upload.UploadReturnDTO;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.IgnoreUserAllow;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.ByteArrayInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Api(value = "FileUploadAction", tags = "文件上传，支持base64、文件二进制数据传输接口文档")
@Controller
@RequestMapping("/fileUpload")
public class FileUploadAction extends ApiBaseAction {
    private static final Logger logger = LoggerFactory.getLogger(FileUploadAction.class);

    /**
     * Takes a multipart file, resolves its suffix and uploads it under a name built by
     * buildUploadName. withWaterMark is accepted but not read in this method.
     */
    @ApiOperation(value = "文件上传", notes = "暂无使用场景，后续准备移除")
    @GetMapping("/putObjectWithForm")
    @IgnoreUserAllow
    @ResponseBody
    public ApiOutputDTO<FileUploadResponse> putObjectWithForm(@RequestParam(value = "file", required = false) @ApiParam(value = "文件二进制数据") MultipartFile file,
                                           @RequestParam(required = false) @ApiParam(value = "文件后缀，可选") String suffix,
                                           @RequestParam(required = false) @ApiParam(value = "是否添加水印,0不添加水印（默认）,1添加水印（根据后台配置如有水印配置则添加水印）") Integer withWaterMark) throws Exception {
        try {
            // A missing file raises a business exception, which the catch block below rethrows
            // wrapped with code "020150".
            if (file == null) {
                throw OdyExceptionFactory.businessException("020036");
            }
            // A caller-supplied suffix takes precedence. Only when it is absent is the extension
            // derived from the original file name.
            if (suffix == null) {
                suffix = FileNameUtils.getFileExtName(file.getOriginalFilename());
            }
            if (file == null || file.isEmpty()) {
                return returnError(null, I18nUtils.translate("请重新选择上传文件"));
            }
            // The image check is made on the synthetic name "temp." plus the suffix, so only the
            // suffix decides this check, not the file's bytes.
            if (!ImageCutFactory.isImage("temp." + suffix)) {
                return returnError(null, I18nUtils.translate("传入文件不是图片"));
            }
            OdfsUploadClient client = OdfsUploadClient.getInstanceFromConfig();
            // buildUploadName makes the stored name end in the checked suffix, so the name matches
            // the suffix that passed the image check.
            UploadResult dto = client.upload(buildUploadName(file.getOriginalFilename(), suffix), "social", file.getInputStream());
            // A result with zero successes returns the client's own exception text rather than the
            // translated message.
            if (dto == null || dto.getSuccessCount() == 0) {
                return returnError(null, dto == null ? I18nUtils.translate("文件上传失败") : dto.getException());
            }
            // Only one stream is uploaded per call, so the first result detail is the item for
            // this file.
            ItemResult itemResult = (ItemResult) dto.getResultDetail().get(0);
            FileUploadResponse response = new FileUploadResponse();
            response.setFilePath(itemResult.getUrl());
            response.setFileName(itemResult.getOriginalFileName());
            return returnSuccess(response);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            if (e instanceof BusinessException) {
                throw OdyExceptionFactory.businessException(e, "020150", e.getMessage());
            }
            logger.error("文件上传失败:", e);
            return returnError(null, I18nUtils.translate("文件上传失败"));
        }
    }

    /**
     * Takes a data URI such as "data:image/png;base64,<payload>" and maps its media-type prefix to
     * a suffix. It decodes the payload and uploads it under the fixed name "temp." plus the
     * suffix. withWaterMark is accepted but not read here.
     */
    @ApiOperation(value = "使用base64上传")
    @PostMapping("/putStringWithForm")
    @IgnoreUserAllow
    @ResponseBody
    public ApiOutputDTO<UploadReturnDTO> putStringWithForm(@RequestParam(value = "file", required = false) @ApiParam(value = "base64字符串") String base64Data, @RequestParam(required = false) @ApiParam(value = "是否添加水印,0不添加水印（默认）,1添加水印（根据后台配置如有水印配置则添加水印）") Integer withWaterMark) throws BusinessException {
        try {
            String dataPrix = "";
            String data = "";
            if (base64Data == null || "".equals(base64Data)) {
                throw OdyExceptionFactory.businessException("020036");
            }
            // The input must split into exactly two parts. For example,
            // "data:image/png;base64,AAAA" gives "data:image/png;" and "AAAA". A URI with nothing
            // after "base64," gives one part, because split drops trailing empty strings, so it is
            // rejected with "020022".
            String[] d = base64Data.split("base64,");
            if (d == null || d.length != 2) {
                throw OdyExceptionFactory.businessException("020022");
            }
            dataPrix = d[0].toLowerCase();
            data = d[1];
            // This drops the last character of the prefix, the ';' in "data:image/png;", leaving
            // "data:image/png". If nothing comes before "base64,", substring(0, -1) throws, and
            // the generic catch turns that into the "upload failed" result.
            dataPrix = dataPrix.substring(0, dataPrix.length() - 1);
            String suffix = "";
            // Only these four prefixes are accepted, and bmp is recognised only as
            // application/x-bmp. Any other media type is rejected with "020022".
            if ("data:image/jpeg".equalsIgnoreCase(dataPrix)) {//data:image/jpeg;base64,base64编码的jpeg图片数据
                suffix = "jpg";
            } else if ("data:application/x-bmp".equalsIgnoreCase(dataPrix)) {//data:application/x-bmp;base64,base64编码的bmp图片数据
                suffix = "bmp";
            } else if ("data:image/gif".equalsIgnoreCase(dataPrix)) {//data:image/gif;base64,base64编码的gif图片数据
                suffix = "gif";
            } else if ("data:image/png".equalsIgnoreCase(dataPrix)) {//data:image/png;base64,base64编码的png图片数据
                suffix = "png";
            } else {
                throw OdyExceptionFactory.businessException("020022");
            }
            if (base64Data == null || base64Data.isEmpty()) {
                return returnError(null, I18nUtils.translate("请重新选择上传文件"));
            }
            byte[] bs = Base64Utils.decode(data);
            //base64数据转换成输入流
            ByteArrayInputStream is = new ByteArrayInputStream(bs);
            if (!ImageCutFactory.isImage("temp." + suffix)) {
                return returnError(null, I18nUtils.translate("传入文件不是图片"));
            }
            UploadReturnDTO returnDto = new UploadReturnDTO();
            OdfsUploadClient client = OdfsUploadClient.getInstanceFromConfig();
            // Base64 input carries no original file name, so every upload from this endpoint is
            // stored as "temp." plus the mapped suffix.
            UploadResult uploadResult = client.upload("temp." + suffix, "social", is);
            // A null result or zero successes counts as failure and is returned as an error.
            if (uploadResult == null || uploadResult.getSuccessCount() <= 0) {
                return returnError(null, uploadResult == null ? I18nUtils.translate("文件上传失败") : uploadResult.getException());
            }
            if (uploadResult != null && uploadResult.getSuccessCount() > 0) {
                ItemResult itemResult = (ItemResult) uploadResult.getResultDetail().get(0);
                returnDto.setOriginName(itemResult.getOriginalFileName());
                returnDto.setUrl(itemResult.getUrl(), false);
                // ext is the suffix mapped from the prefix, not one reported back by the upload
                // client.
                returnDto.setExt(suffix);
            }
            return returnSuccess(returnDto);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            if (e instanceof BusinessException) {
                throw OdyExceptionFactory.businessException(e, "020150", e.getMessage());
            }
            logger.error("文件上传失败:", e);
            return returnError(null, I18nUtils.translate("文件上传失败"));
        }
    }


    // 保证存储的文件名以已校验的后缀结尾
    private String buildUploadName(String originalName, String suffix) {
        // A null or empty original name becomes "temp." plus the suffix; for example, "" with
        // suffix "png" gives "temp.png".
        if (originalName == null || originalName.isEmpty()) {
            return "temp." + suffix;
        }
        // When FileNameUtils reports the same extension ignoring case, the name is kept as is.
        // Otherwise the suffix is appended, so a name whose extension differs from the suffix ends
        // up with two extensions.
        if (suffix.equalsIgnoreCase(FileNameUtils.getFileExtName(originalName))) {
            return originalName;
        }
        return originalName + "." + suffix;
    }

    // 去掉空白，并把中文字符替换为其十六进制编码
    private String buildFileName(String name) {
        StringBuffer fileName = new StringBuffer();
        // The pattern "\\s*" removes every whitespace character, so "a b.png" becomes "ab.png"
        // before any replacement.
        name = name.replaceAll("\\s*", "");
        if (isContainChinese(name)) {
            for (int i = 0; i < name.length(); i++) {
                // 获取一个字符
                if (isChinese(name.charAt(i))) {
                    // Each matching char is replaced by the lowercase hex of its UTF-16 value. For
                    // example, '中' (U+4E2D) becomes "4e2d", so "图a" becomes "56fea".
                    String unicodeStr = Integer.toHexString(name.charAt(i));
                    fileName.append(unicodeStr);
                } else {
                    fileName.append(name.charAt(i));
                }
            }
            return fileName.toString();
        } else {
            return name;
        }
    }

    /**
     * Returns at the first match, and an empty string yields false, so buildFileName then returns
     * the name unchanged.
     */
    private boolean isContainChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The test counts CJK symbols and punctuation, halfwidth and fullwidth forms, and general
     * punctuation as well as ideographs. An em dash '—' (U+2014) or a fullwidth comma therefore
     * also matches and is hex-encoded.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        }
        return false;
    }
}
