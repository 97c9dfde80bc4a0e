package com.calvatro.social.business.remote.jsoncall;

import java.lang.reflect.Type;

import com.alibaba.fastjson.JSON;
import com.calvatro.soa.client.business.SoaMethodLocatorMetadata;
import com.calvatro.soa.client.business.SoaTypeReference;

import ody.soa.SoaSdk;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls a method of another service by its service and method name. The other services are not part of
 * this build: the call is logged and answered through SoaSdk with an empty value of the method's return type.
 */
public final class RemoteSoaService {

    private static final Logger logger = LoggerFactory.getLogger(RemoteSoaService.class);

    /**
     * Created eagerly; the private constructor allows no other instance.
     */
    private static final RemoteSoaService INSTANCE = new RemoteSoaService();

    private RemoteSoaService() {
    }

    public static RemoteSoaService getInstant() {
        return INSTANCE;
    }

    public Object call(SoaMethodLocatorMetadata method, Object input) {
        // The input is turned into JSON on every call, before the logger checks its level, so
        // large inputs cost time even with info logging off.
        logger.info("remote call {}.{} v{}, input {}", method.getServiceName(), method.getMethodName(),
                method.getServiceVersion(), JSON.toJSONString(input));
        SoaTypeReference<?> returnType = method.getReturnType();
        Type type = returnType == null ? null : returnType.getType();
        // With no return type the answer is null; otherwise SoaSdk.emptyOf decides the empty
        // value.
        return type == null ? null : SoaSdk.emptyOf(type);
    }
}
