// Stand-in for the promotion service's API: response ReferralCodeGetShareInfoResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;

public class ReferralCodeGetShareInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private String sharePicUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
