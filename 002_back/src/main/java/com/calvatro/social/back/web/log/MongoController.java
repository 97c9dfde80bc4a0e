/*
 * Serves paged queries over six kinds of golog log records, plus a GET that reports the configured
 * Mongo host and port. Each POST endpoint passes its request body and a log class to listPage.
 * listPage finds the current backend, rejects page sizes over 1000, and queries with the filter
 * that buildExtensionCriteria derives from the optional extension query. That filter turns each
 * non-empty field into a case-insensitive regex and joins them with AND. A missing backend, an
 * oversized page or a query error all return an empty list instead of an error, wrapped in a page
 * whose first argument is fixed at -1.
 */
package com.calvatro.social.back.web.log;

import com.google.common.collect.Lists;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.golog.GologRegistrar;
import com.calvatro.social.model.log.dto.MongoExtensionQueryDTO;
import com.calvatro.social.model.log.dto.MongoQueryDTO;

import golog.model.ActionLog;
import golog.model.BasePO;
import golog.model.DetailLog;
import golog.model.InvokeLog;
import golog.model.ModelLog;
import golog.model.OperationLog;
import golog.model.QueryDTO;
import golog.model.StackLog;
import golog.plugin.IBackend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/public/mongo")
public class MongoController {
	/**
	 * Mongo regex option for case-insensitive matching; the patterns are not anchored, so "ord"
	 * also matches "order" and "Record".
	 */
	private static final String REGEX_FLAG="i";
	protected Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Returns the static GologRegistrar.HOSTPORT as text, without checking whether any backend is
	 * registered.
	 */
	@GetMapping("ip")
	public ObjectResult<String> ip(){
		return ObjectResult.ok("IP address(if use @EnableGolog with default MongoClient):" + GologRegistrar.HOSTPORT);
	}
	/**
	 * The six log endpoints differ only in the BasePO subclass they pass, which picks the record
	 * type queried.
	 */
	@PostMapping("action")
	public PageResult<? extends BasePO> action(@RequestBody MongoQueryDTO query, HttpServletRequest req, HttpServletResponse res) {
		return PageResult.ok(new PageVO(-1L, listPage(query, ActionLog.class, res)));
	}

	@PostMapping("detail")
	public PageResult<? extends BasePO> detail(@RequestBody MongoQueryDTO query, HttpServletRequest req, HttpServletResponse res) {
		return PageResult.ok(new PageVO(-1L, listPage(query, DetailLog.class, res)));
	}

	@PostMapping("operation")
	public PageResult<? extends BasePO> operation(@RequestBody MongoQueryDTO query, HttpServletRequest req, HttpServletResponse res) {
		return PageResult.ok(new PageVO(-1L, listPage(query, OperationLog.class, res)));
	}

	@PostMapping("invoke")
	public PageResult<? extends BasePO> invoke(@RequestBody MongoQueryDTO query, HttpServletRequest req, HttpServletResponse res) {
		return PageResult.ok(new PageVO(-1L, listPage(query, InvokeLog.class, res)));
	}

	@PostMapping("model")
	public PageResult<? extends BasePO> model(@RequestBody MongoQueryDTO query, HttpServletRequest req, HttpServletResponse res) {
		return PageResult.ok(new PageVO(-1L, listPage(query, ModelLog.class, res)));
	}

	@PostMapping("stack")
	public PageResult<? extends BasePO> stack(@RequestBody MongoQueryDTO query, HttpServletRequest req, HttpServletResponse res) {
		return PageResult.ok(new PageVO(-1L, listPage(query, StackLog.class, res)));
	}

