/*
 * Loads git.properties from the classpath once, when the class initialises, and serves lookups
 * from the resulting Properties. A missing or unreadable file is logged instead of thrown and
 * leaves the set empty, so getProperty then returns null or the given default.
 */
package com.calvatro.social.business.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyUtil {

	private static final Logger logger = LoggerFactory.getLogger(PropertyUtil.class);

	private static Properties props;

	static {
		loadProps();
	}

	/**
	 * 加载git.properties文件
	 */
	private static synchronized void loadProps() {
		logger.info("开始加载properties文件内容.......");
		// props is replaced before any read is attempted, so a failed load leaves an empty but
		// non-null set.
		props = new Properties();
		InputStream in = null;
		try {
			in = PropertyUtil.class.getClassLoader().getResourceAsStream("git.properties");
			if (null == in) {
				logger.error("git.properties文件未找到");
			} else {
				props.load(in);
			}
		} catch (FileNotFoundException e) {
			OdyExceptionFactory.log(e);
			logger.error("git.properties文件未找到");
		} catch (IOException e) {
			OdyExceptionFactory.log(e);
			logger.error("出现IOException");
		} finally {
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

		// The whole loaded property set is written to the info log.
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
