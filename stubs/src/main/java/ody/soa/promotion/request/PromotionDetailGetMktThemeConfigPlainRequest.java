// Stand-in for the promotion service's API: request PromotionDetailGetMktThemeConfigPlainRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionDetailGetMktThemeConfigPlainResponse;

public class PromotionDetailGetMktThemeConfigPlainRequest implements SoaSdkRequest.Typed<Object, PromotionDetailGetMktThemeConfigPlainResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> value;

    public List<Long> getValue() {
        return value;
    }

    public PromotionDetailGetMktThemeConfigPlainRequest setValue(List<Long> value) {
        this.value = value;
        return this;
    }
}
