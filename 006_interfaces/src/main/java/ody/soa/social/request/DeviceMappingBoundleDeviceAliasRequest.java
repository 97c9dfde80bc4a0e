/*
 * Carries a user id and a device number for the device binding call. Its SoaSdkRequest.Typed
 * parameters name DeviceMappingWriteService and String, which match the service of
 * boundleDeviceAlias and its String data.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.DeviceMappingWriteService;
import ody.soa.social.support.SocialSoaModel;

/**
 * Binds a user to a device number.
 */
public class DeviceMappingBoundleDeviceAliasRequest extends SocialSoaModel<DeviceMappingBoundleDeviceAliasRequest> implements SoaSdkRequest.Typed<DeviceMappingWriteService, String> {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String deviceNo;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
