/*
 * On each Spring context refresh, walks every constant of the font enum and loads its TrueType
 * file from the classpath. The Font is cached in the enum constant itself, so later getFont calls
 * anywhere return it without reading the file again.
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
		//预先加载字体
		for (FontEnum fontEnum : FontEnum.values()) {
			// The returned Font is discarded. The call is made only to fill the enum's cached
			// field, and refreshes after the first one find it already set.
			fontEnum.getFont();
		}
	}

	public static enum FontEnum {
		SONGTI("宋体","simsun.ttf");

		private String name;
		private String fileFullName;
		private java.awt.Font font;
		FontEnum(String name,String fileFullName){
			this.name = name;
			this.fileFullName = fileFullName;
		}
		public String getFileFullName() {
			return fileFullName;
		}
		public String getName() {
			return name;
		}
		public java.awt.Font getFont(){
			// Lazy load. If reading or parsing fails, the exception is only logged and font stays
			// null, so this call returns null and the next call tries again.
			if(font == null) {
				// The file name is resolved as a classpath resource, and try-with-resources closes
				// both streams whether or not createFont succeeds.
				try (InputStream fontStream = Resources.getResourceAsStream(fileFullName);
					 BufferedInputStream bis = new BufferedInputStream(fontStream)){
					font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, bis);
				}catch (Exception e){
					OdyExceptionFactory.log(e);
				}
			}
			return font;
		}
	}
}
