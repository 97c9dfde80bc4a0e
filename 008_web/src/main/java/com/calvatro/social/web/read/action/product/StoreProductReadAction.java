/*
 * Serves the /product endpoints that list stores for a client position or for given store ids, add
 * freight fees and whether each store is delivering right now, and fetch a store's coupon list.
 * The nearby path runs getNearbyStoreOrgDetail, then getNearbyStoreOrg, then
 * listNearbyStoreOrgInfoVO, which pages through candidate stores from StoreProductReadManage and
 * keeps those whose coverage polygons, built by getPtsAllByStroeIds, contain the request point.
 * getNearbyStoreOrg and getStoreById make one FreightService call per request and one
 * queryDistributionItems call per store, using toMillis to turn today's delivery windows into
 * timestamps. The request DTO is shared state: listNearbyStoreOrgInfoVO rewrites its currentPage
 * while it pages.
 */
package com.calvatro.social.web.read.action.product;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.datastructure.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.read.manage.product.StoreProductReadManage;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.dto.DistributionDayItemsOutDTO;
import com.calvatro.social.model.dto.DistributionItemsOutDTO;
import com.calvatro.social.model.dto.StoreCalendarDTO;
import com.calvatro.social.model.dto.StoreCalendarItemsDTO;
import com.calvatro.social.model.dto.StoreCoveragePoiDTO;
import com.calvatro.social.model.dto.StoreCoveragePointDTO;
import com.calvatro.social.model.dto.StoreOrgInfoInDTO;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;
import com.calvatro.social.model.vo.output.product.NearbyStoreOrgInfoVO;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.JsonPageResult;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.Pagination;
import com.calvatro.util.date.DateUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.awt.geom.Point2D;
import java.math.BigDecimal;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.SoaSdkException;
import ody.soa.oms.FreightService;
import ody.soa.oms.request.FreightFindFreightRequest;
import ody.soa.oms.response.FreightFindFreightResponse;
import ody.soa.promotion.request.AlipayStoreRequset;
import ody.soa.promotion.response.AlipayStoreResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description:门店商品Action
 */
@RestController
@Api(value = "门店商品服务",tags={"门店商品服务相关"})
@RequestMapping(value = "/product")
public class StoreProductReadAction extends ApiBaseAction{
    // Source of store lists, coverage polygons, calendars and coupons for every endpoint here.
    @Autowired
    private StoreProductReadManage storeProductReadManage;
    // Remote freight lookup, called once per request by getNearbyStoreOrg and getStoreById with
    // all store ids at once.
    @Autowired
    private FreightService freightService;

    // Used only by toMillis to log a time string it cannot parse.
    private static Logger logger = LoggerFactory.getLogger(StoreProductReadAction.class);

    /**
     * @description:五大运营场景，根据经纬度查询附近门店信息
     */
    @ApiOperation(value = "五大运营场景附近门店列表",notes = "五大运营场景根据经纬度查询附近门店列表")
    @PostMapping(value = "/store/nearbyDetail")
    public JsonResult<NearbyStoreOrgInfoVO> getNearbyStoreOrgDetail(@RequestBody StoreOrgInfoInDTO storeOrgInfoInDTO){
        JsonResult<NearbyStoreOrgInfoVO> jsonResult = new JsonPageResult();
        JsonPageResult<List<NearbyStoreOrgInfoVO>> nearbyStoreOrg = getNearbyStoreOrg(storeOrgInfoInDTO);
        List<NearbyStoreOrgInfoVO> vos = nearbyStoreOrg.getData();
        // Picks the first store whose businessState is 1 (open). If none is open it falls back to
        // the first store, or to null for an empty list. The status fields are copied either way,
        // but when the list is null no data is set.
        if(vos != null){
            for (NearbyStoreOrgInfoVO vo : vos) {
                if(vo.getBusinessState().intValue() == 1){
                    jsonResult.setData(vo);
                    jsonResult.setCode(nearbyStoreOrg.getCode());
                    jsonResult.setMessage(nearbyStoreOrg.getMessage());
                    jsonResult.setErrMsg(nearbyStoreOrg.getErrMsg());
                    jsonResult.setStackTrace(nearbyStoreOrg.getStackTrace());
                    return jsonResult;
                }
            }
            jsonResult.setData(vos.size() > 0 ? vos.get(0):null);
        }
        jsonResult.setCode(nearbyStoreOrg.getCode());
        jsonResult.setMessage(nearbyStoreOrg.getMessage());
        jsonResult.setErrMsg(nearbyStoreOrg.getErrMsg());
        jsonResult.setStackTrace(nearbyStoreOrg.getStackTrace());
        return jsonResult;
    }

