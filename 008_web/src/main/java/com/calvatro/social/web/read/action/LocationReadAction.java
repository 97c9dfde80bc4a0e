/*
 * Serves read-only region lookups under /location, turning results from AreaManage, AreaService
 * and EpidemicAreaService into JSON responses. The province endpoint builds two lists from the
 * top-level areas: every province, and a "hot" subset picked by a comma-separated code string from
 * GuideConfig. Two endpoints keep a whole three-level region list in the shared CacheUtil cache
 * under a fixed key, load it from their service when the cache returns null, and write it back
 * with the configured expiry on every call. The epidemic variant then filters that list down to
 * one province by a twelve-digit division id. The remaining endpoints pass request parameters
 * straight to the manage or service layer and wrap the result.
 */
package com.calvatro.social.web.read.action;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.area.Area;
import com.calvatro.social.business.constant.SearchConstant;
import com.calvatro.social.business.read.manage.AreaManage;
import com.calvatro.social.business.read.manage.AreaService;
import com.calvatro.social.business.read.manage.EpidemicAreaService;
import com.calvatro.social.business.utils.CacheKeyEnum;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.model.EpidemicRegion;
import com.calvatro.social.model.Region;
import com.calvatro.social.model.remote.user.UserAreaInputDto;
import com.calvatro.social.model.vo.AddressResultVO;
import com.calvatro.social.model.vo.AreaVO;
import com.calvatro.social.model.vo.ProvinceVO;
import com.calvatro.social.model.vo.UserAreaResultVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.IgnoreUserAllow;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.util.CastObjectUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 省市县区域相关接口
 */
@Api(value = "LocationReadAction", tags = {"获取省份列表,地区检索"})
@Controller
@RequestMapping(value = {"/location"})
@IgnoreUserAllow
public class LocationReadAction extends ApiBaseAction {

    private static Logger logger = LoggerFactory.getLogger(LocationReadAction.class);

    // Source for the province, child-list, name lookup, group-list and complete-info endpoints.
    @Autowired
    private AreaManage areaManageImpl;

    // Supplies the hot-province code string read by the province endpoint.
    @Autowired
    private GuideConfig config;



    // Returns a map with key "hot" for configured popular provinces and key "all" for every
    // top-level area except the root entry; both lists hold ProvinceVO built from the same Area
    // fields.
    @ApiOperation(value = "获取省份列表")
    @GetMapping(value={"/provinces"})
    @ResponseBody
    public JsonResult<Map<String, Object>> getAreaListByParent(@RequestParam(required = false) Long companyId) {

        // Top-level areas are the children of DEFAULT_PARENT_CODE.
        List<Area> list = this.areaManageImpl.getAddressByParent(AreaManage.DEFAULT_PARENT_CODE);
        // A null result becomes an empty list, so the size call and both loops below run safely
        // and yield empty lists.
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        List<ProvinceVO> allList = Lists.newArrayListWithCapacity(list.size());

        for (Area area : list) {
            // Skips entries without an id and the entry whose code equals the root parent code
            // itself, so only real provinces reach "all".
            if (area.getId() != null && !AreaManage.DEFAULT_PARENT_CODE.equals(area.getCode())) {
                ProvinceVO p = new ProvinceVO();
                p.setProvinceId(area.getId().intValue());
                p.setProvinceCode(area.getCode());
                p.setProvinceName(area.getName());
                p.setLetter(area.getAbbreviation());
                allList.add(p);
            }
        }

        List<ProvinceVO> hotList = Lists.newArrayList();
        String hotProvincesStr = null;
        // Any failure reading the config is logged and leaves the string null, which yields an
        // empty hot list rather than a failed request.
        try {
            hotProvincesStr = config.getHotProvincesStr();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.warn("获取热门省份失败");
        }
        // Only digits and commas are accepted, so "31,11" passes while "31, 11" fails on its space
        // and produces no hot provinces.
        if (StringUtils.isNotBlank(hotProvincesStr) && hotProvincesStr.matches("([\\d,])+")) {
            String[] hotProvincesArr = hotProvincesStr.split(",");
            // The hot list follows the order of the config string, not the area order: "31,11"
            // yields province 31 first, then 11, and a code listed twice is added twice.
            for (int i = 0; i < hotProvincesArr.length; i++){
               if(hotProvincesArr[i] != null){
                   for(int j = 0; j < list.size(); j++){
                       // Every area whose code equals the parsed value is added, and codes that
                       // match no area are silently skipped.
                       if (Integer.parseInt(hotProvincesArr[i]) == list.get(j).getCode()) {
                           ProvinceVO hotResult = new ProvinceVO();
                           hotResult.setProvinceId(list.get(j).getId().intValue());
                           hotResult.setProvinceCode(list.get(j).getCode());
                           hotResult.setProvinceName(list.get(j).getName());
                           hotResult.setLetter(list.get(j).getAbbreviation());
                           hotList.add(hotResult);
                       }
                   }
               }
            }
        }

        // HashMap, so callers must read the two lists by key, not by order.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("hot", hotList);
        resultMap.put("all", allList);

        return this.rtnSuccess(resultMap);
    }

