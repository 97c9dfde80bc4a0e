package com.calvatro.social.model.vo.global;

import java.io.Serializable;
import java.util.Objects;

/**
 * A promotion icon shown on a product: an image, or a text on a background colour. Icons sort by
 * weight (lower first, missing weight counts as 999), then by text and image, so a sorted set
 * keeps one icon per weight, text and image.
 */
public class PromotionIconVO implements Serializable, Comparable<PromotionIconVO> {

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_WEIGHT = 999;

    private String iconUrl;
    private String iconText;
    private Integer weight;
    private String bgColor;
    private String fontColor;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    @Override
    public int compareTo(PromotionIconVO o) {
        // A missing weight sorts after weight 5 but before weight 1000. Comparing with null throws
        // NullPointerException.
        int c = Integer.compare(weight == null ? DEFAULT_WEIGHT : weight, o.weight == null ? DEFAULT_WEIGHT : o.weight);
        if (c != 0) {
            return c;
        }
        c = compareText(iconText, o.iconText);
        return c != 0 ? c : compareText(iconUrl, o.iconUrl);
    }

    /**
     * Null text sorts before any text. Non-null text is compared by String.compareTo, which is
     * case-sensitive, so "B" sorts before "a".
     */
    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotionIconVO)) {
            return false;
        }
        // Equality follows compareTo, so two icons that differ only in bgColor or fontColor are
        // equal.
        return compareTo((PromotionIconVO) o) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same defaulted weight, text and URL that compareTo uses. Icons with a null
        // weight and with weight 999 are therefore equal and hash alike. Change this together with
        // compareTo.
        return Objects.hash(weight == null ? DEFAULT_WEIGHT : weight, iconText, iconUrl);
    }
}
