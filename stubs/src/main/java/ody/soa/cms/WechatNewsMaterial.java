// Stand-in for the CMS service's API: the fields of a WeChat news material that its add and modify requests and its select answer carry.
package ody.soa.cms;

import java.io.Serializable;

public class WechatNewsMaterial implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String wechatCode;
    private String title;
    private String author;
    private String digest;
    private String content;
    private String contentSourceUrl;
    private Long thumbMediaId;
    private String showCoverPic;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentSourceUrl() {
        return contentSourceUrl;
    }

    public void setContentSourceUrl(String contentSourceUrl) {
        this.contentSourceUrl = contentSourceUrl;
    }

    public Long getThumbMediaId() {
        return thumbMediaId;
    }

    public void setThumbMediaId(Long thumbMediaId) {
        this.thumbMediaId = thumbMediaId;
    }

    public String getShowCoverPic() {
        return showCoverPic;
    }

    public void setShowCoverPic(String showCoverPic) {
        this.showCoverPic = showCoverPic;
    }
}
