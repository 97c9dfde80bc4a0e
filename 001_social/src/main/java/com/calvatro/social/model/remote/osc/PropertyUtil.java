/*
 * Loads the classpath resource git.properties into one shared Properties object when the class
 * initializes, then answers key lookups from it. A missing resource or a read error is logged and
 * leaves the object empty, so lookups return null or the given default rather than failing.
 */
package com.calvatro.social.model.remote.osc;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyUtil {
    private static final Logger logger = LoggerFactory.getLogger(PropertyUtil.class);

    /**
     * Shared by all callers; each loadProps call replaces it with a fresh Properties before
     * reading.
     */
    private static Properties props;

    static {
        loadProps();
    }

    synchronized static private void loadProps() {
        logger.info("开始加载properties文件内容.......");
        props = new Properties();
        InputStream in = null;
        try {
            in = PropertyUtil.class.getClassLoader().getResourceAsStream("git.properties");
            // getResourceAsStream returns null when the resource is absent, and that case is
            // logged instead of throwing.
            if (null != in) {
                props.load(in);
            } else {
                logger.error("git.properties文件未找到");
            }
        } catch (FileNotFoundException e) {
            OdyExceptionFactory.log(e);
            logger.error("git.properties文件未找到");
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("出现IOException");
        } finally {
            // Closing in finally releases the stream whether or not the load succeeded.
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                logger.error("git.properties文件流关闭出现异常");
            }
        }
        logger.info("加载properties文件内容完成...........");
        logger.info("properties文件内容：" + props);
    }

    public static String getProperty(String key) {
        if (null == props) {
            loadProps();
        }
        return props.getProperty(key);
    }

    public static String getProperty(String key, String defaultValue) {
        if (null == props) {
            loadProps();
        }
        return props.getProperty(key, defaultValue);
    }

}
