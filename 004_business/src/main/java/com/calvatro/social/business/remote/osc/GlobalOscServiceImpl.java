/*
 * Reads configuration values and per-company settings from remote services through
 * RemoteSoaService, and saves configuration values the same way. Each method checks the reply's
 * code, logs failures, and turns them into business exceptions with a numeric code. String values
 * flow from the convenience getConfigValue overloads, which build a PageConfigInputDTO, through
 * the validating getConfigValue(dto), down to getConfigValueNoCache, which makes the remote call.
 * A blank or not-found value then falls back to GlobalConfig's initial map. The default product
 * picture lookup chooses the PC or app settings call by platform. The WithNoError variants swallow
 * every exception and return null or an empty string.
 */
package com.calvatro.social.business.remote.osc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.jsoncall.RemoteServiceEnum;
import com.calvatro.social.business.remote.jsoncall.RemoteSoaService;
import com.calvatro.social.model.enums.OscConfigValueEnum;
import com.calvatro.social.model.enums.OscProductEnum;
import com.calvatro.social.model.enums.Platforms;
import com.calvatro.social.model.remote.osc.ModelEnum;
import com.calvatro.social.model.remote.osc.OtherSettingDTO;
import com.calvatro.social.model.remote.osc.PageConfigInputDTO;
import com.calvatro.social.model.remote.osc.SaasOutputCodeEnum;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.vo.global.remote.DefaultPicReadDTO;
import com.calvatro.social.utils.GlobalConfig;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Reached only through INSTANCE, because the constructor is private and no other instance is ever
 * created.
 */
public class GlobalOscServiceImpl implements GlobalOscService {

    public static final GlobalOscServiceImpl INSTANCE=new GlobalOscServiceImpl();

	private GlobalOscServiceImpl() {}

