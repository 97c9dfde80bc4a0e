/*
 * Holds string keys naming task plans as public constants; NO_PLAN is the upper-case "NONE", while
 * every other key is lower case and starts with "ds_".
 */
package com.calvatro.social.model.enums;

public class TaskPlanKey {
    public static final String NO_PLAN = "NONE";
    public static final String DS_TRACK = "ds_track";
    public static final String DS_DISTRIBUTOR_LEVEL = "ds_distributor_level";
    public static final String DS_ONLY_ORDER = "ds_only_order";
    public static final String DS_ONLY_SUM_ORDER = "ds_only_sum_order";
    public static final String DS_ONLY_ORDER_ITEM = "ds_only_order_item";
    public static final String DS_ONLY_SYNCHRONIZE_ORDER = "ds_only_synchronize_order";
    public static final String DS_ONLY_FLASH_HISTORY_ORDER = "ds_only_flash_history_order";


}
