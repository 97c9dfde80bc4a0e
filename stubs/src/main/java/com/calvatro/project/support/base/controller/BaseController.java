// Replacement for the platform's web base: argument checks for controllers, failing with a VisibleException.
package com.calvatro.project.support.base.controller;

import com.calvatro.project.exception.VisibleException;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapperImpl;

public abstract class BaseController {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    protected void notNull(Object value) {
        if (value == null) {
            throw new VisibleException("parameter must not be null");
        }
    }

    protected void fieldNotNull(Object bean, String field) {
        notNull(bean);
        BeanWrapperImpl bw = new BeanWrapperImpl(bean);
        Object v = bw.isReadableProperty(field) ? bw.getPropertyValue(field) : null;
        if (v == null || (v instanceof String && ((String) v).trim().isEmpty())) {
            throw new VisibleException(field + " must not be empty");
        }
    }

    protected void notEmpty(Collection<?> values) {
        if (values == null || values.isEmpty()) {
            throw new VisibleException("parameter must not be empty");
        }
    }

    protected void notEmpty(Object[] values) {
        if (values == null || values.length == 0) {
            throw new VisibleException("parameter must not be empty");
        }
    }
}