    /**
     * @description:根据app经纬度，获取附近的门店列表
     */
    @ApiOperation(value = "附近门店列表",notes = "根据经纬度查询附近门店列表")
    @PostMapping(value = "/store/nearby")
    public JsonPageResult<List<NearbyStoreOrgInfoVO>> getNearbyStoreOrg(@RequestBody StoreOrgInfoInDTO storeOrgInfoInDTO){
        PageInfo<NearbyStoreOrgInfoVO> storeOrgInfoVOPage = listNearbyStoreOrgInfoVO(storeOrgInfoInDTO);
        // Returns early, with an empty Pagination and no freight or calendar lookups, when no
        // store's coverage contains the point or a coordinate is blank.
        if (CollectionUtils.isEmpty(storeOrgInfoVOPage.getList()) ||StringUtils.isBlank(storeOrgInfoInDTO.getLatitude()) || StringUtils.isBlank(storeOrgInfoInDTO.getLongitude())) {
            return rtnSuccess(storeOrgInfoVOPage.getList(),new Pagination());
        }
        InputDTO<FreightFindFreightRequest> inputDTO = new InputDTO<>();
        FreightFindFreightRequest request = new FreightFindFreightRequest();
        // These ids come straight from the page and are not filtered for null, unlike in
        // getStoreById.
        List<Long> storeIds = storeOrgInfoVOPage.getList().stream().map(NearbyStoreOrgInfoVO::getStoreId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(storeIds)) {
            request.setStoreIds(storeIds);
        }
        inputDTO.setData(request);
        OutputDTO<List<FreightFindFreightResponse>> invoke = freightService.queryFreight(inputDTO);
        Map<Long, FreightFindFreightResponse> freightResponseMap = Maps.newHashMap();
        if (Objects.nonNull(invoke) && CollectionUtils.isNotEmpty(invoke.getData())) {
            // The merge function keeps the first response when two share a store id. Without it
            // Collectors.toMap would throw IllegalStateException on the duplicate key.
            freightResponseMap.putAll(invoke.getData().stream().collect(Collectors.toMap(FreightFindFreightResponse::getStoreId, Function.identity(), (v1, v2) -> v1)));
        }
        return rtnSuccess(storeOrgInfoVOPage.getList().stream().map(x -> {
            // A store with no freight response gets a distribution fee of zero and a null
            // free-postage value.
            x.setDistributionFee(Optional.ofNullable(freightResponseMap.get(x.getStoreId())).map(op -> op.getDistributionFree()).orElse(BigDecimal.ZERO));
            x.setFreePostage(Optional.ofNullable(freightResponseMap.get(x.getStoreId())).map(op -> op.getPostageFree()).orElse(null));
            //营业状态为空，则给一个默认值休息 0（1营业，0休息）
            if (Objects.isNull(x.getBusinessState())) {
                x.setBusinessState(0);
            }
            String distance = x.getDistance();
            if(Objects.nonNull(distance)){
                // The distance text is parsed as a number, so non-numeric text throws
                // NumberFormatException. At 1000 or more it is divided by 1000 and shown with two
                // decimals and unit km, so "1534" becomes "1.53" km. Below 1000 it is rounded to a
                // whole number, so "812.6" becomes "813", and the unit is left as it was.
                Double aDouble = Double.valueOf(distance);
                if(aDouble>=1000.0){
                    x.setDistance(String.format("%.2f",(aDouble/1000)));
                    x.setDistanceUnit("km");
                }else{
                    //四舍五入保留整数
                    x.setDistance(String.format("%.0f",aDouble));
                }
            }
             {
                // One calendar query per store, so the number of remote calls grows with the page
                // size.
                List<DistributionItemsOutDTO> itemsOutDTOList = queryDistributionItems(x.getStoreId());
                if(CollectionUtils.isNotEmpty(itemsOutDTOList)){
                    // DayOfWeek values run from Monday=1 to Sunday=7 and are matched against the
                    // calendar's week. If no day matches, an empty DTO stands in, and the window
                    // check below then runs only if that DTO's window list is non-empty.
                    DistributionItemsOutDTO distributionItemsOutDTO = itemsOutDTOList.stream().filter(item -> LocalDateTime.now().getDayOfWeek().getValue()==item.getWeek()).findFirst().orElseGet(DistributionItemsOutDTO::new);
                    List<DistributionDayItemsOutDTO> distributionDayItemsOutDTO = distributionItemsOutDTO.getDistributionDayItemsOutDTO();
                    if(CollectionUtils.isNotEmpty(distributionDayItemsOutDTO)){
                        // flag stays true unless the store is open and now lies inside one of
                        // today's windows. An open store outside every window drops to 0, a closed
                        // store stays 0, and a day with no windows leaves the state as it is.
                        boolean flag = true;
                        for (DistributionDayItemsOutDTO dto : distributionDayItemsOutDTO) {
                            Long start = toMillis(dto.getBeginDateStr());
                            Long end = toMillis(dto.getEndDateStr());
                            if(1 ==x.getBusinessState()){
                                // Both bounds are inclusive. A blank or unparsable window time
                                // counts as the end-of-day value from toMillis.
                                if(System.currentTimeMillis() <= end && System.currentTimeMillis()>=start){
                                    flag = false;
                                }
                            }
                        }

                        if(flag){
                            x.setBusinessState(0);
                        }
                    }

                }
             }
            return x;
        }).collect(Collectors.toList()),getPagination(storeOrgInfoVOPage));
    }

