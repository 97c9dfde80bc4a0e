/*
 * Concrete aspect for the social pool: ids come from the social sequence pool. Any argument whose
 * class name ends in PO, or that is a BasePO or SnsBasePO, gets the audit and filter treatment.
 */
package com.calvatro.social.business.aspect;

import com.calvatro.social.model.po.BasePO;
import com.calvatro.social.model.po.SnsBasePO;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * 全局拦截器
 */
@Aspect
@Component("socialDBAspect")
public class DBAspect extends BaseGlobalDBAspect {

	@Override
	public String getPoolName() {
		return "social";
	}

	/**
	 * Unlike the base rule, createUserid and versionNo need not be writable here for a bean to
	 * count.
	 */
	@Override
	protected boolean isBasePO(Object bean) {
		if (super.isBasePO(bean)) {
			return true;
		}
		if (bean.getClass().getSimpleName().endsWith("PO")) {
			return true;
		}
		if (bean instanceof BasePO) {
			return true;
		}
		if (bean instanceof SnsBasePO) {
			return true;
		}
		return false;
	}
	
}
