/*
 * Base for AspectJ advice that intercepts iBatis SqlMapExecutor calls to keep data per company and
 * fill audit fields. Inserts and updates get times, user, IPs, company id, version number and
 * defaults written into PO-like arguments. Queries on Example objects get isDeleted 0 and the
 * current company id added to their first criteria, while plain PO arguments get those values set
 * when null. selectByPrimaryKey results from another company come back as null, and delete calls
 * are refused. The ignore flags set by enableIgnores turn off the isDeleted or company filter
 * until disableIgnores clears them.
 */
package com.calvatro.social.business.impl;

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

public abstract class TenantDataAspect
{
  /**
   * Read once when the class loads. Rows with this company id stay visible to every company in
   * aroundQueryForObject.
   */
  public static final Long DEFAULT_COMPANY_ID = SystemContext.getDefaultCompanyId(); // 代码写死的默认公司id
  public static final Long DEFAULT_USER_ID = Long.valueOf(0L); // 默认用户id
  /**
   * Keys stored in SystemContext; isIgnored treats only the value "1" as set.
   */
  public static final String IGNORES_IS_DELETED = "ignores_is_deleted"; // 是否忽略考虑is_deleted字段
  public static final String IGNORES_COMPANY_ID = "ignores_company_id"; // 是否忽略考虑公司id字段
  @Before("execution(* com.ibatis.sqlmap.client.SqlMapExecutor.insert*(..)))")
  public void beforeInsert(JoinPoint jp) throws Throwable
  {
    if (jp.getArgs() != null)
    {
      int i = 0; for (int len = jp.getArgs().length; i < len; i++)
      {
        Object arg = jp.getArgs()[i];
        // String arguments are skipped, and only PO-like objects get insert fields.
        if ((arg instanceof String)) continue;
        try
        {
          if (isPersistable(arg)) {
            fillInsertFields(arg);
          }
        } catch (Exception e) {
          OdyExceptionFactory.log(e);
          LogUtils.getLogger(TenantDataAspect.class).error("DBAspect is error", e);
        }
      }
    }
  }
  @Before("execution(* com.ibatis.sqlmap.client.SqlMapExecutor.update*(..)))")
  public void beforeUpdate(JoinPoint jp) throws Throwable
  {
    if (jp.getArgs() != null)
    {
      int i = 0; for (int len = jp.getArgs().length; i < len; i++)
      {
        Object arg = jp.getArgs()[i];
        if ((arg instanceof String)) continue;
        try
        {
          // Uses the same argument walk as insert but fills update fields instead.
          if (isPersistable(arg))
            fillUpdateFields(arg);
        } catch (Exception e) {
          OdyExceptionFactory.log(e);
          LogUtils.getLogger(TenantDataAspect.class).error("DBAspect is error", e);
        }
      }
    }
  }
  /**
   * queryForList、 queryForObject、queryForList需要加上公司ID
   * insert update 自动加上：创建时间、创建人、创建人IP、更新时间、更新人、公司ID
   */
  @Before("execution(* com.ibatis.sqlmap.client.SqlMapExecutor.query*(..)))")
  public void beforeQuery(JoinPoint jp) throws Throwable
  {
    if (jp.getArgs() != null)
    {
      int i = 0; for (int len = jp.getArgs().length; i < len; i++)
      {
        Object arg = jp.getArgs()[i];
        // Records whether a company filter could have applied. A failure is rethrown only when the
        // filter was needed and the context has no company id, so such a query fails instead of
        // running without the company condition.
        boolean companyFilterNeeded = false;
        try
        {
          // Example classes are found by their class-name suffix. A null argument throws here and
          // is only logged, because the flag is still false.
          if (arg.getClass().getName().endsWith("Example")) {
            List oredCriterias = (List)PropertyUtils.getProperty(arg, "oredCriteria");

            if (oredCriterias == null) {
              continue;
            }
            if ((oredCriterias != null) && (oredCriterias.size() > 0)) {
              // Only the first OR group receives the added conditions.
              Object criteria = oredCriterias.get(0);
             
              if (!isIgnored(IGNORES_IS_DELETED)) {
                // Soft-deleted rows are left out by adding isDeleted = 0, unless the ignore flag
                // is set.
                MethodUtils.invokeMethod(criteria, "andIsDeletedEqualTo", Integer.valueOf(0));
              }
              // The criterion lists are joined as text to see whether a company_id condition is
              // already present; if it is, the caller's value is kept.
              String cri = PropertyUtils.getProperty(criteria, "criteriaWithSingleValue").toString();
              cri = cri + PropertyUtils.getProperty(criteria, "criteriaWithoutValue").toString();
              cri = cri + PropertyUtils.getProperty(criteria, "criteriaWithListValue").toString();
              cri = cri + PropertyUtils.getProperty(criteria, "criteriaWithBetweenValue").toString();
              
              boolean ignoresCompanyId = isIgnored(IGNORES_COMPANY_ID);

              if ((cri.indexOf("company_id") == -1) && !ignoresCompanyId)
              {
                // The flag is set before invoking, so if getCompanyId throws for a missing context
                // company while the criteria has andCompanyIdEqualTo, the catch rethrows. A
                // criteria without that method gives NoSuchMethodException, which is only logged.
                companyFilterNeeded = MethodUtils.getMatchingAccessibleMethod(criteria.getClass(), "andCompanyIdEqualTo", new Class[] { Long.class }) != null;
                MethodUtils.invokeMethod(criteria, "andCompanyIdEqualTo", getCompanyId()); 
              }
            }
          }
          else if (isPersistable(arg)) {
            companyFilterNeeded = !isIgnored(IGNORES_COMPANY_ID) && PropertyUtils.isWriteable(arg, "companyId") && PropertyUtils.getProperty(arg, "companyId") == null;
            // getCompanyId is evaluated as an argument even when companyId is already set, so a
            // missing context company throws here. It is rethrown only if companyId was writable,
            // null and not ignored; otherwise it is logged and isDeleted is left unset.
            setIfNull(arg, "companyId", getCompanyId());

            setIfNull(arg, "isDeleted", Integer.valueOf(0));
          }
        }
        catch (Exception e) {
          if (companyFilterNeeded && SystemContext.getCompanyId() == null) {
            throw e;
          }
          OdyExceptionFactory.log(e);
          LogUtils.getLogger(TenantDataAspect.class).error("DBAspect is error", e);
        }
      }
    }
  }

