/*
 * Answers area lookups by parent code, code, name or level through AreaManager queries and shapes
 * the results for callers. Each lookup builds a fresh AreaQuery and uses the first match when
 * several come back. getCompleteAreaInfoByRegionCode walks parent codes upward from a region to
 * its city and province. It caches the assembled result under a key made from the region code and
 * the current locale. The only shared state is the injected manager and that cache.
 */
package com.calvatro.social.business.impl;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.area.Area;
import com.calvatro.project.support.config.area.AreaManager;
import com.calvatro.project.support.config.area.AreaQuery;
import com.calvatro.social.business.read.manage.AreaManage;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.model.remote.user.UserAreaInputDto;
import com.calvatro.social.model.vo.AreaInfoVO;
import com.calvatro.social.model.vo.AreaVO;
import com.calvatro.social.model.vo.UserAreaResultVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("areaManage")
public class AreaManageImpl implements AreaManage {

    private Logger log = LoggerFactory.getLogger(AreaManageImpl.class);

    @Autowired
    private AreaManager areaManager;

    /**
     * A null parent code falls back to DEFAULT_PARENT_CODE. Any exception is logged and swallowed,
     * so the caller gets null instead of a list.
     */
    @Override
    public List<Area> getAddressByParent(Integer parentCode) {
        List<Area> result = null;
        try {
            if (parentCode == null) {
                parentCode = DEFAULT_PARENT_CODE;
            }
            AreaQuery areaQuery = new AreaQuery();
            areaQuery.setParentCode(parentCode);
            result = this.areaManager.list(areaQuery);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("getAddressByParent error by {}, caused by:{} ", parentCode, e.getMessage());
        }
        return result;
    }

    /**
     * Returns the first area with the given code, or null when none matches. Exceptions from the
     * manager propagate here, unlike in getAddressByParent.
     */
    @Override
    public Area getAddressByCode(Integer code) {
        AreaQuery areaQuery = new AreaQuery();
        areaQuery.setCodes(new Integer[] { code });
        List<Area> areaList = this.areaManager.list(areaQuery);
        if (CollectionUtils.isNotEmpty(areaList)) {
            return areaList.get(0);
        }
        return null;
    }

    /**
     * Resolves each of the four names on its own through getAreaByName, and nothing checks that
     * the levels nest. A level whose name finds no area leaves its id, name, code and abbreviation
     * fields unset.
     */
    @Override
    public UserAreaResultVO getAddressByName(UserAreaInputDto inputDto) {
        UserAreaResultVO vo = new UserAreaResultVO();
        String oneAddress = inputDto.getOneAddress();
        String twoAddress = inputDto.getTwoAddress();
        String thrAddress = inputDto.getThrAddress();
        String fouAddress = inputDto.getFouAddress();
        AreaQuery areaQuery = new AreaQuery();
        areaQuery.setName(oneAddress);
        Area country = this.getAreaByName(oneAddress);
        if (country != null) {
            vo.setOneid(country.getId());
            vo.setOneAddress(country.getName());
            vo.setOneCode(country.getCode());
            vo.setOneAbbreviation(country.getAbbreviation());
        }
        Area province = this.getAreaByName(twoAddress);
        if (province != null) {
            vo.setTwoid(province.getId());
            vo.setTwoAddress(province.getName());
            vo.setTwoCode(province.getCode());
            vo.setTwoAbbreviation(province.getAbbreviation());
        }
        Area city = this.getAreaByName(thrAddress);
        if (city != null) {
            vo.setThrid(city.getId());
            vo.setThrAddress(city.getName());
            vo.setThrCode(city.getCode());
            vo.setThrAbbreviation(city.getAbbreviation());
        }
        Area area = this.getAreaByName(fouAddress);
        if (area != null) {
            vo.setFouid(area.getId());
            vo.setFouAddress(area.getName());
            vo.setFouCode(area.getCode());
            vo.setFouAbbreviation(area.getAbbreviation());
        }
        return vo;
    }

    /**
     * With several areas sharing a name, the first one returned by the manager wins.
     */
    @Override
    public Area getAreaByName(String name) {
        AreaQuery areaQuery = new AreaQuery();
        areaQuery.setName(name);
        List<Area> areaList = this.areaManager.list(areaQuery);
        if (CollectionUtils.isNotEmpty(areaList)) {
            Area area = areaList.get(0);
            return area;
        }
        return null;
    }

