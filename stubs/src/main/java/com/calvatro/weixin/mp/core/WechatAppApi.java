// Stand-in for the WeChat mini-program code API: draws a QR code (zxing) of the page and scene asked for, and records the call.
package com.calvatro.weixin.mp.core;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class WechatAppApi {

    private WechatAppApi() {
    }

    private static BufferedImage draw(JSONObject param) throws IOException {
        String page = param == null ? null : param.getString("page");
        String scene = param == null ? null : param.getString("scene");
        int width = param != null && param.getInteger("width") != null ? param.getInteger("width") : 430;
        String text = (page == null ? "" : page) + "?scene=" + (scene == null ? "" : scene);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, StandardCharsets.UTF_8.name());
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, width, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            WechatOutbox.record("wxacode.getUnlimited", "page", page, "scene", scene);
            return image;
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    public static void getWxaCodeUnlimit(OutputStream out, JSONObject param) throws IOException {
        ImageIO.write(draw(param), "png", out);
        out.flush();
    }

    public static String getWxaCodeUnlimitBse64(JSONObject param) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(draw(param), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
