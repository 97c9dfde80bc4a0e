// Stand-in for the product centre and the search service: answers their requests from the store platform/products.json.
package ody.soa.product;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import ody.soa.PlatformReplacement;
import ody.soa.product.request.CategoryListAllCategoryRequest;
import ody.soa.product.request.CategoryListRootCategoryRequest;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.product.request.MerchantProductListMpAttributesRequest;
import ody.soa.product.request.MerchantProductListSpecRequest;
import ody.soa.product.request.StandardProductCategoryRequest;
import ody.soa.product.request.StockListMulStoreAvailableStockNumByParamRequest;
import ody.soa.search.request.SearchBusinessCheckMerchantProductSaleAreaRequest;
import ody.soa.search.request.SearchBusinessGetMpSaleNumRequest;

/**
 * Products (id = mpId) with their prices, stock per warehouse, sale areas, sales number and specs, and the category
 * tree. Each answer is the store's rows that the request's ids, parent ids, channel and flags select.
 */
public class ProductCentre extends PlatformReplacement {

    public ProductCentre() {
        JSONObject store = store("products.json");
        JSONArray products = store.getJSONArray("products");
        answer(MerchantProductListMerchantProductByPageRequest.class, q -> page(rows(products, r -> in(q.getItemIds(), r, "id")
                && in(q.getParentIds(), r, "parentId") && is(q.getChannelCode(), r, "channelCode")), q.getCurrentPage(), q.getItemsPerPage()));
        answer(MerchantProductListMerchantProductPriceByChannelCodeRequest.class, q -> rows(products, r -> is(q.getChannelCode(), r, "channelCode")
                && in(q.getMerchantProductList() == null ? null : q.getMerchantProductList().stream()
                .map(MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO::getMerchantProductId)
                .collect(Collectors.toList()), r, "id")));
        answer(StockListMulStoreAvailableStockNumByParamRequest.class, q -> q.getValue().stream()
                .flatMap(item -> rows(products, r -> is(item.getItemId(), r, "id")).stream())
                .flatMap(r -> r.getJSONArray("stocks").stream().map(s -> ((JSONObject) ((JSONObject) s).clone()).fluentPut("itemId", r.get("id"))))
                .collect(Collectors.toList()));
        answer(MerchantProductListSpecRequest.class, q -> new JSONObject().fluentPut("specList", rows(products, r -> in(q.getMpIds(), r, "id"))
                .stream().flatMap(r -> r.getJSONArray("specList").stream()).collect(Collectors.toList())));
        answer(MerchantProductListMpAttributesRequest.class, q -> rows(products, r -> in(q.getMpIds(), r, "id")).stream()
                .map(r -> new JSONObject().fluentPut("merchantProductAttNameOutDTOS", r.get("specList"))).collect(Collectors.toList()));
        answer(StandardProductCategoryRequest.class, q -> {
            List<JSONObject> prices = rows(products, r -> in(q.getCodeList(), r, "id") && is(q.getCanSale(), r, "canSale")
                    && is(q.getChannelCode(), r, "channelCode")).stream()
                    .map(r -> new JSONObject().fluentPut("skuId", r.getString("id")).fluentPut("minPrice", r.get("salePriceWithTax")))
                    .collect(Collectors.toList());
            JSONObject page = page(prices, 1, q.getPageSize() == null ? null : Integer.valueOf(q.getPageSize()));
            return page.fluentPut("data", page.remove("listObj"));
        });
        answer(CategoryListRootCategoryRequest.class, q -> rows(store.getJSONArray("categoryTrees"), r -> is(q.getType(), r, "type")));
        answer(CategoryListAllCategoryRequest.class, q -> rows(store.getJSONArray("categories"), r -> is(q.getCategoryTreeId(), r, "categoryTreeId")));
        answer(SearchBusinessCheckMerchantProductSaleAreaRequest.class, q -> rows(products, r -> in(q.getMpIds(), r, "id")
                && is(q.getChannelCode(), r, "channelCode")).stream().collect(Collectors.toMap(r -> r.getLong("id"),
                r -> r.getJSONArray("saleAreas").toJavaList(Long.class).contains(q.getAreaCode()))));
        answer(SearchBusinessGetMpSaleNumRequest.class, q -> new JSONObject().fluentPut("mpSaleNumList", rows(products,
                r -> in(q.getMpIds(), r, "id") && is(q.getChannelCode(), r, "channelCode"))));
    }
}
