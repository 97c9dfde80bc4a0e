/*
 * Maintains each user's device alias mapping within a company, stored through the mapping DAO,
 * with a cached copy of the lookup keyed by user, device number and company. generateAliasWithTx
 * and bundleDeviceFirstWithTx both start from queryDeviceMappings, which tries the cache first and
 * reads the database on a miss. bundleDeviceFirstWithTx and unbundDeviceWithTx clear that cached
 * entry by overwriting it with an empty list, which the read path treats as a miss. An alias equal
 * to the device number marks a row without a generated alias: generateAliasWithTx swaps it for a
 * random one, bundleDeviceFirstWithTx resets it back, and unbundDeviceWithTx only changes
 * availability.
 */
package com.calvatro.social.business.impl;

import com.google.common.collect.Maps;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.mybatis.read.dao.DeviceMappingDAO;
import com.calvatro.social.business.mybatis.read.dao.DeviceTagDAO;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.SocialCachePrefixEnum;
import com.calvatro.social.business.utils.SocialCacheTimeEnum;
import com.calvatro.social.business.utils.SocialCacheUtils;
import com.calvatro.social.business.write.manage.DeviceWriteManage;
import com.calvatro.social.model.example.DeviceMappingPOExample;
import com.calvatro.social.model.po.DeviceMappingPO;
import com.calvatro.social.model.vo.AppTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("deviceWriteManage")
public class DeviceWriteManageImpl implements DeviceWriteManage {
    private Logger logger = LoggerFactory.getLogger(DeviceWriteManageImpl.class);
    @Autowired
    private DeviceMappingDAO deviceMappingDAO;
    @Autowired
    private SocialCacheUtils socialCacheUtils;

    @Autowired
    private DeviceTagDAO deviceTagDAO;

    /**
     * Returns the alias for the user's device, creating or reactivating the mapping as needed, or
     * null when any of the three ids is null. Only the first row found is used. A row whose alias
     * still equals its device number (case ignored) gets a 32-character alias, a random UUID with
     * its dashes removed, together with the given appType. A row that already has a generated
     * alias keeps it and its stored appType.
     */
    @Override
    public String generateAliasWithTx(Long userId, String deviceNo, Long companyId, Integer appType) throws BusinessException {
        if (CommonUtil.hasNull(userId, deviceNo, companyId)) {
            logger.warn("DeviceWriteManageImpl.generateAliasWithTx param is null, userId {}, deviceNo {}, companyId {}", userId, deviceNo, companyId);
            return null;
        }

        List<DeviceMappingPO> deviceMappingPos = queryDeviceMappings(userId, deviceNo, companyId);
        if (CollectionUtils.isNotEmpty(deviceMappingPos)) {
            DeviceMappingPO deviceMapping = deviceMappingPos.get(0);
            // Available row: it is written back only when a new alias was generated; otherwise the
            // stored alias is returned with no update. A null flag counts as unavailable.
            if (Integer.valueOf(1).equals(deviceMapping.getIsAvailable())) {
                if (deviceMapping.getAlias().equalsIgnoreCase(deviceMapping.getDeviceNo())) {
                    String alias = UUID.randomUUID().toString().replace("-", "");
                    deviceMapping.setAlias(alias);
                    deviceMapping.setAppType(appType);
                    deviceMappingDAO.updateByPrimaryKeySelective(deviceMapping);
                }
                return deviceMapping.getAlias();
            }
            // Unavailable row: it is reactivated and always updated, whether or not the alias
            // changes.
            deviceMapping.setIsAvailable(1);
            if (deviceMapping.getAlias().equalsIgnoreCase(deviceMapping.getDeviceNo())) {
                String alias = UUID.randomUUID().toString().replace("-", "");
                deviceMapping.setAlias(alias);
                deviceMapping.setAppType(appType);
            }
            deviceMappingDAO.updateByPrimaryKeySelective(deviceMapping);
            return deviceMapping.getAlias();
        } else {
            // No row yet: a new available mapping is inserted with a freshly generated alias.
            DeviceMappingPO deviceMappingPo = createDeviceMapping(userId, deviceNo, companyId, appType);
            if (null != deviceMappingPo) {
                return deviceMappingPo.getAlias();
            }
            return "";
        }
    }


    /**
     * Binds the device to the user with the device number itself as the alias and returns the
     * device number, or null when any argument is null. A new row always gets the ANDROID app
     * type. For an existing row only the alias changes, so its availability and app type stay as
     * stored.
     */
    @Override
    public String bundleDeviceFirstWithTx(Long userId, String deviceNo, Long companyId) throws BusinessException {
        if (CommonUtil.hasNull(userId, deviceNo, companyId)) {
            logger.warn("DeviceWriteManageImpl.bundleDeviceFirstWithTx param is null, userId {}, deviceNo {}, companyId {}", userId, deviceNo, companyId);
            return null;
        }

        List<DeviceMappingPO> deviceMappingPos = queryDeviceMappings(userId, deviceNo, companyId);
        if (CollectionUtils.isNotEmpty(deviceMappingPos)) {
            DeviceMappingPO deviceMapping = deviceMappingPos.get(0);
            // An existing row gets its alias reset to the device number, so a generated alias is
            // dropped; the cached list keyed by the same parameters is cleared as well.
            deviceMapping.setAlias(deviceMapping.getDeviceNo());
            deviceMappingDAO.updateByPrimaryKeySelective(deviceMapping);
            clearCachedDeviceMappings(userId, deviceNo, companyId);

        } else {
            DeviceMappingPO deviceMappingPo = new DeviceMappingPO();
            deviceMappingPo.setUserId(userId);
            deviceMappingPo.setDeviceNo(deviceNo);
            deviceMappingPo.setCompanyId(companyId);
            deviceMappingPo.setAlias(deviceNo);
            deviceMappingPo.setAppType(AppTypeEnum.ANDROID.getType());
            deviceMappingPo.setCreateUserid(userId);
            deviceMappingPo.setIsAvailable(1);
            deviceMappingPo.setIsDeleted(0);
            deviceMappingPo.setVersionNo(0);
            deviceMappingDAO.insert(deviceMappingPo);
        }

        return deviceNo;
    }

