// Stand-in for the CMS service's API: request WechatMaterialModifyImageMaterialWithTxRequest (the service is not part of this project).
package ody.soa.cms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.cms.response.WechatMaterialModifyImageMaterialWithTxResponse;
import ody.soa.util.DeepCopier;

public class WechatMaterialModifyImageMaterialWithTxRequest implements SoaSdkRequest.Typed<Object, WechatMaterialModifyImageMaterialWithTxResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String wechatCode;
    private Long mediaId;
    private String fileName;
    private String filePath;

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

    public Long getMediaId() {
        return mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public WechatMaterialModifyImageMaterialWithTxRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}
