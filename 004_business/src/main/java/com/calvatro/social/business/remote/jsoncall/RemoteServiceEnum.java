/*
 * Maps each remote operation to what is needed to call it: a DomainEnum, a service name, a remote
 * method name and a SoaTypeReference for decoding the result. Every constant is built with the
 * four-argument constructor, so its service version, timeout and read timeout come from its
 * DomainEnum, and changing a domain's values changes every constant in that domain. Callers hold a
 * constant directly or find one by remote method name with from, then read its data through the
 * getters. Each field is set once in a constructor and none has a setter.
 */
package com.calvatro.social.business.remote.jsoncall;

import com.calvatro.page.PageResult;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.business.SoaMethodLocatorMetadata;
import com.calvatro.soa.client.business.SoaTypeReference;
import com.calvatro.social.model.vo.global.remote.CombineMpPriceDTO;
import com.calvatro.social.model.vo.global.remote.CombineProductDetailDTO;
import com.calvatro.social.model.vo.global.remote.MerchantProductPromotionDTO;
import com.calvatro.social.model.vo.global.remote.MerchantProductStockDTO;
import com.calvatro.social.model.vo.global.remote.MerchantProductWarehouseStockDTO;
import com.calvatro.social.model.vo.global.remote.MerchantSeriesDTO;
import com.calvatro.social.model.vo.global.remote.OtherSettingDTO;
import com.calvatro.social.model.vo.global.remote.ProductBaseDTO;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.vo.global.remote.SeriesParentDTO;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 远程服务实例缓存枚举类
 * 增加超时时间属性和是否记录服务日志属性
 */
public enum RemoteServiceEnum implements SoaMethodLocatorMetadata {


