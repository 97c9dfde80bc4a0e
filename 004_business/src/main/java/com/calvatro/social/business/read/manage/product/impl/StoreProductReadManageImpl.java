/*
 * Answers store-related read queries by forwarding them to remote store, promotion and search
 * services and converting their replies into the caller's DTO and VO types. Most public methods
 * follow the same pattern. They build or deep-copy a request, wrap it in an InputDTO, call the
 * injected StoreService or CouponBackRead, and then deep-copy each returned element into a fresh
 * list. The calendar query chains two remote calls: it fetches calendars first, then their items
 * by calendar id, and joins the two results in memory. A private helper posts to an external
 * search endpoint over HTTP with a token header and maps one page of results into MpsVO objects.
 * Calls share no state beyond the injected collaborators.
 */
package com.calvatro.social.business.read.manage.product.impl;

import com.github.pagehelper.PageInfo;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.mybatis.read.dao.product.StoreProductReadDao;
import com.calvatro.social.business.read.manage.product.StoreProductReadManage;
import com.calvatro.social.business.utils.RemoteService;
import com.calvatro.social.model.dto.StoreCalendarDTO;
import com.calvatro.social.model.dto.StoreCalendarItemsDTO;
import com.calvatro.social.model.dto.StoreCoveragePoiDTO;
import com.calvatro.social.model.dto.StoreOrgInfoInDTO;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;
import com.calvatro.social.model.remote.search.dto.input.SearchStoreProductInputDTO;
import com.calvatro.social.model.remote.search.dto.output.SearchStoreProductResultDTO;
import com.calvatro.social.model.vo.output.product.MpsVO;
import com.calvatro.social.model.vo.output.product.NearbyStoreOrgInfoVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.merchant.StoreService;
import ody.soa.merchant.request.NearbyStoreOrgInfoVORequest;
import ody.soa.merchant.request.StoreCalendarItemsRequest;
import ody.soa.merchant.request.StoreCalendarRequest;
import ody.soa.merchant.request.StoreCoveragePoiInfoListByStoreIdsRequest;
import ody.soa.merchant.request.StoreCoverageRequest;
import ody.soa.merchant.request.StoreOrgInfoInRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgInfoByIdRequest;
import ody.soa.merchant.response.NearbyStoreOrgInfoVOResponse;
import ody.soa.merchant.response.StoreCalendarItemsResponse;
import ody.soa.merchant.response.StoreCalendarResponse;
import ody.soa.merchant.response.StoreCoveragePoiInfoListByStoreIdsResponse;
import ody.soa.merchant.response.StoreCoverageResponse;
import ody.soa.merchant.response.StoreOrgInfoInResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;
import ody.soa.promotion.CouponBackRead;
import ody.soa.promotion.request.AlipayStoreRequset;
import ody.soa.promotion.response.AlipayStoreResponse;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Registered under the bean name storeProductReadManage, which is the name injection by name must
 * use.
 */
@Service("storeProductReadManage")
public class StoreProductReadManageImpl implements StoreProductReadManage {

    @Autowired
    private StoreProductReadDao storeProductReadDao;

    /**
     * Supplies the external search host that remoteSearch prefixes to the search path.
     */
    @Autowired
    private RemoteService remoteService;

    /**
     * Remote merchant store service that backs the coverage, nearby-store and calendar lookups.
     */
    @Autowired
    private StoreService storeService;

    /**
     * Promotion read service, used only by getAlipayStoreCouponList.
     */
    @Autowired
    CouponBackRead couponBackRead;

