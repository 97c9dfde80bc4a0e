/*
 * Fetches per-user member prices from the CRM for a logged-in user and writes them onto the
 * products in the context. Products whose type is in a configurable exclusion list are left out of
 * the request. The CRM call goes through SoaSdk with one entry per product, keyed by the mpId as
 * text, and the responses are matched back to products by that same key.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.util.easyflow.IEasyFlow;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.crm.request.InterestGetUserPriceRequest;
import ody.soa.crm.request.model.InterestGetUserPriceDTO;
import ody.soa.crm.response.InterestGetUserPriceResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Component;

/**
 * 会员价（仅C端用户）
 */
@Component
public class PriceStockMemberPriceFlow implements IEasyFlow<PriceStockContext> {

    @Resource
    private PageInfoManager pageInfoManager;

    @Override
    public boolean isRunnable(PriceStockContext context) {
        // Contexts with a null or non-positive user id skip this step entirely.
        return null != context.getUserId() && context.getUserId() > 0;
    }

    @Override
    public void onFlow(PriceStockContext context) {
        // 设置会员价
        setProductMemberPriceProperties(context, getMemberPrices(context));
    }

    /**
     * 从crm获取会员价
     *
     * @param context   上下文对象
     * @return          会员价列表
     */
    private List<InterestGetUserPriceResponse> getMemberPrices(PriceStockContext context){
        List<Integer> excludeProductTypes = getExcludeProductTypes();
        List<InterestGetUserPriceDTO> params = Lists.newArrayList();
        context.getProducts().forEach(product -> {
            if (!excludeProductTypes.contains(product.getType())) {
                InterestGetUserPriceDTO p = new InterestGetUserPriceDTO();
                p.setUserId(context.getUserId());
                // The lookup in setProductMemberPriceProperties uses String.valueOf on the same
                // id, so both sides must produce the same text for a product to match.
                p.setKey(product.getMpId().toString());
                p.setPrice(product.getPrice());
                params.add(p);
            }
        });
        // When every product is excluded, the CRM is not called, and the empty check in
        // setProductMemberPriceProperties turns the null into a no-op.
        if (CollectionUtils.isEmpty(params)){
            return null;
        }
        return SoaSdk.invoke(new InterestGetUserPriceRequest().setValue(params));
    }

    /**
     * 获取不能设置会员价的商品类型
     *
     * @return      不能设置会员价的商品类型
     */
    private List<Integer> getExcludeProductTypes(){
        // The config value is a comma-separated list of type codes, so " 33, 34" parses to [33,
        // 34]. A non-numeric entry makes Integer.valueOf throw and fails the whole flow.
        String values = pageInfoManager.getStringByKey("MEMBER_PRICE_EXCLUDE_PRODUCT_TYPES");
        if (StringUtils.isBlank(values)) {
            // 组包主体商品（33）、组包付费主商品（34）、组包标签子商品（35）、组包免费子商品（36）
            values = "33,34,35,36";
        }
        return Arrays.asList(values.split(",")).stream().map(type -> Integer.valueOf(type.trim())).collect(Collectors.toList());
    }

    /**
     * 设置商品会员价信息
     *
     * @param context   上下文对象
     * @param memberPrices  会员价信息
     */
    private void setProductMemberPriceProperties(PriceStockContext context, List<InterestGetUserPriceResponse> memberPrices){
        if (CollectionUtils.isEmpty(memberPrices)){
            return;
        }
        // If the CRM returns the same key twice, the later response wins. Products without a
        // matching response keep whatever member price they already had.
        Map<String, InterestGetUserPriceResponse> memberPriceMap = memberPrices.stream().collect(Collectors.toMap(InterestGetUserPriceResponse::getKey, Function.identity(), (v1, v2) -> v2));
        context.getProducts().forEach(product -> {
            InterestGetUserPriceResponse memberPrice = memberPriceMap.get(String.valueOf(product.getMpId()));
            if (null != memberPrice) {
                product.setMemberPrice(memberPrice.getDiscountPrice());
                product.setMembershipPrice(memberPrice.getDiscountPrice());
            }
        });
    }
}
