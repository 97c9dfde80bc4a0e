// Stand-in for the promotion platform: trial promotions (details, limits, user rules) answered from platform/promotions.json.
package ody.soa.promotion;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.OutputDTO;

import ody.soa.PlatformReplacement;
import ody.soa.SoaSdkException;
import ody.soa.promotion.request.PromotionDetailGetMktThemeConfigPlainRequest;
import ody.soa.promotion.request.PromotionGetPromotionDetailsRequest;
import ody.soa.promotion.request.PromotionLimitGetPromotionLimitRequest;

/**
 * A promotion's details and user rules by its id (the first id asked for the rules); its limit only for one of its
 * products. A promotion it doesn't hold, or a product outside the promotion, is the platform's error answer.
 */
public class PromotionCentre extends PlatformReplacement {

    private final JSONArray promotions = store("promotions.json").getJSONArray("promotions");

    public PromotionCentre() {
        answer(PromotionGetPromotionDetailsRequest.class, q -> promotion(q.getPromotionId()));
        answer(PromotionLimitGetPromotionLimitRequest.class, q -> {
            JSONObject p = promotion(q.getPromotionId());
            if (!p.getJSONArray("mpIds").toJavaList(Long.class).contains(q.getMpId())) {
                throw new SoaSdkException.SoaSdkResponseException(OutputDTO.ERROR_CODE, "product " + q.getMpId() + " is not in promotion " + q.getPromotionId());
            }
            return p;
        });
        answer(PromotionDetailGetMktThemeConfigPlainRequest.class, q -> promotion(q.getValue() == null || q.getValue().isEmpty() ? null : q.getValue().get(0)));
    }

    private JSONObject promotion(Long id) {
        return rows(promotions, p -> p.getLong("promotionId").equals(id)).stream().findFirst()
                .orElseThrow(() -> new SoaSdkException.SoaSdkResponseException(OutputDTO.ERROR_CODE, "no promotion " + id));
    }
}
