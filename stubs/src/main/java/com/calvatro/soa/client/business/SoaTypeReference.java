// Stand-in for the platform's SOA client: keeps the full generic type of a remote answer (made as an anonymous subclass).
package com.calvatro.soa.client.business;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class SoaTypeReference<T> {

    private final Type type;

    protected SoaTypeReference() {
        Type superclass = getClass().getGenericSuperclass();
        this.type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SoaTypeReference<" + type.getTypeName() + ">";
    }
}