    // Returns the Area entities as they come from the manage layer, one level below parentCode.
    @ApiOperation(value = "根据父级地址code获得下一级地址列表")
    @GetMapping(value={"/list/{parentCode}"})
    @ResponseBody
    public JsonResult<List<AddressResultVO>> getAreaListByParent(@PathVariable @ApiParam("父级地址code") Integer parentCode, @RequestParam(required = false) @ApiParam("公司id") Long companyId) {
        List<Area> list = this.areaManageImpl.getAddressByParent(parentCode);

        return this.rtnSuccess(list);
    }

    @ApiOperation(value = "根据名称返回四级地址信息")
    @GetMapping(value={"/getArea"})
    @ResponseBody
    public ApiOutputDTO getAreaListByName(@RequestParam @ApiParam(value = "国家名称",required = true) String countryName,
                                          @RequestParam @ApiParam(value = "省份名称",required = true) String provinceName,
                                          @RequestParam(value = "cityName",required = false) @ApiParam("城市名称") String cityName,
                                          @RequestParam(value = "areaName",required = false) @ApiParam("区县名称") String areaName) {

        // The four names map to address levels one to four; city and district may be null when not
        // sent.
        UserAreaInputDto inputDto = new UserAreaInputDto();
        inputDto.setOneAddress(countryName);
        inputDto.setTwoAddress(provinceName);
        inputDto.setThrAddress(cityName);
        inputDto.setFouAddress(areaName);
        UserAreaResultVO vo =  this.areaManageImpl.getAddressByName(inputDto);

        return this.returnSuccess(vo);
    }

    @ApiOperation(value = "获取城市分组列表")
    @GetMapping(value={"/areaGroupList"})
    @ResponseBody
    public JsonResult<List<Object>> areaGroupList(@RequestParam(required = false) @ApiParam("公司Id") Long companyId, @RequestParam(required = false) @ApiParam("区域级别，默认取市级别 0：国家；1：省；2：市；3：区；4：街道镇") Integer areaLevel) {

        // Defaults fall back to the request's company and to SearchConstant.AREA_LEVEL when the
        // client omits them.
        if (null == companyId) {
            companyId = SystemContext.getCompanyId();
        }
        if (null == areaLevel) {
            areaLevel = SearchConstant.AREA_LEVEL;
        }
        // Only the level is passed to the manage layer.
        List<Object> areaList = this.areaManageImpl.getAreaGroupList(areaLevel);

        // Success code "0" with the translated message and an appended "!".
        return this.generateJsonResult("0", I18nUtils.translate("操作成功") + "!", areaList);
    }

    @ApiOperation(value = "地区信息")
    @GetMapping(value={"/getCompleteAreaInfo"})
    @ResponseBody
    public JsonResult<AreaVO> getCompleteAreaInfo(@RequestParam(required = false) Integer regionCode) {
        // Without a regionCode no lookup is made and the response succeeds with null data.
        AreaVO areaVO = null;
        if (null != regionCode) {
            areaVO = this.areaManageImpl.getCompleteAreaInfoByRegionCode(regionCode);
        }

        return this.generateJsonResult("0", I18nUtils.translate("操作成功") + "!", areaVO);
    }

