// Stand-in for the promotion platform: trial promotions (details, limits, user rules) answered from platform/promotions.json.
package ody.soa.promotion;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ody.soa.PlatformReplacement;
import ody.soa.promotion.request.PromotionDetailGetMktThemeConfigPlainRequest;
import ody.soa.promotion.request.PromotionGetPromotionDetailsRequest;
import ody.soa.promotion.request.PromotionLimitGetPromotionLimitRequest;

/** A promotion's details and user rules by its id (the first id asked for the rules); its limit only for one of its products. */
public class PromotionCentre extends PlatformReplacement {

    private final JSONArray promotions = store("promotions.json").getJSONArray("promotions");

    public PromotionCentre() {
        answer(PromotionGetPromotionDetailsRequest.class, q -> promotion(q.getPromotionId()));
        answer(PromotionLimitGetPromotionLimitRequest.class, q -> {
            JSONObject p = promotion(q.getPromotionId());
            return p != null && p.getJSONArray("mpIds").toJavaList(Long.class).contains(q.getMpId()) ? p : null;
        });
        answer(PromotionDetailGetMktThemeConfigPlainRequest.class, q -> q.getValue() == null || q.getValue().isEmpty() ? null : promotion(q.getValue().get(0)));
    }

    private JSONObject promotion(Long id) {
        return rows(promotions, p -> p.getLong("promotionId").equals(id)).stream().findFirst().orElse(null);
    }
}
