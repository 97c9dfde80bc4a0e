/*
 * Calls a remote messaging gateway on behalf of an app to send templated SMS and to list, add,
 * edit, delete and initialise message templates. Before each call, getToken obtains an access
 * token from a static cache shared by all instances, or fetches a new one with
 * OmcRequestUtils.get, and the token is passed as the token parameter. SMS goes out as form data
 * through OmcRequestUtils.request. The template calls post a JSON body through requestObject,
 * unwrap a two-level reply, and throw business exception 020112 when either level carries an error
 * code. A blank omcUrl falls back to the default gateway address.
 */
package com.calvatro.social.business.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.McSignatureUserDto;
import com.calvatro.social.model.McTemplateDTO;
import com.calvatro.social.model.OmcAPIOutputDto;
import com.calvatro.social.model.OmcPagerRequestVO;
import com.calvatro.social.model.OmcPagerResponseVO;
import com.calvatro.social.model.OmcReturnModel;
import com.calvatro.social.model.OmcToken;
import com.calvatro.social.model.OpenAPIOutputDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Instances hold no fields of their own, and all state lives in the static token cache, so any
 * instance sees tokens fetched by another.
 */
public class OmcSendMsgUtil {
    /**
     * Base gateway address, used whenever omcUrl is blank. It ends in '/', so endpoint paths are
     * appended directly.
     */
    private static final String defaultOmcUrl = "http://omc-gateway.example/open-api/";

    /**
     * Shared across instances and threads in a concurrent map; the key is appId plus appSecret joined
     * as is, and each value is {token, expiry millis or null}.
     */
    private static Map<String,Object[]> tokenCache=new ConcurrentHashMap<>();
    /**
     * 根据appId和appSecret获取token发送短信
     */
    public String sendMsgWithTemplateCode(String appId, String appSecret,String omcUrl, String templateCode, String mobiles, Map<String, String> templateParas) {
        omcUrl = StringUtils.isBlank(omcUrl)?defaultOmcUrl:omcUrl;
        String url = omcUrl+"omc/sendMsgWithTemplateCode.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        // getToken is not wrapped here, so a failed token fetch reaches the caller as the 020078
        // exception from requestNewToken.
        parameterMap.put("token", getToken(appId, appSecret,omcUrl));
        parameterMap.put("templateCode", templateCode);
        parameterMap.put("mobiles", mobiles);
        // All template values travel as one JSON string in a single form field.
        parameterMap.put("templateParams", JsonUtils.objectToJsonString(templateParas));
        // Returns the gateway's raw reply, or null when request fails, receives a status other
        // than 200, or sees a body starting with "Exception:".
        return OmcRequestUtils.request(url, "post", parameterMap);
    }

    /**
     * Returns the cached token for appId and appSecret, or requests a new one when none is cached or it is about to expire.
     */
    public String getToken(String appId, String appSecret,String omcUrl) {
        if (tokenCache.containsKey(appId + appSecret)) {
            Object[] obj = tokenCache.get(appId + appSecret);
            // If the expiry could not be parsed, obj[1] is null and the token is treated as
            // expired.
            long lastGetTokenTime = obj[1] == null ? 0L : Long.parseLong(obj[1] + "");
            // Expiry minus the current time in milliseconds; the value is negative once the expiry
            // has passed.
            long countTime = lastGetTokenTime - new Date().getTime();
            //离过期还有5分钟
            if (countTime / 1000 / 60 < 5) {
                return requestNewToken(appId, appSecret,omcUrl);
            } else {
                return obj[0] + "";
            }
        }

        // Reached on first use of this key, and also when an earlier fetch cached nothing because
        // its reply held no token.
        return requestNewToken(appId, appSecret,omcUrl);
    }

