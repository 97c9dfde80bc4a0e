/*
 * Fills missing id, companyId and createTime values on the arguments of intercepted method calls
 * before the call proceeds. invoke passes the method name and argument array to
 * setupDefaultValues. That method checks the name against two lists of Ant-style patterns set
 * through the setters. A match on pathMethodNames fills all three properties, and a match on
 * pathOtherMethodNames fills only companyId; a name matching both lists goes through both passes.
 * Any exception raised while filling is logged, and the call still proceeds.
 */
package com.calvatro.social.business.aspect;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * 在方法执行之前，如果参数的id、companyId、createTime为空，会自动填充默认值
 */
public class InsertIdProcesser implements MethodInterceptor {
    private static final Logger log = LoggerFactory.getLogger(InsertIdProcesser.class);
    /**
     * AntPathMatcher's wildcards apply to plain method names here, so a pattern such as "insert*"
     * matches both "insert" and "insertBatch".
     */
    private PathMatcher pathMatcher = new AntPathMatcher();
    /**
     * Patterns for the full fill; while null or empty, nameMatch returns false and that pass is
     * skipped.
     */
    private List<String> pathMethodNames = null;
    /**
     * Patterns for the companyId-only pass; null or empty disables it the same way.
     */
    private List<String> pathOtherMethodNames = null;

    public List<String> getPathOtherMethodNames() {
        return pathOtherMethodNames;
    }

    public void setPathOtherMethodNames(List<String> pathOtherMethodNames) {
        this.pathOtherMethodNames = pathOtherMethodNames;
    }

    public List<String> getPathMethodNames() {
        return pathMethodNames;
    }

    public void setPathMethodNames(List<String> pathMethodNames) {
        this.pathMethodNames = pathMethodNames;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        // Defaults are written into the argument objects themselves before proceed, so the target
        // method sees the filled values.
        setupDefaultValues(invocation.getMethod().getName(), invocation.getArguments());
        return invocation.proceed();
    }

    private void setupDefaultValues(String methodName, Object[] arg) {
        try {
            if (nameMatch(methodName)){
                for (Object o : arg) {
                    if (o == null) { continue; }
                    // Only the simple class name's suffix decides: "UserPO" qualifies, "User" does
                    // not. A property is filled only when it is readable and currently null, so
                    // values set by the caller are kept.
                    if(o.getClass().getSimpleName().endsWith("PO") || o.getClass().getSimpleName().endsWith("DTO") || o.getClass().getSimpleName().endsWith("VO")){
                        if (PropertyUtils.isReadable(o, "id") && PropertyUtils.getProperty(o,"id") == null) {
                            PropertyUtils.setProperty(o, "id", getId());
                        }
                        if (PropertyUtils.isReadable(o, "companyId") && PropertyUtils.getProperty(o,"companyId") == null) {
                            PropertyUtils.setProperty(o, "companyId", SystemContext.getCompanyId());
                        }
                        if (PropertyUtils.isReadable(o, "createTime") && PropertyUtils.getProperty(o,"createTime") == null) {
                            PropertyUtils.setProperty(o, "createTime", new Date());
                        }
                    }else if(o instanceof Collection){
                        // Collection elements are not checked for a name suffix; each non-null
                        // element is filled under the same readable-and-null rule, each with its
                        // own id from getId.
                        Collection<?> collection = (Collection) o;
                        for (Object oo : collection) {
                            if (oo == null) { continue; }
                            if (PropertyUtils.isReadable(oo, "id") && PropertyUtils.getProperty(oo,"id") == null) {
                                PropertyUtils.setProperty(oo, "id", getId());
                            }
                            if (PropertyUtils.isReadable(oo, "companyId") && PropertyUtils.getProperty(oo,"companyId") == null) {
                                PropertyUtils.setProperty(oo, "companyId", SystemContext.getCompanyId());
                            }
                            if (PropertyUtils.isReadable(oo, "createTime") && PropertyUtils.getProperty(oo,"createTime") == null) {
                                PropertyUtils.setProperty(oo, "createTime", new Date());
                            }
                        }
                    }
                }

            }
            // This pass ignores class names and skips null arguments; it runs after the first
            // pass, so a companyId filled there stays as is.
            if (otherNameMatch(methodName)){
                for (Object o : arg) {
                    if (o != null && PropertyUtils.isReadable(o, "companyId") && PropertyUtils.getProperty(o,"companyId") == null) {
                        PropertyUtils.setProperty(o, "companyId", SystemContext.getCompanyId());
                    }
                }

            }
        } catch (Exception e) {
            // A failure part way leaves earlier properties already set; nothing is rethrown, so
            // invoke proceeds with partly filled arguments.
            OdyExceptionFactory.log(e);
            log.warn("setupDefaultValues error.", e);
        }
    }

    private Long getId() throws Exception {
        return SEQUtil.getUUID();
    }

    /**
     * Returns true at the first pattern that matches the whole method name, and false for a null
     * or empty list.
     */
    private boolean nameMatch(String methodName) {
        if (CollectionUtils.isNotEmpty(pathMethodNames)) {
            for (String pathMethodName : pathMethodNames) {
                if (pathMatcher.match(pathMethodName, methodName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean otherNameMatch(String methodName) {
        if (CollectionUtils.isNotEmpty(pathOtherMethodNames)) {
            for (String pathOtherMethodName : pathOtherMethodNames) {
                if (pathMatcher.match(pathOtherMethodName, methodName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