    /**
     * Groups the areas of one level by abbreviation in the order they are first met. Areas lacking
     * an abbreviation, code or name are skipped.
     */
    @Override
    public List<Object> getAreaGroupList(Integer areaLevel) {

        Map<String, List<AreaInfoVO>> areaGroupMap = new LinkedHashMap<>();

        AreaQuery areaQuery = new AreaQuery();
        areaQuery.setLevel(areaLevel);

        List<Area> areaList = this.areaManager.list(areaQuery);
        if (CollectionUtils.isNotEmpty(areaList)) {
            for (Area area : areaList) {
                Area validArea = area;
                if (validArea.getAbbreviation() == null || validArea.getCode() == null || validArea.getName() == null) {
                    continue;
                }
                AreaInfoVO areaVO = new AreaInfoVO();
                areaVO.setAreaCode(validArea.getCode().longValue());
                areaVO.setAreaName(validArea.getName());
                // Creates the group list the first time an abbreviation appears. Later areas with
                // that abbreviation are appended to it.
                if (CollectionUtils.isEmpty(areaGroupMap.get(validArea.getAbbreviation()))) {
                    areaGroupMap.put(validArea.getAbbreviation(), new ArrayList<>());
                }
                areaGroupMap.get(validArea.getAbbreviation()).add(areaVO);
            }
        }
        List<Object> resultList = Lists.newArrayList();

        Map<Object, Object> resultMap = null;
        // Emits one map per abbreviation with an upper-cased "key" and its "list". Example:
        // abbreviations b, a, b give [{key B, two areas}, {key A, one area}].
        for (String key : areaGroupMap.keySet()) {
            resultMap = new LinkedHashMap<>();
            if (key == null) {
                continue;
            }
            resultMap.put("key", key.toUpperCase());
            resultMap.put("list", areaGroupMap.get(key));
            resultList.add(resultMap);
        }
        return resultList;
    }

    /**
     * Uses the cache first. The key includes the locale, so each language keeps its own copy of
     * the same region.
     */
    @Override
    public AreaVO getCompleteAreaInfoByRegionCode(Integer regionCode) {
        AreaVO result = new AreaVO();
        // 从缓存中取
        LinkedHashMap params = new LinkedHashMap();
        params.put("regionCode", regionCode);
        params.put("locale", SystemContext.getLocale());
        String areaCacheKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.PRODUCT, "getCompleteAreaInfoByRegionCode", params);
        Object obj;
        if ((obj = CacheUtil.getCache().get(areaCacheKey)) != null) {
            result = (AreaVO) obj;
        }
        // 缓存中没数据，则从库里取
        else {
            // On a cache miss, up to three code lookups run: region, then its parent as the city,
            // then that parent as the province. The result is cached for CacheTimeEnum.LONG
            // minutes even when it is partial or empty, so an unknown code also serves an empty
            // AreaVO from the cache afterwards.
            AreaQuery areaQuery = new AreaQuery();
            areaQuery.setCodes(new Integer[] { regionCode });
            List<Area> regionList = this.areaManager.list(areaQuery);
            if (CollectionUtils.isNotEmpty(regionList)) {
                Area region = regionList.get(0);
                // 区域信息
                result.setRegionId(region.getId());
                result.setRegionCode(region.getCode());
                result.setRegionName(region.getName());
                // 城市信息
                Integer cityCode = region.getParentCode();
                // A null or non-positive parent code ends the walk, leaving the city and province
                // fields unset.
                if (cityCode != null && cityCode > 0) {
                    // The same query object is reused with only its code list replaced. This works
                    // because codes are the only criterion it carries.
                    areaQuery.setCodes(new Integer[] { cityCode });
                    List<Area> cityList = this.areaManager.list(areaQuery);
                    if (CollectionUtils.isNotEmpty(cityList)) {
                        Area city = cityList.get(0);
                        result.setCityId(city.getId());
                        result.setCityCode(city.getCode());
                        result.setCityName(city.getName());
                        // 省份信息
                        Integer provinceCode = city.getParentCode();
                        if (provinceCode != null && provinceCode > 0) {
                            areaQuery.setCodes(new Integer[] { provinceCode });
                            List<Area> provinceList = this.areaManager.list(areaQuery);
                            if (CollectionUtils.isNotEmpty(provinceList)) {
                                Area province = provinceList.get(0);
                                result.setProvinceId(province.getId());
                                result.setProvinceCode(province.getCode());
                                result.setProvinceName(province.getName());
                            }
                        }
                    }
                }
            }
            // 往缓存中存一份数据
            CacheUtil.getCache().put(areaCacheKey, result, CacheTimeEnum.LONG.getMinutes());
        }
        return result;
    }
}
