package com.calvatro.social.business.share;

import com.calvatro.social.model.share.enums.ShareEnum;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Picks the share strategy of a share type: the IShareStrategy bean that the type names.
 */
@Component
public class ShareStrategyContext {

    @Resource
    private ApplicationContext applicationContext;

    /**
     * The strategy bean named by the share type; Spring throws when no such bean exists.
     */
    public IShareStrategy getShareStrategy(ShareEnum shareEnum) {
        // The bean name comes from the enum; a null shareEnum throws NullPointerException, and a
        // bean of another type throws Spring's BeanNotOfRequiredTypeException.
        return applicationContext.getBean(shareEnum.getBean(), IShareStrategy.class);
    }
}
