/*
 * Maps CMS client platforms to integer codes and turns comma-separated names or numbers into
 * platform constants, with ALL expanding to the four concrete platforms. A static block runs once
 * after the constants exist and splits the codes into a "big" image list (ALL, PC, TV) and a
 * "small" one (H5, APP). hasBigImage and hasSmallImage read that map to decide which image sizes a
 * set of platform ids needs. Name lookups go through getAllPlatforms, which leaves ALL out, so a
 * name reaches ALL only through the explicit check in convertToAvaliblePlatforms or as a default.
 */
package com.calvatro.social.model.remote.enums;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum CmsPlatformEnum {

    ALL(-1,true), /* 用于查询内容，可获取不同端的素材资源 */
    PC(1,true),
    H5(2,false),
    APP(3,false),
    TV(4,true);

    public Integer platform;

    private boolean useBigImage;

    private static Logger logger = LoggerFactory.getLogger(CmsPlatformEnum.class);

    /**
     * This field must stay declared above the static block. Static initializers run in textual
     * order, so if it were moved after the block it would still be null when the block fills it.
     */
    private static Map<String,List<Integer>> imageSizeMap = new HashMap<>();

    static {
        // Both keys end up present because at least one constant falls on each side, so the
        // lookups in hasBigImage and hasSmallImage never get null. Codes are added in declaration
        // order: big = [-1, 1, 4], small = [2, 3].
        for(CmsPlatformEnum e : CmsPlatformEnum.values()) {
            // 按规格整理
            if (e.isUseBigImage()) {
                List<Integer> list = imageSizeMap.get("big");
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(e.getPlatform());
                // The put is needed the first time, when the list has just been created and is not
                // yet in the map; after that it stores the same list again.
                imageSizeMap.put("big",list);
            } else {
                List<Integer> list = imageSizeMap.get("small");
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(e.getPlatform());
                imageSizeMap.put("small",list);
            }

        }
    }

    CmsPlatformEnum(Integer platform, Boolean useBigImage) {
        this.platform = platform;
        this.useBigImage = useBigImage;
    }

    public boolean isUseBigImage() {
        return useBigImage;
    }

    public Integer getPlatform() {
        return platform;
    }

    /**
     * 判断CMS的platform是否真实存在
     *
     * @param platform
     * @return
     */
    public static boolean isValidPlatform(Long platform) {
        // Accepts the range 1..4 (PC through TV), so -1 for ALL is rejected and a null argument
        // throws NullPointerException on unboxing. Example: 3 gives true, 5 gives false.
        return platform >= PC.getPlatform() && platform <= TV.getPlatform();
    }

    public static List<CmsPlatformEnum> convertToAvaliblePlatforms(String platforms) {
        //需要去重
        Set<CmsPlatformEnum> result = Sets.newHashSet();

        if (StringUtils.isNotBlank(platforms)) {
            // Tokens are not trimmed, so "pc, tv" matches PC but not " tv". Blank or null input
            // skips straight to an empty list.
            String[] platformArrays = platforms.split(",");
            for (String pf : platformArrays) {
                // A null default makes unknown names come back null here, and so does "all",
                // because getAllPlatforms leaves ALL out; both are then skipped.
                CmsPlatformEnum platformEnum = convertOneFromString(pf, null);
                if (platformEnum != null) {
                    result.addAll(platformEnum.flatSelf());
                }

                // ALL gets its own case-insensitive check and expands to PC, H5, APP and TV.
                // Example: "pc,ALL,PC" yields those four once each, since the set drops repeats.
                if (ALL.name().equalsIgnoreCase(pf)) {
                    result.addAll(ALL.flatSelf());
                }
            }
        }

        // The order follows HashSet iteration, not declaration order.
        return Lists.newArrayList(result);
    }

    public static CmsPlatformEnum convertOneFromString(String platform) {
        // With ALL as the default, blank input, unknown names and "all" all return ALL.
        return convertOneFromString(platform,ALL);
    }

    public static CmsPlatformEnum convertOneFromString(String platform,CmsPlatformEnum defaultValue) {
        if (StringUtils.isBlank(platform)) {
            return defaultValue;
        }
        for (CmsPlatformEnum platformEnum : getAllPlatforms()) {
            if (platformEnum.name().equalsIgnoreCase(platform)) {
                return platformEnum;
            }
        }
        return defaultValue;
    }

    public static CmsPlatformEnum convertFromNumber(Number number) {
        return convertFromNumber(number, ALL);
    }

    public static CmsPlatformEnum convertFromNumber(Number number,CmsPlatformEnum defaultValue) {
        if (number == null) {
            return defaultValue;
        }
        // Unlike the name lookup, this scans values() including ALL, so -1 maps to ALL. intValue()
        // truncates, so 4.9 matches TV.
        for (CmsPlatformEnum platform : CmsPlatformEnum.values()) {
            if (platform.getPlatform() == number.intValue()) {
                return platform;
            }
        }
        // A null number returns the default without logging; only numbers that match no code reach
        // this warning.
        if (logger.isWarnEnabled()) {
            logger.warn("input platform:{} is invalid use default platform all",number);
        }
        return defaultValue;
    }

    public static List<CmsPlatformEnum> getAllPlatforms() {
        // Builds a new immutable list on every call, in declaration order PC, H5, APP, TV.
        return FluentIterable.from(Arrays.asList(values())).filter(new Predicate<CmsPlatformEnum>() {
            @Override
            public boolean apply(CmsPlatformEnum input) {
                return input != ALL;
            }
        }).toList();
    }

    public static Integer safeGetPlatform(CmsPlatformEnum e) {
        return e == null ? null : e.getPlatform();
    }

    /**
     * 展开platform，即把all替换成其他端
     *
     * @return
     */
    public List<CmsPlatformEnum> flatSelf() {
        // Concrete platforms give a fixed-size single-element list and ALL gives the four concrete
        // platforms, so the result never contains ALL.
        return this == ALL ? getAllPlatforms() : Arrays.asList(this);
    }


    /**
     * 判断是否需要大图规格
     * @param platformIds
     * @return
     */
    public static boolean hasBigImage(List<Long> platformIds) {
        if (Collections3.isEmpty(platformIds)) {
            return false;
        }
        // The big list is [-1, 1, 4], and each Long id is narrowed with intValue() so it can match
        // the Integer codes. Example: [2, 4] returns true on 4, and [2, 3] returns false. Input
        // that Collections3.isEmpty rejects has already returned false.
        List<Integer> list = imageSizeMap.get("big");

        for (Long platform : platformIds) {
            if (list.contains(platform.intValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否需要小图规格
     * @param platformIds
     * @return
     */
    public static boolean hasSmallImage(List<Long> platformIds) {
        if (Collections3.isEmpty(platformIds)) {
            return false;
        }
        // Works like hasBigImage against the small list [2, 3]: [1, 3] returns true on APP, and
        // [-1, 4] returns false. One list can pass both checks, for example [1, 2].
        List<Integer> list = imageSizeMap.get("small");

        for (Long platform : platformIds) {
            if (list.contains(platform.intValue())) {
                return true;
            }
        }

        return false;
    }
}
