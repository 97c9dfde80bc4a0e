/*
 * Keeps one alias per user, device number and company in the device mapping table, with a cache in
 * front of the lookup. Both alias-writing methods read through getDeviceMapping, which returns a
 * cached non-deleted list or queries the table, caching the result only when no row's alias equals
 * its device number. bundleDeviceFirstWithTx stores the device number itself as the alias, and
 * generateAliasWithTx treats such a row as needing a new random alias, so a bound device gets a
 * random alias on its next alias request. bundleDeviceFirstWithTx and unbundDeviceWithTx reset the
 * cache entry through evictDeviceMapping after they update.
 */
package com.calvatro.social.business.write.manage.impl;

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
    private SocialCacheUtils cacheUtils;

    @Autowired
    private DeviceTagDAO deviceTagDAO;

    /**
     * Returns the alias for the user's device in the company, creating or repairing the mapping as
     * needed, and returns null when userId, deviceNo or companyId is null. Only the first row of
     * the lookup is used.
     */
    @Override
    public String generateAliasWithTx(Long userId, String deviceNo, Long companyId, Integer appType) throws BusinessException {
    	if(CommonUtil.hasNull(userId,deviceNo,companyId)){
            logger.warn("DeviceWriteManageImpl.generateAliasWithTx param is null, userId {}, deviceNo {}, companyId {}", userId, deviceNo, companyId);
            return null;
        }
        List<DeviceMappingPO> deviceMappingPos = this.getDeviceMapping(userId, deviceNo, companyId);
        if(CollectionUtils.isNotEmpty(deviceMappingPos)){
            DeviceMappingPO deviceMapping = deviceMappingPos.get(0);
            // An available row is written back only when its alias equals its device number,
            // ignoring case; otherwise its stored alias is returned unchanged.
            if (Integer.valueOf(1).equals(deviceMapping.getIsAvailable())) {
            	//检测到历史脏数据，别名客户设备号，重新生成别名
            	if(deviceMapping.getAlias().equalsIgnoreCase(deviceMapping.getDeviceNo())){
            		// A random UUID without dashes, 32 hex characters, becomes the alias; appType
            		// is stored as passed, without the mapping to the iOS type that generateAlias
            		// applies.
            		String alias = UUID.randomUUID().toString().replace("-", "");
            		deviceMapping.setAlias(alias);
            		deviceMapping.setAppType(appType);
            		deviceMappingDAO.updateByPrimaryKeySelective(deviceMapping);
            	}
                return deviceMapping.getAlias();
            } else {
                // An unavailable row is reactivated and always written back, with a new alias as
                // well when its alias equals the device number.
                deviceMapping.setIsAvailable(1);
                //检测到历史脏数据，别名客户设备号，重新生成别名
            	if(deviceMapping.getAlias().equalsIgnoreCase(deviceMapping.getDeviceNo())){
            		String alias = UUID.randomUUID().toString().replace("-", "");
            		deviceMapping.setAlias(alias);
            		deviceMapping.setAppType(appType);
            	}
                deviceMappingDAO.updateByPrimaryKeySelective(deviceMapping);
                return deviceMapping.getAlias();
            }
        }else {
            // No non-deleted mapping exists, so a new available row with a random alias is
            // inserted.
            DeviceMappingPO deviceMappingPo = this.generateAlias(userId, deviceNo, companyId, appType);
            if(null != deviceMappingPo){
                return deviceMappingPo.getAlias();
            }
        }

        return "";
    }

    /**
     * Stores the device number itself as the alias, updating the first non-deleted row or
     * inserting a new available row, and returns deviceNo; returns null when any argument is null.
     */
    @Override
    public String bundleDeviceFirstWithTx(Long userId, String deviceNo, Long companyId) throws BusinessException {
        if(CommonUtil.hasNull(userId,deviceNo,companyId)){
            logger.warn("DeviceWriteManageImpl.bundleDeviceFirstWithTx param is null, userId {}, deviceNo {}, companyId {}", userId, deviceNo, companyId);
            return null;
        }
        List<DeviceMappingPO> deviceMappingPos = this.getDeviceMapping(userId, deviceNo, companyId);
        if(CollectionUtils.isNotEmpty(deviceMappingPos)){
            DeviceMappingPO deviceMapping = deviceMappingPos.get(0);
            //第一次绑定的别名即为设备号
            deviceMapping.setAlias(deviceMapping.getDeviceNo());
            deviceMappingDAO.updateByPrimaryKeySelective(deviceMapping);
            // The cached list would still hold the old alias, so the entry is reset; because the
            // row's alias now equals its device number, getDeviceMapping will not cache it again.
            this.evictDeviceMapping(userId, deviceNo, companyId);

        }else{
            DeviceMappingPO deviceMappingPo = new DeviceMappingPO();
            deviceMappingPo.setUserId(userId);
            deviceMappingPo.setDeviceNo(deviceNo);
            deviceMappingPo.setCompanyId(companyId);
            deviceMappingPo.setAlias(deviceNo);
            // The app type is fixed to Android whatever the device.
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
     * Sets isAvailable to 0 on every row for this user, device and company, deleted rows included
     * since isDeleted is not in the criteria. Returns false for a null argument, otherwise true
     * only when the update reports at least one changed row.
     */
    @Override
    public Boolean unbundDeviceWithTx(Long userId, String deviceNo, Long companyId) throws BusinessException {
    	if(CommonUtil.hasNull(userId,deviceNo,companyId)){
            logger.warn("DeviceWriteManageImpl.unbundDevice param is null, userId {}, deviceNo {}, companyId {}", userId, deviceNo, companyId);
            return false;
        }
        // Only isAvailable is set, so the selective update changes just that column. It applies to
        // the user's rows of this device in the company.
        DeviceMappingPO deviceMappingPo = new DeviceMappingPO();
        deviceMappingPo.setIsAvailable(0);

        DeviceMappingPOExample example = new DeviceMappingPOExample();
        example.createCriteria()
                .andUserIdEqualTo(userId)
                .andDeviceNoEqualTo(deviceNo)
                .andCompanyIdEqualTo(companyId);

        // Matching rows are listed only to find cache keys to reset; each matches userId, deviceNo
        // and companyId, so all of them name the same key.
        List<DeviceMappingPO> affected = deviceMappingDAO.selectByExample(example);
        int rst = 0;
        rst = deviceMappingDAO.updateByExampleSelective(deviceMappingPo, example);
        if (CollectionUtils.isNotEmpty(affected)) {
            for (DeviceMappingPO dpo : affected) {
                this.evictDeviceMapping(dpo.getUserId(), deviceNo, companyId);
            }
        }
        return rst > 0;
    }

    /**
     * Read-through lookup of the user's non-deleted mappings for the device in the company, keyed
     * by this class, the method name and the param map. An empty or missing cache value counts as
     * a miss.
     */
    private List<DeviceMappingPO> getDeviceMapping(Long userId, String deviceNo, Long companyId){
        Map<String, Object> param = Maps.newHashMap();
        param.put("userId", userId);
        param.put("deviceNo", deviceNo);
        param.put("companyId", companyId);

        List<DeviceMappingPO> list = cacheUtils.get(SocialCachePrefixEnum.SOCIAL_DEVICE_MAPPING, DeviceWriteManageImpl.class, "getDeviceMapping", param);
        if (CollectionUtils.isEmpty(list)) {
            DeviceMappingPOExample example = new DeviceMappingPOExample();
            example.createCriteria()
                    .andUserIdEqualTo(userId)
                    .andDeviceNoEqualTo(deviceNo)
                    .andCompanyIdEqualTo(companyId)
                    .andIsDeletedEqualTo(0);
            list = deviceMappingDAO.selectByExample(example);
            // An empty query result is not cached, so a user without a mapping is queried on every
            // call.
            if (CollectionUtils.isNotEmpty(list)) {
            	for(DeviceMappingPO dpo:list){
            		//检测到历史脏数据，别名客户设备号，不存入缓存
                	if(dpo.getAlias().equalsIgnoreCase(dpo.getDeviceNo())){
                		// Returning before the put leaves the list uncached, so each call reads
                		// the table until the alias is replaced.
                		return list;
                	}
            	}
                cacheUtils.put(SocialCachePrefixEnum.SOCIAL_DEVICE_MAPPING, DeviceWriteManageImpl.class, "getDeviceMapping", param, list, SocialCacheTimeEnum.CACHE_TIME_NORMAL_LONG);
            }
        }
        return list;
    }

    // Stores an empty list under the lookup key, which getDeviceMapping treats as a miss.
    private void evictDeviceMapping(Long userId, String deviceNo, Long companyId){
        Map<String, Object> param = Maps.newHashMap();
        param.put("userId", userId);
        param.put("deviceNo", deviceNo);
        param.put("companyId", companyId);
        cacheUtils.put(SocialCachePrefixEnum.SOCIAL_DEVICE_MAPPING, DeviceWriteManageImpl.class, "getDeviceMapping", param, new ArrayList<DeviceMappingPO>(), SocialCacheTimeEnum.CACHE_TIME_NORMAL_LONG);
    }

    /**
     * Inserts an available, non-deleted mapping with a random 32-hex-character alias and returns
     * it. appType is kept only when it equals the Android type; any other value, null included, is
     * stored as the iOS type.
     */
    private DeviceMappingPO generateAlias(Long userId, String deviceNo, Long companyId, Integer appType){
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