    /**
     * @description:根据app店铺Ids店铺列表
     */
    @ApiOperation(value = "根据店铺Ids店铺列表",notes = "根据店铺Ids店铺列表")
    @PostMapping(value = "/store/list")
    public JsonResult<NearbyStoreOrgInfoVO> getStoreById(@RequestBody StoreOrgInfoInDTO storeOrgInfoInDTO){
        List<NearbyStoreOrgInfoVO> nearbyStoreOrgInfoList = new ArrayList<>();
        // No ids means an empty success list without calling the manage layer.
        if (CollectionUtils.isEmpty(storeOrgInfoInDTO.getStoreIds())) {
            return rtnSuccess(nearbyStoreOrgInfoList);
        }
        // The stores come by id, with no coverage-polygon filtering.
        nearbyStoreOrgInfoList = storeProductReadManage.listNearbyStoreId(storeOrgInfoInDTO);
        if (CollectionUtils.isEmpty(nearbyStoreOrgInfoList)) {
            return rtnSuccess(nearbyStoreOrgInfoList);
        }
        InputDTO<FreightFindFreightRequest> inputDTO = new InputDTO<>();
        FreightFindFreightRequest request = new FreightFindFreightRequest();
        // Null store ids are dropped before the freight request.
        List<Long> storeIds = nearbyStoreOrgInfoList.stream().filter(s -> s.getStoreId() != null).map(NearbyStoreOrgInfoVO::getStoreId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(storeIds)) {
            request.setStoreIds(storeIds);
        }
        inputDTO.setData(request);
        OutputDTO<List<FreightFindFreightResponse>> invoke = freightService.queryFreight(inputDTO);
        Map<Long, FreightFindFreightResponse> freightResponseMap = Maps.newHashMap();
        if (Objects.nonNull(invoke) && CollectionUtils.isNotEmpty(invoke.getData())) {
            freightResponseMap.putAll(invoke.getData().stream().collect(Collectors.toMap(FreightFindFreightResponse::getStoreId, Function.identity(), (v1, v2) -> v1)));
        }
        return rtnSuccess(nearbyStoreOrgInfoList.stream().map(x -> {
            x.setDistributionFee(Optional.ofNullable(freightResponseMap.get(x.getStoreId())).map(op -> op.getDistributionFree()).orElse(BigDecimal.ZERO));
            x.setFreePostage(Optional.ofNullable(freightResponseMap.get(x.getStoreId())).map(op -> op.getPostageFree()).orElse(null));
            String distance = x.getDistance();
            if(Objects.nonNull(distance)){
                Double aDouble = Double.valueOf(distance);
                if(aDouble>=1000.0){
                    x.setDistance(String.format("%.2f",(aDouble/1000)));
                    x.setDistanceUnit("km");
                }else{
                    //四舍五入保留整数
                    x.setDistance(String.format("%.0f",aDouble));
                }
            }
            //营业状态为空，则给一个默认值休息 0（1营业，0休息）
            if (Objects.isNull(x.getBusinessState())) {
                x.setBusinessState(0);
            }
            {
                List<DistributionItemsOutDTO> itemsOutDTOList = queryDistributionItems(x.getStoreId());
                if(CollectionUtils.isNotEmpty(itemsOutDTOList)){
                    DistributionItemsOutDTO distributionItemsOutDTO = itemsOutDTOList.stream().filter(item -> LocalDateTime.now().getDayOfWeek().getValue()==item.getWeek()).findFirst().orElseGet(DistributionItemsOutDTO::new);
                    List<DistributionDayItemsOutDTO> distributionDayItemsOutDTO = distributionItemsOutDTO.getDistributionDayItemsOutDTO();
                    if(CollectionUtils.isNotEmpty(distributionDayItemsOutDTO)){
                        // Every window of the day is checked, so a store open in any window of the
                        // same day stays open here, as in getNearbyStoreOrg.
                        if(x.getBusinessState()==1){
                            // Only stores marked open are rechecked. If none of today's windows
                            // covers the current time, inWindow stays false and the store becomes
                            // 0.
                            boolean inWindow = false;
                            for (DistributionDayItemsOutDTO dto : distributionDayItemsOutDTO) {
                                Long endDate = toMillis(dto.getEndDateStr());
                                Long beginDate = toMillis(dto.getBeginDateStr());
                                if(System.currentTimeMillis() <= endDate && System.currentTimeMillis()>=beginDate){
                                    inWindow = true;
                                }
                            }
                            x.setBusinessState(inWindow ? 1 : 0);
                        }
                    }

                }
            }
            return x;
        }).collect(Collectors.toList()));
    }
    /**
     *@description:根据店铺id获取优惠信息
     */
    @ApiOperation(value = "根据店铺Id获取优惠信息",notes = "根据店铺Id获取优惠信息")
    @PostMapping(value = "/store/coupon")
    public JsonResult<AlipayStoreResponse> getCouponByStoreId(@RequestBody StoreOrgInfoInDTO storeOrgInfoInDTO){
        // If no store is found, the coupon request is still sent with its city and store code left
        // unset.
        StoreOrgInfoOutDTO storeOrgInfoOutDTO = storeProductReadManage.queryStoreOrgInfoById(storeOrgInfoInDTO);
        AlipayStoreRequset alipayStoreRequset = new AlipayStoreRequset();
        JsonResult jsonResult = new JsonResult();
        try {
            if(null!= storeOrgInfoOutDTO){
                alipayStoreRequset.setCityCode(storeOrgInfoOutDTO.getCityCode());
                // The store code sent is the numeric store id as text.
                alipayStoreRequset.setStoreCode(String.valueOf(storeOrgInfoOutDTO.getStoreId()));
            }
            List<AlipayStoreResponse> list = storeProductReadManage.getAlipayStoreCouponList(alipayStoreRequset);
            // "0" is the success code this class sets by hand, as in getStoreByIdNoRange.
            jsonResult.setCode("0");
            jsonResult.setData(list);
            return jsonResult;
        } catch (SoaSdkException e) {
            // Only SoaSdkException is wrapped, as a business exception with code "020053". Any
            // other exception propagates unchanged.
            throw OdyExceptionFactory.businessException(e,"020053");
        }
    }



