/*
 * Renders a promotional picture as a PNG stream: a product image, a title, a price and a QR code
 * for linkUrl. The method fills an XHTML template and builds the QR code, with an optional icon as
 * its logo. It uploads the code to get a URL the page can load. It then writes the page to a
 * temporary file under the classpath root, renders it with the Flying Saucer Java2DRenderer, and
 * deletes the file. Failures in the QR step are logged and rendering still goes on, while failures
 * in rendering give null.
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
     *  生成推广用图片
     */
    public static InputStream getImageUrlForExtension(String mainUrl, String title, String linkUrl, String iconUrl, BigDecimal price) {
        // The placeholders are ${mainUrl}, ${title}, ${qrCodeUrl} and ${price}. Any whose input is
        // blank or null stays in the markup as literal text. The 600px image width matches the
        // renderer width used below.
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
                "      <td width=\"400px\" style=\"font-size:24px;" +
                "font-weight:400;color:#333;" +
                "padding:0 0 0 10px;" +
                "vertical-align:text-top;\">${title}</td>\n" +
                "      <td rowspan=\"2\" width=\"200px\"><img src=\"${qrCodeUrl}\"  width=\"160px\" /><p style=\"color:gray;font-size:24px;\">长按识别二维码</p></td>\n" +
                "   </tr>\n" +
                "   <tr>\n" +
                "      <td style=\"font-size:20px;font-weight:400;color:red;padding:30px 0 0 10px;vertical-align:text-top;\">&yen;${price}</td>\n" +
                "   </tr>\n" +
                "   </table> \n" +
                "</body>\n" +
                "</html>";
        // Values are XML-escaped because the page is parsed as XHTML. A raw & in a URL query, or a
        // < in the title, would break parsing.
        if (StringUtils.isNotBlank(mainUrl)) {
            template = template.replace("${mainUrl}", StringEscapeUtils.escapeXml(mainUrl));
        }
        if (StringUtils.isNotBlank(title)) {
            template = template.replace("${title}", StringEscapeUtils.escapeXml(title));
        }
        // The price is rounded to two places half-up and printed without an exponent: 9999 becomes
        // 9999.00 and 12.345 becomes 12.35.
        if (null != price) {
            template = template.replace("${price}", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        UploadConfig uploadConfig = new UploadConfig();
        uploadConfig.setMaxSizeKB(4096);
        // The QR code is built only when linkUrl is set. Otherwise ${qrCodeUrl} stays unreplaced.
        if (StringUtils.isNotBlank(linkUrl)) {
            BufferedImage logo = null;
            // The icon is optional. If it is blank or can't be fetched, logo stays null and is
            // passed on as null.
            if (StringUtils.isNotBlank(iconUrl)) {
                InputStream inputStream = ImageUtils.getStreamsByUrl(iconUrl);
                if (inputStream != null) {
                    logo = ImageUtils.getBufferedImage(inputStream);
                }
            }
            try {
                // 160 matches the 160px width given to the QR image in the template.
                BufferedImage qrcode = QrCodeUtil.createImage(linkUrl, 160, logo, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Closing the image stream flushes the JPEG into baos before its bytes are read.
                try (ImageOutputStream imageOutputStream = ImageIO.createImageOutputStream(baos)) {
                    ImageIO.write(qrcode, "jpg", imageOutputStream);
                }
                //上传二维码图片，用其地址填充模板
                UploadReturnDTO uploadReturnDTO = GlobalUploadUtils.getUploadInstance().uploadFile(new ByteArrayInputStream(baos.toByteArray()), "qrcode.jpg", uploadConfig);
                // A blank URL means only the error is logged, and the placeholder stays.
                if (StringUtils.isNotBlank(uploadReturnDTO.getUrl())) {
                    if (logger.isInfoEnabled()) logger.info("qrcode:" + JSON.toJSONString(uploadReturnDTO));
                    template = template.replace("${qrCodeUrl}", StringEscapeUtils.escapeXml(uploadReturnDTO.getUrl()));
                } else {
                    logger.error("error upload qrcode: {}", uploadReturnDTO.getErrMsg());
                }
            } catch (Exception e) {
                // Errors while building or uploading the QR code don't stop the method.
                OdyExceptionFactory.log(e);
                logger.error("error create qrcode", e);
            }
        } else {
            if (logger.isInfoEnabled()) logger.info("linkUrl is empty");
        }


        //生成图片
        String path = ExtensionImageGenerator.class.getClassLoader().getResource("").getPath();
        File file = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // The name joins the time in milliseconds, three random characters and the thread id,
            // so concurrent calls write to different files.
            file = new File (path + "/html/" + System.currentTimeMillis() + RandomStringUtils.randomAlphanumeric(3) + Thread.currentThread().getId() + ".xhtml");
            // The file is written in UTF-8, the charset that the meta tag declares.
            FileUtils.writeStringToFile(file, template, Charset.forName("UTF-8"));
            Java2DRenderer renderer = new Java2DRenderer(file, 600, 860);
            //将模板中的SimSun映射为宋体字体
            Font font = FontUtil.FontEnum.SONGTI.getFont();
            // Without the font no mapping is set, and the renderer resolves SimSun by itself.
            if(null != font){
                AWTFontResolver fontResolver = (AWTFontResolver) renderer.getSharedContext().getFontResolver();
                fontResolver.setFontMapping("SimSun", font);
            }
            BufferedImage img = renderer.getImage();
            // A failure to write the PNG is only logged, so the method then returns an empty
            // stream, not null.
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error("error write image", e);
            }
            // The finally block still runs after this return, so the temporary file is deleted on
            // success as well.
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error create final image", e);
        } finally {
            // A failed delete is only logged, and the file stays on disk.
            if (null != file && file.exists() && !file.delete()) {
                logger.error("error file delete");
            }
        }
        return null;
    }

    /**
     * Manual run with sample data. The link is empty, so no QR code is made, and the PNG is saved
     * to a local path.
     */
    public static void main(String[] args) throws Exception {
        InputStream is = getImageUrlForExtension("https://img10.360buyimg.com/mobilecms/s250x250_jfs/t25480/58/2548566422/100785/8dd0fe8e/5be92c78Ncb861c8b.jpg",
                "阿玛尼（ARMANI）男表 多功能计时运动男士手表 简约时尚石英指针男士手表男腕表 AR1979", "", "http://www.static-host.example/img/bottom_logo.png?v=1539855983126", BigDecimal.valueOf(9999));
        ImageUtils.saveImageToDisk(is, "/Users/demo/Desktop/" + System.currentTimeMillis() + ".png");
    }
}
