/*
 * Search constants plus two enums of product sort options. SortType is the older set, keyed by
 * codes 2, 3, 4 and 6, and SortTypeNew is the newer set, keyed by codes 10 to 24. convert2SortType
 * links them by finding a SortType whose constant name equals a SortTypeNew's raw typeStr. Each
 * enum's getAllSortByListMap turns its constants into ordered maps for a sort-option list; the
 * newer one filters by the comment.enable setting and by whether the search is a point search.
 */
package com.calvatro.social.business.constant;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchConstant {
    public static final String HOT_WORD_PAGE_HOME = "PAGE_HOME";
    public static final Integer HOT_WORD_AMOUNT_DEFAULT = 1;
    public static final Integer HOT_WORD_DEFAULT_AREACODE = 310000;
    public static final Integer AREA_LEVEL = 2;
    public static final Integer HISTORY_AMOUNT_DEFAULT = 5;
    public static final Integer SEARCH_IS_SUB_PRODUCT = 1;
    public static final Integer SEARCH_TYPE = 0;
    public static final Integer SEARCH_TYPE_MERCHANT = 1;
    public static final Integer MAX_CALL_SEARCH_MP_ID_NUM = 20;

    /**
     * 商品搜索排序方式
     */
    public enum SortType{
        CREATE_TIME( "2","最新发布","create_time_1"),
        PRICE( "3","价格从低到高","price_0"),
        PRICE_DESC( "4","价格从高到低","price_1"),
        rating_count_desc( "6","评论从高到低","conment_1");

        private String typeCode;
        private String typeDesc;
        private String typeStr;

        public String getTypeCode() {
            return typeCode;
        }
        /**
         * Translated on every call rather than when the constant is built.
         */
        public String getTypeDesc() {
            return I18nUtils.translate(typeDesc);
        }

        public String getTypeStr() {
            return I18nUtils.translate(typeStr);
        }

        SortType(String typeCode, String typeDesc, String typeStr){
            this.typeCode = typeCode;
            this.typeDesc = typeDesc;
            this.typeStr = typeStr;
        }

        /**
         * 根据code获取desc
         */
        public static String getTypeDescByCode(String code){
            // Returns the desc of the first constant whose code matches. An unknown or null code
            // leaves this null, because equals on a non-null code never matches null.
            String desc = null;
            for (SortType enumVal:SortType.values()) {
                if(enumVal.getTypeCode().equals(code)){
                    desc = enumVal.getTypeDesc();
                    break;
                }
            }
            return desc;
        }

        /**
         * 根据code获取str
         */
        public static String getTypeStrByCode(String code){
            // Works like the desc lookup but yields the translated typeStr, for example the
            // translation of "price_0" for code "3".
            String str = null;
            for (SortType enumVal:SortType.values()) {
                if(enumVal.getTypeCode().equals(code)){
                    str = enumVal.getTypeStr();
                    break;
                }
            }
            return str;
        }

        /**
         * 封装全局排序列表返回
         */
        public static List<Map<String,Object>> getAllSortByListMap(){
            // A LinkedHashMap keeps sortTypeCode before sortTypeDesc, and the list follows
            // declaration order: codes 2, 3, 4, 6.
            List<Map<String,Object>> allSortByMapList = new ArrayList<>();
            for (SortType enumVal:SortType.values()) {
                Map<String,Object> allSortByMap = new LinkedHashMap<>();
                allSortByMap.put("sortTypeCode",enumVal.getTypeCode());
                allSortByMap.put("sortTypeDesc",enumVal.getTypeDesc());
                allSortByMapList.add(allSortByMap);
            }
            return allSortByMapList;
        }
    }

    /**
     * 商品搜索排序方式
     */
    public enum SortTypeNew{
        INTEGRATION( "10","综合","综合","interation"),
        CREATE_TIME_DESC("12","最新发布商品","时间降序","create_time_desc"),
        PRICE_ASC( "13","价格从低到高","价格升序","price_asc"),
        PRICE_DESC1("14","价格从高到低", "价格降序","price_desc"),
        VOLUME4SALE_DESC("15","销量从高到低","销量降序","volume4sale_desc"),
        POSITIVE_RATE_DESC("16","评分从高到低","评分降序","positive_rate_desc"),
        /**
         * Its typeStr is the name of SortType.rating_count_desc, and that match is what lets
         * convert2SortType find a SortType for this entry.
         */
        RATE_COUNT_DESC("17","评论数量从高到低","评论数降序",SortType.rating_count_desc.name()),
        POINT_PRICE_ASC("23","积分价格从低到高","价格升序","point_price_asc"),
        POINT_PRICE_DESC("24","积分价格从高到低","价格降序","point_price_desc");

        private String typeCode;
        private String typeDesc;
        private String typeShort;
        private String typeStr;

        public String getTypeCode() {
            return typeCode;
        }
        public String getTypeDesc() {
            return I18nUtils.translate(typeDesc);
        }

        public String getTypeShort(){ return I18nUtils.translate(typeShort); }

        /**
         * Returned untranslated, unlike the other getters and unlike SortType. getTypeStrByCode
         * and convert2SortType compare it against codes and constant names, so translating it
         * would break those matches.
         */
        public String getTypeStr() {
            return typeStr;
        }

        SortTypeNew(String typeCode, String typeDesc,String typeShort,String typeStr){
            this.typeCode = typeCode;
            this.typeDesc = typeDesc;
            this.typeShort = typeShort;
            this.typeStr = typeStr;
        }

        /**
         * 根据code获取str
         */
        private static String getTypeStrByCode(String code){
            String str = null;
            for (SortTypeNew enumVal:SortTypeNew.values()) {
                // Either form is accepted, so "13" and "price_asc" both resolve to "price_asc".
                if(enumVal.getTypeCode().equals(code) || enumVal.getTypeStr().equals(code)){
                    str = enumVal.getTypeStr();
                    break;
                }
            }
            return str;
        }

        public static SortType convert2SortType(String sortTypeCode) {
            // For "17", the lookup gives "rating_count_desc", which equals the name of
            // SortType.rating_count_desc, so that constant is returned. For "13", it gives
            // "price_asc", and the case-sensitive name comparison finds no SortType, so the result
            // is null. With the current constants, only "17" or "rating_count_desc" yields a
            // SortType, and null input yields null.
            final String sortType = getTypeStrByCode(sortTypeCode);
            Optional<SortType> matchedSortType = FluentIterable.from(Lists.newArrayList(SortType.values())).firstMatch(new Predicate<SortType>() {
                @Override
                public boolean apply(SortType input) {
                    return input.name().equals(sortType);
                }
            });
            // Maps Guava's absent Optional to null, so callers must check for null.
            return matchedSortType.isPresent()?matchedSortType.get():null;
        }


        /**
         * 封装全局排序列表返回
         */
        public static List<Map<String,Object>> getAllSortByListMap(boolean isPointSearch){
            // Read once so every entry in this call is filtered against the same setting.
            boolean commentEnable = isCommentEnable();
            List<Map<String,Object>> allSortByMapList = new ArrayList<>();
            for (SortTypeNew enumVal:SortTypeNew.values()) {
                // Rating-score and comment-count sorts appear only when comments are enabled.
                if((!RATE_COUNT_DESC.equals(enumVal) && !POSITIVE_RATE_DESC.equals(enumVal)) || commentEnable == true) {
                    // && binds tighter than ||, so this means "not a point-price sort, or
                    // isPointSearch": point-price sorts appear only in point searches.
                    if(!POINT_PRICE_ASC.equals(enumVal) && !POINT_PRICE_DESC.equals(enumVal) || isPointSearch) {
                        //销量排序不在列表中返回
                        if(VOLUME4SALE_DESC.equals(enumVal)){
                            continue;
                        }
                        // With comments disabled and no point search, the list holds codes 10, 12,
                        // 13, 14. With both enabled, it holds 10, 12, 13, 14, 16, 17, 23, 24, in
                        // declaration order. Code 15 never appears.
                        Map<String, Object> allSortByMap = new LinkedHashMap<>();
                        allSortByMap.put("sortTypeCode", enumVal.getTypeCode());
                        allSortByMap.put("sortTypeDesc", enumVal.getTypeDesc());
                        allSortByMap.put("sortTypeShort", enumVal.getTypeShort());
                        allSortByMapList.add(allSortByMap);
                    }
                }
            }
            return allSortByMapList;
        }

        public static boolean isCommentEnable(){
            // Boolean.TRUE.equals treats a missing or null config value as false, so comment sorts
            // stay hidden unless comment.enable is true.
            return  Boolean.TRUE.equals(GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "comment.enable"));
        }
    }
}