    /**
     * @description:根据app店铺Ids店铺列表不限制距离
     */
    @ApiOperation(value = "根据店铺Ids店铺列表",notes = "根据店铺Ids店铺列表")
    @PostMapping(value = "/store/list/norange")
    public JsonResult<NearbyStoreOrgInfoVO> getStoreByIdNoRange(@RequestBody StoreOrgInfoInDTO storeOrgInfoInDTO){
        List<NearbyStoreOrgInfoVO> nearbyStoreOrgInfoList  = Lists.newArrayList();
        PageInfo <NearbyStoreOrgInfoVO> storeOrgInfoVOPage = new PageInfo<>();
        JsonResult jsonResult = new JsonResult();
        int currentPage = storeOrgInfoInDTO.getCurrentPage();
        int itemsPerPage = storeOrgInfoInDTO.getItemsPerPage();
        if (StringUtils.isBlank(storeOrgInfoInDTO.getLatitude()) || StringUtils.isBlank(storeOrgInfoInDTO.getLongitude())) {
            // Blank coordinates return the fresh PageInfo's list with an empty Pagination, and the
            // manage layer is not queried.
            return rtnSuccess(storeOrgInfoVOPage.getList(),new Pagination());
        }else{
            // This writes back the value just read, so the requested page is queried once as is.
            storeOrgInfoInDTO.setCurrentPage(currentPage);
            // A single call with no polygon filter, no 20-item cap and no freight or calendar
            // enrichment, which is why this endpoint has no distance limit.
            storeOrgInfoVOPage = storeProductReadManage.listNearbyStoreOrgInfoVO(storeOrgInfoInDTO);
        }
        // The whole PageInfo, paging fields included, becomes the response data.
        jsonResult.setData(storeOrgInfoVOPage);
        jsonResult.setCode("0");
        return  jsonResult;
    }
    /**
     * @description:获取服务范围覆盖当前经纬度的门店list
     */
    private PageInfo<NearbyStoreOrgInfoVO> listNearbyStoreOrgInfoVO(StoreOrgInfoInDTO storeOrgInfoInDTO){
        List<NearbyStoreOrgInfoVO> result  = Lists.newArrayList();
        PageInfo <NearbyStoreOrgInfoVO> pageInfo = new PageInfo<>();
        int currentPage = storeOrgInfoInDTO.getCurrentPage();
        int itemsPerPage = storeOrgInfoInDTO.getItemsPerPage();
        // Blank coordinates give an empty PageInfo with no list and no paging values.
        if (StringUtils.isBlank(storeOrgInfoInDTO.getLatitude()) || StringUtils.isBlank(storeOrgInfoInDTO.getLongitude())) {
            return pageInfo;
        }else{
            // Fetches successive pages from the requested one and keeps only stores whose coverage
            // contains the request point, stopping once itemsPerPage matches are gathered or the
            // page counter passes 10.
            do {
                storeOrgInfoInDTO.setCurrentPage(currentPage);
                PageInfo <NearbyStoreOrgInfoVO> storeOrgInfoVOPage  = new PageInfo<>();
                storeOrgInfoVOPage = storeProductReadManage.listNearbyStoreOrgInfoVO(storeOrgInfoInDTO);
                // An empty page means the data is exhausted, so whatever matched so far is
                // returned, capped at 20.
                if(CollectionUtils.isEmpty(storeOrgInfoVOPage.getList())){
                    pageInfo.setList(result.stream().limit(20).collect(Collectors.toList()));//返回前20条数据
                    return  pageInfo;
                }
                // Paging values are copied while nothing has matched yet. They end up describing
                // the last page fetched before the first match, not necessarily the requested
                // page.
                if(CollectionUtils.isEmpty(result)){
                    pageInfo.setPageNum(storeOrgInfoVOPage.getPageNum());
                    pageInfo.setPages(storeOrgInfoVOPage.getPages());
                    pageInfo.setTotal(storeOrgInfoVOPage.getTotal());
                    pageInfo.setPageSize(storeOrgInfoVOPage.getPageSize());
                }
                //查询店铺的服务范围
                List<Long> storeIds = storeOrgInfoVOPage.getList().stream().map(NearbyStoreOrgInfoVO::getStoreId).collect(Collectors.toList());
                // One coverage query covers every store on the page.
                Map<Long, List<List<Point2D.Double>>> ptsAllByStroeIds = getPtsAllByStroeIds(storeIds);
                List<NearbyStoreOrgInfoVO> polygonList = storeOrgInfoVOPage.getList().stream().filter(x -> {
                    boolean inPolygon = false;
                    // A store with a blank latitude or longitude of its own is dropped, even
                    // though the test uses the request point.
                    if(StringUtils.isNotBlank(x.getLatitude()) && StringUtils.isNotBlank(x.getLongitude())){
                        List<List<Point2D.Double>> ptsAll = ptsAllByStroeIds.get(x.getStoreId());
                        if(CollectionUtils.isNotEmpty(ptsAll)){
                            for (List<Point2D.Double> p2d : ptsAll) {
                                // Polygons left empty, for example when every point lacked
                                // coordinates, are skipped.
                                if (p2d == null || p2d.size() < 1) {
                                    continue;
                                }
                                // x is longitude and y is latitude, the same order
                                // getPtsAllByStroeIds uses to build the polygons. Non-numeric
                                // request coordinates throw NumberFormatException here.
                                inPolygon = CommonUtil.isInPolygon(new Point2D.Double(Double.valueOf(storeOrgInfoInDTO.getLongitude()), Double.valueOf(storeOrgInfoInDTO.getLatitude())), p2d);
                                if (inPolygon) {
                                    break;
                                }
                            }
                        }
                    }
                    return inPolygon;
                }).collect(Collectors.toList());

                currentPage++;
                // The caller's DTO keeps this advanced page number after the method returns.
                storeOrgInfoInDTO.setCurrentPage(currentPage);
                result.addAll(polygonList);
            }while(result.size()<itemsPerPage && currentPage<=10);
            // The list is capped at 20 items whatever itemsPerPage was.
            pageInfo.setList(result.stream().limit(20).collect(Collectors.toList()));
            return pageInfo;
        }
    }
    // Turns a "HH:mm:ss" time into a timestamp on today's date. It serves both window bounds
    // despite the parameter name.
    private Long toMillis(String endDateStr){
        if (StringUtils.isBlank(endDateStr)){
            // A blank time maps to the value DateUtils.getDayEnd gives for now, so a missing bound
            // never closes a window early.
            return DateUtils.getDayEnd(new Date()).getTime();
        }
        try {
            // For example, "09:30:00" is joined to today's date, as in "yyyy-MM-dd 09:30:00", and
            // then parsed.
            String concat = DateUtils.date2Str(new Date(), "yyyy-MM-dd").concat(" " + endDateStr);
            return DateUtils.str2Date(concat, "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (ParseException e) {
            logger.error("covert date error");
            // A parse failure is logged and falls back to the same end-of-day value as a blank
            // time.
            return DateUtils.getDayEnd(new Date()).getTime();
        }
    }

    // Builds one polygon per non-blank coverage JSON array of a single store, as (longitude,
    // latitude) points. Unlike getPtsAllByStroeIds, it does not skip points with a null
    // coordinate.
    private List<List<Point2D.Double>> getPtsAll(Long storeId){
        List<List<Point2D.Double>> ptsAll=Lists.newArrayList();
        if(Objects.isNull(storeId)){
            return ptsAll;
        }
        //根据门店id查询店铺地图服务表  查询服务范围
        List<StoreCoveragePoiDTO> storeCoveragePoiList =storeProductReadManage.queryStoreCoverageMap(storeId);
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(storeCoveragePoiList)){
            storeCoveragePoiList.stream().filter(x -> StringUtils.isNotBlank(x.getPoi())).map(StoreCoveragePoiDTO::getPoi).forEach(x->{
                List<StoreCoveragePointDTO> storeCoveragePointPOS = JSONObject.parseArray(x, StoreCoveragePointDTO.class);
                //解析服务范围的坐标点
                List<Point2D.Double> pts=Lists.newArrayList();
                for(StoreCoveragePointDTO pointPO : storeCoveragePointPOS){
                    pts.add(new Point2D.Double(pointPO.getLng().doubleValue(),pointPO.getLat().doubleValue()));
                }
                ptsAll.add(pts);
            });
        }


        return ptsAll;
    }

