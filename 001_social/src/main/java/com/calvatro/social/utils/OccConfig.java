/*
 * Reads values from configuration files that OccPropertiesLoaderUtils loads, keeping parsed
 * Properties in one cache keyed by path and raw file text in another keyed by "pool.path".
 * getConfigValue is the core lookup: it checks a company-suffixed key before the plain key, and
 * the typed getters for arrays, Boolean and Integer build on it. A config path is "pool/file", and
 * its first segment names the pool.
 */
package com.calvatro.social.utils;

import com.google.common.cache.CacheLoader;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.LocalLoadingCache;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * occ配置文件工具类
 */
public class OccConfig {
	private static Logger logger = LoggerFactory.getLogger(OccConfig.class);

	/**
	 * 保存配置文件缓存，请注意方法getConfigValue的逻辑，避免缓存穿透
	 */
	private static LocalLoadingCache<String, Properties> configCache = new LocalLoadingCache<>(
        new CacheLoader<String, Properties>() {
            // A missing file is cached as empty Properties rather than null, because a Guava
            // CacheLoader may not return null.
            @Override
            public Properties load(String configPath) {
                logger.info("loading properties file {}", configPath);

                // The pool is the part before the first slash: "order/app.properties" loads pool
                // "order".
                Properties properties = OccPropertiesLoaderUtils.getProperties(configPath.split("/")[0], configPath);

                if (properties != null) {
                    return properties;
                } else {
                    logger.warn("return empty properties for {}", configPath);
                    return new Properties();
                }
            }
        },
        500, CacheTimeEnum.NORMAL, CacheTimeEnum.SHORT
    );
	/**
	 * 公司ID不为空的情况优先获取公司ID对应的配置
	 *
	 * @param configPath 配置文件pool/file.properties
	 * @param key 配置key，公司配置为key.companyId
	 * @param reload 是否先清除缓存再读取配置，非必要条件下请传false
	 * @return
	 */
	public static String getConfigValue(String configPath, String key, boolean reload) {
		// "app.properties" has one segment and is rejected. This check sits outside the try, so
		// the exception reaches the caller.
		if (StringUtils.isBlank(configPath) || configPath.split("/").length < 2) {
			logger.error("invalid config path {}", configPath);
			throw OdyExceptionFactory.businessException("040028");
		}
		try {
			// 需要立即让缓存生效时，请设置该标识
			if (reload && configCache.exists(configPath)) {
				logger.warn("reloading config cache for {}", configPath);
				// Removing the entry makes the next getOne reload the file.
				configCache.deleteOne(configPath);
			}
			Properties properties = configCache.getOne(configPath);
			if (properties != null) {
	            // 公司ID不为空的情况，读取带公司ID后缀的配置
                String companyIdStr = SystemContext.getCompanyId() == null? "" : "." + SystemContext.getCompanyId().toString();
				// With company 7 and key "sms.on", "sms.on.7" is tried first and "sms.on" is used
				// when it is absent.
				String configValue = properties.getProperty(key + companyIdStr);
				
				// 配置有值直接返回，不再往下层走
				if (configValue != null) {
					logger.debug("config for company [{}{}] has value", key, companyIdStr);
					return configValue;
				}
				
				logger.debug("reading normal config [{}]", key);
				// Returns null when neither key exists, unlike the "" returned when loading fails.
				return properties.getProperty(key);
			}
			logger.warn("properties file {} not found", configPath);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("error load config from cache {}", configPath, e);
		}
		// Reached when the cache yields no Properties or loading throws.
		return "";
	}
	public static String getConfigValue(String configPath, String key) {
		return getConfigValue(configPath, key, false);
	}

	/**
	 * @param configPath
	 * @param key
	 * @param splitBy
	 * @return
	 */
	public static String[] getArrayConfigValue(String configPath, String key, String splitBy) {
		String config = getConfigValue(configPath, key);
		if (StringUtils.isNotBlank(config)) {
			// splitBy is a regular expression, and trailing empty parts are dropped: "a,b,,"
			// splits on "," to ["a","b"].
			return config.split(splitBy);
		}
		return new String[0];
	}

	/**
	 * @param configPath
	 * @param key
	 * @return
	 */
	public static Boolean getBooleanConfigValue(String configPath, String key) {
		String config = getConfigValue(configPath, key);
		// Boolean.valueOf is true only for "true" in any case, so "yes" gives false; a blank or
		// missing value gives null.
		if (StringUtils.isNotBlank(config)) {
			// trim空格
			return Boolean.valueOf(config.trim());
		}
		return null;
	}

	/**
	 * @param configPath
	 * @param key
	 * @return
	 */
	public static Integer getIntegerConfigValue(String configPath, String key) {
		String config = getConfigValue(configPath, key);
		if (StringUtils.isNotBlank(config)) {
			// A value that is not an integer is logged and gives null.
			try {
				// trim空格
				return Integer.valueOf(config.trim());
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("error parse config {} to Integer", config.trim(), e);
			}
		}
		return null;
	}

	/**
	 * Caches whole file text under the key "pool.path"; blank files are stored as "".
	 */
	private static LocalLoadingCache<String, String> fileCache = new LocalLoadingCache<>(
        new CacheLoader<String, String>() {

            @Override
            public String load(String key) throws Exception {
                // The key is split at its first dot, so "order.tpl/a.html" gives pool "order" and
                // path "tpl/a.html"; a pool name with a dot would split in the wrong place.
                String pool = key.substring(0, key.indexOf("."));
                String path = key.substring(pool.length() + 1);
                File file = OccPropertiesLoaderUtils.getFile(pool, path);
                String content = FileUtils.readFileToString(file, Charset.forName("UTF-8"));
                return StringUtils.isNotBlank(content) ? content : "";
            }
        },
        500, CacheTimeEnum.NORMAL, CacheTimeEnum.SHORT
    );
	/**
	 * 读取配置文件
	 * @param pool
	 * @param path
	 * @param fromCache 是否从缓存读取
	 * @return
	 */
	public static String getConfigFileContent(String pool, String path,Boolean fromCache) {
		// Built the same way the file-cache loader takes it apart.
		String key = new StringBuilder(pool).append(".").append(path).toString();
		try {
			// A null fromCache fails to unbox inside the try and so ends in the null return.
			if (fromCache) {
				return fileCache.getOne(key);
			} else {
				File file = OccPropertiesLoaderUtils.getFile(pool, path);
				// The uncached read returns the text as is; only the cached path turns blank text
				// into "".
				return FileUtils.readFileToString(file, Charset.forName("UTF-8"));
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("读取配置文件内容异常" + key, e);
		}
		// Any failure returns null here, unlike getConfigValue's "".
		return null;
	}
	
	/**
	 * Reads the file on every call, without the cache.
	 */
	public static String getConfigFileContent(String pool, String path){
		//默认不取缓存
		return getConfigFileContent(pool, path,false);
	}


}
