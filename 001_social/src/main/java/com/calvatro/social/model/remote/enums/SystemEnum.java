/*
 * Assigns numeric ids 1 to 7 to the systems and converts comma-separated system names into those
 * ids. Validity is checked against a fixed range rather than by scanning the constants, so the
 * bounds and the ids have to be kept in step when a system is added.
 */
package com.calvatro.social.model.remote.enums;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public enum SystemEnum {

    FRONTIER_GUIDE(1L),
    FRONTIER_TRADE(2L),
    CMS(3L),
    H5M(4L),
    APP(5L),
    PROMOTION(6L),
    SAAS(7L);

    private Long systemId;

    SystemEnum(Long systemId) {
        this.systemId = systemId;
    }

    /**
     * 判断系统是否真实存在
     *
     * @param system
     * @return
     */
    public static boolean isValidSystem(Integer system) {
        // A null argument throws on unboxing.
        return system >= 1 && system <= 7;
    }

    /**
     * 判断系统是否真实存在
     *
     * @param system
     * @return
     */
    public static boolean isValidSystem(Long system) {
        // Uses the same fixed range 1..7 for Long ids: 0 and 8 give false, and 7 (SAAS) gives
        // true. A null argument fails on unboxing, as in the Integer overload.
        return system >= 1 && system <= 7;
    }

    public Long getSystemId() {
        return systemId;
    }

    /**
     * Changes the shared constant, and convertFromString reads ids through getSystemId, so its
     * output follows any change made here.
     */
    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public static List<Long> convertFromString(String system) {
        List<Long> result = new ArrayList<>();

        if (StringUtils.isNotBlank(system)) {
            String[] systemIds = system.split(",");
            for (String sys : systemIds) {
                // Names match case-insensitively, and unknown or untrimmed tokens are dropped
                // silently. Repeats are kept in input order. Example: "cms,App,cms,x" gives [3, 5,
                // 3].
                if (sys.equalsIgnoreCase(FRONTIER_GUIDE.name())) {
                    result.add(FRONTIER_GUIDE.getSystemId());
                } else if (sys.equalsIgnoreCase(FRONTIER_TRADE.name())) {
                    result.add(FRONTIER_TRADE.getSystemId());
                } else if (sys.equalsIgnoreCase(CMS.name())) {
                    result.add(CMS.getSystemId());
                } else if (sys.equalsIgnoreCase(H5M.name())) {
                    result.add(H5M.getSystemId());
                } else if (sys.equalsIgnoreCase(APP.name())) {
                    result.add(APP.getSystemId());
                } else if (sys.equalsIgnoreCase(PROMOTION.name())) {
                    result.add(PROMOTION.getSystemId());
                } else if (sys.equalsIgnoreCase(SAAS.name())) {
                    result.add(SAAS.getSystemId());
                }
            }
        }

        return result;
    }
}