    /**
     * Fetches a token with a GET that carries appId and appSecret as query values, caches the
     * token with its parsed expiry, and returns it. A reply whose success is not "true" throws
     * 020078 with the gateway's error message.
     */
    private String requestNewToken(String appId, String appSecret,String omcUrl) {
        String returnToken = "";
        omcUrl = StringUtils.isBlank(omcUrl)?defaultOmcUrl:omcUrl;
        String url = omcUrl + "/newToken.do";
        // appId and appSecret are joined into the query unencoded, so they must not contain
        // characters such as & or =.
        String sReturn = OmcRequestUtils.get(url, "appId=" + appId + "&appSecret=" + appSecret);
        // On a network failure, get returns its fallback text. If that parses to null, the error
        // message passed to the exception below is empty.
        OmcReturnModel returnModel = JSONObject.parseObject(sReturn, OmcReturnModel.class);
        if (returnModel != null && "true".equals(returnModel.getSuccess())) {
            OmcToken omcToken = JSONObject.parseObject(returnModel.getData(), OmcToken.class);
            // When data holds no token, nothing is cached and the empty returnToken is returned as
            // a success.
            if (omcToken != null) {
                returnToken = omcToken.getAppToken();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long lastGetTokenTime = null;
                try {
                    // The expiry text is parsed in the JVM's default time zone. A parse failure is
                    // only logged and leaves the expiry null, which getToken treats as already
                    // expired.
                    Date date = sdf.parse(omcToken.getTokenExpireTime());
                    lastGetTokenTime = date.getTime();
                } catch (ParseException e) {
                    OdyExceptionFactory.log(e);
                }
                // Overwrites any earlier entry under the same key.
                tokenCache.put(appId + appSecret, new Object[]{returnToken, lastGetTokenTime});
            }
            return returnToken;
        } else {
            // The template calls use the same code 020078 when getToken fails for them.
            throw OdyExceptionFactory.businessException("020078",new Object[]{returnModel == null ? "" : returnModel.getErrorMsg()});
        }
    }

