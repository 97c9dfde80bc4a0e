/*
 * For users with a positive id, looks up member discount prices and writes each into both
 * memberPrice and membershipPrice. Product types in an exclusion list are skipped; that list comes
 * from a page config key, with a default when the key is blank. All remaining products go in one
 * batched SOA request, and the responses are matched back to products by the mpId as a string key.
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
 * 会员价
 */
@Component
public class PriceStockMemberPriceFlow implements IEasyFlow<PriceStockContext> {

    @Resource
    private PageInfoManager pageInfoManager;

    /**
     * 执行前置检测
     *
     * @param context
     * @return
     */
    @Override
    public boolean isRunnable(PriceStockContext context) {
        // Anonymous requests (null or non-positive user id) skip the remote member-price lookup
        // entirely.
        return null != context.getUserId()
                && context.getUserId() > 0;
    }

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {

        applyMemberPrices(context, fetchMemberPrices(context));
    }

    /**
     * 查询会员价信息
     *
     * @param context
     * @return
     */
    private List<InterestGetUserPriceResponse> fetchMemberPrices(PriceStockContext context) {
        // The exclusion list is read and parsed once per run, not once per product.
        List<Integer> excludeProductTypes = getExcludeProductTypes();

        List<InterestGetUserPriceDTO> params = Lists.newArrayList();
        context.getProducts().forEach(e -> {
            //过滤不需要查询会员价的商品类型
            if (excludeProductTypes.contains(e.getType())) {
                // Returning inside the forEach lambda skips only this product, not the rest of the
                // loop.
                return;
            }

            InterestGetUserPriceDTO priceParam = new InterestGetUserPriceDTO();
            priceParam.setUserId(context.getUserId());
            // The key is the mpId as text; applyMemberPrices looks responses up with
            // String.valueOf(mpId), so both sides must format it the same way.
            priceParam.setKey(e.getMpId().toString());
            // The product's current sale price is sent as the base for the discount, so it is null
            // unless an earlier step filled it.
            priceParam.setPrice(e.getPrice());
            params.add(priceParam);
        });

        if (CollectionUtils.isEmpty(params)) {
            // Returning null when every product is excluded avoids the remote call;
            // applyMemberPrices treats null like an empty result.
            return null;
        }

        //查询
        return SoaSdk.invoke(
                new InterestGetUserPriceRequest()
                        .setValue(params)
        );
    }

    /**
     * 获取会员价排除的商品类型
     *
     * @return
     */
    private List<Integer> getExcludeProductTypes() {
        //值配置格式，用逗号隔开： 33,34,35,36
        String values = pageInfoManager.getStringByKey("MEMBER_PRICE_EXCLUDE_PRODUCT_TYPES");
        if (StringUtils.isBlank(values)) {
            // The default applies only when the config value is null, empty or whitespace.
            values = "33,34,35,36";
        }

        // Entries are trimmed, so " 33, 34" gives [33, 34]. A non-numeric or empty entry such as
        // in "33,,34" makes Integer.valueOf throw NumberFormatException.
        return Arrays.asList(values.split(",")).stream()
                .map(e -> Integer.valueOf(e.trim()))
                .collect(Collectors.toList());
    }

    /**
     * 应用会员价
     *
     * @param context
     * @param memberPrices
     */
    private void applyMemberPrices(PriceStockContext context, List<InterestGetUserPriceResponse> memberPrices) {

        if (CollectionUtils.isEmpty(memberPrices)) {

            // With no responses, the member fields keep whatever values earlier steps set.
            return;
        }

        // If two responses share a key, the merge function keeps the later one.
        Map<String, InterestGetUserPriceResponse> memberPriceMap = memberPrices.stream()
                .collect(Collectors.toMap(InterestGetUserPriceResponse::getKey, Function.identity(), (v1, v2) -> v2));

        context.getProducts().forEach(e -> {
            InterestGetUserPriceResponse memberPrice = memberPriceMap.get(String.valueOf(e.getMpId()));
            // Products without a matching response keep their previous member price fields.
            if (null != memberPrice) {
                e.setMemberPrice(memberPrice.getDiscountPrice());
                e.setMembershipPrice(memberPrice.getDiscountPrice());
            }
        });
    }

}
