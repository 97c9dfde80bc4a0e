/*
 * Defines search sort options plus defaults for hot words, search history and merchant id
 * batching. SortTypeNew holds the current sort codes 10 to 24. convert2SortType turns one of its
 * codes or keys into the older SortType by matching typeStr against SortType constant names. So
 * only entries whose typeStr equals a SortType name convert. Each enum's getAllSortByListMap
 * builds code-and-label maps for display, with labels translated at call time.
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

/**
 * 搜索常量类
 */
public class SearchConstant
{

    public static enum SortType
    {

        /**
         * Each constant carries a numeric code, a description translated on read, and a key string
         * that getTypeStr also translates.
         */
        CREATE_TIME("2", "最新发布", "create_time_1"), PRICE("3", "价格从低到高", "price_0"), 
        PRICE_DESC("4", "价格从高到低", "price_1"), rating_count_desc("6", "评论从高到低", "conment_1");

        private String typeCode;
        private String typeDesc;
        private String typeStr;

        public String getTypeCode()
        {
            return typeCode;
        }

        public String getTypeDesc()
        {
            return I18nUtils.translate(typeDesc);
        }

        
        public String getTypeStr()
        {
            return I18nUtils.translate(typeStr);
        }

        
        private SortType(String typeCode, String typeDesc, String typeStr)
        {
            this.typeCode = typeCode;
            this.typeDesc = typeDesc;
            this.typeStr = typeStr;
        }

        /**
         * Linear scan of the four constants. It returns the translated description of the first
         * code match. An unknown code, or null, gives null, since equals(null) is false.
         */
        public static String getTypeDescByCode(String code)
        {
            String desc = null;
            for (SortType enumVal : values())
            {
                if (enumVal.getTypeCode().equals(code))
                {
                    desc = enumVal.getTypeDesc();
                    break;
                }
            }
            return desc;
        }

        public static String getTypeStrByCode(String code)
        {
            String str = null;
            for (SortType enumVal : values())
            {
                if (enumVal.getTypeCode().equals(code))
                {
                    str = enumVal.getTypeStr();
                    break;
                }
            }
            return str;
        }

        /**
         * Builds one LinkedHashMap per constant in declaration order, keys sortTypeCode then
         * sortTypeDesc, so the output order is fixed.
         */
        public static List<Map<String, Object>> getAllSortByListMap()
        {
            List<Map<String, Object>> allSortByMapList = new ArrayList<Map<String, Object>>();
            for (SortType enumVal : values())
            {
                Map<String, Object> allSortByMap = new LinkedHashMap<String, Object>();
                allSortByMap.put("sortTypeCode", enumVal.getTypeCode());
                allSortByMap.put("sortTypeDesc", enumVal.getTypeDesc());
                allSortByMapList.add(allSortByMap);
            }
            return allSortByMapList;
        }

    }

    public static enum SortTypeNew
    {
        INTEGRATION("10", "综合", "综合","interation"), CREATE_TIME_DESC("12", "最新发布商品", "时间降序","create_time_desc"),
        PRICE_ASC("13", "价格从低到高", "价格升序", "price_asc"),
        PRICE_DESC1("14", "价格从高到低", "价格降序","price_desc"),
        VOLUME4SALE_DESC("15", "销量从高到低", "销量降序", "volume4sale_desc"),
        POSITIVE_RATE_DESC("16", "评分从高到低", "评分降序", "positive_rate_desc"),
        /**
         * Reuses the older enum's constant name as its key. That is what lets convert2SortType map
         * this entry to SortType.rating_count_desc.
         */
        RATE_COUNT_DESC("17", "评论数量从高到低", "评论数降序", SortType.rating_count_desc.name()),
        POINT_PRICE_ASC("23", "积分价格从低到高", "价格升序", "point_price_asc"),
        POINT_PRICE_DESC("24", "积分价格从高到低", "价格降序", "point_price_desc")
        ;

        private String typeCode;
        private String typeDesc;
        private String typeShort;
        private String typeStr;

        public String getTypeCode()
        {
            return typeCode;
        }

        public String getTypeDesc()
        {
            return I18nUtils.translate(typeDesc);
        }

        public String getTypeShort()
        {
            return I18nUtils.translate(typeShort);
        }

        /**
         * Left untranslated, unlike the other getters. getTypeStrByCode and convert2SortType
         * compare this value with request codes and enum names, which translation could change.
         */
        public String getTypeStr()
        {
            return typeStr;
        }

