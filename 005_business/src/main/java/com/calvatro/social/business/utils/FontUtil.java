/*
 * Loads the TrueType fonts listed in FontEnum from the classpath and caches each one in its enum
 * constant. On every Spring context refresh the listener calls getFont on each constant, so the
 * font files are read at startup rather than on first use. Later calls return the cached Font. A
 * load failure is only logged and leaves the font null, so the next getFont call tries again.
 */
package com.calvatro.social.business.utils;

import com.ibatis.common.resources.Resources;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class FontUtil implements ApplicationListener<ContextRefreshedEvent> {
    private static Logger logger = LoggerFactory.getLogger(FontUtil.class);

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // getFont is called only for its side effect of filling the cache; the returned fonts are
        // not kept here.
        for (FontEnum fontEnum : FontEnum.values()) {
            fontEnum.getFont();
        }

    }

    public enum FontEnum {
        /**
         * 宋体
         */
        SONGTI("宋体", "simsun.ttf");
        private String name;
        private String fileFullName;
        private Font font;

        private FontEnum(String name, String fileFullName) {
            this.name = name;
            this.fileFullName = fileFullName;
        }

        public String getFileFullName() {
            return fileFullName;
        }

        public String getName() {
            return name;
        }

        /**
         * Loads lazily from the classpath. Try-with-resources closes both streams, and on any
         * error the exception is logged and null is returned.
         */
        public Font getFont() {
            if(font==null){
                try (InputStream is = Resources.getResourceAsStream(fileFullName);
                     BufferedInputStream bis = new BufferedInputStream(is);) {
                    font = Font.createFont(Font.TRUETYPE_FONT, bis);
                } catch (Exception ex) {
                    OdyExceptionFactory.log(ex);
                }
            }
            return font;
        }
    }
}
