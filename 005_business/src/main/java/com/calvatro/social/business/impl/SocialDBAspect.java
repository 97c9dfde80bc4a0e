/*
 * Aspect for the "social" pool that widens the persistable check of TenantDataAspect. Besides what
 * the parent accepts, a bean counts when its simple class name ends in "PO" or when it is a BasePO
 * or an SnsBasePO.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.model.po.BasePO;
import com.calvatro.social.model.po.SnsBasePO;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

@Aspect
@Component("socialDBAspect")
public class SocialDBAspect extends TenantDataAspect {
	@Override
	public String getPoolName() {
		return "social";
	}

	@Override
	protected boolean isPersistable(Object bean) {
		if (super.isPersistable(bean)){
			return true;
		}
		// 业务实体命名规则（强制约定）
		if (bean.getClass().getSimpleName().endsWith("PO")){
			return true;
		}

		if (bean instanceof BasePO){
			return true;
		}
		if (bean instanceof SnsBasePO){
			return true;
		}
		return false;
	}
}