    private Map<Long,List<List<Point2D.Double>>> getPtsAllByStroeIds(List<Long> storeIds){
        Map<Long,List<List<Point2D.Double>>> ptsAll=new HashMap<>();
        if(CollectionUtils.isEmpty(storeIds)){
            return ptsAll;
        }
        //根据门店id查询店铺地图服务表  查询服务范围
        List<StoreCoveragePoiDTO> storeCoveragePoiList =storeProductReadManage.queryStoreCoverageMapByStoreIds(storeIds);
        // Groups the coverage rows by store so each store gets its own list of polygons.
        Map<Long, List<StoreCoveragePoiDTO>> collect = storeCoveragePoiList.stream().collect(Collectors.groupingBy(StoreCoveragePoiDTO::getStoreId));
        for (Map.Entry<Long, List<StoreCoveragePoiDTO>> item : collect.entrySet()) {
            List<List<Point2D.Double>> ptsAllList=Lists.newArrayList();
            Long storeId = item.getKey();
            // Each non-blank poi string is parsed with fastjson into a point list, and each list
            // becomes one polygon.
            item.getValue().stream().filter(x -> StringUtils.isNotBlank(x.getPoi())).map(StoreCoveragePoiDTO::getPoi).map(x->JSONObject.parseArray(x, StoreCoveragePointDTO.class)).forEach(storeCoveragePointPOS->{
                //解析服务范围的坐标点，跳过经纬度为空的点
                List<Point2D.Double> pts=Lists.newArrayList();
                for(StoreCoveragePointDTO pointPO : storeCoveragePointPOS){
                    // Points missing either coordinate are skipped, so a polygon may end up empty.
                    // listNearbyStoreOrgInfoVO then skips it.
                    if(Objects.nonNull(pointPO.getLng()) && Objects.nonNull(pointPO.getLat())){
                        pts.add(new Point2D.Double(pointPO.getLng().doubleValue(),pointPO.getLat().doubleValue()));
                    }

                }
                ptsAllList.add(pts);
            });
            // A store whose poi strings are all blank is left out of the map, and
            // listNearbyStoreOrgInfoVO treats an absent store as not covering the point.
            if(CollectionUtils.isNotEmpty(ptsAllList)){
                ptsAll.put(storeId,ptsAllList);
            }
        }

        return ptsAll;
    }
    /**
     * 查询配送时间轴
     */
    private List<DistributionItemsOutDTO> queryDistributionItems(Long storeId) {
        StoreCalendarDTO calendarVO = new StoreCalendarDTO();
        // Queries the calendar with time type 1 for this store, passed as the org id.
        calendarVO.setTimeType(1L);
        calendarVO.setOrgId(storeId);
        List<StoreCalendarDTO> result = storeProductReadManage.queryStoreCalendarInfo(calendarVO);

        return convertOutDTOList(result);
    }