  private void setIfNull(Object arg, String property, Object value) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
  {
    // Does nothing for a missing or read-only property, or for a value that is already set.
    if ((PropertyUtils.isWriteable(arg, property)) && (PropertyUtils.getProperty(arg, property) == null)) PropertyUtils.setProperty(arg, property, value);
  }
  
  /**
   * 检查公司ID是否和selectByPrimaryKey查询出的公司ID一致
   */
  @Around("execution(* com.ibatis.sqlmap.client.SqlMapExecutor.queryForObject*(..)))")
  public Object aroundQueryForObject(ProceedingJoinPoint point) throws Throwable
  {
    Object[] args = point.getArgs();
    Object rt = null;

    // Only two-argument calls whose statement id contains selectByPrimaryKey are checked; other
    // calls proceed untouched.
    if ((null == args) || (args.length != 2) || (!args[0].toString().contains("selectByPrimaryKey")))
    {
      return point.proceed(args);
    }
    rt = point.proceed(args);
    if ((null != rt) && (PropertyUtils.isReadable(rt, "companyId")))
    {
      try {
        Method method = rt.getClass().getMethod("getCompanyId", new Class[0]);
        Object companyID = method.invoke(rt, new Object[0]);
        // A row is hidden by returning null when its company is neither the context company nor
        // the default; a null company id passes. If getCompanyId throws for a missing context
        // company, the catch logs it and the row is returned.
        if ((null != companyID) && (!companyID.equals(getCompanyId())) && (!companyID.equals(DEFAULT_COMPANY_ID))) {
          LogUtils.getLogger(TenantDataAspect.class).error("the companyid {} of args is not equal to the companyid {} from db data", companyID, getCompanyId());
          return null;
        }
      } catch (Exception e) {
        OdyExceptionFactory.log(e);
        LogUtils.getLogger(TenantDataAspect.class).error("DBAspect is error", e);
      }
    }
    return rt;
  }

