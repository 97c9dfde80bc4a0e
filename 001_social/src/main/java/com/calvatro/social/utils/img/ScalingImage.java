package com.calvatro.social.utils.img;

/**
 * Base of the views that carry an image to be scaled: each names its source image through
 * getSrcImgUrl.
 */
public abstract class ScalingImage {

    /**
     * The original (unscaled) image URL of this view.
     */
    protected abstract String getSrcImgUrl();

}