        private SortTypeNew(String typeCode, String typeDesc, String typeShort, String typeStr)
        {
            this.typeCode = typeCode;
            this.typeDesc = typeDesc;
            this.typeShort = typeShort;
            this.typeStr = typeStr;
        }

        /**
         * Accepts either the numeric code or the key itself, so "14" and "price_desc" both give
         * "price_desc". Unknown or null input gives null.
         */
        private static String getTypeStrByCode(String code)
        {
            String str = null;
            for (SortTypeNew enumVal : values())
            {
                if (enumVal.getTypeCode().equals(code) || enumVal.getTypeStr().equals(code))
                {
                    str = enumVal.getTypeStr();
                    break;
                }
            }
            return str;
        }
        
        /**
         * Example: "17" gives rating_count_desc and matches that SortType name. "14" gives
         * price_desc, which does not equal the name PRICE_DESC because equals is case sensitive,
         * so null is returned. Null input also returns null without throwing.
         */
        public static SortType convert2SortType(String sortTypeCode)
        {
            final String sortType = getTypeStrByCode(sortTypeCode);
            // Guava firstMatch returns an absent Optional when no constant name matches; the line
            // below turns that into null.
            Optional<SortType> matchedSortType = FluentIterable.from(Lists.newArrayList(SortType.values())).firstMatch(new Predicate<SortType>()
            {

                @Override
                public boolean apply(SortType input)
                {
                    return input.name().equals(sortType);
                }
                
            });
            
            return matchedSortType.isPresent()? matchedSortType.get() : null;
        }

        /**
         * With comment.enable true and isPointSearch false, the result is codes 10, 12, 13, 14,
         * 16, 17 in that order. With both false it is 10, 12, 13, 14. Code 15 never appears.
         */
        public static List<Map<String, Object>> getAllSortByListMap(boolean isPointSearch)
        {
            // Read once before the loop, so a single config lookup serves both rating entries.
            boolean commentEnable = isCommentEnable();
            List<Map<String, Object>> allSortByMapList = new ArrayList<Map<String, Object>>();

            for (SortTypeNew enumVal : values())
            {
                if ((RATE_COUNT_DESC.equals(enumVal) || POSITIVE_RATE_DESC.equals(enumVal)) && !commentEnable)
                {
                    continue;
                }
                if ((POINT_PRICE_ASC.equals(enumVal) || POINT_PRICE_DESC.equals(enumVal)) && !isPointSearch)
                {
                    continue;
                }
                
                if(VOLUME4SALE_DESC.equals(enumVal))
                {
                    continue;
                }
                
                Map<String, Object> allSortByMap = new LinkedHashMap<String, Object>();
                allSortByMap.put("sortTypeCode", enumVal.getTypeCode());
                allSortByMap.put("sortTypeDesc", enumVal.getTypeDesc());
                allSortByMap.put("sortTypeShort", enumVal.getTypeShort());
                allSortByMapList.add(allSortByMap);
            }
            return allSortByMapList;
        }

        public static boolean isCommentEnable()
        {
            // If the lookup returns null, Boolean.TRUE.equals yields false instead of failing on
            // unboxing.
            return Boolean.TRUE.equals(GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "comment.enable"));
        }
    }

    public static final String HOT_WORD_PAGE_HOME = "PAGE_HOME"; // 首页热搜
    public static final Integer HOT_WORD_AMOUNT_DEFAULT = 1; // 默认热搜记录展示条数
    public static final Integer HOT_WORD_DEFAULT_AREACODE = 310000;
    public static final Integer AREA_LEVEL = 2; // 笛卡尔区域级别（2：省，3：市，4：区县）
    public static final Integer HISTORY_AMOUNT_DEFAULT = 5; // 默认搜索历史记录展示条数
    /**
     * 搜索--商品
     */
    public static final Integer SEARCH_IS_SUB_PRODUCT = 1;
    /**
     * Product search is type 0 and merchant search below is type 1.
     */
    public static final Integer SEARCH_TYPE = 0;
    

    /**
     * 搜索--商家
     */
    public static final Integer SEARCH_TYPE_MERCHANT = 1;
    
    /**
     * 请求搜索中心时一次最多列表对应的商家id数
     */
    public static final Integer MAX_CALL_SEARCH_MP_ID_NUM = 20;
}