  @Around("execution(* com.ibatis.sqlmap.client.SqlMapExecutor.delete*(..)))")
  public Object aroundDelete(ProceedingJoinPoint point) throws Throwable
  {
    // Every delete through SqlMapExecutor is rejected with business exception 020013 before the
    // call proceeds.
    throw OdyExceptionFactory.businessException("020013", new Object[0]);
  }

  protected Long getUserId()
  {
    // A logged-in user comes first, giving 0 when its id is null. Otherwise UserContext's user id
    // is used, or 0 when that is null too.
    if (UserContainer.isLogin()) {
      return UserContainer.getUserInfo().getUserId() == null ? DEFAULT_USER_ID : UserContainer.getUserInfo().getUserId();
    }

    if (UserContext.getUserId() == null) {
      LogUtils.getLogger(TenantDataAspect.class).info("use default user");
      return DEFAULT_USER_ID;
    }

    return UserContext.getUserId();
  }

  protected Long getCompanyId() {
    // Throws business exception 020080 when the context has no company, so code that fills or
    // filters by company id fails instead of using null.
    if (SystemContext.getCompanyId() == null) {
      throw OdyExceptionFactory.businessException("020080", new Object[0]);
    }
    return SystemContext.getCompanyId();
  }

  protected String getServerIp()
  {
    return UserContext.getServerIp();
  }

  protected String getUserIp() {
    return UserContext.getUserIp();
  }

  protected boolean isPersistable(Object obj)
  {
    // Accepts objects whose simple class name ends in PO and that have writable createUserid and
    // versionNo. Null, strings and numbers are rejected at once.
    if ((obj == null) || ((obj instanceof String)) || ((obj instanceof Number))) {
      return false;
    }
    return (obj.getClass().getSimpleName().endsWith("PO")) && 
    PropertyUtils.isWriteable(obj, "createUserid") && PropertyUtils.isWriteable(obj, "versionNo");
  }

  /**
   * Prefix of the sequence key used for new ids in fillInsertFields.
   */
  public abstract String getPoolName();

  protected void fillInsertFields(Object obj)
    throws Exception
  {
    // The create time is always overwritten, even if the caller set one.
    PropertyUtils.setProperty(obj, "createTime", new Date());

    if (PropertyUtils.getProperty(obj, "id") == null) {
      // Ids come from SEQUtil keyed by pool name and class name, such as getPoolName() +
      // ".SnsComplainPO"; an id set by the caller is kept.
      Long id = SEQUtil.getUUID(getPoolName() + "." + obj.getClass().getSimpleName());

      PropertyUtils.setProperty(obj, "id", id);
    }

    if (PropertyUtils.getProperty(obj, "isDeleted") == null)
      PropertyUtils.setProperty(obj, "isDeleted", Integer.valueOf(0));
    if (isPersistable(obj))
    {
      // Each audit field below is filled only when it is writable and still null, so values set by
      // the caller win. versionNo starts at 0 and isAvailable at 1.
      if ((PropertyUtils.isWriteable(obj, "createUserid")) && (PropertyUtils.getProperty(obj, "createUserid") == null))
      {
        PropertyUtils.setProperty(obj, "createUserid", getUserId()); }
      if ((PropertyUtils.isWriteable(obj, "updateUserid")) && (PropertyUtils.getProperty(obj, "updateUserid") == null))
      {
        PropertyUtils.setProperty(obj, "updateUserid", getUserId()); }
      if ((PropertyUtils.isWriteable(obj, "createUserip")) && (PropertyUtils.getProperty(obj, "createUserip") == null))
      {
        PropertyUtils.setProperty(obj, "createUserip", getUserIp()); }
      if ((PropertyUtils.isWriteable(obj, "serverIp")) && (PropertyUtils.getProperty(obj, "serverIp") == null))
      {
        PropertyUtils.setProperty(obj, "serverIp", getServerIp()); }
      if ((PropertyUtils.isWriteable(obj, "companyId")) && (PropertyUtils.getProperty(obj, "companyId") == null))
      {
        PropertyUtils.setProperty(obj, "companyId", getCompanyId()); }
      if ((PropertyUtils.isWriteable(obj, "versionNo")) && (PropertyUtils.getProperty(obj, "versionNo") == null))
      {
        PropertyUtils.setProperty(obj, "versionNo", Integer.valueOf(0)); }
      if ((PropertyUtils.isWriteable(obj, "isAvailable")) && (PropertyUtils.getProperty(obj, "isAvailable") == null))
        PropertyUtils.setProperty(obj, "isAvailable", Integer.valueOf(1));
    }
  }

