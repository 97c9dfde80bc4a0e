// Stand-in for the promotion service's store coupons (CouponBackRead): answers them from the store platform/stores.json.
package ody.soa.promotion;

import com.alibaba.fastjson.JSONArray;

import ody.soa.PlatformReplacement;
import ody.soa.promotion.request.AlipayStoreRequset;

/** The coupons of a store: the rows of its store code, and of its city where one is asked. */
public class StoreCoupons extends PlatformReplacement {

    public StoreCoupons() {
        JSONArray coupons = store("stores.json").getJSONArray("coupons");
        answer(AlipayStoreRequset.class, q -> rows(coupons, r -> String.valueOf(q.getStoreCode()).equals(r.getString("storeCode"))
                && is(q.getCityCode(), r, "cityCode")));
    }
}
