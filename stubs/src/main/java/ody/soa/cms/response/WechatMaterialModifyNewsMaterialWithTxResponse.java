// Stand-in for the CMS service's API: response WechatMaterialModifyNewsMaterialWithTxResponse (the service is not part of this project).
package ody.soa.cms.response;

import java.io.Serializable;

public class WechatMaterialModifyNewsMaterialWithTxResponse implements Serializable {
    private static final long serialVersionUID = 1L;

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