    /**
     * 附近门店信息
     * @param storeOrgInfoInDTO
     * @return
     */
    @Override
    public PageInfo<NearbyStoreOrgInfoVO> listNearbyStoreOrgInfoVO(StoreOrgInfoInDTO storeOrgInfoInDTO) {
        // DeepCopier converts the caller's DTO into the request type that the store service
        // accepts.
        StoreOrgInfoInRequest copy = DeepCopier.copy(storeOrgInfoInDTO, StoreOrgInfoInRequest.class);
        InputDTO inputDTO = new InputDTO();
        inputDTO.setData(copy);
        OutputDTO<List<StoreOrgInfoInResponse>> invoke = storeService.listNearbyStoreOrgInfo(inputDTO);
        List<StoreOrgInfoInResponse> data = invoke.getData();
        List<NearbyStoreOrgInfoVO> list = new ArrayList<>();
        // An empty remote result yields an empty PageInfo rather than null. The data list itself
        // must be non-null, because size() is called on it directly.
        if(data.size()==0){
            return new PageInfo<>(list);
        }
        for (StoreOrgInfoInResponse vo : data) {
            NearbyStoreOrgInfoVO nearbyStoreOrgInfo = DeepCopier.copy(vo, NearbyStoreOrgInfoVO.class);
            list.add(nearbyStoreOrgInfo);
        }
        // The list is a plain ArrayList, not a PageHelper Page, so PageInfo treats it as a single
        // page holding every element. The page numbers therefore come from the list size, not from
        // the remote query.
        PageInfo<NearbyStoreOrgInfoVO> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * 查询门店配送范围
     * @param orgId
     * @return
     */
    @Override
    public List<StoreCoveragePoiDTO> queryStoreCoverageMap(Long orgId) {
        StoreCoverageRequest storeCoverage = new StoreCoverageRequest();
        storeCoverage.setOrgId(orgId);
        // Asks only for coverage rows whose isDeleted flag is 0, together with the given orgId.
        storeCoverage.setIsDeleted(0);
        InputDTO inputDTO = new InputDTO();
        inputDTO.setData(storeCoverage);
        OutputDTO<List<StoreCoverageResponse>> invoke = storeService.queryStoreCoveragePoiInfoList(inputDTO);
        List<StoreCoverageResponse> data = invoke.getData();
        List<StoreCoveragePoiDTO> storeCoveragePoiList = new ArrayList<>();
        // An empty remote result returns the empty list. A null data list would throw here.
        if(data.size()==0){
            return storeCoveragePoiList;
        }
        for (StoreCoverageResponse vo : data) {
            storeCoveragePoiList.add(DeepCopier.copy(vo, StoreCoveragePoiDTO.class));
        }
        return storeCoveragePoiList;
    }

    /**
     * Performs the same conversion as queryStoreCoverageMap, but selects by a list of store ids
     * instead of one orgId. The id list is passed to the request as given, with no de-duplication
     * or null check.
     */
    @Override
    public List<StoreCoveragePoiDTO> queryStoreCoverageMapByStoreIds(List<Long> storeIds) {
        StoreCoveragePoiInfoListByStoreIdsRequest storeCoveragePoiInfoListByStoreIdsRequest = new StoreCoveragePoiInfoListByStoreIdsRequest();
        storeCoveragePoiInfoListByStoreIdsRequest.setStoreIds(storeIds);
        InputDTO inputDTO = new InputDTO();
        inputDTO.setData(storeCoveragePoiInfoListByStoreIdsRequest);
        OutputDTO<List<StoreCoveragePoiInfoListByStoreIdsResponse>> invoke = storeService.queryStoreCoveragePoiInfoListByStoreIds(inputDTO);
        List<StoreCoveragePoiInfoListByStoreIdsResponse> data = invoke.getData();
        List<StoreCoveragePoiDTO> storeCoveragePoiList = new ArrayList<>();
        if(data.size()==0){
            return storeCoveragePoiList;
        }
        for (StoreCoveragePoiInfoListByStoreIdsResponse vo : data) {
            storeCoveragePoiList.add(DeepCopier.copy(vo, StoreCoveragePoiDTO.class));
        }
        return storeCoveragePoiList;
    }



    /**
     * 调用搜索系统获取mps相关信息
     */
    private List<MpsVO> remoteSearch(Long storeId, Long cid, Long areaCode, String token) {
        List<MpsVO> mps = new ArrayList<>();
        RestTemplate template = new RestTemplate();
        SearchStoreProductInputDTO input = new SearchStoreProductInputDTO();
        // type, businessType, classLevel and the sort direction are fixed for every call. Only
        // cid, areaCode and storeId vary.
        input.setType(3);
        input.setBusinessType("6");
        input.setClassLevel(1);
        input.setCid(cid);
        input.setDescs("desc");
        input.setAreaCode(areaCode);
        // Requests page 1 with five entries per page. The helper never asks for further pages.
        input.setPage(1);
        input.setSize(5);
        input.setPharmacyId(storeId);

        //地址
        String host = remoteService.getSearchExternalHost();
        HttpHeaders headers = new HttpHeaders();
        // Replaces each em dash in the token with an ASCII hyphen before sending it. A null token
        // throws here, before the try block, so that exception is not swallowed.
        headers.add("jk-token", token.replace('—', '-'));
        HttpEntity<SearchStoreProductInputDTO> requestEntity = new HttpEntity<>(input, headers);
        try {
            ResponseEntity<SearchStoreProductResultDTO> response = template.postForEntity(host + "/mall/search/customerSearch/search", requestEntity, SearchStoreProductResultDTO.class);
            // Both the HTTP status and the code inside the response body must be 200. Otherwise
            // the list stays empty.
            if (response.getStatusCode() == HttpStatus.OK && response.getBody().getCode() == 200) {
                SearchStoreProductResultDTO data = response.getBody();
                // Each entry on the returned page becomes one MpsVO stamped with the storeId that
                // was searched.
                data.getData().getPageData().forEach(x -> {
                    MpsVO vo = new MpsVO();
                    vo.setStoreId(storeId);
                    vo.setMpId(x.getChannelSkuId());
                    vo.setMpId(x.getSkuId());
                    vo.setCode(x.getBarCode());
                    vo.setPrice(x.getPrice());
                    vo.setChineseName(x.getGoodsName());
                    vo.setPictureUrl(x.getThumbnailPic());
                    vo.setStock(x.getStock());
                    mps.add(vo);
                });
            }
        } catch (Exception e) {
        }
        // Any exception during the request or the mapping is caught without rethrowing. A failed
        // call therefore returns an empty list, or one holding only the entries mapped before the
        // failure.
        return mps;
    }

    /**
     * 门店营业时间日历信息
     * @param storeCalendarVO
     * @return
     */
    @Override
    public List<StoreCalendarDTO> queryStoreCalendarInfo(StoreCalendarDTO storeCalendarVO) {
        // The calendar DTO is deep-copied into the request type. The calendars come back first,
        // and their items are fetched in a second call.
        StoreCalendarRequest copy = DeepCopier.copy(storeCalendarVO, StoreCalendarRequest.class);
        InputDTO inputDTO = new InputDTO();
        inputDTO.setData(copy);
        List<StoreCalendarDTO> storeCalendarVoList = new ArrayList<>();
        OutputDTO<List<StoreCalendarResponse>> invoke = storeService.queryStoreCalendarInfo(inputDTO);
        List<StoreCalendarResponse> data = invoke.getData();
        // With no calendars, the method returns at once and the item lookup is skipped.
        if(data.size()==0){
            return storeCalendarVoList;
        }
        for (StoreCalendarResponse vo : data) {
            StoreCalendarDTO storeCalendarDTO = DeepCopier.copy(vo, StoreCalendarDTO.class);
            storeCalendarVoList.add(storeCalendarDTO);
        }
        if (CollectionUtils.isEmpty(storeCalendarVoList)) {
            return storeCalendarVoList;
        }
        // Gathers the id of every calendar so that all their items can be fetched in one batched
        // call.
        List<Long> idList = storeCalendarVoList.stream().map(BaseVO::getId).collect(Collectors.toList());

        StoreCalendarItemsRequest request = new StoreCalendarItemsRequest();
        request.setStoreCalendarIdList(idList);
        InputDTO input = new InputDTO();
        input.setData(request);
        OutputDTO<List<StoreCalendarItemsResponse>> response = storeService.queryStoreCalendarItemsInfo(input);
        List<StoreCalendarItemsResponse> data1 = response.getData();
        List<StoreCalendarItemsDTO> itemsPoList = new ArrayList<>();
        // If no items come back, the calendars are returned with whatever item list the deep copy
        // produced.
        if(data1.size()==0){
            return storeCalendarVoList;
        }
        for (StoreCalendarItemsResponse vo : data1) {
            itemsPoList.add(DeepCopier.copy(vo, StoreCalendarItemsDTO.class));
        }
        if (CollectionUtils.isEmpty(itemsPoList)) {
            return storeCalendarVoList;
        }
        // Groups items by their calendar id. For example, items with calendar ids 7, 7 and 9
        // become {7: [a, b], 9: [c]}. An item with a null calendar id makes groupingBy throw a
        // NullPointerException.
        Map<Long, List<StoreCalendarItemsDTO>> storeCalendarMap = itemsPoList.stream().collect(Collectors.groupingBy(StoreCalendarItemsDTO::getStoreCalendarId));
        storeCalendarVoList.forEach(i -> {
            // A calendar with no matching items gets null from map.get, so its item list is set to
            // null rather than to an empty list.
            i.setStoreCalendarItemsPOS(storeCalendarMap.get(i.getId()));
        });
        return storeCalendarVoList;
    }


    @Override
    public List<NearbyStoreOrgInfoVO> listNearbyStoreId(StoreOrgInfoInDTO storeOrgInfoInDTO) {
        // Differs from listNearbyStoreOrgInfoVO in using a different request type and remote
        // endpoint, and in returning a plain list instead of a PageInfo.
        NearbyStoreOrgInfoVORequest copy = DeepCopier.copy(storeOrgInfoInDTO, NearbyStoreOrgInfoVORequest.class);
        InputDTO input = new InputDTO();
        input.setData(copy);
        OutputDTO<List<NearbyStoreOrgInfoVOResponse>> invoke = storeService.listNearbyStoreId(input);
        List<NearbyStoreOrgInfoVOResponse> data = invoke.getData();
        List<NearbyStoreOrgInfoVO> list = new ArrayList<>();
        if(data.size()==0){
            return list;
        }
        for (NearbyStoreOrgInfoVOResponse vo : data) {
            list.add(DeepCopier.copy(vo, NearbyStoreOrgInfoVO.class));
        }
        return list;
    }

    @Override
    public StoreOrgInfoOutDTO queryStoreOrgInfoById(StoreOrgInfoInDTO storeOrgInfoInDTO) {
        StoreQueryStoreOrgInfoByIdRequest storeRequest = new StoreQueryStoreOrgInfoByIdRequest();
        // storeId is copied only when present. Otherwise the request goes out without a store id.
        if(null != storeOrgInfoInDTO.getStoreId()){
            storeRequest.setStoreId(storeOrgInfoInDTO.getStoreId());
        }
        // The company id is taken from SystemContext rather than from the input DTO.
        storeRequest.setCompanyId(SystemContext.getCompanyId());
        // Dispatches through SoaSdk directly rather than through the injected StoreService, then
        // converts the response with its own copyTo.
        StoreQueryStoreOrgInfoByIdResponse invoke = SoaSdk.invoke(storeRequest);
        StoreOrgInfoOutDTO storeOrgInfoOutDTO = invoke.copyTo(StoreOrgInfoOutDTO.class);
        return storeOrgInfoOutDTO;
    }

    @Override
    public List<AlipayStoreResponse> getAlipayStoreCouponList(AlipayStoreRequset alipayStoreRequset) {
        InputDTO input = new InputDTO();
        input.setData(alipayStoreRequset);
        // Returns whatever list the promotion service puts into the OutputDTO, without copying it
        // and without an empty check.
        OutputDTO<List<AlipayStoreResponse>> invoke = couponBackRead.getAlipayStoreCouponList(input);
        List<AlipayStoreResponse> list = invoke.getData();
        return list;
    }

}
