/*
 * Binds a user to a device within a company over RPC. Requests missing the company id, device
 * number or user id get an error result. Valid requests go to the device write manager, whose
 * string result is returned as success. Business exceptions from that call are logged and returned
 * as an error result; other exceptions are not caught here.
 */
package com.calvatro.social.service.write;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.DeviceWriteManage;

import javax.annotation.Resource;

import ody.soa.social.DeviceMappingWriteService;
import ody.soa.social.request.DeviceMappingBoundleDeviceAliasRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("deviceMappingWriteService")
@SoaServiceRegister(desc = "绑定用户和设备", interfaceClass = DeviceMappingWriteService.class)
public class DeviceMappingWriteServiceImpl implements DeviceMappingWriteService {

    private final static Logger logger = LoggerFactory.getLogger(DeviceMappingWriteServiceImpl.class);

    @Resource(name = "deviceWriteManage")
    private DeviceWriteManage deviceWriteManage;

    @SoaMethodRegister(desc = "绑定用户和设备")
    @Override
    public OutputDTO<String> boundleDeviceAlias(InputDTO<DeviceMappingBoundleDeviceAliasRequest> param) {
        // 参数校验
        if (param == null || param.getData() == null || CommonUtil.hasNull(param.getCompanyId(), param.getData().getDeviceNo(), param.getData().getUserId())) {
            // Bad input is answered with an error result carrying the serialized request, not an
            // exception, so callers still get an OutputDTO.
            logger.warn("***boundleDeviceAlias param is null, param {}", JSON.toJSONString(param));
            return SoaUtil.resultError("param is null, param {}", JSON.toJSONString(param));
        }
        try {
            // The manager takes user id, device number and company id in that order, unlike the
            // order the request is checked in, so keep this mapping when editing.
            String result = deviceWriteManage.bundleDeviceFirstWithTx(param.getData().getUserId(), param.getData().getDeviceNo(), param.getCompanyId());
            return SoaUtil.resultSucess(result);
        } catch (BusinessException e) {
            OdyExceptionFactory.log(e);
            return SoaUtil.resultError(e.getMessage());
        }
    }
}