    /**
     * 转成对外视图
     */
    private List<DistributionItemsOutDTO> convertOutDTOList(List<StoreCalendarDTO> result) {
        // A null or empty calendar gives a new empty list, which the callers treat as no
        // restriction.
        if(CollectionUtil.isBlank(result)) {
            return new ArrayList<>();
        }

        List<DistributionItemsOutDTO> outList = new ArrayList<>();
        for(StoreCalendarDTO vo : result) {
            DistributionItemsOutDTO dto = new DistributionItemsOutDTO();
            // The DTO is added before its windows are filled, so a calendar day with no items
            // still appears, with no windows.
            outList.add(dto);
            dto.setItems(new ArrayList<>());
            dto.setType(vo.getType());
            dto.setWeek(vo.getWeek());
            dto.setBusinessState(vo.getBusinessState());
            if(CollectionUtil.isBlank(vo.getStoreCalendarItemsPOS())) {
                continue;
            }
            for(StoreCalendarItemsDTO item : vo.getStoreCalendarItemsPOS()) {
                DistributionDayItemsOutDTO outItem = new DistributionDayItemsOutDTO();
                // A day of type 2 becomes one window from "00:00:00" to "24:00:00", and the item
                // times are ignored. Other types copy each item's begin and end times.
                outItem.setBeginDateStr(2 == vo.getType()?"00:00:00":item.getBeginDate());
                outItem.setEndDateStr(2 == vo.getType()?"24:00:00":item.getEndDate());
                dto.getDistributionDayItemsOutDTO().add(outItem);
            }
        }
        return outList;
    }
}
