package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.social.request.DeviceMappingBoundleDeviceAliasRequest;

/**
 * 绑定用户和设备
 */
public interface DeviceMappingWriteService {

    /** Binds the user to the device number; the data is the binding's result text. */
    OutputDTO<String> boundleDeviceAlias(InputDTO<DeviceMappingBoundleDeviceAliasRequest> param);
}
