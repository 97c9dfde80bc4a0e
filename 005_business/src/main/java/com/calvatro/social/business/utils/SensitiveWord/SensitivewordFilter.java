package com.calvatro.social.business.utils.SensitiveWord;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.calvatro.architecture.caddy.SystemContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Finds sensitive words in a text with the DFA word map that SensitiveWordInit builds from the current
 * company's words. matchType 1 (BREAK_ON_FIND) takes the shortest word at a place, 2 (FIND_ALL) the longest.
 * The map of a company is kept for a minute, then built again.
 */
@Component("sensitivewordFilter")
public class SensitivewordFilter {

    public static final int MIN_MATCH_TYPE = 1;
    public static final int MAX_MATCH_TYPE = 2;

    private static final long REFRESH_MILLIS = 60_000L;

    @Autowired
    private SensitiveWordInit sensitiveWordInit;

    /**
     * Keyed by company id: entry[0] is the build time in ms (a Long), entry[1] the word map.
     */
    private final Map<Long, Object[]> maps = new ConcurrentHashMap<>();

    /** Whether the text holds at least one sensitive word. */
    public boolean isContaintSensitiveWord(String txt, Integer matchType) {
        if (txt == null || txt.isEmpty()) {
            return false;
        }
        Map<?, ?> wordMap = wordMap();
        for (int i = 0; i < txt.length(); i++) {
            if (checkSensitiveWord(wordMap, txt, i, matchType) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The sensitive words the text holds. */
    public Set<String> getSensitiveWord(String txt, Integer matchType) {
        Set<String> words = new HashSet<>();
        if (txt == null || txt.isEmpty()) {
            return words;
        }
        Map<?, ?> wordMap = wordMap();
        for (int i = 0; i < txt.length(); i++) {
            int length = checkSensitiveWord(wordMap, txt, i, matchType);
            if (length > 0) {
                words.add(txt.substring(i, i + length));
                // Scanning resumes after the found word, so words overlapping it are not reported;
                // the loop's i++ adds the last step.
                i = i + length - 1;
            }
        }
        return words;
    }

    /** The text with every character of a sensitive word replaced by replaceChar. */
    public String replaceSensitiveWord(String txt, Integer matchType, String replaceChar) {
        if (txt == null) {
            return null;
        }
        String result = txt;
        for (String word : getSensitiveWord(txt, matchType)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < word.length(); i++) {
                sb.append(replaceChar);
            }
            // replace covers every occurrence of the word, not only the one found, e.g. "ab" with
            // "*" turns "xabab" into "x****".
            result = result.replace(word, sb.toString());
        }
        return result;
    }

    /** Length of the sensitive word that starts at beginIndex, 0 when none does. */
    public int checkSensitiveWord(Map<?, ?> wordMap, String txt, int beginIndex, Integer matchType) {
        if (wordMap == null || wordMap.isEmpty()) {
            return 0;
        }
        // Only null and 1 stop at the first word end; 2 and any other value go on to the longest
        // word.
        boolean shortest = matchType == null || matchType == MIN_MATCH_TYPE;
        int matched = 0;
        int length = 0;
        Map<?, ?> nowMap = wordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            Object next = nowMap.get(txt.charAt(i));
            if (!(next instanceof Map)) {
                break;
            }
            nowMap = (Map<?, ?>) next;
            length++;
            // An isEnd of "1" marks a node that ends a word; that node can still lead on to a
            // longer word.
            if ("1".equals(nowMap.get("isEnd"))) {
                matched = length;
                if (shortest) {
                    break;
                }
            }
        }
        // Characters matched on a path that never reaches an end give 0.
        return matched;
    }

    private Map<?, ?> wordMap() {
        Long companyId = SystemContext.getCompanyId();
        // Without a company in the context, the key -1 is used.
        Long key = companyId == null ? Long.valueOf(-1L) : companyId;
        long now = System.currentTimeMillis();
        Object[] entry = maps.get(key);
        // A map younger than a minute is reused, e.g. built at t and asked for at t + 59 999 ms.
        if (entry != null && now - (Long) entry[0] < REFRESH_MILLIS) {
            return (Map<?, ?>) entry[1];
        }
        Map<?, ?> built = null;
        // Builds run one at a time, because sensitiveWordInit's map field is shared and cleared
        // before each build; two threads may still both build one company's map, and the later put
        // wins.
        synchronized (sensitiveWordInit) {
            sensitiveWordInit.sensitiveWordMap = null;
            built = sensitiveWordInit.initKeyWord();
        }
        // A null build is cached as an empty map, so no word is found until the next build.
        Map<?, ?> map = built == null ? Collections.emptyMap() : built;
        maps.put(key, new Object[] {now, map});
        return map;
    }
}
