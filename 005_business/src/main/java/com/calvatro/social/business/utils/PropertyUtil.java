/*
 * Loads git.properties from the classpath into a static Properties object when the class is
 * initialised, and serves lookups from it. A missing resource or a read failure is logged and
 * leaves the properties empty. Lookups then return null or the given default instead of failing.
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
	
	static{
		loadProperties();
	}

	@SuppressWarnings("resource")
	private synchronized static void loadProperties() {
		logger.info("开始加载properties文件内容.......");
		// props is assigned before the read, so after static loading it is non-null even when the
		// file is missing, and the getters' null checks do not trigger a reload.
		props = new Properties();
		InputStream in = null;
		try {
            in = PropertyUtil.class.getClassLoader().getResourceAsStream("git.properties");
			// 资源不存在时 getResourceAsStream 返回 null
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
				if(null != in) {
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

	public static String getProperty(String key){
		if(null == props) {
			loadProperties();
		}
		return props.getProperty(key);
	}
	
	public static String getProperty(String key, String defaultValue) {
		if(null == props) {
			loadProperties();
		}
		return props.getProperty(key, defaultValue);
	}
}
