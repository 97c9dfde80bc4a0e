/*
 * List helpers that split a list into fixed-size chunks and remove duplicates from Long or String
 * lists. The size fields are public, static and mutable, so a change is seen by every caller.
 */
package com.calvatro.social.business.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class CmsListUtils {

    public static int MIN_SIZE = 30;

    public static int MID_SIZE = 100;

    public static int SEARCH_MAX_SIZE = 200;

    public static int MAX_SIZE = 300;

    /**
     * The chunks are subList views backed by the input, so later changes to the input show through
     * them. When size is at least the list length, the input itself is the only element. For
     * example, 49 items with size 20 give count 2 and left 9, producing chunks at indexes 0-19,
     * 20-39 and 40-48. A size of zero on a non-empty list throws ArithmeticException at the
     * modulo.
     */
    public static List<List> splitList(List list, int size) {
        List<List> rsList = new ArrayList<>();
        if (size >= list.size()) {
            rsList.add(list);
            return rsList;
        }
        int left = list.size() % size;
        int count = 0;
        if ((count = list.size() / size) >= 1) {
            for (int i = 0; i <= count; i++) {
                if (i == count) {
                    if (left <= 0) {
                        return rsList;
                    }
                    List temp = list.subList(i * size, list.size());
                    rsList.add(temp);
                }
                else {
                    List temp = list.subList(size * i, size * (i + 1));
                    rsList.add(temp);
                }
            }
        }
        return rsList;
    }


    public static void main(String[] args) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 49; i++) {
            list.add(i);
        }
        List subLists = splitList(list, 20);
        System.out.println(JSON.toJSONString(subLists));
    }


    /**
     * Keeps an element only when no equal value appears later in the list, so the last occurrence
     * of each value survives, in order: [3, 1, 3, 2] gives [1, 3, 2]. This takes quadratic time,
     * and a null element throws.
     */
    public static List<Long> getUniqueList(List<Long> list) {
        List<Long> listAll = new ArrayList<Long>();
        boolean flag = true;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 1; i + j < list.size(); j++) {
                if (list.get(i).equals(list.get(j + i))) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                listAll.add(list.get(i));
            } else {
                flag = true;
            }
        }
        return listAll;
    }

    /**
     * Applies the same last-occurrence rule as getUniqueList, to strings.
     */
    public static List<String> getUniqueStringList(List<String> list) {
        List<String> listAll = new ArrayList<String>();
        if (1 == listAll.size()) {
            return listAll;
        }
        boolean flag = true;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 1; i + j < list.size(); j++) {
                if (list.get(i).equals(list.get(j + i))) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                listAll.add(list.get(i));
            } else {
                flag = true;
            }
        }
        return listAll;
    }
}