    /**
     * Posts the paging query as JSON and returns the page taken from the nested data. A token
     * failure becomes 020078 carrying its message, and an error code at either reply level becomes
     * 020112.
     */
    public OmcPagerResponseVO<McSignatureUserDto> queryMcUserSignList(String appId, String appSecret, String omcUrl, OmcPagerRequestVO<McSignatureUserDto> queryDTO) {
        String url = "";
        if (StringUtils.isBlank(omcUrl)) {
            url = defaultOmcUrl;
        } else {
            url = omcUrl;
        }
        url = url + "mcTemplate/queryMcUserSignList.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        String responseStr = null;
        try {
            // getToken receives the original omcUrl, and requestNewToken applies the same default
            // when that value is blank.
            parameterMap.put("token", getToken(appId, appSecret,omcUrl));

        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020078",new Object[]{e.getMessage()});
        }
        responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, queryDTO);
        // The reply is unwrapped twice. The outer object's data is serialised back to JSON and
        // parsed again as the inner object, and the inner object's data holds the page.
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {
        }.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{openApiOutputDto.getErrorMsg()});
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{omcApiOutputDto.getErrorMsg()});
        }
        // Parsed with the raw OmcPagerResponseVO class, so the parser gets no element type for the
        // page. queryMcTemplateList passes a TypeReference instead.
        OmcPagerResponseVO<McSignatureUserDto> responseVO = JSON.parseObject(JSON.toJSONString(omcApiOutputDto.getData()), OmcPagerResponseVO.class);
        return responseVO;
    }

    /**
     * Follows the same flow as queryMcUserSignList, except that a token failure becomes 020078
     * with no arguments and the page is parsed with its full generic type.
     */
    public OmcPagerResponseVO<McTemplateDTO> queryMcTemplateList(String appId, String appSecret, String omcUrl, OmcPagerRequestVO<McTemplateDTO> queryDTO) {
        String url = "";
        if (StringUtils.isBlank(omcUrl)) {
            url = defaultOmcUrl;
        } else {
            url = omcUrl;
        }
        url = url + "mcTemplate/queryMcTemplateList.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        String responseStr = null;
        try {
            parameterMap.put("token", getToken(appId, appSecret,omcUrl));
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020078",new Object[0]);
        }
        responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, queryDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {
        }.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{openApiOutputDto.getErrorMsg()});
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{omcApiOutputDto.getErrorMsg()});
        }
        // The TypeReference carries McTemplateDTO as the element type into the parser.
        OmcPagerResponseVO<McTemplateDTO> responseVO = JSON.parseObject(JSON.toJSONString(omcApiOutputDto.getData()), new TypeReference<OmcPagerResponseVO<McTemplateDTO>>() {
        }.getType(), new Feature[0]);
        return responseVO;
    }

    /**
     * Posts the template as JSON to the insert endpoint and checks the error code at both reply
     * levels. It returns null on success, so no result from the gateway is passed back.
     */
    public Object addMcTemplate(String appId, String appSecret, String omcUrl, McTemplateDTO mcTemplateDTO) {
        String url = "";
        if (StringUtils.isBlank(omcUrl)) {
            url = defaultOmcUrl;
        } else {
            url = omcUrl;
        }
        url = url + "mcTemplate/insertMcTemplate.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        String responseStr = null;
        try {
            parameterMap.put("token", getToken(appId, appSecret,omcUrl));
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020078",new Object[0]);
        }

        responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, mcTemplateDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {
        }.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{openApiOutputDto.getErrorMsg()});
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{omcApiOutputDto.getErrorMsg()});
        }
        return null;
    }

    /**
     * Same steps as addMcTemplate, sent to the update endpoint.
     */
    public Object editMcTemplate(String appId, String appSecret, String omcUrl, McTemplateDTO mcTemplateDTO) {
        String url = "";
        if (StringUtils.isBlank(omcUrl)) {
            url = defaultOmcUrl;
        } else {
            url = omcUrl;
        }
        url = url + "mcTemplate/updateMcTemplate.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        String responseStr = null;
        try {
            parameterMap.put("token", getToken(appId, appSecret,omcUrl));
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020078",new Object[0]);
        }

        responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, mcTemplateDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {
        }.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{openApiOutputDto.getErrorMsg()});
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{omcApiOutputDto.getErrorMsg()});
        }
        return null;
    }

    /**
     * Same steps as addMcTemplate, sent to the delete endpoint with the whole template DTO as the
     * body.
     */
    public Object deleteMcTemplate(String appId, String appSecret, String omcUrl, McTemplateDTO mcTemplateDTO) {
        String url = "";
        if (StringUtils.isBlank(omcUrl)) {
            url = defaultOmcUrl;
        } else {
            url = omcUrl;
        }
        url = url + "mcTemplate/deleteMcTemplate.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        String responseStr = null;
        try {
            parameterMap.put("token", getToken(appId, appSecret,omcUrl));
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020078",new Object[0]);
        }

        responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, mcTemplateDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {
        }.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{openApiOutputDto.getErrorMsg()});
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{omcApiOutputDto.getErrorMsg()});
        }
        return null;
    }

    /**
     * Checks the outer error code and the error code in the nested data.
     */
    public Object initUserMcTemplate(String appId, String appSecret, String omcUrl, McTemplateDTO initTemplateDTO) {
        String url = "";
        if (StringUtils.isBlank(omcUrl)) {
            url = defaultOmcUrl;
        } else {
            url = omcUrl;
        }
        url = url + "mcTemplate/initDefaultMcTemplateWithTx.do";
        Map<String, String> parameterMap = new HashMap<String, String>();
        String responseStr = null;
        try {
            parameterMap.put("token", getToken(appId, appSecret,omcUrl));
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020078",new Object[0]);
        }

        responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, initTemplateDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {
        }.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{openApiOutputDto.getErrorMsg()});
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        // An absent nested data field parses to a null omcApiOutputDto. That case is accepted here
        // without the inner error check, and the method still returns null.
        if (omcApiOutputDto != null && StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112",new Object[]{omcApiOutputDto.getErrorMsg()});
        }
        return null;
    }

}
