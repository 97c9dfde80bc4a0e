// Stand-in for the WeChat service's SOA data: NewsResDto.
package com.calvatro.wechat.dto.response;

import java.io.Serializable;

public class NewsResDto implements Serializable {

    private String mediaId;
    private String errorCode;
    private String errorMsg;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
