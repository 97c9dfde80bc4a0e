package ody.soa.social.support;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

/**
 * Base of the social service's SOA requests and responses: copies properties of the same name
 * (nested beans and lists too) from and to the business objects.
 *
 * @param <T> the concrete class, returned by copyFrom for chaining
 */
public abstract class SocialSoaModel<T extends SocialSoaModel<T>> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Fills this object with the properties of source that it has under the same name; a null source leaves it unchanged. */
    @SuppressWarnings("unchecked")
    public T copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        // Unchecked: right only when T is the subclass itself (class X extends SocialSoaModel<X>);
        // otherwise the caller's assignment throws ClassCastException.
        return (T) this;
    }

    /** A new object of the given class holding this object's properties of the same name. */
    public <E> E copyTo(Class<E> targetClass) {
        return DeepCopier.copy(this, targetClass);
    }

    @Override
    public String toString() {
        // Simple class name followed by the fastjson text of its properties.
        return getClass().getSimpleName() + JSON.toJSONString(this);
    }
}