    /**
     * Disables the user's mappings of the device in the company, and returns true only when at
     * least one row changed.
     */
    @Override
    public Boolean unbundDeviceWithTx(Long userId, String deviceNo, Long companyId) throws BusinessException {
        if (CommonUtil.hasNull(userId, deviceNo, companyId)) {
            logger.warn("DeviceWriteManageImpl.unbundDevice param is null, userId {}, deviceNo {}, companyId {}", userId, deviceNo, companyId);
            return false;
        }
        // rst holds the affected-row count, and only whether it is above zero is used.
        int rst = 0;
        DeviceMappingPO deviceMappingPo = new DeviceMappingPO();
        deviceMappingPo.setIsAvailable(0);
        DeviceMappingPOExample example = new DeviceMappingPOExample();
        example.createCriteria().andUserIdEqualTo(userId).andDeviceNoEqualTo(deviceNo).andCompanyIdEqualTo(companyId);
        if ((rst = deviceMappingDAO.updateByExampleSelective(deviceMappingPo, example)) > 0) {
            // The criteria match on userId, so every returned row carries the same user id and the
            // same cache key is cleared once per row. Unlike the lookup, this update and select do
            // not filter on isDeleted.
            for (DeviceMappingPO po : deviceMappingDAO.selectByExample(example)) {
                clearCachedDeviceMappings(po.getUserId(), deviceNo, companyId);
            }
            return true;
        }
        return false;
    }


    /**
     * Looks up the mappings for one user, device and company, preferring the cache. A null or
     * empty cached value counts as a miss, which is how clearCachedDeviceMappings invalidates an
     * entry. On a miss it reads non-deleted rows and caches them only when the list is non-empty
     * and no row's alias equals its device number. A mapping still waiting for a generated alias
     * is therefore read from the database each time, and the update made by generateAliasWithTx is
     * seen on the next call.
     */
    private List<DeviceMappingPO> queryDeviceMappings(Long userId, String deviceNo, Long companyId) {

        Map<String, Object> param = Maps.newHashMap();
        param.put("userId", userId);
        param.put("deviceNo", deviceNo);
        param.put("companyId", companyId);
        List<DeviceMappingPO> list = null;
        if (CollectionUtils.isEmpty(list = (List<DeviceMappingPO>)  socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_DEVICE_MAPPING,
                DeviceWriteManageImpl.class, "getDeviceMapping", param))) {
            DeviceMappingPOExample example = new DeviceMappingPOExample();
            example.createCriteria()
                    .andUserIdEqualTo(userId)
                    .andDeviceNoEqualTo(deviceNo)
                    .andCompanyIdEqualTo(companyId)
                    .andIsDeletedEqualTo(0);
            list = deviceMappingDAO.selectByExample(example);

            if (CollectionUtils.isNotEmpty(list)) {
                // mappings whose alias is still the device number are not cached
                for (DeviceMappingPO po : list) {
                    DeviceMappingPO deviceMapping = po;
                    if (deviceMapping.getAlias().equalsIgnoreCase(deviceMapping.getDeviceNo())) {
                        return list;
                    }
                }

                socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_DEVICE_MAPPING, DeviceWriteManageImpl.class, "getDeviceMapping", param,
                        list, SocialCacheTimeEnum.CACHE_TIME_NORMAL_LONG);
            }

        }
        return list;
    }

    /**
     * Overwrites the cached lookup with an empty list instead of removing it. The key map must
     * match the one built in queryDeviceMappings field for field, or the old entry stays in place.
     */
    private void clearCachedDeviceMappings(Long userId, String deviceNo, Long companyId) {
        Map<String, Object> param = Maps.newHashMap();
        param.put("userId", userId);
        param.put("deviceNo", deviceNo);
        param.put("companyId", companyId);
        socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_DEVICE_MAPPING, DeviceWriteManageImpl.class, "getDeviceMapping", param,
                new ArrayList<DeviceMappingPO>(), SocialCacheTimeEnum.CACHE_TIME_NORMAL_LONG);
    }

    /**
     * Inserts a new available, non-deleted mapping at version 0 with a generated alias and returns
     * that same object. appType is kept only when it equals the ANDROID type; any other value,
     * including null, is stored as the IOS type.
     */
    private DeviceMappingPO createDeviceMapping(Long userId, String deviceNo, Long companyId, Integer appType) {
        String alias = UUID.randomUUID().toString().replace("-", "");
        DeviceMappingPO deviceMappingPo = new DeviceMappingPO();
        deviceMappingPo.setUserId(userId);
        deviceMappingPo.setDeviceNo(deviceNo);
        deviceMappingPo.setCompanyId(companyId);
        deviceMappingPo.setAlias(alias);
        deviceMappingPo.setAppType(AppTypeEnum.ANDROID.getType().equals(appType) ? appType : AppTypeEnum.IOS.getType());
        deviceMappingPo.setCreateUserid(userId);
        deviceMappingPo.setIsAvailable(1);
        deviceMappingPo.setIsDeleted(0);
        deviceMappingPo.setVersionNo(0);
        deviceMappingDAO.insert(deviceMappingPo);

        return deviceMappingPo;

    }
}
