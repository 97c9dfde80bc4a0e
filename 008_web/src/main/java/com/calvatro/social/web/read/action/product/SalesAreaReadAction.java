/*
 * Checks whether a product may be sold in a given area, including every sub-product when the
 * product is a combination package. The requested mpId seeds a list, and an SOA query for
 * combination details appends each sub-product id found in its groups. The whole list goes to the
 * search service, which returns a sale flag per id, and the answer is true unless some flag is
 * false.
 */
package com.calvatro.social.web.read.action.product;

import com.calvatro.social.business.remote.SearchRemoteService;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.input.product.MpSaleAreaVO;
import com.calvatro.social.web.ApiBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.product.request.MerchantProductListCombineMerchantProductByPageRequest;
import ody.soa.product.response.MerchantProductListCombineMerchantProductByPageResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "ProductSalesAreaReadAction", tags = {"商品区域限购"})
@Controller
@RequestMapping(value = "/social/read/product/salesArea")
public class SalesAreaReadAction extends ApiBaseController {

    private static Logger logger = LoggerFactory.getLogger(SalesAreaReadAction.class);

    @Autowired
    private SearchRemoteService searchRemoteService;

    /**
     * 销售地址是否可以销售
     */
    @ApiOperation("销售地址是否可以销售")
    @PostMapping("/isAllow")
    @ResponseBody
    public ApiResponse<Boolean> isAllow(@RequestBody @ApiParam("商品限购地址信息") MpSaleAreaVO vo) throws Exception{
        // The list starts with the requested product, so that product is still checked when it is
        // not a combination and the query returns nothing.
        List<Long> mpIds = new ArrayList<>();
        mpIds.add(vo.getMpId());
        MerchantProductListCombineMerchantProductByPageRequest queryInput = new MerchantProductListCombineMerchantProductByPageRequest();
        // Only one page of up to 100 combination records is requested for the single mpId in the
        // filter.
        queryInput.setItemsPerPage(100);
        queryInput.setMpIds(mpIds);
        //批量查询组合商品信息
        PageResponse pageResponse =SoaSdk.invoke(queryInput);
        List<MerchantProductListCombineMerchantProductByPageResponse> combineMpOutVOList = pageResponse.getList();
        // A null or empty list means there is no combination data, and the check goes on with just
        // the original mpId.
        if(!CollectionUtils.isEmpty(combineMpOutVOList)){
            for(MerchantProductListCombineMerchantProductByPageResponse merchantProductListCombineMerchantProductByPageResponse :combineMpOutVOList){
                //获取组合套餐中所有子商品的mpId
                List<MerchantProductListCombineMerchantProductByPageResponse.MpCombineGroupOutVO> mpCombineGroupList  = merchantProductListCombineMerchantProductByPageResponse.getMpCombineGroupList();
                if(!CollectionUtils.isEmpty(mpCombineGroupList)){
                    for(MerchantProductListCombineMerchantProductByPageResponse.MpCombineGroupOutVO mpCombineGroupOutVO : mpCombineGroupList){
                        List<MerchantProductListCombineMerchantProductByPageResponse.MpCombineOutVO> mpCombineList = mpCombineGroupOutVO.getMpCombineList();
                        if(!CollectionUtils.isEmpty(mpCombineList)){
                            for(MerchantProductListCombineMerchantProductByPageResponse.MpCombineOutVO mpCombineOutVO : mpCombineList ){
                                // Sub-product ids are appended without deduplication, so an id
                                // found in several groups is sent more than once.
                                mpIds.add(mpCombineOutVO.getSubMpId());
                            }
                        }
                    }
                }
            }
        }
        Map<Long, Boolean> saleAreaMap = searchRemoteService.getProductAndMerChantSaleAre(mpIds,vo.getAreaCode());
        // A map of {1:true, 2:false} gives false and {1:true, 2:true} gives true. An empty map
        // also gives true because it holds no false value, and ids absent from the map do not
        // count as failures.
        return new ApiResponse ( ApiResponse.Status.SUCCESS,!saleAreaMap.containsValue(false));
    }
}
