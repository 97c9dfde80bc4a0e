/*
 * Base advice for DAOs under the social mybatis package. Before insert and update calls it fills
 * audit fields on PO arguments, and before select and count calls it adds a not-deleted filter and
 * a current-company filter. It also drops selectByPrimaryKey results owned by another company and
 * rejects every deleteBy call. User, IP and company values come from UserContainer, UserContext
 * and SystemContext, and a missing company fails with business error 020080 wherever getCompanyId
 * is reached. Subclasses supply the id sequence pool name and may widen which objects count as
 * POs, while the static ignore flags in SystemContext switch off the deleted or company filter.
 */
package com.calvatro.social.business.aspect;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.context.UserContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.user.client.api.UserContainer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Before;

/**
 * 全局拦截器
 */
public abstract class BaseGlobalDBAspect {
	/**
	 * Read once when the class loads; rows owned by this company still pass the selectByPrimaryKey
	 * company check.
	 */
	public static final Long DEFAULT_COMPANY = SystemContext.getDefaultCompanyId();

	/**
	 * Fallback user id written into audit fields when no user can be found.
	 */
	public static final Long SYSTEM_USER_ID = 0L;
	
	/**
	 * Keys stored in SystemContext by ignoresCriteria; isIgnored treats the value "1" as set.
	 */
	public static final String IGNORES_IS_DELETED = "ignores_is_deleted";
	
	public static final String IGNORES_COMPANY_ID = "ignores_company_id";

	/**
	 * Fills audit fields before any DAO insert. Each argument is handled separately, and a
	 * failure on one is logged without stopping the insert.
	 */
	@Before("execution(* com.calvatro.social.business.mybatis..*.insert*(..))")
	public void beforeInsert(JoinPoint jp) throws Throwable {
		if (jp.getArgs() != null) {
			for (Object bean : jp.getArgs()) {
				// String arguments are skipped before any reflection is tried on them.
				if (bean instanceof String) {
					continue;
				}
				// Because the catch sits inside the loop, a bean that fails halfway still goes on
				// to the insert with only the fields set before the failure, for example
				// createTime but no id.
				try {
					if (isBasePO(bean)) {
						doInsertProperties(bean);
					}
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					LogUtils.getLogger(BaseGlobalDBAspect.class).error(
							"DBAspect is error", e);
				}
			}
		}
	}

	/**
	 * Stamps update audit fields before any DAO update; failures are logged and the update
	 * still runs.
	 */
	@Before("execution(* com.calvatro.social.business.mybatis..*.update*(..))")
	public void beforeUpdate(JoinPoint jp) throws Throwable {
		if (jp.getArgs() != null) {
			for (Object bean : jp.getArgs()) {
				if (bean instanceof String) {
					continue;
				}
				try {
					if (isBasePO(bean)) {
						doUpdateProperties(bean);
					}
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					LogUtils.getLogger(BaseGlobalDBAspect.class).error(
							"DBAspect is error", e);
				}
			}
		}
	}

