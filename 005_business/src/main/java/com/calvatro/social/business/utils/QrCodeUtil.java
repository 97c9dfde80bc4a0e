/*
 * Renders text as a square QR code image with zxing and can lay a centred logo over it.
 * createImage encodes the content into a bit matrix and paints each module black or white into an
 * RGB image. When a logo is given, it hands the image to insertLogo, which scales the logo if
 * needed and draws it with a rounded frame. No state is kept between calls.
 */
package com.calvatro.social.business.utils;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Draws QR codes (zxing), optionally with a logo in the middle.
 */
public final class QrCodeUtil {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    private QrCodeUtil() {
    }

    /**
     * A width x width QR code of the content. With a logo, it is drawn in the centre at a fifth of the
     * width (shrunk to that size when needCompress, else only when larger).
     */
    public static BufferedImage createImage(String content, int width, BufferedImage logo, Boolean needCompress) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Level H is zxing's highest error correction, which lets the code stay readable while the
        // logo covers part of its centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Puts a quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, width, hints);
        } catch (WriterException e) {
            // An encoding failure becomes an unchecked exception that keeps zxing's exception as
            // its cause.
            throw new IllegalArgumentException("cannot encode QR code: " + e.getMessage(), e);
        }
        // The image takes the matrix's own size rather than width, because zxing can return a
        // larger matrix when width is too small for the code.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? BLACK : WHITE);
            }
        }
        if (logo != null) {
            // A null needCompress counts as false.
            insertLogo(image, logo, Boolean.TRUE.equals(needCompress));
        }
        return image;
    }

    private static void insertLogo(BufferedImage source, BufferedImage logo, boolean needCompress) {
        // The logo may take at most a fifth of the QR width; for a 300-pixel code that is 60
        // pixels.
        int max = source.getWidth() / 5;
        Image src = logo;
        int width = logo.getWidth();
        int height = logo.getHeight();
        // For example, on a 300 code a 100x40 logo becomes 60x40 without compress and 60x60 with
        // it, while a 50x50 logo without compress is drawn unscaled.
        if (needCompress || width > max || height > max) {
            width = Math.min(width, max);
            height = Math.min(height, max);
            if (needCompress) {
                width = max;
                height = max;
            }
            Image scaled = logo.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            BufferedImage tag = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = tag.createGraphics();
            g.drawImage(scaled, 0, 0, null);
            g.dispose();
            src = tag;
        }
        Graphics2D graph = source.createGraphics();
        graph.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Centres the logo: a 60x60 logo on a 300x300 code starts at 120,120.
        int x = (source.getWidth() - width) / 2;
        int y = (source.getHeight() - height) / 2;
        graph.drawImage(src, x, y, width, height, null);
        graph.setStroke(new BasicStroke(3f));
        // Draws a 3-pixel rounded frame with arc 6 around the logo's box.
        graph.draw(new RoundRectangle2D.Float(x, y, width, height, 6, 6));
        graph.dispose();
    }
}