    @Autowired
    private AreaService areaService;

    @Autowired
    private EpidemicAreaService epidemicAreaService;

    @ApiOperation(value = "省市区三级列表")
    @PostMapping(value={"/areaList"})
    @ResponseBody
    public JsonResult<Object> getCompleteAreaList() {
        // Cache-aside read; a null means the list must be loaded from AreaService.
        Object o = CacheUtil.getCache().get(CacheKeyEnum.SOCIAL_THREE_LEVEL_AREA_LIST.getKeyPrefix());
        if(o == null) {
            List<Region> areaList = areaService.getAllAreaList();
            o = areaList;
        }
        
        // The put runs on hits as well as misses, so each call writes the list back with a fresh
        // expiry.
        CacheUtil.getCache().put(CacheKeyEnum.SOCIAL_THREE_LEVEL_AREA_LIST.getKeyPrefix(), o, CacheKeyEnum.SOCIAL_THREE_LEVEL_AREA_LIST.getExpireMins());

        // The data may be the cached object or a fresh list; both are returned unchanged.
        return this.rtnSuccess(o);
    }

    @ApiOperation(value = "根据父级地址code获得下一级地址列表")
    @PostMapping(value={"/getAreaListByParentCode"})
    @ResponseBody
    public JsonResult getAreaListByParentCode(@RequestParam(value="topId") Integer topId) {
        // topId is the parent code whose direct children are returned.
        List<Region> list = areaService.getAddressByParentCode(topId);
        return this.rtnSuccess(list);
    }

    @ApiOperation(value = "疫情药省市区三级列表")
    @PostMapping(value={"/epidemicAreaList"})
    @ResponseBody
    public JsonResult<Object> getEpidemicCompleteAreaList(@RequestParam(value = "provinceCode",required = true) @ApiParam("省份code")Long provinceCode) {
        // A plain Object is returned as the data when the cached list is empty.
        Object result = new Object();
        // Same cache-aside pattern as the three-level list above, under its own key and expiry.
        Object o = CacheUtil.getCache().get(CacheKeyEnum.SOCIAL_EPIDEMIC_THREE_LEVEL_AREA_LIST.getKeyPrefix());
        if(o == null) {
            List<EpidemicRegion> areaList = epidemicAreaService.getAllAreaList();
            o = areaList;
        }
        CacheUtil.getCache().put(CacheKeyEnum.SOCIAL_EPIDEMIC_THREE_LEVEL_AREA_LIST.getKeyPrefix(), o,
                CacheKeyEnum.SOCIAL_EPIDEMIC_THREE_LEVEL_AREA_LIST.getExpireMins());
        // The cached value is an untyped Object, so it is converted to a typed list before
        // filtering.
        List<EpidemicRegion> regionList = CastObjectUtil.castList(o, EpidemicRegion.class);
        if(CollectionUtils.isNotEmpty(regionList)){
            // Pads the province code to twelve digits so it can be compared with the twelve-digit
            // division ids in the list.
            String pcode = CastObjectUtil.numberAfterFillZero(provinceCode.toString(),12);
            // Keeps only level-1 divisions whose id equals the padded code, so the result holds
            // the matching province entry or nothing.
            List<EpidemicRegion> resultRegion = regionList.stream()
                    .filter(x -> x.getDivisionLevel().intValue() == 1 && x.getDivisionId() == Long.parseLong(pcode))
                    .collect(Collectors.toList());
            result =  resultRegion;
        }
        return this.rtnSuccess(result);
    }

    @ApiOperation(value = "疫情药根据父级地址code获得下一级地址列表")
    @PostMapping(value={"/getEpidemicAreaListByParentCode"})
    @ResponseBody
    public JsonResult getEpidemicAreaListByParentCode(@RequestParam(value="topId",required = true) @ApiParam("父级地址code")Long topId) {
        // Returns the direct children of topId from the epidemic region data.
        List<EpidemicRegion> list = epidemicAreaService.getAddressByParentCode(topId);
        return this.rtnSuccess(list);
    }


}
