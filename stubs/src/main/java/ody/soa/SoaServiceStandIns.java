// Stand-in for other platforms' SOA service beans: one bean per interface, answering a call from the platform's replacement, or with an empty result of its return type.
package ody.soa;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.beans.Introspector;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.ClassUtils;

/**
 * The services of the other platforms that the code injects as beans (not through SoaSdk); one that stubs hold
 * as a plain class gets an empty instance. An interface that a
 * bean of the program already implements gets no stand-in. A call whose InputDTO holds a request that a platform
 * replacement registers ({@link PlatformReplacement}) is a success holding the replacement's answer. Any other
 * OutputDTO answer is a success holding an empty value of its data type; any other answer is {@link SoaSdk#emptyOf}.
 */
@Configuration(proxyBeanMethods = false)
public class SoaServiceStandIns {

    private static final Logger LOG = LoggerFactory.getLogger(SoaServiceStandIns.class);

    static final List<String> SERVICES = Arrays.asList(
            "ody.soa.merchant.StoreService",
            "ody.soa.oms.FreightService",
            "ody.soa.crm.MemberLabelUserService",
            "ody.soa.promotion.CouponBackRead",
            "ody.soa.promotion.InternalPurchaseMemberRead",
            "ody.soa.ouser.UUserBlackService",
            "ody.soa.product.ProductStatisticsService",
            "ody.soa.product.MerchantProductReadWithCacheService",
            "ody.soa.merchant.ChannelService",
            "ody.soa.product.backend.ProductReadService");

    @Bean
    public static BeanDefinitionRegistryPostProcessor soaServiceStandInRegistrar() {
        return new BeanDefinitionRegistryPostProcessor() {
            @Override
            public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
                ClassLoader loader = SoaServiceStandIns.class.getClassLoader();
                for (String name : SERVICES) {
                    if (!ClassUtils.isPresent(name, loader)) {
                        continue;
                    }
                    Class<?> type = ClassUtils.resolveClassName(name, loader);
                    if (implemented(registry, type, loader)) {
                        continue;
                    }
                    String beanName = Introspector.decapitalize(type.getSimpleName());
                    if (registry.containsBeanDefinition(beanName)) {
                        beanName = type.getName();
                    }
                    registry.registerBeanDefinition(beanName, definition(type));
                }
            }

            @Override
            public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
            }
        };
    }

    private static boolean implemented(BeanDefinitionRegistry registry, Class<?> type, ClassLoader loader) {
        for (String beanName : registry.getBeanDefinitionNames()) {
            BeanDefinition bd = registry.getBeanDefinition(beanName);
            String className = bd.getBeanClassName();
            if (className != null && ClassUtils.isPresent(className, loader)
                    && type.isAssignableFrom(ClassUtils.resolveClassName(className, loader))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> RootBeanDefinition definition(Class<T> type) {
        if (!type.isInterface()) {
            // written as a plain class (nothing calls it): an empty instance
            return new RootBeanDefinition((Class) type, () -> SoaSdk.emptyOf(type));
        }
        T proxy = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "toString":
                    return "stand-in " + type.getName();
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == args[0];
                default:
                    Object replaced = replacedAnswer(type, method.getGenericReturnType(), args);
                    if (replaced != PlatformReplacement.UNANSWERED) {
                        return replaced;
                    }
                    LOG.debug("SOA stand-in: {}.{} answered empty", type.getSimpleName(), method.getName());
                    return emptyAnswer(method.getGenericReturnType());
            }
        });
        return new RootBeanDefinition((Class) type, () -> proxy);
    }

    /** The replacement's answer, in a successful OutputDTO, to a call that takes an InputDTO and answers an OutputDTO. */
    private static Object replacedAnswer(Class<?> service, Type returnType, Object[] args) {
        if (args == null || args.length != 1 || !(args[0] instanceof InputDTO) || !(returnType instanceof ParameterizedType)
                || ((ParameterizedType) returnType).getRawType() != OutputDTO.class) {
            return PlatformReplacement.UNANSWERED;
        }
        Object data = PlatformReplacement.answer(service, ((InputDTO<?>) args[0]).getData(), ((ParameterizedType) returnType).getActualTypeArguments()[0]);
        if (data == PlatformReplacement.UNANSWERED) {
            return data;
        }
        OutputDTO<Object> out = new OutputDTO<>();
        out.setData(data);
        return out;
    }

    static Object emptyAnswer(Type returnType) {
        Class<?> raw = returnType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) returnType).getRawType()
                : returnType instanceof Class ? (Class<?>) returnType : Object.class;
        if (raw.isPrimitive() && raw != void.class) {
            Object value = SoaSdk.emptyOf(raw);
            return value != null ? value : defaultPrimitive(raw);
        }
        if (OutputDTO.class.isAssignableFrom(raw)) {
            OutputDTO<Object> out = new OutputDTO<>();
            if (returnType instanceof ParameterizedType) {
                out.setData(SoaSdk.emptyOf(((ParameterizedType) returnType).getActualTypeArguments()[0]));
            }
            return out;
        }
        return SoaSdk.emptyOf(returnType);
    }

    private static Object defaultPrimitive(Class<?> raw) {
        if (raw == double.class) {
            return 0d;
        }
        if (raw == float.class) {
            return 0f;
        }
        if (raw == short.class) {
            return (short) 0;
        }
        if (raw == byte.class) {
            return (byte) 0;
        }
        if (raw == char.class) {
            return (char) 0;
        }
        return null;
    }
}
