/*
 * Holds one static check that classifies a character by its Unicode block.
 */
package com.calvatro.social.business.utils;

/**
 * Character checks.
 */
public final class Validation {

    private Validation() {
    }

    /** Whether the character is a Chinese (CJK) character or CJK punctuation. */
    public static boolean isChinese(char c) {
        // Tests the block, not the exact character, so full-width Latin letters and digits and
        // general punctuation such as dashes or quotes also count as Chinese.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }
}
