package com.calvatro.social.utils.img;

import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.utils.GlobalConfig;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Image helpers of the model layer: URL scheme handling and reading the size (and EXIF rotation)
 * of an uploaded image with javax.imageio.
 */
public class ImageUtils {

    private static final Logger logger = LoggerFactory.getLogger(ImageUtils.class);

    private ImageUtils() {
    }

    /**
     * Makes an http or https URL scheme-relative, so it loads under the page's own scheme:
     * "http://img.host/a.jpg" becomes "//img.host/a.jpg". Other values are returned unchanged.
     */
    public static String updateProtocol(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://")) {
            return trimmed.substring("http:".length());
        }
        if (lower.startsWith("https://")) {
            return trimmed.substring("https:".length());
        }
        // Values that are not http or https come back untrimmed, exactly as given.
        return url;
    }

    /**
     * Appends image-processing parameters to a URL as a query string ("?" or "&" as the URL
     * needs), keeping any fragment at the end.
     */
    static String appendQuery(String url, String params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        String fragment = "";
        // The fragment has to stay last: "a.jpg#x" with "w=10" gives "a.jpg?w=10#x".
        int hash = url.indexOf('#');
        String base = url;
        if (hash >= 0) {
            fragment = url.substring(hash);
            base = url.substring(0, hash);
        }
        // "a" takes "?", "a?x=1" takes "&", and "a?" or "a?x=1&" take nothing.
        String sep = base.indexOf('?') >= 0 ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + sep + params + fragment;
    }

    /**
     * Host patterns of an image server: the comma-separated regular expressions of the given
     * setting, followed by the built-in ones.
     */
    static String[] domainPatterns(String settingKey, String... builtIn) {
        String configured = null;
        try {
            configured = GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, settingKey);
        } catch (RuntimeException e) {
            logger.warn("can't read setting {}", settingKey, e);
        }
        List<String> list = new ArrayList<>();
        if (configured != null) {
            // The setting is split on commas, so a configured pattern can't contain one.
            for (String part : configured.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        list.addAll(Arrays.asList(builtIn));
        return list.toArray(new String[0]);
    }

    /**
     * Reads the width, height and EXIF rotation of an image. The stream is read to its end (not
     * closed); the answer holds a new stream of the image to store in its place. When
     * rotateIfNeed is set and the image carries a rotation, the stored image is turned upright
     * (and written again in the format of ext) and the size is that of the upright image.
     *
     * @return the size, or null when the content is not an image that javax.imageio can read
     */
    public static ImageSizeDTO getImageSize(InputStream inputStream, String ext, boolean rotateIfNeed) throws IOException {
        if (inputStream == null) {
            return null;
        }
        // Buffered whole, so the size, EXIF and rotation steps all work on the same bytes of a
        // stream that can be read only once.
        byte[] data = readAll(inputStream);
        int[] size = readSize(data);
        if (size == null) {
            logger.warn("can't read image size, ext={}, bytes={}", ext, data.length);
            return null;
        }
        int rotate = exifRotation(data);
        ImageSizeDTO dto = new ImageSizeDTO();
        dto.setWidth(size[0]);
        dto.setHeight(size[1]);
        dto.setRotate(rotate);
        // rotate reports the EXIF angle even when the image is not turned.
        if (rotateIfNeed && rotate != 0) {
            byte[] rotated = rotate(data, rotate, ext);
            // If turning fails, the original bytes and the header size are kept.
            if (rotated != null) {
                data = rotated;
                // A quarter turn swaps width and height; a 180-degree turn keeps them.
                if (rotate == 90 || rotate == 270) {
                    dto.setWidth(size[1]);
                    dto.setHeight(size[0]);
                }
            }
        }
        dto.setInputStream(new ByteArrayInputStream(data));
        return dto;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /** Width and height from the image header, without decoding the pixels. */
    private static int[] readSize(byte[] data) {
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            if (iis == null) {
                return null;
            }
            Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
            if (!readers.hasNext()) {
                return null;
            }
            ImageReader reader = readers.next();
            try {
                // Forward-only with metadata ignored, since only the header is needed for the
                // size.
                reader.setInput(iis, true, true);
                return new int[]{reader.getWidth(0), reader.getHeight(0)};
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            logger.warn("error read image header", e);
            return null;
        }
    }

    /**
     * Clockwise rotation that the JPEG's EXIF orientation (tag 0x0112 of IFD0) asks for: 3 gives
     * 180, 6 gives 90, 8 gives 270; 0 for anything else (mirrored forms, no EXIF, not a JPEG).
     */
    private static int exifRotation(byte[] d) {
        if (d.length < 4 || (d[0] & 0xFF) != 0xFF || (d[1] & 0xFF) != 0xD8) {
            return 0;
        }
        int pos = 2;
        while (pos + 4 <= d.length) {
            if ((d[pos] & 0xFF) != 0xFF) {
                return 0;
            }
            int marker = d[pos + 1] & 0xFF;
            // Segments can't be walked past start of scan (DA), whose coded data has no length
            // field, or past end of image (D9).
            if (marker == 0xDA || marker == 0xD9) {
                return 0;
            }
            // The big-endian length counts its own two bytes but not the marker, so the next
            // marker is at pos + 2 + segLen.
            int segLen = ((d[pos + 2] & 0xFF) << 8) | (d[pos + 3] & 0xFF);
            int segStart = pos + 4;
            // An APP1 (E1) segment starting with "Exif". The TIFF header begins six bytes in,
            // after the identifier and its padding.
            if (marker == 0xE1 && segLen >= 8 && segStart + 6 <= d.length
                    && d[segStart] == 'E' && d[segStart + 1] == 'x' && d[segStart + 2] == 'i' && d[segStart + 3] == 'f') {
                // end is capped at the array length for a segment that is cut short.
                return orientationToDegrees(readOrientation(d, segStart + 6, Math.min(d.length, pos + 2 + segLen)));
            }
            pos += 2 + segLen;
        }
        return 0;
    }

    private static int readOrientation(byte[] d, int tiff, int end) {
        if (tiff + 8 > end) {
            return 0;
        }
        boolean little;
        // TIFF byte order: "II" is little-endian, "MM" is big-endian.
        if (d[tiff] == 'I' && d[tiff + 1] == 'I') {
            little = true;
        } else if (d[tiff] == 'M' && d[tiff + 1] == 'M') {
            little = false;
        } else {
            return 0;
        }
        // The IFD0 offset is unsigned and counted from the TIFF header, and it may not overlap
        // that header's 8 bytes.
        long ifd = readInt(d, tiff + 4, little) & 0xFFFFFFFFL;
        int ifdPos = (int) (tiff + ifd);
        if (ifd < 8 || ifdPos + 2 > end) {
            return 0;
        }
        int count = readShort(d, ifdPos, little);
        for (int i = 0; i < count; i++) {
            // Entries are 12 bytes: tag, type, count, value. A SHORT value sits in the first two
            // value bytes, at entry + 8.
            int entry = ifdPos + 2 + i * 12;
            if (entry + 12 > end) {
                return 0;
            }
            if (readShort(d, entry, little) == 0x0112) {
                return readShort(d, entry + 8, little);
            }
        }
        return 0;
    }

    private static int readShort(byte[] d, int p, boolean little) {
        return little ? ((d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8) : ((d[p] & 0xFF) << 8 | (d[p + 1] & 0xFF));
    }

    private static int readInt(byte[] d, int p, boolean little) {
        if (little) {
            return (d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8 | (d[p + 2] & 0xFF) << 16 | (d[p + 3] & 0xFF) << 24;
        }
        return (d[p] & 0xFF) << 24 | (d[p + 1] & 0xFF) << 16 | (d[p + 2] & 0xFF) << 8 | (d[p + 3] & 0xFF);
    }

    private static int orientationToDegrees(int orientation) {
        switch (orientation) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
            default:
                return 0;
        }
    }

    /** The image turned clockwise by degrees and written in the format of ext; null when that fails. */
    private static byte[] rotate(byte[] data, int degrees, String ext) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(data));
            if (src == null) {
                return null;
            }
            int w = src.getWidth();
            int h = src.getHeight();
            boolean swap = degrees == 90 || degrees == 270;
            String format = ext == null ? "jpg" : ext.toLowerCase(Locale.ROOT);
            // JPEG and BMP hold no alpha channel, so those get RGB; other formats keep ARGB.
            boolean opaque = "jpg".equals(format) || "jpeg".equals(format) || "bmp".equals(format);
            int type = opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
            BufferedImage dst = new BufferedImage(swap ? h : w, swap ? w : h, type);
            AffineTransform at = new AffineTransform();
            if (degrees == 90) {
                // Each shift moves the turned picture back to non-negative coordinates. For
                // example, a w by h image turned 90 degrees spans x from -h to 0 before the shift.
                at.translate(h, 0);
            } else if (degrees == 180) {
                at.translate(w, h);
            } else if (degrees == 270) {
                at.translate(0, w);
            }
            at.rotate(Math.toRadians(degrees));
            Graphics2D g = dst.createGraphics();
            try {
                g.drawImage(src, at, null);
            } finally {
                g.dispose();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // false when ImageIO has no writer for this format name, such as an unknown ext.
            if (!ImageIO.write(dst, format, out)) {
                logger.warn("no image writer for format {}", format);
                return null;
            }
            return out.toByteArray();
        } catch (IOException e) {
            logger.warn("error rotate image", e);
            return null;
        }
    }
}
