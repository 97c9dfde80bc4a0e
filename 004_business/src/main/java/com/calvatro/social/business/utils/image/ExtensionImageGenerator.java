/*
 * Builds a product share image by filling an XHTML template with a main picture, title, price and
 * QR code, then rendering it to a PNG returned as an in-memory stream. The QR code is made from
 * the link, with the icon as an optional logo. It is encoded as JPEG, uploaded, and its returned
 * URL is put into the template. The filled markup is written to a temporary file under the
 * classpath root's html folder for Java2DRenderer, and that file is deleted afterwards. Errors are
 * logged, and null is returned only when the final rendering block throws.
 */
package com.calvatro.social.business.utils.image;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.FontUtil;
import com.calvatro.social.business.utils.QrCodeUtil;
import com.calvatro.social.utils.upload.GlobalUploadUtils;
import com.calvatro.social.utils.upload.UploadConfig;
import com.calvatro.social.utils.upload.UploadReturnDTO;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xhtmlrenderer.context.AWTFontResolver;
import org.xhtmlrenderer.swing.Java2DRenderer;

public class ExtensionImageGenerator {
    private static Logger logger = LoggerFactory.getLogger(ExtensionImageGenerator.class);
    /**
     * Any placeholder whose argument is blank or null stays in the markup literally, such as
     * "${title}" or "${qrCodeUrl}".
     */
    public static InputStream getImageUrlForExtension(String mainUrl, String title, String linkUrl, String iconUrl, BigDecimal price){
        // 模板定义
        String template = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"  \n" +
                "        \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">  \n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">  \n" +
                "<head lang=\"en\">  \n" +
                "   <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></meta>\n" +
                "</head>  \n" +
                "<body style=\"font-family:SimSun;\">\n" +
                "   <table>\n" +
                "   <tr><td colspan=\"2\"><img src=\"${mainUrl}\" width=\"600px\" height=\"600px\"/></td></tr>\n" +
                "   <tr>\n" +
                "      <td width=\"400px\" style=\"font-size:24px;font-weight:400;color:#333;padding:0 0 0 10px;vertical-align:text-top;\">${title}</td>\n" +
                "      <td rowspan=\"2\" width=\"200px\"><img src=\"${qrCodeUrl}\"  width=\"160px\" /><p style=\"color:gray;font-size:24px;\">长按识别二维码</p></td>\n" +
                "   </tr>\n" +
                "   <tr>\n" +
                "      <td style=\"font-size:20px;font-weight:400;color:red;padding:30px 0 0 10px;vertical-align:text-top;\">&yen;${price}</td>\n" +
                "   </tr>\n" +
                "   </table> \n" +
                "</body>\n" +
                "</html>";

        // 替换模板中的主图 标题 价格
        if (StringUtils.isNotBlank(mainUrl)) {
            // Escaping keeps the XHTML well formed, since a raw "&" in a query string would break
            // parsing.
            template = template.replace("${mainUrl}", StringEscapeUtils.escapeXml(mainUrl));
        }
        if (StringUtils.isNotBlank(title)) {
            template = template.replace("${title}", StringEscapeUtils.escapeXml(title));
        }
        if (null != price) {
            // Fixed to two decimals, so 12.345 becomes "12.35" and 5 becomes "5.00".
            template = template.replace("${price}", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        UploadConfig uploadConfig = new UploadConfig();
        // The 4096 KB limit applies to the uploaded QR code JPEG.
        uploadConfig.setMaxSizeKB(4096);
        // 创建二维码替换模板
        if (StringUtils.isNotBlank(linkUrl)) {
            BufferedImage logo = null;
            // The logo stays null when no icon URL is given or the fetch returns no stream, and
            // the QR code is then made without it.
            if (StringUtils.isNotBlank(iconUrl)) {
                InputStream inputStream = ImageUtils.getStreamsByUrl(iconUrl);
                if (inputStream != null) {
                    logo = ImageUtils.getBufferedImage(inputStream);
                }
            }
            try {
                // The 160 pixel size matches the 160px width given to the QR image in the
                // template.
                BufferedImage qrcode = QrCodeUtil.createImage(linkUrl, 160, logo, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Closing the image stream flushes the encoded JPEG into baos before its bytes are
                // read below.
                try (ImageOutputStream imageOutputStream = ImageIO.createImageOutputStream(baos)) {
                    ImageIO.write(qrcode, "jpg", imageOutputStream);
                }
                UploadReturnDTO uploadReturnDTO = GlobalUploadUtils.getUploadInstance().uploadFile(new ByteArrayInputStream(baos.toByteArray()), "qrcode.jpg",uploadConfig);
                // A blank URL leaves the QR placeholder in the template, and the image is still
                // rendered.
                if (StringUtils.isNotBlank(uploadReturnDTO.getUrl())) {
                    if (logger.isInfoEnabled()) {
                        logger.info("qrcode:"+JSON.toJSONString(uploadReturnDTO));
                    }
                    template = template.replace("${qrCodeUrl}",uploadReturnDTO.getUrl());
                } else {
                    logger.error("error upload qrcode: {}", uploadReturnDTO.getErrMsg());
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error create qrcode", e);
            }
        } else {
            if (logger.isInfoEnabled()) {
                logger.info("linkUrl is empty");
            }
        }
        // The classpath root resolves to a directory path, and the temporary file is placed in its
        // html subfolder.
        String path = ExtensionImageGenerator.class.getClassLoader().getResource("").getPath();
        File file = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // 创建xhtml
            String alphanumeric = RandomStringUtils.randomAlphanumeric(3);
            // The file name combines the current milliseconds, three random characters and the
            // thread id, so concurrent calls write separate files.
            file = new File(path+"/html/" +  System.currentTimeMillis() + alphanumeric + Thread.currentThread().getId() + ".xhtml");
            FileUtils.writeStringToFile(file,template, Charset.forName("UTF-8"));
            // 转成图片
            Java2DRenderer renderer = new Java2DRenderer(file, 600, 860);
            Font font = FontUtil.FontEnum.SONGTI.getFont();
            if (null != font) {
                // 设置字体
                AWTFontResolver fontResolver = (AWTFontResolver) renderer.getSharedContext().getFontResolver();
                // Maps the SimSun family named in the body style to the loaded font so Chinese
                // text renders. When no font loads, the renderer keeps its default resolution.
                fontResolver.setFontMapping("SimSun", font);
            }
            BufferedImage img = renderer.getImage();
            try {
                // If PNG writing fails, the error is only logged and the method still returns a
                // stream of whatever bytes were written, possibly none.
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error("error write image", e);
            }
            // The image is already in memory, so the finally block can delete the file after this
            // return value is built.
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error create final image", e);
        } finally {
            // The file is null when an exception occurred before it was created, so there is
            // nothing to delete.
            if (null != file && file.exists()){
                if (!file.delete()) {
                    logger.error("error file delete");
                }
            }
        }
        return null;
    }
}