    /**
     * Each constant ends in braces because its last argument is an anonymous subclass, which keeps
     * the full generic return type, such as OutputDTO of a list of ProductBaseDTO, in its
     * superclass signature, where reflection can read it at runtime. PROD_BASE and PROD_DETAIL
     * call different methods on the same service and decode to the same type.
     */
    PROD_BASE(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "com.calvatro.basics.product.interfaces.read.ProductBaseReadService", "getProductBase"
            , new SoaTypeReference<OutputDTO<List<ProductBaseDTO>>>() {
    }),
    PROD_DETAIL(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "com.calvatro.basics.product.interfaces.read.ProductBaseReadService", "getMerchantProductDetailOnOff"
            , new SoaTypeReference<OutputDTO<List<ProductBaseDTO>>>() {
    }),
    PROD_COMBINE_DETAIL(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "com.calvatro.product.api.service.mp.MerchantProductReadService", "getMerchantCombineProductDetailBatch"
            , new SoaTypeReference<OutputDTO<List<CombineProductDetailDTO>>>() {
    }),
    getMerchantProdSeriesParentIdByVirProductId(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "com.calvatro.product.api.service.mp.MerchantProductReadService", "getMerchantProdSeriesParentIdByVirProductId"
            , new SoaTypeReference<OutputDTO<List<SeriesParentDTO>>>() {
    }),
    getMerchantProdSeriesParentIdByVirProductIdNew(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "com.calvatro.product.api.service.mp.MerchantProductReadService", "getMerchantProdSeriesParentIdByVirProductIdNew"
            , new SoaTypeReference<OutputDTO<List<SeriesParentDTO>>>() {
    }),
    getMerchantProdSeriesParentIdByVirProductIdWithoutStatus(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "com.calvatro.product.api.service.mp.MerchantProductReadService", "getMerchantProdSeriesParentIdByVirProductIdWithoutStatus"
            , new SoaTypeReference<OutputDTO<List<SeriesParentDTO>>>() {
    }),
    @Deprecated
    addOrUpdateMerchantProductVirtualStockBatch(com.calvatro.social.business.remote.jsoncall.DomainEnum.STOCK, "merchantProductVirtualStockWriteService", "addOrUpdateMerchantProductVirtualStockBatch",
            new SoaTypeReference<OutputDTO<String>>() {
    }),
    /**
     * This entry and the next decode to a bare Map rather than an OutputDTO wrapper, and their
     * service names are short bean-style names, not fully qualified interface names.
     */
    @Deprecated
    PROD_MP_SERIES(com.calvatro.social.business.remote.jsoncall.DomainEnum.PRODUCT, "merchantSeriesReadService", "getMPIdsBySeriesId"
            , new SoaTypeReference<Map<Long, List<Long>>>() {
    }),
    @Deprecated
    PROD_GETMERCHANTSERIESBYMPIDS(DomainEnum.PRODUCT, "merchantSeriesReadService", "getMerchantSeriesByMpIds", new SoaTypeReference<Map<Long, MerchantSeriesDTO>>() {
    }),
    /**
     * PROD_STOCK takes PRODUCT domain defaults, while PROD_STOCK_BY_CONDITION below calls the same
     * stock service with STOCK domain defaults, so the two can differ in version and timeouts.
     */
    PROD_STOCK(DomainEnum.PRODUCT, "com.calvatro.basics.stock.interfaces.read.MerchantProductStockReadService", "getMerchantProductStock",
            new SoaTypeReference<OutputDTO<List<MerchantProductStockDTO>>>() {
            }),
    @Deprecated
    PROD_STOCK_BY_CONDITION(DomainEnum.STOCK, "com.calvatro.basics.stock.interfaces.read.MerchantProductStockReadService", "getMerchantProductStockByCondition",
            new SoaTypeReference<OutputDTO<List<MerchantProductStockDTO>>>() {
            }),
    @Deprecated
    PRICE_PROMOTION_BATCH(DomainEnum.PRICE, "com.calvatro.basics.price.interfaces.read.MerchantProductPriceReadService", "getMerchantProductCurrentPromotionPriceBatch",
            new SoaTypeReference<OutputDTO<List<MerchantProductPromotionDTO>>>() {
            }),
    @Deprecated
    getCombineMpSubPriceByMpids(DomainEnum.PRICE, "com.calvatro.basics.price.interfaces.read.MerchantProductPriceReadService", "getCombineMpSubPriceByMpids",
            new SoaTypeReference<OutputDTO<List<CombineMpPriceDTO>>>() {
            }),
    @Deprecated
    queryMerchantProductWarehouseStockPageByPramList(DomainEnum.STOCK, "merchantProductWarehouseStockReadService", "queryMerchantProductWarehouseStockPageByPramList",
            new SoaTypeReference<OutputDTO<PageResult<MerchantProductWarehouseStockDTO>>>() {
            }),


    /**
     * getConfigValue decodes to the net.sf.json JSONObject imported above, while the three config
     * entries after it use the fastjson JSONObject, a different class with the same simple name.
     */
    getConfigValue(DomainEnum.OSC, "com.calvatro.opp.page.config.interfaces.read.PageConfigRead", "getConfigValue",
            new SoaTypeReference<JSONObject>() {
            }),
    getConfigDetail(DomainEnum.OSC, "com.calvatro.opp.page.config.interfaces.read.PageConfigRead", "getConfigDetail",
            new SoaTypeReference<com.alibaba.fastjson.JSONObject>() {
            }),
    /**
     * The constant name differs from its remote method name saveConfigWithTx, so
     * from("saveConfig") returns null and only from("saveConfigWithTx") finds this entry.
     */
    saveConfig(DomainEnum.OSC,"com.calvatro.opp.page.config.interfaces.read.PageConfigRead","saveConfigWithTx",
            new SoaTypeReference<com.alibaba.fastjson.JSONObject>() {}),
    getConfigValueArray(DomainEnum.OSC, "com.calvatro.opp.page.config.interfaces.read.PageConfigRead", "getConfigValueArray",
            new SoaTypeReference<com.alibaba.fastjson.JSONObject>() {
            }),
    /**
     * The two setting entries decode into SaasOutputDTO rather than OutputDTO.
     */
    getOtherPcSetting(DomainEnum.OSC, "com.calvatro.opp.page.config.interfaces.saas.OtherSettingService", "getOtherPcSetting"
            , new SoaTypeReference<SaasOutputDTO<OtherSettingDTO>>() {
    }),
    getOtherAppSetting(DomainEnum.OSC, "com.calvatro.opp.page.config.interfaces.saas.OtherSettingService", "getOtherAppSetting"
            , new SoaTypeReference<SaasOutputDTO<OtherSettingDTO>>() {});

