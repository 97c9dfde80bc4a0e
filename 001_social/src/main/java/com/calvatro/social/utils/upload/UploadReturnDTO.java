package com.calvatro.social.utils.upload;

import com.calvatro.social.utils.img.ImageUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Result of one upload: the stored file's URL (blank when the upload failed, with errMsg telling
 * why), its original name, extension and size, and for images their width, height and rotation.
 */
public class UploadReturnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Image extensions used when no "img.pattern" setting is given. */
    private static final Set<String> DEFAULT_IMAGE_EXTS = new HashSet<>(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));

    private String url;
    private String originName;
    private String ext;
    /**
     * Size as reported by the storage; null until an upload succeeds.
     */
    private Long bytes;
    private Integer imageWidth;
    private Integer imageHeight;
    private Integer rotate;
    private String errMsg;

    public String getUrl() {
        return url;
    }

    /**
     * Sets the stored file's URL; when the storage serves it under several schemes (http and
     * https), the URL is made scheme-relative ("//host/path").
     */
    public void setUrl(String url, boolean supportMultiScheme) {
        this.url = supportMultiScheme ? ImageUtils.updateProtocol(url) : url;
    }

    /** True when the file was stored: a URL is known and no error was recorded. */
    public boolean isSuccess() {
        // Any errMsg marks failure, even when a URL was set.
        return StringUtils.isNotBlank(url) && errMsg == null;
    }

    /** True when the extension names an image (setting "img.pattern", else the common image types). */
    public boolean isImage() {
        if (StringUtils.isBlank(ext)) {
            return false;
        }
        String regex = UploadFileUtils.IMAGE_REG;
        if (StringUtils.isNotBlank(regex)) {
            // The pattern is matched against a whole file name, so "jpg" is tested as "temp.jpg".
            // Matches() must fit the full string.
            return ("temp." + ext).toLowerCase(Locale.ROOT).matches(regex);
        }
        // Locale.ROOT keeps lower-casing independent of the default locale, e.g. the Turkish
        // dotted i.
        return DEFAULT_IMAGE_EXTS.contains(ext.toLowerCase(Locale.ROOT));
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
