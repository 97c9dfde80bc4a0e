package com.calvatro.social.utils;

import java.util.regex.Pattern;

/**
 * Strips HTML from text.
 */
public class HtmlRegexpUtil {

    /**
     * Non-greedy, so each block ends at its own closing tag, not at the last one.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    private HtmlRegexpUtil() {
    }

    /** The text without script and style blocks and without tags, trimmed; null stays null. */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return null;
        }
        // Blocks are removed before tags, or their code would remain as text.
        String text = SCRIPT.matcher(html).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        return text.trim();
    }
}
