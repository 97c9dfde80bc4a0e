/*
 * Builds composite images in memory from remote pictures, generated QR codes and text, and returns
 * them as byte streams. For merging, getStreamsByUrls downloads every URL in parallel through
 * Downloader tasks, which write into a shared array by index. getBufferedImages decodes and closes
 * those streams. A QR code for the link is appended, getNewImage lays everything out on one white
 * canvas and drawString writes the caption, and the result is encoded as JPEG. For promotion
 * images, getSharePromoteImg loads a classpath background and paints a QR code, a circular head
 * picture and the user's nickname and mobile onto it at fixed coordinates, returning PNG.
 */
package com.calvatro.social.business.utils.image;

import com.ibatis.common.resources.Resources;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.FontUtil;
import com.calvatro.social.business.utils.QrCodeUtil;
import com.calvatro.social.business.utils.Validation;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.user.client.model.dto.UserInfo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUtils {

    private static Logger logger = LoggerFactory.getLogger(ImageUtils.class);

    /**
     * Built once at class initialisation through getFont. TITLE_FONT draws the caption rows, while
     * SCAN_FONT's size also decides how many characters drawString fits on a row.
     */
    private static final Font TITLE_FONT = getFont(Font.BOLD, 14);
    private static final Font SCAN_FONT = getFont(Font.PLAIN, 14);
    private static final Font SOURCE_FONT = getFont(Font.PLAIN, 12);

    //分享推广图片用到的字体
    private static final Font PROMOTE_USER_NAME_FONT = getFont(Font.BOLD, 26);

    /**
     * Lower bound for the QR side in mergeFromURLs. getNewImage also widens any canvas narrower
     * than twice this value, 400 pixels.
     */
    private static final int QRCODE_SIZE = 200;

    private static final int USER_HEAD_PIC_SIZE = 80;
    /**
     * 40 is both the centre coordinate and the radius of the circular head crop, which is why the
     * circle test compares against 40*40 = 1600.
     */
    private static final int HALF_HEAD_PIC_SIZE = USER_HEAD_PIC_SIZE / 2;

    /**
     * With zero core threads, an unbounded maximum and a SynchronousQueue, each download runs at
     * once on an idle thread or on a new one, so URLs are never queued. Idle threads end after 10
     * seconds.
     */
    private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10L,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Image-process");
        }
    });

    public static InputStream mergeFromURLs(String words, String linkUrl, String... imgUrls) {
        return mergeFromURLs(null, words, linkUrl, null, imgUrls);
    }

    public static ByteArrayInputStream mergeFromURLs(String words, String linkUrl, List<String> urlList) {
        return mergeFromURLs(null, words, linkUrl, urlList, null);
    }

    /**
     * Returns null when no source is given, when nothing decodes and no QR is made, or when the
     * canvas would have no area. A null direction becomes VERTICAL in getNewImage.
     */
    public static ByteArrayInputStream mergeFromURLs(Direction direction, String words, String linkUrl, List<String> urlList, String[] imgUrls) {
        if (urlList == null && imgUrls == null && linkUrl == null) {
            return null;
        }
        List<InputStream> isList = getStreamsByUrls(urlList, imgUrls);
        List<BufferedImage> images = getBufferedImages(isList);
        if (images == null) {
            images = new ArrayList<>();
        }
        try {
            int width = QRCODE_SIZE;
            for (BufferedImage img : images) {
                // QR width is half the widest downloaded image, but never below 200; a
                // 600-pixel-wide photo gives a 300-pixel QR.
                if (img != null && width < img.getWidth() / 2) {
                    width = img.getWidth() / 2;
                }
            }
            // The QR is appended last, so it lands at the bottom (vertical) or far right
            // (horizontal), and the caption is placed beside it. A failure here is only logged,
            // and the merge goes on without a QR.
            if (linkUrl != null && !linkUrl.isEmpty()) {
                images.add(QrCodeUtil.createImage(linkUrl, width, null, true));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("生成二维码图片异常", e);
        }
        if (images.isEmpty()) {
            return null;
        }
        // A null here means every list element was null, since the emptiness check above already
        // passed.
        BufferedImage newImg = getNewImage(images, direction, words);
        if (newImg == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // If encoding fails, the error is only logged, and the stream built below may hold no
            // bytes rather than being null.
            ImageIO.write(newImg, "jpg", out);

        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("拼接图片异常", e);
        }
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // data already taken.
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        try {
            if (out != null) {
                out.close();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("关闭输出流失败", e);
        }
        images = null;
        newImg = null;
        return in;
    }


    /**
     * Combines the list entries first and then the array entries, keeping that order. Each
     * completed task is awaited for up to 3 seconds in turn; a timeout or failure is logged and
     * the loop moves on. Only filled slots are returned, in input order. A failed URL is simply
     * dropped, so later streams shift forward and positions may no longer match the URLs.
     */
    public static List<InputStream> getStreamsByUrls(List<String> urlList, String... imgUrls) {
        List<InputStream> isList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        if (urlList != null && !urlList.isEmpty()) {
            for (String url : urlList) {
                urls.add(url);
            }
        }
        if (imgUrls != null && imgUrls.length > 0) {
            for (String url : imgUrls) {
                urls.add(url);
            }
        }
        if (urls != null && !urls.isEmpty()) {
            int urlSize = urls.size();
            InputStream[] isArray = new InputStream[urlSize];
            ExecutorCompletionService<String> compService = new ExecutorCompletionService<>(EXECUTOR);
            for (int i = 0; i < urlSize; i++) {
                // The index ties each task to its own slot, so tasks never write to the same
                // element.
                compService.submit(new Downloader(urls.get(i), isArray, i));
            }
            for (int i = 0; i < urlSize; i++) {
                try {
                    // The completion service hands back the earliest finished task, not the one
                    // submitted at position i; only the count of waits matters.
                    String url = compService.poll(3000, TimeUnit.MILLISECONDS).get();
                    logger.info("download img over, url={}", url);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("获取图片异常", e);
                }
            }
            for (InputStream inputStream : isArray) {
                if (inputStream != null) {
                    isList.add(inputStream);
                }
            }
        }
        return isList;
    }

    /**
     * 获取图片stream
     *
     * @param imgUrl
     * @return
     */
    public static InputStream getStreamsByUrl(String imgUrl) {
        // Only strings beginning with "http" are attempted; anything else, or a failed download,
        // yields null.
        if(StringUtils.isNotBlank(imgUrl) && imgUrl.startsWith("http")) {
            List<InputStream> inputStreams = getStreamsByUrls(null, imgUrl);
            if(Collections3.isNotEmpty(inputStreams)) {
                return inputStreams.get(0);
            }
        }
        return null;
    }


    /**
     * The passed stream is closed by getBufferedImages. The result can be null when the format is
     * not recognised, because ImageIO.read then returns null.
     */
    public static BufferedImage getBufferedImage(InputStream stream) {
        if(stream != null) {
            List<InputStream> streams = new ArrayList<>(1);
            streams.add(stream);
            List<BufferedImage> bufferedImages = getBufferedImages(streams);
            if(Collections3.isNotEmpty(bufferedImages)) {
                return bufferedImages.get(0);
            }
        }
        return null;
    }

    /**
     * 获取bufferedImage
     *
     * @param isList
     * @return
     */
    public static List<BufferedImage> getBufferedImages(List<InputStream> isList) {
        List<BufferedImage> images = new ArrayList<>();
        if (isList == null || isList.isEmpty()) {
            return images;
        }
        for (InputStream is : isList) {
            try {
                images.add(ImageIO.read(is));
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("read image from inputStream error", e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                        logger.error("error close inputstream", e);
                    }
                }
            }
        }
        return images;
    }

    /**
     * The first pass sizes the canvas and the second copies pixels. Vertical: the height is summed
     * and the width is the widest. Horizontal: the width is summed and the height is the tallest.
     * For a 300x200 photo over a 200x200 QR, vertical gives 300 wide, raised to 400, and 400 high.
     */
    private static BufferedImage getNewImage(List<BufferedImage> images, Direction direction, String words) {
        if (direction == null) {
            direction = Direction.VERTICAL;
        }
        if (images == null || images.isEmpty()) {
            return null;
        }
        int width = 0; //总宽度
        int height = 0; //总长度
        for (BufferedImage img : images) {
            if (img == null) {
                continue;
            }
            if (direction == Direction.HORIZONTAL) {
                width += img.getWidth();
                if (img.getHeight() > height) {
                    height = img.getHeight();
                }
            } else {
                height += img.getHeight();
                if (img.getWidth() > width) {
                    width = img.getWidth();
                }
            }
        }
        if (width < 1 || height < 1) {
            return null;
        }
        if (width < QRCODE_SIZE * 2) {
            width = QRCODE_SIZE * 2;
        }
        BufferedImage imgNew = new BufferedImage(width, height,
                BufferedImage.TYPE_INT_RGB);
        // The canvas is painted white first, so areas not covered by narrower or shorter images
        // stay white instead of the black of a fresh TYPE_INT_RGB image.
        setPaintWhite(imgNew);
        int xStart = 0;
        int yStart = 0;
        int xWords = 0;
        int yWords = 0;
        for (BufferedImage img : images) {
            if (img == null) {
                continue;
            }
            // Each image is copied as a raw ARGB pixel array, anchored at the left edge (vertical)
            // or top edge (horizontal).
            int[] pixel = new int[img.getWidth() * img.getHeight()];
            img.getRGB(0, 0, img.getWidth(), img.getHeight(), pixel, 0,
                    img.getWidth());
            imgNew.setRGB(xStart, yStart, img.getWidth(), img.getHeight(), pixel, 0,
                    img.getWidth());
            // Only the last image's values survive the loop. Horizontal puts the text at that
            // image's left edge, below its height; vertical puts it at the right edge of that
            // image, level with its top.
            if (direction == Direction.HORIZONTAL) {
                xWords = xStart; //相对二维码左下角
                yWords = img.getHeight() ; //相对二维码左下角
                xStart += img.getWidth();
            } else {
                yWords = yStart;
                xWords = img.getWidth();
                yStart += img.getHeight();
            }
        }
        drawString(imgNew, xWords, yWords, words);
        return imgNew;
    }

    /**
     * Row width comes from half the canvas. For 400 pixels: 200 / 14 = 14, minus 2 gives 12 units
     * per row. Rows are spaced 28 pixels apart. Two fixed translated lines are drawn 60 and 40
     * pixels above the bottom, whatever the caption length.
     */
    private static void drawString(BufferedImage imageNew, int x, int y, String words) {
        if (imageNew == null || words == null || words.isEmpty()) {
            return;
        }
        Graphics2D g = imageNew.createGraphics();
        g.setColor(Color.BLACK);
        g.setFont(TITLE_FONT);
        int textLen = words.length();
        int maxLenPerRow = (imageNew.getWidth() / 2 ) / SCAN_FONT.getSize() - 2;
        int start = 0;
        List<String> sList = new ArrayList<>();
        // The empty first row pushes real text down one step, so the first line sits at y + 56.
        sList.add("");
        while (start <= textLen - 1) {
            int endIndex = getEndIndex(start, maxLenPerRow, words);
            String s = words.substring(start, endIndex);
            // Each row starts where the previous one ended, so the loop ends once getEndIndex
            // reaches the string length.
            start = endIndex;
            sList.add(s);
        }
        for (int i = 0; i < sList.size(); i++) {
            String str = sList.get(i);
            g.drawString(str, x, y + TITLE_FONT.getSize() * 2 * (i + 1));
        }
        g.setFont(SCAN_FONT);
        g.drawString(I18nUtils.translate("长按识别二维码或扫一扫购买"), x, imageNew.getHeight() - 60);
        g.setFont(SOURCE_FONT);
        g.drawString(I18nUtils.translate("来源于") + ":" + I18nUtils.translate("德升") + "4567", x, imageNew.getHeight() - 40 );
        g.dispose();
    }

    /**
     * Counts a Chinese character as one unit and any other character as half. Returns the index of
     * the first character that would go past the limit. With a limit of 12 and only Latin text, at
     * i = 24 the count reaches 12.5, so 24 characters fit per row.
     */
    private static int getEndIndex(int startIdx, int length, String words) {
        if (words == null) {
            return -1;
        }
        // Compares the whole string, not the remainder after startIdx, against the limit.
        if (words.length() < length) {
            return words.length();
        }
        int zh = 0;
        int en = 0;
        for (int i = startIdx; i < words.length(); i++) {
            char c = words.charAt(i);
            if(Validation.isChinese(c)){
                zh++;
            } else {
                en++;
            }
            if(zh + en / 2.0 > length) {
                return i;
            }
        }
        return words.length();
    }

    private static void setPaintWhite(BufferedImage imgNew) {
        Graphics2D g2d = imgNew.createGraphics();
        g2d.setPaint(Color.WHITE);
        g2d.fillRect(0, 0, imgNew.getWidth(), imgNew.getHeight());
        g2d.dispose();
    }

    /**
     * Only the constant identity is compared in layout; code and desc are attached labels.
     */
    public static enum Direction {
        HORIZONTAL(1, "横向"), //水平
        VERTICAL(2, "纵向"),  //垂直
        ;

        private int code;
        private String desc;

        Direction(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Writes the opened stream into its slot of the caller's shared array and returns the URL, or
     * null on any failure. Exceptions are only passed to OdyExceptionFactory.log.
     */
    static class Downloader implements Callable<String> {
        private String url;
        private int index;
        private InputStream[] isArray;

        public Downloader(String url, InputStream[] isArray, int index) {
            this.url = url;
            this.index = index;
            // 共享调用方的数组，下载结果按下标写回
            this.isArray = isArray;
        }

        @Override
        public String call() {
            try {
                if (this.url == null || this.isArray == null || this.isArray.length <= this.index) {
                    return null;
                }
                URL target = new URL(url);
                String protocol = target.getProtocol();
                // Only http and https URLs are opened; other schemes such as file are refused and
                // logged.
                if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                    logger.error("unsupported image url protocol, url={}", url);
                    return null;
                }
                // The stream is left open on purpose; whoever decodes it, here getBufferedImages,
                // is responsible for closing it.
                this.isArray[index] = target.openStream();
                return url;
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
            }
            return null;
        }
    }

    /**
     * Derives the requested style and size from the shared SONGTI font when it loaded, otherwise
     * falls back to a font looked up by family name.
     */
    private static Font getFont(int style, int size){
        Font font = FontUtil.FontEnum.SONGTI.getFont();
        if(font != null) {
            font = font.deriveFont(style, size);
        } else {
            font = new Font("宋体", style, size);
        }
        return font;
    }

    /***
     * @Desc 获取推广分享图片
     * @Param [backgroundUrl 背景图片路径, headPicUrl 头像取的路径, user, linkUrl 二维码链接地址, isSkip 1：跳过， 0：头像不跳过]
     * @Return java.io.InputStream
     */
    public static ByteArrayInputStream getSharePromoteImg(String backgroundUrl, String headPicUrl, UserInfo user, String linkUrl, String isSkip) {
        List<InputStream> isList = null;
        InputStream backin = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            //如果背景地址为null
            if (backgroundUrl == null) {
                return null;
            }

            BufferedImage headPicImg = null;
            List<String> urlList = new ArrayList<>();
            // 头像地址不为空且不跳过时取用户头像
            if (headPicUrl != null && !"".equals(headPicUrl.trim()) && !"1".equals(isSkip)) {
                urlList.add(headPicUrl);
                isList = ImageUtils.getStreamsByUrls(urlList, null);
                if (isList == null || isList.size() == 0){
                    logger.error("用户头像未获取到");
                    return null;
                }
                // Only one URL was submitted, so the first stream is the head picture.
                headPicImg = ImageIO.read(isList.get(0));
            }

            // The background path is a classpath resource, not a URL.
            backin = Resources.getResourceAsStream(backgroundUrl);
            BufferedImage backgroundImage = ImageIO.read(backin);
            int width = 350; //二维码大小
            BufferedImage qrcodeImg = null;
            // 链接地址不为null
            if (linkUrl != null && !linkUrl.isEmpty()) {
                qrcodeImg = QrCodeUtil.createImage(linkUrl, width, headPicImg, true);
            }

            BufferedImage newImg = getNewImageForPromote(backgroundImage, qrcodeImg, headPicImg, user);

            try {
                ImageIO.write(newImg, "PNG", out);
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error("拼接图片异常", e);
            }
            backgroundImage = null;
            newImg = null;
            qrcodeImg = null;
            headPicImg = null;
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("获取推广分享图片异常", e);
        } finally {
            if (CollectionUtils.isNotEmpty(isList)) {
                for (InputStream in : isList) {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                    }
                }
            }
            try{
                if (backin != null) {
                    backin.close();
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
            }
        }
        return null;
    }

    /**
     * Draws directly onto the background image and returns that same object. The QR code is placed
     * with its top-left at (222, 488) and the head at (172, 90). The nickname and mobile are drawn
     * at fixed points, with null values written as empty strings.
     */
    private static BufferedImage getNewImageForPromote(BufferedImage backgroundImage, BufferedImage qrcodeImg, BufferedImage headPicImg, UserInfo user) throws Exception {
        if (backgroundImage == null) {
            return null;
        }

        if(qrcodeImg != null) {
            int[] pixel = new int[qrcodeImg.getWidth() * qrcodeImg.getHeight()];
            qrcodeImg.getRGB(0, 0, qrcodeImg.getWidth(), qrcodeImg.getHeight(), pixel, 0,
                    qrcodeImg.getWidth());
            backgroundImage.setRGB(222, 488, qrcodeImg.getWidth(), qrcodeImg.getHeight(), pixel, 0,
                    qrcodeImg.getWidth());
        }

        if(headPicImg != null) {
            //处理头像将头像转换为圆形图片
            //将图片按照头像大小转换尺寸
            BufferedImage userPicScale = new BufferedImage(USER_HEAD_PIC_SIZE, USER_HEAD_PIC_SIZE, BufferedImage.TYPE_INT_BGR);
            // Scaling to 80x80 before cropping makes the circle arithmetic below independent of
            // the source size.
            userPicScale.getGraphics().drawImage(headPicImg, 0, 0, USER_HEAD_PIC_SIZE, USER_HEAD_PIC_SIZE, null);

            int[] pixel = new int[userPicScale.getWidth() * userPicScale.getHeight()];
            userPicScale.getRGB(0, 0, userPicScale.getWidth(), userPicScale.getHeight(), pixel, 0,
                    userPicScale.getWidth());
            //头像在背景图上的起点
            int x = 172, y = 90;
            //设置图片成为圆形
            for (int i = 0; i < USER_HEAD_PIC_SIZE; i++) {
                for (int j = 0; j < USER_HEAD_PIC_SIZE; j++) {
                    // Squared distance from the centre (40, 40). Corner (0, 0) gives 3200 and is
                    // skipped; (40, 0) gives exactly 1600 and is copied. Outside the circle, the
                    // background stays visible.
                    int temp = (i - HALF_HEAD_PIC_SIZE) * (i - HALF_HEAD_PIC_SIZE) + (j - HALF_HEAD_PIC_SIZE) * (j - HALF_HEAD_PIC_SIZE);
                    if (temp <= 1600) {
                        // i is the column and j the row, matching getRGB's row-major layout with a
                        // scan size of 80.
                        int dir = i + j * USER_HEAD_PIC_SIZE;
                        //只复制圆内的像素
                        backgroundImage.setRGB(x + i, y + j, pixel[dir]);
                    }
                }
            }
        }

        Graphics2D g = backgroundImage.createGraphics();
        Color mycolor = new Color(0, 0, 0);
        // Antialiasing smooths the 26-point name and mobile text drawn on the background.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(mycolor);
        g.setFont(PROMOTE_USER_NAME_FONT);
        g.drawString(StringUtils.defaultString(user.getNickname()), 447, 122);
        g.drawString(StringUtils.defaultString(user.getMobile()), 377, 919);
        g.dispose();
        return backgroundImage;
    }



        /**
         * Copies the stream in 1024-byte chunks, creating or overwriting targetFile. The input
         * stream is always closed. Failures are logged, not thrown, so callers cannot tell whether
         * the file is complete.
         */
        public static void saveImageToDisk(InputStream inputStream, String targetFile) {
        byte[] data = new byte[1024];
        int len = 0;
        try (FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
            while ((len = inputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, len);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error fileOutputStream write", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    OdyExceptionFactory.log(e);
                    logger.error("error close inputStream", e);
                }
            }
        }
    }

}
