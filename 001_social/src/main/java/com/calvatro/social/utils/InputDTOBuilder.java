/*
 * Wraps a payload in an InputDTO, filling company id, user id and trace ticket from SystemContext
 * and TraceSession for the current call. The two extra build overloads first run the plain build
 * and then overwrite the company or user fields with the caller's values. Company id is read and
 * written through SystemContext, and a comma-separated "warehouseIds" context value is parsed into
 * a list of Long.
 */
package com.calvatro.social.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 创建Inputdto工具类
 * 
 *
 * @param <T>
 */
public class InputDTOBuilder<T> {

	private static Logger logger = LoggerFactory.getLogger(InputDTOBuilder.class);
	
	/**
	 * 构建
	 * 
	 * @param data
	 * @return
	 */
	public static <T> InputDTO<T> build(T data) {
		InputDTO<T> result = new InputDTO<>();
		result.setData(data);
		result.setCompanyId(getCompanyId());
		result.setUserid(SystemContext.getUserId());
		// The trace ticket is taken from TraceSession only when the new DTO has none set.
		if (result.getTraceTicket() == null) {
			result.setTraceTicket(TraceSession.getTraceTicket());
		}
		return result;
	}
	public static <T> InputDTO<T> build(T data, Long companyId) {
		// The plain build runs first, so the given companyId replaces the context value even when
		// it is null.
		InputDTO<T> result = build(data);
		result.setCompanyId(companyId);
		return result;
	}
	public static <T> InputDTO<T> build(T data, Long userId, String userName) {
		// User id and name overwrite the context user; userName is set only by this overload.
		InputDTO<T> result = build(data);
		result.setUserid(userId);
		result.setUserName(userName);
		return result;
	}
	/**
	 * 获取公司Id
	 *
	 * @return
	 */
	public static Long getCompanyId() {
		return SystemContext.getCompanyId();
	}

	/**
	 * 取得仓库权限列表
	 * @return 未配置时返回Collections.emptyList()
	 */
	public static List<Long> getWarehouseIds() {
		// The immutable empty list is returned when the value is blank, or when it holds only
		// commas: ",,," splits to a zero-length array.
		List<Long> warehouseList = Collections.emptyList();
		String warehouseIds = SystemContext.get("warehouseIds");
		if (StringUtils.isNotBlank(warehouseIds)) {
			String [] warehouseIdStr = warehouseIds.split(",");
			if(warehouseIdStr.length > 0) {
				warehouseList = new ArrayList<Long>(warehouseIdStr.length);
				for (String ids : warehouseIdStr) {
					try {
						// Entries are trimmed, so "3, 4,x" gives [3, 4] and logs an error for "x";
						// an empty entry as in "1,,2" is skipped the same way.
						warehouseList.add(Long.valueOf(ids.trim()));
					} catch (Exception e) {
						OdyExceptionFactory.log(e);
						logger.error("error parse warehouseId {} to long value", ids);
					}
				}
			}
		}
		return warehouseList;
	}

	/**
	 * 设置公司Id
	 * @param companyId
	 */
	public static void setCompanyId(Long companyId) {
		SystemContext.setCompanyId(companyId);
	}

}
