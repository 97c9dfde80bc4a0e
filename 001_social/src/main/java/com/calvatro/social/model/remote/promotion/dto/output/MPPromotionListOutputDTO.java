/*
 * Serializable wrapper with no logic around one map from Long keys to MPPromotionOutputDTO values;
 * the getter returns the map itself, not a copy.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import java.io.Serializable;
import java.util.Map;

public class MPPromotionListOutputDTO implements Serializable {

    private static final long serialVersionUID = -3225711886911470758L;

    private Map<Long , MPPromotionOutputDTO> mpPromotionMapOutput;

    public Map<Long, MPPromotionOutputDTO> getMpPromotionMapOutput() {
        return mpPromotionMapOutput;
    }

    public void setMpPromotionMapOutput(Map<Long, MPPromotionOutputDTO> mpPromotionMapOutput) {
        this.mpPromotionMapOutput = mpPromotionMapOutput;
    }
}