    /**
     * Supplies serviceVersion, timeout and readTimeout when the four-argument constructor is used.
     */
    private DomainEnum domainEnum;

    /**
     * 服务名
     */
    private String serviceName;
    /**
     * 方法名
     */
    private String methodName;

    /**
     * A wildcard, so one field can hold the type reference for every result shape listed above.
     */
    private SoaTypeReference<?> returnType;

    /**
     * 版本号
     */
    private String serviceVersion;

    /**
     * 超时时间
     */
    private Long timeout;

    /**
     * 只读服务超时时间
     */
    private Long readTimeout;

    /**
     * 是否调用日志
     */
    private Boolean isRecordLog = true;

    /**
     * Copies version and both timeouts from the domain while the enum class initialises, so they
     * stay fixed per constant; isRecordLog keeps its initializer value true, since field
     * initializers run before the constructor body.
     */
    RemoteServiceEnum(com.calvatro.social.business.remote.jsoncall.DomainEnum domainEnum, String serviceName, String methodName, SoaTypeReference<?> returnType) {
        this.domainEnum = domainEnum;
        this.serviceVersion = domainEnum.getServiceVersion();
        this.timeout = domainEnum.getTimeout();
        this.readTimeout = domainEnum.getReadTimeout();
        this.serviceName = serviceName;
        this.methodName = methodName;
        this.returnType = returnType;
    }

    /**
     * Takes every value explicitly instead of reading the domain, so one constant can override
     * version, timeouts and logging; a null isRecordLog passed here replaces the default true.
     */
    RemoteServiceEnum(com.calvatro.social.business.remote.jsoncall.DomainEnum domainEnum, String serviceName, String methodName, SoaTypeReference<?> returnType, String serviceVersion, Long timeout, Long readTimeout, Boolean isRecordLog) {
        this.domainEnum = domainEnum;
        this.serviceName = serviceName;
        this.methodName = methodName;
        this.serviceVersion = serviceVersion;
        this.timeout = timeout;
        this.readTimeout = readTimeout;
        this.returnType = returnType;
        this.isRecordLog = isRecordLog;
    }

    /**
     * Returns the Boolean object, so unboxing a null set through the second constructor would
     * throw.
     */
    public Boolean getRecordLog() {
        return isRecordLog;
    }

    public SoaTypeReference getReturnType() {
        return returnType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Long getReadTimeout() {
        return readTimeout;
    }

    public com.calvatro.social.business.remote.jsoncall.DomainEnum getDomainEnum() {
        return domainEnum;
    }

    /**
     * Scans constants in declaration order and returns the first whose remote method name, not
     * constant name, equals the argument; for example from("getProductBase") yields PROD_BASE. A
     * null or unknown name matches nothing and yields null, so callers must check the result.
     */
    public static RemoteServiceEnum from(String method) {
        for (RemoteServiceEnum v : values()) {
            if (v.getMethodName().equals(method)) {
                return v;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Replaces the default enum toString, which prints only the constant name, so logging a
        // constant shows all its routing data; name() still gives the constant name.
        return "RemoteServiceEnum{" +
                "domainEnum=" + domainEnum +
                ", serviceName='" + serviceName + '\'' +
                ", methodName='" + methodName + '\'' +
                ", returnType=" + returnType +
                ", serviceVersion='" + serviceVersion + '\'' +
                ", timeout=" + timeout +
                ", readTimeout=" + readTimeout +
                ", isRecordLog=" + isRecordLog +
                '}';
    }
}