	private List<? extends BasePO> listPage(MongoQueryDTO query, Class<? extends BasePO> type, HttpServletResponse res) {
		// With no current backend the caller gets an empty page, not an error.
		IBackend backend = IBackend.Helper.current();
		if(backend == null)
			return Collections.emptyList();
		// The base query may be null; it is then passed to the backend as is, because the size
		// check only runs when it is present.
		QueryDTO baseQuery = query.getBaseQuery();
		// Page sizes above 1000 are refused with an empty list: 1000 is queried and 1001 returns
		// nothing.
		if(baseQuery != null && baseQuery.getPageSize() > 1000) {
			return Collections.emptyList();
		}
		try {
			// A null criteria, from no extension query or no usable field, leaves filtering to the
			// base query alone.
			return backend.queryList(baseQuery, buildExtensionCriteria(query, type), type);
		} catch (Exception e) {
			// Errors are logged and swallowed, so a failed query looks to the client the same as a
			// query with no matches.
			logger.error("查询日志错误", e);
			return Collections.emptyList();
		}
	}

	/**
	 * Builds one AND-ed criteria from the extension query, or returns null when there is nothing
	 * to filter on; every string match uses REGEX_FLAG.
	 */
	private Criteria buildExtensionCriteria(MongoQueryDTO query, Class<? extends BasePO> type) {
		MongoExtensionQueryDTO extentionQuery = query.getExtensionQuery();
		if(extentionQuery == null) {
			return null;
		}
		List<Criteria> result = Lists.newArrayList();
		if(StringUtils.isNotEmpty(extentionQuery.getApp())) {
			result.add(Criteria.where("app").regex(extentionQuery.getApp(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getType())) {
			result.add(Criteria.where("type").regex(extentionQuery.getType(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getApi())) {
			result.add(Criteria.where("api").regex(extentionQuery.getApi(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getController())) {
			result.add(Criteria.where("controller").regex(extentionQuery.getController(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getControllerClass())) {
			result.add(Criteria.where("controllerClass").regex(extentionQuery.getControllerClass(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getService())) {
			result.add(Criteria.where("service").regex(extentionQuery.getService(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getServiceClass())) {
			result.add(Criteria.where("serviceClass").regex(extentionQuery.getServiceClass(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getNotes())) {
			result.add(Criteria.where("notes").regex(extentionQuery.getNotes(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getTableName())) {
			result.add(Criteria.where("tableName").regex(extentionQuery.getTableName(), REGEX_FLAG));
		}
		if(StringUtils.isNotEmpty(extentionQuery.getOperation())) {
			// One operation value matches a record whose operation or operations field contains
			// it.
			result.add(new Criteria().orOperator(
					Criteria.where("operation").regex(extentionQuery.getOperation(), REGEX_FLAG), 
					Criteria.where("operations").regex(extentionQuery.getOperation(), REGEX_FLAG)));
		}

		//like 或者相等模式
		if(MapUtils.isNotEmpty(extentionQuery.getLikeOrEqMap())) {
			// Each map key is used directly as a document field name.
			for(Map.Entry<String, Object> entry : extentionQuery.getLikeOrEqMap().entrySet()) {
				final String key = entry.getKey();
				final Object value = entry.getValue();
				// Null values and empty strings are skipped, so they never become a filter that
				// matches everything.
				if(value == null) continue;
				if(value instanceof String) {
					String valueStr = (String)value;
					if(StringUtils.isEmpty(valueStr)) continue;
					// A numeric string such as "42" matches either the number 42 (createNumber
					// gives an Integer) or any string containing "42"; "abc" gets only the regex.
					if(NumberUtils.isCreatable(valueStr)) {
						result.add(new Criteria().orOperator( 
							Criteria.where(key).is(NumberUtils.createNumber(valueStr)),
							Criteria.where(key).regex(valueStr, REGEX_FLAG)));
					} else {
						result.add(Criteria.where(key).regex(valueStr, REGEX_FLAG));
					}
				}else {
					// Non-string values such as numbers or booleans need an exact equal match.
					result.add(Criteria.where(key).is(value));
				}
			}
		}
		
		// Returns null rather than an empty andOperator when no condition was collected.
		if(CollectionUtils.isEmpty(result))
			return null;
		return new Criteria().andOperator(result.toArray(new Criteria[0]));
	}
}
