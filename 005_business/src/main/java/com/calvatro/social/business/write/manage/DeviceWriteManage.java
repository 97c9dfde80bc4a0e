package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;

/**
 * Write side of device binding; every method name ends in WithTx, and each failure is reported as
 * a BusinessException.
 */
public interface DeviceWriteManage {
    /**
     * 根据一种规则，生成一个设备别名。
     *
     * @return String 设备别名
     * @throws BusinessException 自定义异常
     */
    String generateAliasWithTx(Long deviceId, String dtoken, Long appKey, Integer businessType) throws BusinessException;

    /**
     * 解绑设备同时，判断绑定的用户是否与设备匹配。若匹配则解绑，否则不解绑且返回错误。
     *
     * @param userId 用户id
     * @param dtoken 设备id
     * @param appKey
     * @return Boolean
     * @throws BusinessException 自定义异常
     */
    Boolean unbundDeviceWithTx(Long userId, String dtoken, Long appKey) throws BusinessException;

    /**
     * 绑定用户，并把信息同步到device表和user表里
     *
     * @param companyId 公司Id
     * @param dtoken    设备id
     * @param userId    用户id
     * @return String  设备别名
     * @throws BusinessException 自定义异常
     */
    String bundleDeviceFirstWithTx(Long companyId, String dtoken, Long userId) throws BusinessException;
}
