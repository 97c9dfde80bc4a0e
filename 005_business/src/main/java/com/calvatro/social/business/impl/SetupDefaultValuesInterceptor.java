/*
 * Runs before an intercepted method, fills default values into its arguments, and then lets the
 * call proceed. The method name is matched against two lists of Ant-style patterns. A match in
 * pathMethodNames fills null id, companyId and createTime on PO, DTO and VO arguments and on the
 * elements of collection arguments. A match in pathOtherMethodNames fills only companyId, on any
 * argument. Both lists start null and are set through their setters, and failures while filling
 * are logged without stopping the call.
 */
package com.calvatro.social.business.impl;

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

public class SetupDefaultValuesInterceptor implements MethodInterceptor {
    private static final Logger log = LoggerFactory.getLogger(SetupDefaultValuesInterceptor.class);

    /**
     * AntPathMatcher splits on "/", which method names lack, so a pattern such as "add*" matches
     * against the whole name: it matches "addWithTx" but not "saveAdd".
     */
    private PathMatcher pathMatcher;

    private List<String> pathMethodNames;

    private List<String> pathOtherMethodNames;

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

    public SetupDefaultValuesInterceptor()
    {
        this.pathMatcher = new AntPathMatcher();
        this.pathMethodNames = null;
        this.pathOtherMethodNames = null;
    }

    public Object invoke(MethodInvocation invocation) throws Throwable
    {
        // Defaults are filled before proceed so that the target method sees them.
        setupDefaultValues(invocation.getMethod().getName(), invocation.getArguments());
        return invocation.proceed();
    }

    // Fills null id, companyId and createTime on the arguments of matching methods
    private void setupDefaultValues(String method, Object[] arg)
    {
        try
        {
            if (matchesPathMethod(method))
            {
                for (Object a : arg) {
                    // Arguments are selected by the suffix of the class's simple name, so "UserVO"
                    // qualifies while a class named "User" does not, even if it has the same
                    // properties.
                    if ((a.getClass().getSimpleName().endsWith("PO")) || (a.getClass().getSimpleName().endsWith("DTO")) || (a.getClass().getSimpleName().endsWith("VO"))) {
                        // isReadable only checks for a getter. If an argument has a getter but no
                        // setter, setProperty throws; the catch below absorbs it, and the
                        // remaining arguments are left unfilled.
                        if (PropertyUtils.isReadable(a, "id"))
                        {
                            if (PropertyUtils.getProperty(a, "id") == null)
                                PropertyUtils.setProperty(a, "id", getId());
                        }
                        if (PropertyUtils.isReadable(a, "companyId")) {
                            if (PropertyUtils.getProperty(a, "companyId") == null)
                                PropertyUtils.setProperty(a, "companyId", SystemContext.getCompanyId());
                        }
                        if (PropertyUtils.isReadable(a, "createTime"))
                            if (PropertyUtils.getProperty(a, "createTime") == null)
                                PropertyUtils.setProperty(a, "createTime", new Date());
                    }
                    else if ((a instanceof Collection)) {
                        // Collection elements are not filtered by class name; any element with a
                        // readable id, companyId or createTime gets whichever of them is missing.
                        for (Object b : (Collection)a) {
                            if (PropertyUtils.isReadable(b, "id"))
                                if (PropertyUtils.getProperty(b, "id") == null)
                                    PropertyUtils.setProperty(b, "id", getId());
                            if (PropertyUtils.isReadable(b, "companyId"))
                                if (PropertyUtils.getProperty(b, "companyId") == null)
                                    PropertyUtils.setProperty(b, "companyId", SystemContext.getCompanyId());
                            if (PropertyUtils.isReadable(b, "createTime")) {
                                if (PropertyUtils.getProperty(b, "createTime") == null) {
                                    PropertyUtils.setProperty(b, "createTime", new Date());
                                }
                            }
                        }
                    }
                }
            }
            // This pass runs even when the first pass matched; a companyId already filled there is
            // no longer null and is kept.
            if (matchesPathOtherMethod(method))
            {
                for (Object a : arg)
                    if (PropertyUtils.isReadable(a, "companyId"))
                        if (PropertyUtils.getProperty(a, "companyId") == null)
                            PropertyUtils.setProperty(a, "companyId", SystemContext.getCompanyId());
            }
        }
        catch (Exception e)
        {
            OdyExceptionFactory.log(e);
            log.warn("setupDefaultValues error.", e);
        }
    }

    /**
     * Each missing id gets its own value from SEQUtil.getUUID.
     */
    private Long getId() throws Exception {
        return SEQUtil.getUUID();
    }

    private boolean matchesPathMethod(String method) {
        // A null or empty pattern list turns the corresponding pass off.
        if (!CollectionUtils.isNotEmpty(this.pathMethodNames))
            return false;
        for (String pathMethodName : this.pathMethodNames) {
            if (this.pathMatcher.match(pathMethodName, method)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesPathOtherMethod(String method)
    {
        if (!CollectionUtils.isNotEmpty(this.pathOtherMethodNames))
            return false;
        for (String pathOtherMethodName : this.pathOtherMethodNames)
            if (this.pathMatcher.match(pathOtherMethodName, method))
                return true;
        return false;
    }
}
