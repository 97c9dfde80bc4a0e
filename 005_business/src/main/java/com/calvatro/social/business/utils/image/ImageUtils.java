/*
 * Builds shareable images in memory. Pictures are fetched by URL in parallel on a shared thread
 * pool, decoded with ImageIO, optionally joined by the image QrCodeUtil.createImage makes for a
 * link, laid out in a row or column on a white canvas with wrapped caption text, and returned as
 * JPEG bytes. A second path loads a background template from the classpath, pastes the link image
 * and a circle-cropped avatar at fixed coordinates, writes the user's nickname and mobile, and
 * returns PNG bytes. Most failures are logged and turned into null or partial results instead of
 * being thrown.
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
import java.util.Arrays;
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
     * All four fonts are built once at class load through createFont, so whichever font that call
     * settles on is used for the life of the class.
     */
    private static final Font titleFont = createFont (Font.BOLD, 14);

    private static final Font bodyFont = createFont (Font.PLAIN, 14);

    private static final Font smallFont = createFont(Font.PLAIN, 12);

    //推广名片中的昵称、手机号字体样式
    private static final Font nameFont = createFont(Font.BOLD, 26);

    /**
     * Lower bound for the link image width in mergeFromURLs: it gets the larger of this and half
     * the widest decoded image.
     */
    private static final int MIN_WIDTH = 200;
    private static final int HEAD_SIZE = 80;//头像尺寸
    private static final int HEAD_RADIUS = HEAD_SIZE / 2;//头像半径
    /**
     * With no core threads and a SynchronousQueue, each submit either reuses an idle thread or
     * starts a new one, with no upper limit. Idle threads end after 10 seconds, and all of them
     * are named "Image-process".
     */
    private static final ExecutorService threadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS
            , new SynchronousQueue<>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Image-process");
        }
    });

    /**
     * 把图片拼接成一张大图
     *
     * @param words    随机的一段文字
     * @param linkUrl  二维码的链接
     * @param imgUrls  图片列表
     * @return
     */
    public static InputStream mergeFromURLs(String words, String linkUrl, String... imgUrls) {
        // The varargs array becomes imgUrls and urlList stays null, so only the array's URLs are
        // fetched.
        return mergeFromURLs(null, words, linkUrl, null, imgUrls);
    }


    /**
     * The list becomes urlList and imgUrls stays null.
     */
    public static ByteArrayInputStream mergeFromURLs(String words, String linkUrl, List<String> urlList) {
        return mergeFromURLs(null, words, linkUrl, urlList, null);
    }

    /**
     * 把图片拼接成一张大图
     *
     * @param direction   排列方向：横，不传表示纵向排列
     * @param words    随机的一段文字
     * @param linkUrl  二维码的链接
     * @param urlList  图片列表
     * @param imgUrls  图片列表
     * @return
     */
    public static ByteArrayInputStream mergeFromURLs(Direction direction, String words, String linkUrl, List<String> urlList, final  String[] imgUrls) {
        // Nothing to fetch and no link means nothing to draw, so the caller gets null.
        if (urlList == null && imgUrls == null && linkUrl == null) {
            return null;
        }

        List<BufferedImage> images;
        List<InputStream> isList;
        // The URLs are downloaded, then decoded. Undecodable data leaves null entries in the list,
        // which the later loops skip.
        if ((images = getBufferedImages(isList = getStreamsByUrls(urlList, imgUrls))) == null) {
            images = new ArrayList<>();
        }

        try {
            // Example: decoded widths 600 and 300 give halves 300 and 150, so width ends at 300.
            // If every image is under 400 wide, width stays 200.
            int width = MIN_WIDTH;
            for(BufferedImage img : images) {
                if(img != null && width < img.getWidth()/2) {
                    width = img.getWidth()/2;
                }
            }

            if(linkUrl != null && !linkUrl.isEmpty()) {
                // The link image is appended last, so it lands at the bottom in vertical layout
                // and on the right in horizontal layout.
                images.add(QrCodeUtil.createImage(linkUrl, width, null, Boolean.TRUE));
            }
        } catch (Exception e) {
            // A failure here is logged, and the merge goes on with the downloaded images alone.
            OdyExceptionFactory.log(e);
            logger.error("生成二维码图片异常", e);
        }
        // With no downloads and no link image there is nothing to compose.
        if (images.isEmpty()) {
            return null;
        }
        // direction may be null here; composeImages treats null as vertical.
        BufferedImage newImg = composeImages(images, direction, words);
        if (newImg == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The canvas is TYPE_INT_RGB, so it has no alpha to lose when written as JPEG. If
            // writing fails, the returned stream holds whatever bytes reached out, possibly none.
            ImageIO.write(newImg, "jpg", out);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("拼接图片异常", e);
        }
        //把ByteArrayOutputStream转换为ByteArrayInputStream
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());

        try {
            if (out != null) {
                out.close();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("关闭输出流失败", e);
        }

//        释放内存
        images = null;
        newImg = null;

        return in;
    }

    /**
     * Merges both URL sources, list first and then array, and downloads them all concurrently. It
     * returns the open streams in URL order, with failed downloads left out, so a list index need
     * not match the URL's index.
     */
    public static List<InputStream> getStreamsByUrls(List<String> urlList, String... imgUrls){
        List<InputStream> isList = new ArrayList<>( );

        List<String> urls = new ArrayList<>();

        if(urlList != null && !urlList.isEmpty()) {
            for (String url : urlList) {
                urls.add(url);
            }
        }

        if(imgUrls != null && imgUrls.length > 0) {
            for (String url : imgUrls) {
                urls.add(url);
            }
        }

        if(urls != null && !urls.isEmpty()) {
            // Each task writes only its own slot of this array, so the tasks need no locking and
            // the order of results follows the URLs, not completion time.
            final InputStream[] isArray = new InputStream[urls.size()];
            ExecutorCompletionService<String> compService = new ExecutorCompletionService<>(threadPool);
            for (int i = 0, urlSize = urls.size(); i < urlSize; i++) {
                compService.submit(new DownloadTask(urls.get(i), isArray, i));
            }
            for (int i = 0, urlSize = urls.size(); i < urlSize; i++) {
                try {
                    // Waits up to 3 seconds for each completion. If none arrives, poll gives null
                    // and the call on it throws; that is logged and the loop moves on, so a slow
                    // download whose stream arrives later can still be picked up when the slots
                    // are read.
                    String url = compService.poll(3000, TimeUnit.MILLISECONDS).get();
                    logger.info("download img over, url={}", url);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("获取图片异常", e);
                }
            }

            // Slots that are still null (failed, skipped or not yet finished) are dropped.
            for (InputStream is : isArray) {
                if (is != null) {
                    isList.add(is);
                }
            }
        }

        return isList;
    }

    //参数是图片地址
    public static InputStream getStreamsByUrl(String imgUrl) {
        // Only non-blank addresses that start with "http" are fetched; anything else returns null
        // without a download.
        if(StringUtils.isNotBlank(imgUrl) && imgUrl.startsWith("http")) {
            List<InputStream> inputStreams;
            if(Collections3.isNotEmpty(inputStreams = getStreamsByUrls(null, imgUrl))) {
                return inputStreams.get(0);
            }
        }

        return null;
    }

    /**
     * Wraps one stream in a list to reuse getBufferedImages, which closes the stream. The result
     * is null if the stream is null or nothing could be read.
     */
    public static BufferedImage getBufferedImage(InputStream stream){
        if(stream != null) {
            List<InputStream> streams = new ArrayList<>(1);
            streams.add(stream);
            List<BufferedImage> bufferedImages;
            if(Collections3.isNotEmpty(bufferedImages = getBufferedImages(streams))) {
                return bufferedImages.get(0);
            }
        }

        return null;
    }

    /**
     * Decodes each stream in order and closes every one afterwards, even on failure, so callers
     * must not reuse the streams. A stream that throws adds no entry, and a null stream is caught
     * and logged.
     */
    public static List<BufferedImage> getBufferedImages(List<InputStream> isList) {
        List<BufferedImage> images = new ArrayList<>();
        if(isList != null && !isList.isEmpty()) {
            for (InputStream is : isList) {
                try {
                    // ImageIO.read returns null when no reader recognises the data, and that null
                    // is added to the list as is.
                    images.add(ImageIO.read(is));
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("read image from inputStream error", e);
                } finally {
                    if(is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            OdyExceptionFactory.log(e);
                            logger.error("error close inputstream", e);
                        }
                    }
                }
            }
        }

        return images;
    }

    /**
     * Layout direction for composeImages, with a numeric code (1 or 2) and a Chinese label.
     */
    public enum Direction {
        HORIZONTAL(1, "横向"),
        VERTICAL(2, "纵向");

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
     * 拼接图片
     */
    private static BufferedImage composeImages(List<BufferedImage> images, Direction direction, String words) {
        // Stacks images along the chosen axis on a white canvas. The extent along that axis is the
        // sum and across it is the maximum; null entries are skipped.
        if (direction == null) {
            // 默认纵向
            direction = Direction.VERTICAL;
        }

        if (images == null || images.isEmpty()) {
            return null;
        }

        //计算拼接大图的宽度height
        int width = 0;
        int height = 0;
        // Example, vertical with 300x200 and 500x100: height = 200 + 100 = 300, width = max(300,
        // 500) = 500. Horizontal with the same images: width 800, height 200.
        for (BufferedImage image : images) {
            BufferedImage img = image;
            if (null == img) {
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

        // Zero means every entry was null or had no size.
        if (width < 1 || height < 1) {
            return null;
        }

        // Widening only, so every image still fits. Example: one 300x200 image gives a 400x200
        // canvas, with the image at the left and white on the right.
        if(width < 400) {
            width = 400;
        }


        // 创建新图片
        BufferedImage imgNew = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

        //画背景
        fillWhite(imgNew);
        // Running offset where the next image is pasted, advanced along the layout axis only.
        int xStart = 0;
        int yStart = 0;

        int xWords = 0;
        int yWords = 0;
        // Each image is copied pixel for pixel with getRGB/setRGB at the running offset, with no
        // scaling. The canvas was sized from these same images, so every copy fits.
        for (BufferedImage image : images) {
            BufferedImage img = image;
            if (null == img) {
                continue;
            }

            // 绘制图片
            int[] pixel = new int[img.getWidth() * img.getHeight()];
            //获取指定区域内的RGB像素
            img.getRGB(0, 0, img.getWidth(), img.getHeight(), pixel, 0, img.getWidth());
            //设置指定区域内的RGB像素
            imgNew.setRGB(xStart, yStart, img.getWidth(), img.getHeight(), pixel, 0, img.getWidth());

            // The text anchor follows the last non-null image. Horizontal: left edge of that
            // image, at its height. Vertical: right edge of that image, at its top. When a link
            // image was appended, that means beside or under it.
            if (direction == Direction.HORIZONTAL) {
                xWords = xStart;
                yWords = img.getHeight();
                xStart += img.getWidth();
            } else {
                yWords = yStart;
                xWords = img.getWidth();
                yStart += img.getHeight();
            }
        }

        // Drawn after all pixels are copied, so the text lies on top of the images.
        drawTextOverlay(imgNew, xWords, yWords, words);

        return imgNew;
    }


    /**
     * 图片处理结束后绘制文字
     * @param imageNew
     * @param x
     * @param y
     */
    private static void drawTextOverlay(BufferedImage imageNew, int x, int y, String words) {
        // Null or empty words skip all text, including the two fixed bottom lines.
        if(imageNew == null || words == null || words.isEmpty()) {
            return;
        }

        Graphics2D g = imageNew.createGraphics();

        //画分享语文字
        g.setColor(Color.BLACK);
        g.setFont(titleFont);
        int textLen = words.length();
        // Characters per line from the canvas width. Example: width 500 gives 500/2/14 - 2 = 17 -
        // 2 = 15, counting a Chinese character as 1 and other characters as half.
        int maxLenPerRow = imageNew.getWidth()/2/bodyFont.getSize() - 2;//一行显示的个数
        int start = 0, endIndex;
        List<String> sList = new ArrayList<>();
        // The leading empty entry pushes the first real line down one row.
        sList.add("");
        // Each pass cuts the next piece at findSplitIndex, which returns an index past start for a
        // non-null string, so the loop reaches the end of the text.
        while (start <= textLen-1) {
            endIndex = findSplitIndex(start, maxLenPerRow, words);
            String s = words.substring(start, endIndex);
            start = endIndex;
            sList.add(s);
        }


        for(int i=0;i<sList.size();i++) {
            String str = sList.get(i);
            // Line i is drawn at y + 28*(i+1), since 14<<1 = 28. The empty first entry uses y+28,
            // so the real text starts at y+56.
            g.drawString(str, x, y+(titleFont.getSize()<<1)*(i+1));
        }

//      绘制长按识别二维码或扫一扫购买
        g.setFont(bodyFont);
        // Both footer lines are fixed at 60 and 40 pixels above the bottom edge, whatever the
        // layout, and are passed through I18nUtils.translate.
        g.drawString(I18nUtils.translate("长按识别二维码或扫一扫购买"), x,  imageNew.getHeight() - 60);

//      绘制来源文字
        g.setFont(smallFont);
        g.drawString(I18nUtils.translate("来源于") + ":"
                + I18nUtils.translate("德升")
                + "4567"
                , x, imageNew.getHeight() - 40);

        // Releases the Graphics2D made for this overlay.
        g.dispose();
    }


    /**
     * 从开始位置开始截取到大约第maxlen个中文或者maxlen*2个英文和数字
     *
     * @param maxlen
     * @return 下一次截取的开始位置
     */
    private static int findSplitIndex(int startIdx, int maxlen, String words) {
        // No caller in this class passes null; drawTextOverlay returns early for null words.
        if(words == null) {
            return -1;
        }
        char c;
        int zh = 0, en = 0;
        // This compares the whole string's length, not the length left after startIdx. For text
        // shorter than maxlen it returns the end, so the rest is taken in one piece.
        if(words.length() < maxlen) {
            return words.length();
        }


        // Weighted count from startIdx: Chinese counts 1, anything else 0.5. Example, maxlen 2 and
        // "ab中文": a=0.5, b=1, 中=2, 文=3 > 2, so it returns the index of 文 and "ab中" is one line.
        for (int i = startIdx; i < words.length(); i++) {
            if (Validation.isChinese(c = words.charAt(i))) {
                zh++;
            } else {
                en++;
            }
            // The returned index is the first character that overflows, so it starts the next
            // line.
            if (zh+en/2.0 > maxlen) {
                return i;
            }
        }

        return words.length();
    }


    // 白色背景
    private static void fillWhite(BufferedImage imgNew) {
        // Paints the whole canvas white so areas no image covers are not left black.
        Graphics2D g = imgNew.createGraphics();
        g.setPaint(Color.WHITE);
        g.fillRect(0, 0, imgNew.getWidth(), imgNew.getHeight());
        g.dispose();
    }

    // 多线程，并发下载图片
    static class DownloadTask implements Callable<String> {
        private String url;
        private int index;
        private InputStream[] streams;

        /**
         * isArray is shared with the submitting method; each task writes only streams[index].
         */
        public DownloadTask(String url, InputStream[] isArray, int index){
            this.url = url;
            this.index = index;
            streams = isArray;
        }
        @Override
        public String call() {
            try {
                // A missing URL or an index outside the array returns null, which the caller logs
                // as the URL.
                if(url == null || streams == null || streams.length <= index) {
                    return null;
                }
                // The stream is left open; getBufferedImages or the caller closes it later.
                streams[index] = new URL(url).openStream();
                return url;
            } catch (Exception e) {
                // A failed open is logged here, and the slot stays null, so the URL is left out of
                // the results.
                OdyExceptionFactory.log(e);
            }
            return null;
        }
    }

    /**
     * Takes the font from FontUtil.FontEnum.SONGTI if there is one, otherwise asks AWT for a font
     * by family name with the same style and size.
     */
    private static Font createFont(int fontStyle, int fontSize) {
        Font font = FontUtil.FontEnum.SONGTI.getFont();//"宋体"字体
        if(font != null) {
            // The int size widens to float, so this picks deriveFont(int style, float size).
            font = font.deriveFont(fontStyle, fontSize);
        }else {
            font = new Font("宋体", fontStyle, fontSize);
        }

        return font;
    }

    /**
     * 获取推广分享图片字节输入流
     *
     * @param backgroundUrl
     * @param headPicUrl
     * @param user
     * @param linkUrl
     * @param isSkip "1":跳过头像 其他:获取头像
     * @return
     */
    public static ByteArrayInputStream getSharePromoteImg(String backgroundUrl, String headPicUrl, UserInfo user, String linkUrl, String isSkip) {
        // Returns null on a null backgroundUrl, a failed avatar download or any exception. Both
        // the avatar streams and the background stream are closed in finally.
        List<InputStream> isList = null;

        InputStream backin = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            if (backgroundUrl == null) {
                return null;
            }

            BufferedImage headPicImg = null;//头像
            List<String> urlList = new ArrayList<>();
            // The avatar is fetched only for a non-blank headPicUrl when isSkip is not "1". If it
            // is requested but not fetched, the whole image is abandoned.
            if (headPicUrl != null && !"".equals(headPicUrl.trim()) && !"1".equals(isSkip)) {//头像
                urlList.add(headPicUrl);
                isList = ImageUtils.getStreamsByUrls(urlList, null);
                if (null != isList && isList.size() != 0) {//获取图像并切割图像
                    // Reads only the first stream; it stays open until finally closes it.
                    headPicImg = ImageIO.read(isList.get(0));
                } else {
                    logger.error("用户头像未获取到");
                    return null;
                }
            }

            // backgroundUrl is a classpath resource path, not a web address.
            backin = Resources.getResourceAsStream(backgroundUrl);//获取模板背景图片
            BufferedImage backgroundImage = ImageIO.read(backin);

            int width = 350;//二维码大小
            BufferedImage qrcodeImg = null;
            if(linkUrl != null && !linkUrl.isEmpty()) {
                // Built at 350 pixels and handed the avatar too. No link means the card has no
                // such image.
                qrcodeImg = QrCodeUtil.createImage(linkUrl, width, headPicImg, Boolean.TRUE);//二维码
            }
            //生成昵称和手机号
            BufferedImage newImg = drawPromoteCard(backgroundImage, qrcodeImg, headPicImg, user);

            //输出流
            try {
                // PNG output; a write failure is logged and an empty or partial stream is
                // returned.
                ImageIO.write(newImg, "PNG", out);
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error("拼接图片异常", e);
            }
            //释放内存
            backgroundImage = null;
            newImg = null;
            qrcodeImg = null;
            headPicImg = null;

            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("获取推广分享图片异常", e);
        } finally {
            // The avatar streams are closed here because ImageIO.read above does not close them.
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
            try {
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
     * 绘制推广名片
     * @param backgroundImage
     * @param qrcodeImg
     * @param headPicImg:头像，可以为空
     */
    private static BufferedImage drawPromoteCard(BufferedImage backgroundImage, BufferedImage qrcodeImg, BufferedImage headPicImg, UserInfo user) throws Exception{

        // Draws onto backgroundImage in place and returns that same object. user must not be null,
        // since its nickname and mobile are read below.
        if (backgroundImage == null) {
            return null;
        }
        //画二维码
        if (qrcodeImg != null) {
            // Fixed offset in the template. The background must be at least 222 + image width wide
            // and 488 + image height tall, or setRGB throws.
            int x=222;//二维码在模板中的位置
            int y=488;
            int[] pixel = new int[qrcodeImg.getWidth() * qrcodeImg.getHeight()];
            //获取指定区域内的RGB像素
            qrcodeImg.getRGB(0, 0, qrcodeImg.getWidth(),qrcodeImg.getHeight(), pixel, 0, qrcodeImg.getWidth());
            //设置指定区域内的RGB像素
            backgroundImage.setRGB(x, y, qrcodeImg.getWidth(),qrcodeImg.getHeight(), pixel, 0, qrcodeImg.getWidth());
        }


        //画头像
        if (headPicImg != null) {
            // The avatar is scaled to 80x80 first so the circle mask below works on a known size.
            BufferedImage userPicScale = new BufferedImage(HEAD_SIZE, HEAD_SIZE, BufferedImage.TYPE_INT_BGR);
            userPicScale.getGraphics().drawImage(headPicImg,0,0,HEAD_SIZE,HEAD_SIZE,null);

            int[] pixel = new int[userPicScale.getWidth() * userPicScale.getHeight()];
            //获取指定区域内的RGB像素
            userPicScale.getRGB(0, 0, userPicScale.getWidth(),userPicScale.getHeight(), pixel, 0, userPicScale.getWidth());

            int x=172;//头像在模板中的位置
            int y=90;

            int temp;
            int i,j,dir;
            // Copies a pixel only if it lies inside the circle centred at (40,40) with radius 40.
            // Example: (0,0) has distance² 3200 > 1600 and is skipped, so the corners keep the
            // template's pixels.
            for ( i = 0; i < HEAD_SIZE; i++)
            {
                for ( j = 0; j < HEAD_SIZE; j++)
                {
                    if((temp = ((i - HEAD_RADIUS) * (i - HEAD_RADIUS) + (j - HEAD_RADIUS) * (j - HEAD_RADIUS))) <= HEAD_RADIUS*HEAD_RADIUS) {
                        // The scanline stride is 80, and i is the column and j the row, so pixel
                        // (i,j) sits at i + j*80.
                        dir = i + j * HEAD_SIZE;
                        backgroundImage.setRGB(x+i, y+j, pixel[dir]);
                    }
                }
            }
        }
//        绘制昵称和手机号
        Graphics2D g = backgroundImage.createGraphics();
        Color mycolor = new Color(0, 0, 0) ;//黑色字体
        // Antialiasing only changes how the text edges are drawn below.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(mycolor);
        g.setFont(nameFont);//字体大小
        // defaultString turns a null nickname or mobile into "", so nothing is drawn for it
        // instead of failing.
        g.drawString(StringUtils.defaultString(user.getNickname()), 447, 122);
        g.drawString(StringUtils.defaultString(user.getMobile()), 377, 919);

        g.dispose();

        return backgroundImage;
    }

    /**
     * 保存图片到磁盘
     *
     * @param in
     * @param targetName  文件全路径
     */
    public static void saveImageToDisk(InputStream in, String targetName) {
        // Copies the stream to targetName in 1 KB chunks. Open and write errors are logged, not
        // thrown, and the input stream is closed either way.
        try {
            byte[] buffers = new byte[1024];
            int len = 0;
            try (FileOutputStream fos = new FileOutputStream(targetName)){
                // read returns -1 at end of stream; only len bytes of each chunk are written.
                while ((len = in.read(buffers)) != -1) {
                    fos.write(buffers, 0, len);
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error fileOutputStream write", e);
            }

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    OdyExceptionFactory.log(e);
                    logger.error("error close inputStream", e);
                }
            }
        }
    }
}
