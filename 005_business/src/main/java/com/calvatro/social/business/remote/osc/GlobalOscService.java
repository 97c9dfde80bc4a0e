package com.calvatro.social.business.remote.osc;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.business.remote.jsoncall.RemoteServiceEnum;
import com.calvatro.social.model.enums.OscProductEnum;
import com.calvatro.social.model.remote.osc.ModelEnum;
import com.calvatro.social.model.remote.osc.PageConfigInputDTO;

/**
 * Reads and saves page configuration for a company. Several getConfigValue overloads are
 * deprecated, so prefer the single-argument PageConfigInputDTO form in new code.
 */
public interface GlobalOscService {

	/**
	 * <pre>
	 * 功能描述：
	 *      根据配置key 查询配置值
	 * </pre>
	 *
	 * @param configKey
	 * @param product
	 * @param companyId
	 * @return 
	 * String
	 */
	String getConfigValue(String configKey, OscProductEnum product, Long companyId);

	/**
	 * <pre>
	 * 功能描述：
	 *      根据配置key 查询配置，已废弃
	 * </pre>
	 *
	 * @param configKey
	 * @param product
	 * @param companyId
	 * @param isCheckNull
	 * @return 
	 * String
	 */
	@Deprecated
	String getConfigValue(String configKey, OscProductEnum product, Long companyId, boolean isCheckNull);

	/**
	 * <pre>
	 * 功能描述：
	 * 		查询配置，已废弃
	 * </pre>
	 *
	 * @param key
	 * @param configKey
	 * @param product
	 * @param companyId
	 * @param checkNull
	 * @return 
	 * String
	 */
	@Deprecated
	String getConfigValue(Enum<ModelEnum> key, String configKey, OscProductEnum product, Long companyId, boolean checkNull);


	/**
	 * <pre>
	 * 功能描述：
	 * 		查询配置
	 * </pre>
	 *
	 * @param pageConfigInputDTO
	 * @return
	 */
	String getConfigValue(PageConfigInputDTO pageConfigInputDTO);

	/**
	 * <pre>
	 * 功能描述：
	 * 		查询配置信息，已废弃
	 * </pre>
	 *
	 * @param pageConfigInputDTO
	 * @param isCheckNull
	 * @return
	 */
	@Deprecated
	String getConfigValue(PageConfigInputDTO pageConfigInputDTO, boolean isCheckNull);

	/**
	 * <pre>
	 * 功能描述：
	 *      查询配置详细信息
	 * </pre>
	 *
	 * @param pageConfigInputDTO
	 * @return JSONObject
	 */
	JSONObject getConfigDetail(PageConfigInputDTO pageConfigInputDTO);

	/**
	 * <pre>
	 * 功能描述：
	 * 		查询配置信息
	 * </pre>
	 *
	 * @param configKey
	 * @param type
	 * @param companyId
	 * @return JSONObject
	 */
	JSONObject getConfigDetail(String configKey, Integer type, Long companyId);

	/**
	 * <pre>
	 * 功能描述：
	 * 		查询配置信息，配置为空不报错
	 * </pre>
	 *
	 * @param configKey
	 * @param type
	 * @param companyId
	 * @return JSONObject
	 */
	JSONObject getConfigDetailWithNoError(String configKey, Integer type, Long companyId);

	/**
	 * <pre>
	 * 功能描述：
	 * 		保存配置信息
	 * </pre>
	 *
	 * @param pageConfigInputDTO
	 * @return String
	 */
	String saveConfig(PageConfigInputDTO pageConfigInputDTO);

	/**
	 * <pre>
	 * 功能描述：
	 * 		透传接口到处理方法
	 * </pre>
	 *
	 * @param remoteServiceEnum
	 * @param t
	 * @param methodName
	 * @return TOutput
	 */
	<TInput, TOutput> TOutput invoker(RemoteServiceEnum remoteServiceEnum, TInput t, String methodName);

	/**
	 * <pre>
	 * 功能描述：
	 * 		透传接口到处理方法
	 * </pre>
	 *
	 * @param remoteServiceEnum
	 * @param t
	 * @return TOutput
	 */
    <TInput, TOutput> TOutput invoker(RemoteServiceEnum remoteServiceEnum, TInput t);

    /**
     * <pre>
     * 功能描述：
     *      获取默认商品图片
     * </pre>
     *
     * @param companyId
     * @param productType
     * @return String
     */
    String getDefaultProductPicUrl(Long companyId,Integer productType);

    /**
     * <pre>
     * 功能描述：
     *      根据配置key 查询配置值，为空时不报错
     * </pre>
     *
     * @param configKey
     * @param product
     * @param companyId
     * @return String
     */
    String getConfigValueWithNoError(String configKey, OscProductEnum product, Long companyId);
}