  protected void fillUpdateFields(Object obj)
    throws Exception
  {
    // The update time is refreshed whenever the property exists.
    if (PropertyUtils.isWriteable(obj, "updateTime")) {
      PropertyUtils.setProperty(obj, "updateTime", new Date());
    }

    // The version goes up only for objects that have both versionNo and companyId: 3 becomes 4,
    // and null becomes 1.
    if ((PropertyUtils.isWriteable(obj, "versionNo")) && (PropertyUtils.isWriteable(obj, "companyId")))
    {
      if (PropertyUtils.getProperty(obj, "versionNo") != null) {
        Integer vNo = (Integer)PropertyUtils.getProperty(obj, "versionNo");
        PropertyUtils.setProperty(obj, "versionNo", Integer.valueOf(vNo.intValue() + 1));
      } else {
        PropertyUtils.setProperty(obj, "versionNo", Integer.valueOf(1));
      }

    }

    if ((PropertyUtils.isWriteable(obj, "companyId")) && (PropertyUtils.getProperty(obj, "companyId") == null)) {
      PropertyUtils.setProperty(obj, "companyId", getCompanyId());
    }
    // Server IP and user IP are overwritten on every update, while updateUserid and companyId are
    // filled only when null.
    if (PropertyUtils.isWriteable(obj, "serverIp")) {
      PropertyUtils.setProperty(obj, "serverIp", getServerIp());
    }

    if ((PropertyUtils.isWriteable(obj, "updateUserid")) && (PropertyUtils.getProperty(obj, "updateUserid") == null)) {
      PropertyUtils.setProperty(obj, "updateUserid", getUserId());
    }
    if (PropertyUtils.isWriteable(obj, "updateUserip"))
      PropertyUtils.setProperty(obj, "updateUserip", getUserIp());
  }

  public static void enableIgnores(String... ignoreCriterias)
  {
    // Flags are written as "1" in SystemContext and stay until disableIgnores writes "0". A null
    // or empty argument list does nothing.
    if ((null != ignoreCriterias) && (ignoreCriterias.length > 0)) 
    	for (String ignoreCriteria : ignoreCriterias)
        SystemContext.put(ignoreCriteria, "1");
  }

  public static void disableIgnores(String... ignoreCriterias)
  {
    if ((null != ignoreCriterias) && (ignoreCriterias.length > 0)) 
    	for (String ignoreCriteria : ignoreCriterias)
        SystemContext.put(ignoreCriteria, "0");
  }

  public static boolean isIgnored(String ignoreCriterias)
  {
    // A blank key is never ignored. Any stored value other than "1", including no value, counts as
    // not ignored.
    return StringUtils.isNotBlank(ignoreCriterias) ? "1".equals(SystemContext.get(ignoreCriterias)) : false;
  }
}