	/**
	 * Only the first entry of oredCriteria receives the added conditions; any later or-ed group is
	 * left as the caller built it.
	 */
	@Before("execution(* com.calvatro.social.business.mybatis..*.select*(..)) || execution(* com.calvatro.social.business.mybatis..*.count*(..))")
	public void beforeSelectByExample(JoinPoint jp) throws Throwable {
		if (jp.getArgs() != null) {
			for (Object bean : jp.getArgs()) {
				// Set just before the company filter is applied, and read in the catch to decide
				// whether a failure must stop the query.
				boolean companyRequired = false;
				try {
					if (bean.getClass().getName().endsWith("Example")) {
						List oredCriterias = (List) PropertyUtils.getProperty(
								bean, "oredCriteria");
						if (oredCriterias != null && oredCriterias.size() > 0) {
							Object oredCriteria = oredCriterias.get(0);
							if(!isIgnored(IGNORES_IS_DELETED)) {
								MethodUtils.invokeMethod(oredCriteria,
										"andIsDeletedEqualTo", 0);
							}
							// The toString output of all four criterion lists is joined so a plain
							// substring test can tell whether the caller already constrained
							// company_id; if so, the caller's company condition is kept.
							String paramsStr = PropertyUtils
									.getProperty(oredCriteria,
											"criteriaWithSingleValue")
									.toString();
							paramsStr += PropertyUtils.getProperty(
									oredCriteria, "criteriaWithoutValue")
									.toString();
							paramsStr += PropertyUtils.getProperty(
									oredCriteria, "criteriaWithListValue")
									.toString();
							paramsStr += PropertyUtils.getProperty(
									oredCriteria, "criteriaWithBetweenValue")
									.toString();
							boolean ignoresCompanyId =  isIgnored(IGNORES_COMPANY_ID);
							if (paramsStr.indexOf("company_id") == -1 && !ignoresCompanyId) {
								// 如果没有公司限制的，则默认为当前公司
								companyRequired = MethodUtils.getMatchingAccessibleMethod(oredCriteria.getClass(),
										"andCompanyIdEqualTo", new Class[] { Long.class }) != null;
								// getCompanyId is evaluated before the call, so with no company in
								// context it throws 020080; the catch rethrows that only when the
								// criteria class has andCompanyIdEqualTo(Long), otherwise the
								// query runs without a company filter.
								MethodUtils.invokeMethod(oredCriteria,
										"andCompanyIdEqualTo", getCompanyId());
							}
						}
					} else if (isBasePO(bean)) {
						// For a PO used as query parameters, the ignore flag only affects whether
						// a failure is rethrown; the next lines still fill companyId and isDeleted
						// when they are empty.
						companyRequired = !isIgnored(IGNORES_COMPANY_ID) && PropertyUtils.isWriteable(bean, "companyId")
								&& PropertyUtils.getProperty(bean, "companyId") == null;
						updateObjectPropertyValue(bean, "companyId", getCompanyId());
						updateObjectPropertyValue(bean, "isDeleted", 0);
					}
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					LogUtils.getLogger(BaseGlobalDBAspect.class).error(
							"DBAspect is error", e);
					// Errors are rethrown only when a company filter was needed and no company is
					// in context; every other failure is logged and the query goes ahead.
					if (companyRequired && SystemContext.getCompanyId() == null) {
						throw e;
					}
				}
			}
		}
	}
	
