/*
 * Holds pool name constants; the frontier-global pool takes its name from the file path of
 * ConfigFileEnum.ROOT.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.model.enums.ConfigFileEnum;

public interface PageInfoConfig {
    String POOL_SOCIAL = "social";
    String POOL_FRONTIER_GUIDE = "frontier-guide";
    String POOL_PROMOTION = "promotion";
    String POOL_FRONTIER_GLOBAL = ConfigFileEnum.ROOT.getFilePath();
}
