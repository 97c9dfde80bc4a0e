/*
 * Small static helpers: null checks over varargs, splitting a string into non-blank parts,
 * converting strings to Longs, and testing membership with null matching null. A point-in-polygon
 * test is built on java.awt geometry.
 */
package com.calvatro.social.business.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommonUtil {

    public static boolean hasNull(Object... objs) {
        for (Object obj : objs) {
            if(obj == null){
                return true;
            }
        }
        return false;
    }

    /**
     * @param str       源string字符串
     * @param separator 分隔符
     * @return
     */
    public static List<String> getArrayBySeparator(String str, String separator) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }

        List<String> list = new ArrayList<>();
        if (StringUtils.isBlank(separator)) {
            list.add(str);
        } else {
            // String.split treats separator as a regular expression, so characters such as "." or
            // "|" must be escaped. Blank parts are skipped below, so "a,,b" with "," gives [a, b].
            String[] s = str.split(separator);
            for (String string : s) {
                if(StringUtils.isBlank(string)){
                    continue;
                }
                list.add(string);
            }
        }
        return list;

    }


    /**
     * 将list<String>转成 list<Long>
     * @param sourceStr
     * @return
     */
    public static List<Long> transferToLongArray(List<String> sourceStr) {
        if (sourceStr == null) {
            return null;
        }
        List<Long> toStr = new ArrayList<>(sourceStr.size());
        for (String str : sourceStr) {
            // Entries that fail to parse, including null ones, are logged and skipped. The result
            // can then be shorter than the input, and positions no longer line up.
            try {
                toStr.add(Long.parseLong(str));
            } catch (NumberFormatException e) {
                OdyExceptionFactory.log(e);
            }
        }
        return toStr;
    }

    public static boolean includeObj(Object obj, Object... sources) {
        // A null sources array matches only a null obj. Otherwise null matches a null element, and
        // non-null values are compared with obj.equals.
        if (sources == null ) {
            return obj == null ? true:false;
        }
        for (Object source : sources) {
            if(obj==null && source==null){
                return true;
            }
            if(obj!=null && obj.equals( source)){
                return true;
            }
        }
        return false;
    }

    /** Whether the point lies inside the polygon whose corners are the given points (in order). */
    public static boolean isInPolygon(Point2D.Double point, List<Point2D.Double> polygon) {
        if (point == null || polygon == null || polygon.size() < 3) {
            return false;
        }
        Path2D.Double path = new Path2D.Double();
        // The path starts at the first corner, and closePath joins the last corner back to it, so
        // the list need not repeat the first point. Path2D.Double uses the non-zero winding rule
        // by default.
        path.moveTo(polygon.get(0).getX(), polygon.get(0).getY());
        for (int i = 1; i < polygon.size(); i++) {
            path.lineTo(polygon.get(i).getX(), polygon.get(i).getY());
        }
        path.closePath();
        return path.contains(point);
    }
}