	private static Logger logger = LoggerFactory.getLogger(GlobalOscServiceImpl.class);
    
    
    /**
     * 查询配置详细json信息
     * @param configKey
     * @param productId
     * @param companyId
     * @return
     */
    @Override
    public JSONObject getConfigDetail(String configKey, Integer productId, Long companyId) {
        // Reply codes "0" and "1" both pass, so a reply with code "1" returns whatever its result
        // holds, which may be null, instead of throwing. A missing or any other code throws
        // 040002.
        JSONObject outputJSONObj = null;
        PageConfigInputDTO pageConfigInputDTO = new PageConfigInputDTO();
        pageConfigInputDTO.setConfigKey(configKey);
        pageConfigInputDTO.setProductId(productId);
        pageConfigInputDTO.setCompanyId(companyId);
        try {
            // The cast expects a fastjson JSONObject; a reply of another type throws
            // ClassCastException inside this try, so it also ends as 040002.
            outputJSONObj = (JSONObject)RemoteSoaService.getInstant().call(RemoteServiceEnum.getConfigDetail, pageConfigInputDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("pageConfigReadClient.getConfigDetail异常,pageConfigInputDTO={}", JSON.toJSONString(pageConfigInputDTO), e);
            throw OdyExceptionFactory.businessException(e, "040002");
        }
        if (outputJSONObj == null) {
            logger.error("pageConfigReadClient.getConfigDetail异常,pageConfigInputDTO={},outputJSONObj == null.", JSON.toJSONString(pageConfigInputDTO));
            throw OdyExceptionFactory.businessException("040002");
        }

        if (!"0".equals(outputJSONObj.getString("code")) && !"1".equals(outputJSONObj.getString("code"))) {
            logger.error("pageConfigReadClient.getConfigDetail异常,pageConfigInputDTO={},outputJSONObj={}", JSON.toJSONString(pageConfigInputDTO),
                JSON.toJSONString(outputJSONObj));
            throw OdyExceptionFactory.businessException("040002");
        }
        return outputJSONObj.getJSONObject("result");
    }

    @Override
    public JSONObject getConfigDetailWithNoError(String configKey, Integer productId, Long companyId) {
    	// Any failure, including the 040002 exceptions above, is logged and becomes null, so a
    	// null return cannot be told apart from a config with no result.
    	try {
			return getConfigDetail(configKey, productId, companyId);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
		}
    	return null;
    }


    
    
    
    
    
    /**
     * 查询配置value（非json信息）,该方法不走缓存
     * @param configKey
     * @param productId
     * @param companyId
     * @return
     */
    String getConfigValueNoCache(String configKey,Integer productId,Long companyId) {
        // The company id is written into SystemContext before the call and is left there after the
        // method returns.
        SystemContext.setCompanyId(companyId);
        String configValue = null;
        PageConfigInputDTO pageConfigInputDTO = new PageConfigInputDTO();
        pageConfigInputDTO.setConfigKey(configKey);
        pageConfigInputDTO.setProductId(productId);
        pageConfigInputDTO.setCompanyId(companyId);
        net.sf.json.JSONObject outputJSONObj = null;
        try {
        	// This path casts to net.sf.json.JSONObject, not fastjson, so the remote
        	// getConfigValue service must reply with that type or the cast fails and raises
        	// 040002.
        	outputJSONObj = (net.sf.json.JSONObject)RemoteSoaService.getInstant().call(RemoteServiceEnum.getConfigValue, pageConfigInputDTO);
        } catch (Exception e) {
        	OdyExceptionFactory.log(e);
            logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={}", JSON.toJSONString(pageConfigInputDTO), e);
            throw  OdyExceptionFactory.businessException(e, "040002");
        }
        
        if (outputJSONObj == null) {
            logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={},outputJSONObj == null.", JSON.toJSONString(pageConfigInputDTO));
            throw OdyExceptionFactory.businessException("040002");
        }
     // 查询不到配置时（code为1），返回未找到配置的标识值
        String code = String.valueOf(outputJSONObj.get("code") == null ? "-1" : outputJSONObj.get("code"));
        if (!"0".equals(code)) {
        	
        	if("1".equals(code)) {
        		 return OscConfigValueEnum.NOT_FIND_CONFIG_VALUE.getConfigValue();
        	}
        	else {
        		 logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={},outputJSONObj={}", JSON.toJSONString(pageConfigInputDTO),
                         JSON.toJSONString(outputJSONObj));
                 throw OdyExceptionFactory.businessException("040002");
        	}
        }
        try {
            
            // A non-string result is returned as its toString form. A missing result yields null,
            // which getConfigValue(dto) treats as blank and replaces from the fallback map.
            configValue = outputJSONObj.get("result") == null ? null : outputJSONObj.get("result").toString();
            if (logger.isInfoEnabled()) {
                logger.info("pageConfigReadClient.getConfigValue,pageConfigInputDTO={},outputJSONObj={}", JSON.toJSONString(pageConfigInputDTO), JSON.toJSONString(outputJSONObj));
            }
            return configValue;
        } catch (Exception e) {
        	OdyExceptionFactory.log(e);
            logger.error("pageConfigReadClient.getConfigValue异常,pageConfigInputDTO={},outputJSONObj={}",new Object[]{JSON.toJSONString(pageConfigInputDTO),JSON.toJSONString(outputJSONObj),e});
            throw OdyExceptionFactory.businessException(e, "040002");
        }
    }


    
    /**
     * 获取PC端其他设置
     */
    public OtherSettingDTO getOtherPcSetting(Long companyId) {
        // Both SUCCESS and NOT_FOUND codes are accepted, so a not-found reply returns its result
        // data, possibly null, rather than throwing. A null code or any other code raises 040003,
        // as does a failed call or a null reply. The company id is set on SystemContext first and
        // stays set.
        SystemContext.setCompanyId(companyId);
        SaasOutputDTO<OtherSettingDTO> saasOutputDTO = null;
        try {
            saasOutputDTO = (SaasOutputDTO<OtherSettingDTO>)RemoteSoaService.getInstant().call(RemoteServiceEnum.getOtherPcSetting, companyId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("otherSettingClient.getOtherPcSetting异常, companyId={}",companyId, e);
            throw OdyExceptionFactory.businessException(e, "040003");
        }
        if (saasOutputDTO == null) {
            logger.error("otherSettingClient.getOtherPcSetting异常, companyId={}",companyId);
            throw OdyExceptionFactory.businessException("040003");
        }
        if (saasOutputDTO.getCode() == null || (saasOutputDTO.getCode() != SaasOutputCodeEnum.SUCCESS.getResponseCode() &&
        		saasOutputDTO.getCode() != SaasOutputCodeEnum.NOT_FOUND.getResponseCode())) {
            logger.error("otherSettingClient.getOtherPcSetting异常, companyId={}, saasOutputDTO={}",companyId,  JSON.toJSONString(saasOutputDTO));
            throw OdyExceptionFactory.businessException("040003");
        }
        return saasOutputDTO.getResultData();
    }
    
    
    public OtherSettingDTO getOtherAppSetting(Long companyId) {
    	// Works like getOtherPcSetting with the app service: a failed call or a null reply raises
    	// 040004, while a null or rejected code raises 040003.
    	SystemContext.setCompanyId(companyId);
        SaasOutputDTO<OtherSettingDTO> saasOutputDTO = null;
        try {
            saasOutputDTO = (SaasOutputDTO<OtherSettingDTO>)RemoteSoaService.getInstant().call(RemoteServiceEnum.getOtherAppSetting, companyId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("otherSettingClient.getOtherAppSetting异常, companyId={}",companyId, e);
            throw OdyExceptionFactory.businessException(e, "040004");
        }
        if (saasOutputDTO == null) {
            logger.error("otherSettingClient.getOtherAppSetting异常, companyId={}",companyId);
            throw OdyExceptionFactory.businessException("040004");
        }
        if (saasOutputDTO.getCode() == null || 
        		(saasOutputDTO.getCode() != SaasOutputCodeEnum.SUCCESS.getResponseCode() && 
        		saasOutputDTO.getCode() != SaasOutputCodeEnum.NOT_FOUND.getResponseCode())) {
            logger.error("otherSettingClient.getOtherAppSetting异常, companyId={}, saasOutputDTO={}",companyId,  JSON.toJSONString(saasOutputDTO));
            throw OdyExceptionFactory.businessException("040003");
        }
        return saasOutputDTO.getResultData();
	}


    @Deprecated
	@Override
	public String getConfigValue(PageConfigInputDTO dto, boolean reload) {
		
		// The reload flag is ignored; every lookup goes through getConfigValueNoCache, so the
		// value is always fetched remotely.
		return getConfigValue(dto);
	}
    
   /**
    * 获取配置项字符串
    */
    @Override
	public String getConfigValue(PageConfigInputDTO dto) {
        try {
            // The key must be non-empty and both ids present. Because this throw sits inside the
            // outer try, the caller receives 040007 carrying this 040006 exception, not 040006
            // itself.
            if (dto == null || !StringUtils.isNotEmpty(dto.getConfigKey()) || dto.getCompanyId() == null || dto.getProductId() == null) {
                logger.error("invalid input for get osc config:{}", JSONObject.toJSONString(dto));
                throw OdyExceptionFactory.businessException("040006");
            }

            try {
                // Any failure from here on is caught below as 040005 and then wrapped again by the
                // outer catch as 040007.
                String configValue = getConfigValueNoCache(dto.getConfigKey(), dto.getProductId(), dto.getCompanyId());
                String modelName = null;
                // With no model the fallback key prefix is "default"; otherwise it is the enum
                // constant's name.
                if (dto.getModelName() == null) {
                    modelName = "default";
                } else {
                    modelName = dto.getModelName().name();
                }
                // Both a blank value and the not-found marker returned for code "1" trigger the
                // fallback. For example, with no model, key "shopName" and product 3, the lookup
                // key is "default_shopName_3". If the map has no such entry, null is returned. A
                // non-string entry fails the cast and ends as 040007.
                if (StringUtils.isBlank(configValue) || OscConfigValueEnum.NOT_FIND_CONFIG_VALUE.getConfigValue().equals(configValue)) {
                    configValue = (String) GlobalConfig.getInitialMap().get(modelName+"_"+dto.getConfigKey()+"_"+dto.getProductId());
                }
                return configValue;
            } catch (Exception e) {
                throw OdyExceptionFactory.businessException(e, "040005");
            }
        } catch (Exception e) {
        	OdyExceptionFactory.log(e);
        	logger.error("error get configValue caused by",e);
            throw OdyExceptionFactory.businessException(e, "040007");
        }
	}

    @Override
	public String getConfigValueWithNoError(String configKey, OscProductEnum oscProduct,
			Long companyId) {
		// Returns "" on any failure. That includes invalid input and a null oscProduct, whose
		// NullPointerException in the overload below is caught here.
		try {
			return getConfigValue(configKey,oscProduct,companyId);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("get config value error ,key is {}, product is {},companyId is {}",
		    		configKey,
		    		oscProduct,
		    		companyId,e);
			return "";
		}
		
	}
    
    
    @Override
	public String getConfigValue(String configKey,OscProductEnum oscProduct,Long companyId) {
    	// Passes reload as false, although getConfigValue(dto, reload) ignores it anyway.
    	return getConfigValue(configKey,oscProduct,companyId,false);
	}

	@Override
	public String getConfigValue(String configKey, OscProductEnum oscProduct,
			Long companyId, boolean reload) {
		PageConfigInputDTO dto=new PageConfigInputDTO();
		dto.setConfigKey(configKey);
		// A null companyId falls back to the company id currently held by SystemContext, which an
		// earlier call in this class may have set. If that is also null, getConfigValue(dto)
		// rejects the input. oscProduct must be non-null, or the next line throws an unwrapped
		// NullPointerException.
		dto.setCompanyId(companyId==null?SystemContext.getCompanyId():companyId);
		dto.setProductId(oscProduct.getProductId());
		return getConfigValue(dto,reload);
	}

	@Override
	public String getConfigValue(Enum<ModelEnum> model, String configKey,
			OscProductEnum oscProduct, Long companyId, boolean reload) {
		PageConfigInputDTO dto=new PageConfigInputDTO();
		dto.setConfigKey(configKey);
		// The model only affects the prefix of the fallback key used when the remote value is
		// blank or not found.
		dto.setModelName(model);
		dto.setCompanyId(companyId==null?SystemContext.getCompanyId():companyId);
		dto.setProductId(oscProduct.getProductId());
		return getConfigValue(dto,reload);
	}
	
	
	
	
   /**
    * 查询配置,该方法不走缓存
    */
	@Override
	public JSONObject getConfigDetail(PageConfigInputDTO dto) {
        // Unlike getConfigValue(dto), invalid input here raises 040006 directly, and SystemContext
        // is not touched before the remote call.
        if (dto == null || !StringUtils.isNotEmpty(dto.getConfigKey()) || dto.getCompanyId() == null || dto.getProductId()==null) {
            logger.error("invalid input for get osc config:{}", JSONObject.toJSONString(dto));
            throw OdyExceptionFactory.businessException("040006");
        }
        JSONObject config = getConfigDetail(dto.getConfigKey(),dto.getProductId(), dto.getCompanyId());
        return config;
	}
	
	 /**
     * 保存更新配置项
     * @param inputDTO
     * @return
     */
	@Override
    public String saveConfig(PageConfigInputDTO inputDTO) {
        // No input checks are made. Only code "0" succeeds; code "1", which the read paths accept,
        // fails here with 040008.
        JSONObject outputJSONObj = null;
        try {
            outputJSONObj = (JSONObject)RemoteSoaService.getInstant().call(RemoteServiceEnum.saveConfig, inputDTO);
        } catch (Exception e) {
        	OdyExceptionFactory.log(e);
            logger.error("pageConfigReadClient.saveConfigWithTx,inputDTO={}",JSON.toJSONString(inputDTO), e);
            throw OdyExceptionFactory.businessException(e, "040008");
        }
        
        if (outputJSONObj == null) {
            logger.error("pageConfigReadClient.saveConfigWithTx,inputDTO={},outputJSONObj==null.",JSON.toJSONString(inputDTO));
            throw OdyExceptionFactory.businessException("040008");
        }
        // Numeric and string codes are normalised the same way as in getConfigValueNoCache, and a
        // missing code becomes "-1" and fails.
        String code = String.valueOf(outputJSONObj.get("code") == null ? "-1" : outputJSONObj.get("code"));
        if (!"0".equals(code)) {
            logger.error("ageConfigReadClient.saveConfigWithTx,inputDTO={},outputJSONObj={}",JSON.toJSONString(inputDTO),JSON.toJSONString(outputJSONObj));
            throw OdyExceptionFactory.businessException("040008");
        }
        
        // getString returns the result as text, or null when the reply has no result.
        String result = outputJSONObj.getString("result");
        
        return result;
	}

	
	@Override
	public <TInput, TOutput> TOutput invoker(RemoteServiceEnum remoteService, TInput input, String dataKey) {
		// There is no try around the call, so transport exceptions and a failed cast reach the
		// caller unwrapped. Only a null reply or a non-"0" code are turned into 040009.
		com.alibaba.fastjson.JSONObject output = (com.alibaba.fastjson.JSONObject)RemoteSoaService.getInstant().call(remoteService, input);
    	if(null == output) {
			logger.error("{}.{}, inputDTO={}, outputDTO is null.", remoteService.getServiceName(), remoteService.getMethodName(), JSON.toJSONString(input));
			throw OdyExceptionFactory.businessException("040009");
    	}
	
		// getString stringifies a numeric 0, so numeric and string codes both match. A missing
		// code gives null and fails.
		if(! "0".equals(output.getString("code"))) {
			logger.error("{}.{}, inputDTO = {}, outputDTO = {}.", remoteService.getServiceName(), remoteService.getMethodName(), JSON.toJSONString(input), JSON.toJSONString(output));
			throw OdyExceptionFactory.businessException("040009");
		}
		// The unchecked cast is erased at run time, so a mismatched value only fails with
		// ClassCastException where the caller assigns the result.
		return (TOutput) output.get(dataKey);
	}


	@Override
	public <TInput, TOutput> TOutput invoker(RemoteServiceEnum remoteService, TInput input) {
		// Reads the payload under the "result" key, the key the other replies in this class use.
		return invoker(remoteService, input, "result");
	}
	
	
	@Override
	public String getDefaultProductPicUrl(Long companyId, Integer platformId){
		// A null companyId throws IllegalArgumentException here, before the try, so it is not
		// wrapped as 040010.
		Assert.notNull(companyId);
		DefaultPicReadDTO dto=new DefaultPicReadDTO(companyId,platformId);
		 try {
			logger.info("loading item {} in defaultPicCache",dto);
			 String defaultProductPicUrl=null;
			OtherSettingDTO otherSettingDTO=null;
			// Every platform that isAPP does not report as an app, including whatever it makes of
			// a null platformId, uses the PC settings. Exceptions from either settings call are
			// logged and swallowed, so a failed lookup yields null instead of 040010.
			if(!Platforms.isAPP(dto.getPlatformId())){
				try {
					otherSettingDTO=getOtherPcSetting(dto.getCompanyId());
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					logger.error("error get default picture",e);
				}
				if(otherSettingDTO!=null){
					defaultProductPicUrl=otherSettingDTO.getPcDefaultPic();
				}
			}else{
				try {
					otherSettingDTO=getOtherAppSetting(dto.getCompanyId());
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					logger.error("error get default picture",e);
				}
				if(otherSettingDTO!=null){
					defaultProductPicUrl=otherSettingDTO.getAppDefaultPic();
				}
			}
			// Null when the settings call failed, returned no data, or had no picture set for that
			// platform.
			return defaultProductPicUrl; 
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("error getDefaultProductPicUrl caused by {}",e);
			throw OdyExceptionFactory.businessException(e, "040010");
		}
	        
	}

}
