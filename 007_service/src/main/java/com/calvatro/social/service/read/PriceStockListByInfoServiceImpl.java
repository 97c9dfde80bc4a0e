/*
 * Answers a price-and-stock query for a list of products by unpacking the request, resolving the
 * caller from its token, and passing everything to ProductManage.getPriceStockList. The manager
 * returns internal ProductPriceStockVO objects, which are deep-copied into the SOA interface's
 * ProductPriceStockVO type of the same simple name before being wrapped as a success. The method
 * sets the company id in SystemContext when it is missing, so the manager call runs under the
 * request's company.
 */
package com.calvatro.social.service.read;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.read.manage.ProductManage;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ody.soa.social.PriceStockListByInfoService;
import ody.soa.social.request.PriceStockListByInfoRequest;
import ody.soa.social.request.model.ProductPriceStockVO;
import ody.soa.util.DeepCopier;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@SoaServiceRegister(desc = "获取价格和库存" , interfaceClass = PriceStockListByInfoService.class)
@Service("priceStockListByInfoService")
public class PriceStockListByInfoServiceImpl implements PriceStockListByInfoService {

    @Autowired
    private ProductManage productManage;

    @Override
    public OutputDTO<List<ProductPriceStockVO>> priceStockListByInfo(InputDTO<PriceStockListByInfoRequest> inputDTO) {
        // A company id already in SystemContext is kept, and the request's id is used only when
        // the context has none.
        if (SystemContext.getCompanyId() == null) {
            SystemContext.setCompanyId(inputDTO.getCompanyId());
        }
        List<Long> mpIds = inputDTO.getData().getMpIds();
        Long promotionId = inputDTO.getData().getPromotionId();
        Integer pricingMethod = inputDTO.getData().getPricingMethod() ;
        String proMps = inputDTO.getData().getProMps();
        Integer patchAndCutFlag = inputDTO.getData().getPatchAndCutFlag();
        Integer promotionType = inputDTO.getData().getPromotionType();
        String areaCode = inputDTO.getData().getAreaCode();
        Long storeId = inputDTO.getData().getStoreId();
        Integer platformId = inputDTO.getData().getPlatformId();
        Integer isVisitor = inputDTO.getData().getIsVisitor();
        String ingredinets = inputDTO.getData().getIngredinets();
        String combineProduct = inputDTO.getData().getCombineProduct();
        UserInfo userInfo = new UserInfo();
        String sysCode = "";
        String channelCode = inputDTO.getData().getChannelCode();
        String ut = inputDTO.getData().getUt();
        // A non-empty ut is treated as logged in only if a user cookie exists for it. In that case
        // sysCode and the userId come from that cookie.
        if(StringUtils.isNotEmpty(ut) && Objects.nonNull(MemberContainer.getUserCookie(ut))){
            sysCode = MemberContainer.getUserCookie(ut).getSysCode();
            userInfo.setUserId(MemberContainer.getUserId(ut));
        } else {
            isVisitor = SocialConstants.IS_VISITOR_1;
        }
        // The platform id doubles as jkAppId in string form, so 3 becomes "3" and null stays null.
        String jkAppId = Objects.isNull(platformId) ? null : platformId.toString();
        // Arguments are positional, and the three nulls fill parameters this service never
        // supplies, so their order must match the manager's signature exactly.
        ApiOutputDTO<com.calvatro.social.model.vo.ProductPriceStockVO> priceStockList = productManage.getPriceStockList(mpIds, promotionId, pricingMethod, proMps, patchAndCutFlag, promotionType, userInfo, areaCode, storeId, platformId, isVisitor, ingredinets, combineProduct, sysCode, channelCode, null,null,null, jkAppId);
        // getData is read through a raw List cast, so the element type is only assumed to be the
        // internal VO.
        List<com.calvatro.social.model.vo.ProductPriceStockVO> productPriceStockVOList = (List) priceStockList.getData();
        List<ProductPriceStockVO> soaProductPriceStockVOList = new ArrayList<>();
        // When the manager returns no data, the response carries an empty list rather than null.
        if (Objects.nonNull(productPriceStockVOList)){
            soaProductPriceStockVOList = DeepCopier.copy(productPriceStockVOList, ProductPriceStockVO.class);
        }
        return SoaUtil.resultSucess(soaProductPriceStockVOList);
    }
}
