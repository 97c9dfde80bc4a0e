/*
 * Builds the JSON envelope objects that subclassing controllers return. Success results use code
 * "0" with a translated success message. rtnJsonResult takes any code and message. The paged form
 * pairs the data with a Pagination, which getPagination copies from a PageHelper PageInfo.
 */
package com.calvatro.social.web;

import com.github.pagehelper.PageInfo;
import com.calvatro.social.utils.I18nUtils;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiBaseAction extends ApiBaseController{

	private static Logger logger = LoggerFactory.getLogger(ApiBaseAction.class);
	
	protected JsonResult rtnSuccess(Object data) {
		JsonResult jsonResult = new JsonResult();
		jsonResult.setCode("0");
		jsonResult.setMessage(I18nUtils.translate("请求成功"));
		jsonResult.setData(data);
		return jsonResult;
	}
	
	/**
	 * Same success envelope as the single-argument form, but typed as JsonPageResult so it can
	 * also carry the page metadata passed in.
	 */
	protected JsonPageResult rtnSuccess(Object data,Pagination pagination) {
		JsonPageResult jsonPageResult = new JsonPageResult();
		jsonPageResult.setCode("0");
		jsonPageResult.setMessage(I18nUtils.translate("请求成功"));
		jsonPageResult.setData(data);
		jsonPageResult.setPagination(pagination);
		return jsonPageResult;
	}
	
	/**
	 * Unlike the success builders, the message is stored exactly as given and is not passed
	 * through I18nUtils.
	 */
	protected JsonResult rtnJsonResult(String code,String msg,Object data) {
		JsonResult jsonResult = new JsonResult();
		jsonResult.setCode(code);
		jsonResult.setMessage(msg);
		jsonResult.setData(data);
		return jsonResult;
	}
	
	/**
	 * With no payload, the data field is given an empty map rather than being left unset.
	 */
	protected JsonResult rtnSuccess() {
		JsonResult jsonResult = new JsonResult();
		jsonResult.setCode("0");
		jsonResult.setMessage(I18nUtils.translate("请求成功"));
		jsonResult.setData(Collections.emptyMap());
		return jsonResult;
	}
	
	/**
	 * Copies PageHelper's 1-based page number, page count, total row count and page size. For
	 * example, 23 rows with a page size of 10 gives 3 pages.
	 */
	protected Pagination getPagination(PageInfo<?> pageInfo) {
		Pagination pagination = new Pagination();
        pagination.setCurrentPage(pageInfo.getPageNum());
        pagination.setTotalPage(pageInfo.getPages());
        pagination.setTotalNumber(pageInfo.getTotal());
        pagination.setPageSize(pageInfo.getPageSize());
        return pagination;
	}
	
}
