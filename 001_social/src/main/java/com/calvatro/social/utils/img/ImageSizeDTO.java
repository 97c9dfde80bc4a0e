package com.calvatro.social.utils.img;

import java.io.InputStream;
import java.io.Serializable;

/**
 * Size of an uploaded image as read from its content, with the stream to upload in its place
 * (turned upright when the image was rotated on reading).
 */
public class ImageSizeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Width and height of the stored image. They are swapped from the file header when
     * getImageSize turned the image a quarter turn.
     */
    private Integer width;
    private Integer height;
    /** Clockwise rotation in degrees (0, 90, 180 or 270) recorded in the image's EXIF orientation. */
    private Integer rotate = 0;
    /**
     * transient, as a stream can't be serialized, so a deserialized copy holds null here.
     */
    private transient InputStream inputStream;

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