	/**
	 * Writes the value only when the property is writable and currently null, so values the caller
	 * supplied win.
	 */
	private void updateObjectPropertyValue(Object bean,String name,Object value) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		if (PropertyUtils.isWriteable(bean, name)
				&& PropertyUtils.getProperty(bean, name) == null) {
			
			PropertyUtils.setProperty(bean, name, value);
		}
	}

	/**
	 * 查询结果的公司与当前公司及默认公司都不一致时返回null
	 */
	@Around("execution(* com.calvatro.social.business.mybatis..*.selectByPrimaryKey*(..))")
	public Object beforeSelectByPrimaryKey(ProceedingJoinPoint point) throws Throwable {

		// Only single-argument calls are checked; with any other argument count the call proceeds
		// untouched.
		Object[] params = point.getArgs();
		//selectByPrimaryKey/selectByPrimaryKeyWithoutDeleted
		if (null != params && params.length == 1) {
			Object returnValue = point.proceed(params) ;
			if(null != returnValue && PropertyUtils.isReadable(returnValue, "companyId")){
				try {
					Method method = returnValue.getClass().getMethod("getCompanyId");
					Object companyId = method.invoke(returnValue);
					// A row survives if its company is null, the current company, or
					// DEFAULT_COMPANY; e.g. with current company 5 and default 1, a row of company
					// 7 is replaced by null, as if not found.
					if(null != companyId && !companyId.equals(getCompanyId()) && !companyId.equals(DEFAULT_COMPANY)){
						LogUtils.getLogger(BaseGlobalDBAspect.class).error(
								"the companyid {} of args is not equal to the companyid {} from db data",companyId,getCompanyId());
						returnValue = null ;
					} 
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					LogUtils.getLogger(BaseGlobalDBAspect.class).error(
							"DBAspect is error", e);
					// getCompanyId throwing 020080 lands here, so with no company in context the
					// error goes to the caller; with a company set, other reflection failures keep
					// the loaded row.
					if (SystemContext.getCompanyId() == null) {
						throw e;
					}
				}
			}
			return returnValue ;
		} 
		return point.proceed(params) ;
	}

	/**
	 * 一切主动删除都是不被允许的
	 */
	@Around("execution(* com.calvatro.social.business.mybatis..*.deleteBy*(..))")
	public Object beforeDelete(ProceedingJoinPoint point) throws Throwable {
		// Every physical DAO delete (deleteByExample/deleteByPrimaryKey) is rejected, so removal has to go through update statements.
		throw OdyExceptionFactory.businessException("020013");
	}
	
	/**
	 * Precedence: the logged-in UserContainer user, whose null id maps to SYSTEM_USER_ID, then
	 * UserContext, then SYSTEM_USER_ID.
	 */
	protected Long getUserId() {
		if (UserContainer.isLogin()) {
			return UserContainer.getUserInfo().getUserId() == null ? SYSTEM_USER_ID
					: UserContainer.getUserInfo().getUserId();
		}
		if (UserContext.getUserId() == null) {
			LogUtils.getLogger(BaseGlobalDBAspect.class).info(
					"use default user");
			return SYSTEM_USER_ID;
		}
		return UserContext.getUserId();
	}

	/**
	 * Every filter and fill that needs a company goes through here, so an absent company fails
	 * with business error 020080 instead of writing or querying with a null company.
	 */
	protected Long getCompanyId() {
		if (SystemContext.getCompanyId() == null) {
			throw OdyExceptionFactory.businessException("020080");
		}
		return SystemContext.getCompanyId();
	}

	protected String getServerIp() {
		return UserContext.getServerIp();
	}

	protected String getUserIp() {
		return UserContext.getUserIp();
	}

	/**
	 * Base rule: a simple name ending in PO plus writable createUserid and versionNo; DBAspect
	 * overrides this, and doInsertProperties calls it again, so the override also decides whether
	 * the audit block there runs.
	 */
	protected boolean isBasePO(Object bean) {
		if (bean == null) {
			return false;
		}
		if(bean instanceof String || bean instanceof Number){
			return false;
		}
		return   bean.getClass().getSimpleName().endsWith("PO") && PropertyUtils.isWriteable(bean, "createUserid") && PropertyUtils.isWriteable(bean, "versionNo");
	}

	/**
	 * Prefix for the sequence key used to generate ids; e.g. pool social and class FooPO give the
	 * key social.FooPO.
	 */
	public abstract String getPoolName();

	protected void doInsertProperties(Object bean) throws Exception {

		// createTime is overwritten on every insert, and these first three fills have no
		// isWriteable check, so a bean lacking such a property throws here and beforeInsert only
		// logs it.
		PropertyUtils.setProperty(bean, "createTime", new Date());
		if (PropertyUtils.getProperty(bean, "id") == null) {
			Long id = SEQUtil.getUUID(getPoolName() + "."
					+ bean.getClass().getSimpleName());
			PropertyUtils.setProperty(bean, "id", id);
		}
		if (PropertyUtils.getProperty(bean, "isDeleted") == null) {
			PropertyUtils.setProperty(bean, "isDeleted", 0);
		}
		
		// Each field below is set only if writable and still null, so caller-set values are kept;
		// the defaults are versionNo 0 and isAvailable 1.
		if (isBasePO(bean)) {
			if (PropertyUtils.isWriteable(bean, "createUserid")
					&& PropertyUtils.getProperty(bean, "createUserid") == null) {
				PropertyUtils.setProperty(bean, "createUserid", getUserId());
			}
			if (PropertyUtils.isWriteable(bean, "updateUserid")
					&& PropertyUtils.getProperty(bean, "updateUserid") == null) {

				PropertyUtils.setProperty(bean, "updateUserid", getUserId());
			}

			if (PropertyUtils.isWriteable(bean, "createUserip")
					&& PropertyUtils.getProperty(bean, "createUserip") == null) {
				PropertyUtils.setProperty(bean, "createUserip", getUserIp());
			}
			
			if (PropertyUtils.isWriteable(bean, "serverIp")
					&& PropertyUtils.getProperty(bean, "serverIp") == null) {
				PropertyUtils.setProperty(bean, "serverIp", getServerIp());
			}
			if (PropertyUtils.isWriteable(bean, "companyId")
					&& PropertyUtils.getProperty(bean, "companyId") == null) {
				
				PropertyUtils.setProperty(bean, "companyId", getCompanyId());
			}		
			if (PropertyUtils.isWriteable(bean, "versionNo")
					&& PropertyUtils.getProperty(bean, "versionNo") == null) {
				
				PropertyUtils.setProperty(bean, "versionNo", 0);
			}
			if(PropertyUtils.isWriteable(bean, "isAvailable")&&PropertyUtils.getProperty(bean,"isAvailable")==null){
				PropertyUtils.setProperty(bean, "isAvailable",1);
			}
		}
	}

	protected void doUpdateProperties(Object bean) throws Exception {
		if (PropertyUtils.isWriteable(bean, "updateTime")) {
			PropertyUtils.setProperty(bean, "updateTime", new Date());
		}
		// The version bump needs both versionNo and companyId to be writable; e.g. 3 becomes 4,
		// and null becomes 1. The stored value is cast to Integer.
		if (PropertyUtils.isWriteable(bean, "versionNo") && PropertyUtils.isWriteable(bean, "companyId")) {
			if (PropertyUtils.getProperty(bean, "versionNo") != null) {
				Integer versionNo = (Integer) PropertyUtils.getProperty(bean,
						"versionNo");
				PropertyUtils.setProperty(bean, "versionNo", versionNo + 1);
			} else {
				PropertyUtils.setProperty(bean, "versionNo", 1);
			}
		}
		if (PropertyUtils.isWriteable(bean, "companyId")
				&& PropertyUtils.getProperty(bean, "companyId") == null) {
			PropertyUtils.setProperty(bean, "companyId", getCompanyId());
		}
		// serverIp and updateUserip are always overwritten, whereas updateUserid is only filled
		// when empty.
		if (PropertyUtils.isWriteable(bean, "serverIp")) {
			PropertyUtils.setProperty(bean, "serverIp", getServerIp());
		}
		if (PropertyUtils.isWriteable(bean, "updateUserid")
				&& PropertyUtils.getProperty(bean, "updateUserid") == null) {
			PropertyUtils.setProperty(bean, "updateUserid", getUserId());
		}
		if (PropertyUtils.isWriteable(bean, "updateUserip")) {
			PropertyUtils.setProperty(bean, "updateUserip", getUserIp());
		}
	}
	
	/*
	 * 忽略一些必要的条件的追加
	 */
	public static void ignoresCriteria(String ... criteria){
		// Stores "1" per key in SystemContext; noIgnoresCriteria stores "0" to switch it back, and
		// isIgnored treats any other value, or a blank key, as not ignored.
		if(null != criteria && criteria.length > 0){
			for(String c : criteria){
				SystemContext.put(c, "1");
			}
		}
	}
	
	public static void noIgnoresCriteria(String ... criteria){
		if(null != criteria && criteria.length > 0){
			for(String c : criteria){
				SystemContext.put(c, "0");
			}
		}
	}
	
	
	public static boolean isIgnored(String criteria){
		return StringUtils.isNotBlank(criteria) ? "1".equals(SystemContext.get(criteria)) : false ;
	}
	
}
