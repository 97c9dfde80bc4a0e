package com.calvatro.social.utils;

import com.calvatro.social.model.enums.PerformanceLevelEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>功能：</b>性能应用级别注解 <br>
 * <pre>
 *   Example:
 *   <b>@PerformanceLevel(level=1)/@PerformanceLevel</b>
 *   public String method{
 *       return "";
 *   }
 * </pre>
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerformanceLevel {
	/**
	 * 应用级别，默认1
	 * @return
	 */
	@Deprecated
	int level() default 1;
	/**
	 * 应用等级，默认CORE:核心接口
	 * @return
	 */
	PerformanceLevelEnum performance() default PerformanceLevelEnum.CORE;
}
