/*
 * Looks up share strategies as Spring beans by name, taken either from a ShareEnum's bean name or
 * from a raw string, and typed as IShareStrategy.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.share.IShareStrategy;
import com.calvatro.social.model.share.enums.ShareEnum;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class ShareStrategyFactory {

    @Resource
    private ApplicationContext applicationContext;

    public IShareStrategy getStrategy(ShareEnum shareEnum){
        // Spring's getBean throws if no bean has that name or if the bean is not an
        // IShareStrategy.
        return applicationContext.getBean(shareEnum.getBean(), IShareStrategy.class);
    }

    public IShareStrategy getStrategyByBean(String beanName){
        return applicationContext.getBean(beanName, IShareStrategy.class);
    }
}
