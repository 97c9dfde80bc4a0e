/*
 * Reads administrative areas for address forms. Lookups by parent, code or name go through the
 * AreaManager list query, and an alphabetical grouping builds index-style lists. A region code is
 * resolved upward to its city and province, with the result cached per locale. A separate path
 * builds a three-level region tree straight from AreaMapper, issuing one query per province and
 * per city.
 */
package com.calvatro.social.business.read.manage.impl;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.area.Area;
import com.calvatro.project.support.config.area.AreaManager;
import com.calvatro.project.support.config.area.AreaQuery;
import com.calvatro.social.business.mybatis.read.dao.AreaMapper;
import com.calvatro.social.business.read.manage.AreaManage;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.Region;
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
    @Autowired
    private AreaMapper areaMapper;

    /**
     * Returns the children of parentCode, falling back to DEFAULT_PARENT_CODE when it is null. Any
     * exception is logged and yields null instead of propagating, so callers must handle a null
     * list.
     */
    @Override
    public List<Area> getAddressByParent(Integer parentCode) {
		List<Area> result = null;
        try {
        	
        	if(parentCode == null) {
        		parentCode = DEFAULT_PARENT_CODE;
        	}
        	
        	AreaQuery areaQuery = new AreaQuery();
        	areaQuery.setParentCode(parentCode);
        	result = areaManager.list(areaQuery);
        	
        } catch (Exception e) {
        	OdyExceptionFactory.log(e);
            log.error("getAddressByParent error by {}, caused by:{} ", parentCode, e.getMessage());
        }
        return result;
    }

	/**
	 * Returns the first area whose code matches, or null when the list is empty.
	 */
	@Override
	public Area getAddressByCode(Integer code) {
		
		AreaQuery areaQuery = new AreaQuery();
		areaQuery.setCodes(new Integer[]{code});
		List<Area> areaList = areaManager.list(areaQuery);
		if(CollectionUtils.isNotEmpty(areaList)) {
			return areaList.get(0);
		}

		return null;
	}

	/**
	 * Resolves each of the four name levels on its own through getAreaByName. A level is matched
	 * by name alone, not within the level above it. A name with no match leaves that level's
	 * fields unset in the result.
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
		if(country != null) {
			vo.setOneid(country.getId());
			vo.setOneAddress(country.getName());
			vo.setOneCode(country.getCode());
			vo.setOneAbbreviation(country.getAbbreviation());
		}
		
		Area province = this.getAreaByName(twoAddress);
		if(province != null) {
			vo.setTwoid(province.getId());
			vo.setTwoAddress(province.getName());
			vo.setTwoCode(province.getCode());
			vo.setTwoAbbreviation(province.getAbbreviation());
		}
		
		Area city = this.getAreaByName(thrAddress);
		if(city != null) {
			vo.setThrid(city.getId());
			vo.setThrAddress(city.getName());
			vo.setThrCode(city.getCode());
			vo.setThrAbbreviation(city.getAbbreviation());
			
		}
		
		Area area = this.getAreaByName(fouAddress);
		if(area != null) {
			vo.setFouid(area.getId());
			vo.setFouAddress(area.getName());
			vo.setFouCode(area.getCode());
			vo.setFouAbbreviation(area.getAbbreviation());
		}
		
		return vo;
	}

	/**
	 * Returns the first area the name query yields, or null when nothing matches. With duplicate
	 * names, which one comes first depends on the list order AreaManager returns.
	 */
	@Override
	public Area getAreaByName(String name) {
		
		AreaQuery areaQuery = new AreaQuery();
		areaQuery.setName(name);
		List<Area> areaList = areaManager.list(areaQuery);
		if(CollectionUtils.isNotEmpty(areaList)) {
			Area area = areaList.get(0);
			return area;
		}
		return null;
	}

	/**
	 * Groups the areas of one level by abbreviation, keeping first-seen order through the
	 * LinkedHashMap. Example: (b, Beijing), (s, Shanghai), (b, Baoding) become [{key: B, list:
	 * [Beijing, Baoding]}, {key: S, list: [Shanghai]}].
	 */
	@Override
	public List<Object> getAreaGroupList(Integer areaLevel) {
		Map<String,List<AreaInfoVO>> areaGroupMap = new LinkedHashMap<>();
		AreaQuery areaQuery = new AreaQuery();
		areaQuery.setLevel(areaLevel);
		List<Area> areaList = areaManager.list(areaQuery);
		
		if(CollectionUtils.isNotEmpty(areaList)) {
			for (Area area : areaList) {
				// Areas missing an abbreviation, code or name are dropped rather than grouped.
				if(area.getAbbreviation() == null || area.getCode() == null || area.getName() == null) {
					continue;
				}
				AreaInfoVO areaVO = new AreaInfoVO();
				areaVO.setAreaCode(area.getCode().longValue());
				areaVO.setAreaName(area.getName());
				if(CollectionUtils.isEmpty(areaGroupMap.get(area.getAbbreviation()))) {
					areaGroupMap.put(area.getAbbreviation(), new ArrayList<AreaInfoVO>());
				}
				areaGroupMap.get(area.getAbbreviation()).add(areaVO);
			}
			
		}
		List<Object> resultList = Lists.newArrayList();
		for (String key : areaGroupMap.keySet()) {
			Map<Object, Object> resultMap = new LinkedHashMap<Object, Object>();

			if(key == null) {
				continue;
			}

			// Only the output key is upper-cased. Grouping uses the abbreviation as stored, so 'b'
			// and 'B' form two groups that both print as B.
			resultMap.put("key", key.toUpperCase());
			resultMap.put("list", areaGroupMap.get(key));
			resultList.add(resultMap);
		}
		return resultList;
	}

    /**
     * Climbs at most two parent links: from the region to its parent as city, then to that one's
     * parent as province. A parent code that is null or not positive stops the climb and leaves
     * the higher fields unset.
     */
    @Override
    public AreaVO getCompleteAreaInfoByRegionCode(Integer regionCode) {
    	
    	AreaVO result = new AreaVO();

		LinkedHashMap params = new LinkedHashMap();
    	params.put("regionCode", regionCode);
    	params.put("locale", SystemContext.getLocale());

		// The locale is part of the key, so area names cached for one locale are not served to
		// another.
		String areaCacheKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.PRODUCT, "getCompleteAreaInfoByRegionCode", params);
		
		Object obj = CacheUtil.getCache().get(areaCacheKey);
		if(obj != null) {
			result = (AreaVO)obj;
		} else {
			AreaQuery areaQuery = new AreaQuery();
			areaQuery.setCodes(new Integer[] {regionCode});
			List<Area> regionList = areaManager.list(areaQuery);
			if(CollectionUtils.isNotEmpty(regionList)) {
				
				Area region = regionList.get(0);
				
				result.setRegionId(region.getId());
				result.setRegionCode(region.getCode());
				result.setRegionName(region.getName());
				
				if(region.getParentCode() != null && region.getParentCode() > 0) {
					
					// The same query object is reused; replacing its codes array turns it into a
					// lookup of the parent.
					areaQuery.setCodes(new Integer[] {region.getParentCode()});
					List<Area> cityList = areaManager.list(areaQuery);
					if(CollectionUtils.isNotEmpty(cityList)) {
						
						Area city = cityList.get(0);
						
						result.setCityId(city.getId());
						result.setCityCode(city.getCode());
						result.setCityName(city.getName());
						
						if(city.getParentCode() != null && city.getParentCode() > 0) {
							
							areaQuery.setCodes(new Integer[] {city.getParentCode()});
							List<Area> provinceList = areaManager.list(areaQuery);
							if(CollectionUtils.isNotEmpty(provinceList)) {
								
								Area province = provinceList.get(0);
								
								result.setProvinceId(province.getId());
								result.setProvinceCode(province.getCode());
								result.setProvinceName(province.getName());
								
							}
						}
						
					}
				}
				
			}
			
			// The result is cached for the long period even when no region matched; in that case
			// an empty AreaVO is stored and returned.
			CacheUtil.getCache().put(areaCacheKey, result,CacheTimeEnum.LONG.getMinutes());
		}
    	
    	return result;
    }

	@Override
	public List<Region> getAreaList() {
		return getTree();
	}

	/**
	 * Builds the tree top-down with one getProvince call for the top list under 100000, then one
	 * per province and one per city. The query count therefore grows with the number of provinces
	 * and cities.
	 */
	private List<com.calvatro.social.model.Region> getTree() {
		List<Region> regionList = areaMapper.getProvince(100000L);
		for (int i = 0; i < regionList.size(); i++) {
			long divisionId = regionList.get(i).getDivisionId();
			regionList.get(i).setChildNodes(regionList);
			List<Region> city = areaMapper.getProvince(divisionId);
			regionList.get(i).setChildNodes(city);
			for (int j = 0; j < city.size(); j++) {
				long divisionId1 = city.get(j).getDivisionId();
				List<Region> county = areaMapper.getProvince(divisionId1);
				city.get(j).setChildNodes(county);
			}
		}
		return regionList;
	}
}
