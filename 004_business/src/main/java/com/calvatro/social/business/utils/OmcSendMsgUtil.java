/*
 * Calls a remote messaging open API over HTTP to send templated SMS and to list, add, edit, delete
 * and initialise message templates and user signatures. Every public call first picks a base URL,
 * which is the caller's or the default when blank. It then gets an access token through getToken,
 * which serves a cached token from the static tokenMap until it is within five minutes of expiry
 * and otherwise fetches a new one. The template and signature calls post the token plus a DTO and
 * unwrap the reply through two nested envelopes. They throw a business exception with code
 * "020112" when either envelope carries an error code, and token failures surface with code
 * "020078".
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
 * 发信息接口工具类
 */
public class OmcSendMsgUtil {

    /**
     * Default base URL used when the caller passes a blank one. Endpoint paths such as "omc/..."
     * and "mcTemplate/..." are appended directly after it, so it ends with a slash.
     */
    private static final String OMC_URL = "http://omc.example/open-api/";
    /**
     * Keyed by appId + appSecret. The value is {token, expiry epoch millis}. It is a static
     * concurrent map shared by all instances.
     */
    private static Map<String, Object[]> tokenMap = new ConcurrentHashMap<>();


    /**
     * Sends one templated message and returns the raw response string without parsing it. getToken
     * is not wrapped in a try here, so the "020078" business exception from getNewToken reaches
     * the caller unchanged.
     */
    public String sendMsgWithTemplateCode(String appId, String appSecret, String inputOmcUrl, String templateCode, String mobiles, Map<String, String> templateParas) {
        String url;
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }
        url = url + "omc/sendMsgWithTemplateCode.do";
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        parameterMap.put("templateCode", templateCode);
        parameterMap.put("mobiles", mobiles);
        // Template parameters are sent as one JSON string in a single form field, not as separate
        // fields.
        parameterMap.put("templateParams", JsonUtils.objectToJsonString(templateParas));
        return OmcRequestUtils.request(url, "post", parameterMap);
    }

    /**
     * 获取token
     *
     * @param appId
     * @param appSecret
     */
    public String getToken(String appId, String appSecret, String inputOmcUrl) {
        // Returns the cached token while at least five whole minutes remain before its expiry, and
        // otherwise fetches and caches a new one. For example, an expiry of 12:00:00 and a current
        // time of 11:56:30 give 210 s, which integer division turns into 3 minutes; 3 < 5, so a
        // new token is fetched. A token already past expiry gives zero or a negative count and is
        // also refreshed.
        if (tokenMap.containsKey((appId + appSecret))) {
            Object[] obj = tokenMap.get((appId + appSecret));
            // obj[1] always holds a parsed expiry, since a token whose expiry failed to parse is
            // not cached.
            long lastGetTokenTime = Long.parseLong(obj[1] + "");
            // 距离token过期的剩余分钟数
            long longCountTime = ((lastGetTokenTime - new Date().getTime()) / 1000) / 60;
            if (longCountTime < 5) {
                return getNewToken(appId, appSecret, inputOmcUrl);
            } else {
                // Cache hit: no request is made and the stored token is returned as text.
                return obj[0] + "";
            }
        } else {
            return getNewToken(appId, appSecret, inputOmcUrl);
        }

    }

    /**
     * Fetches a token with a GET that carries appId and appSecret as query parameters, checks the
     * envelope, and caches the token together with its parsed expiry. It returns an empty string
     * when the data parses to null, and in that case nothing is cached.
     */
    private String getNewToken(String appId, String appSecret, String inputOmcUrl) {
        String returnToken = "";
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }
        url = url + "/newToken.do";
        String sReturn = OmcRequestUtils.get(url, "appId=" + appId + "&appSecret=" + appSecret);
        OmcReturnModel model = JSONObject.parseObject(sReturn, OmcReturnModel.class);
        // Success is the string "true" in the envelope. A reply that parses to null throws
        // "020078" with an empty message; any other failure throws it with the server's error
        // text.
        if (model == null || !"true".equals(model.getSuccess())) {
            throw OdyExceptionFactory.businessException("020078", model == null ? "" : model.getErrorMsg());
        } else {
            // The envelope's data field is itself JSON and is parsed a second time into the token
            // object.
            OmcToken omcToken = JSONObject.parseObject(model.getData(), OmcToken.class);
            if (omcToken != null) {
                returnToken = omcToken.getAppToken();
                // A local formatter is used because SimpleDateFormat is not thread-safe and this
                // method can run concurrently. It parses the expiry in the JVM's default time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long lastGetTokenTime = null;
                try {
                    lastGetTokenTime = sdf.parse(omcToken.getTokenExpireTime()).getTime();
                } catch (ParseException e) {
                    // The token is still returned even when the expiry cannot be parsed, but it
                    // is not cached.
                    OdyExceptionFactory.log(e);
                }
                if (lastGetTokenTime != null) {
                    // The cache entry is replaced as a whole, so getToken always reads a token and
                    // an expiry that came from the same fetch.
                    tokenMap.put((appId + appSecret), new Object[]{returnToken, lastGetTokenTime});
                }
            }
        }
        return returnToken;
    }


    /**
     * 查询用户短信签名列表
     *
     * @param appId
     * @param appSecret
     * @return
     */
    public OmcPagerResponseVO<McSignatureUserDto> queryMcUserSignList(String appId, String appSecret, String inputOmcUrl, OmcPagerRequestVO<McSignatureUserDto> queryDTO) {
        // Lists the user's SMS signatures for the page described by queryDTO. This is the only
        // template or signature call that attaches the original error message when it rewraps a
        // token failure.
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }
        url = url + "mcTemplate/queryMcUserSignList.do";
        Map<String, String> parameterMap = new HashMap<>();
        try {
            // Any exception from getToken, including the "020078" business exception, is logged
            // and rethrown as a new "020078" business exception.
            parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020078", e.getMessage());
        }
        // The token is passed as a request parameter and queryDTO as the object payload;
        // OmcRequestUtils decides how both are encoded.
        String responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, queryDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {}.getType(), new Feature[0]);
        // Outer envelope: a non-blank error code here stops processing before the data is read.
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", openApiOutputDto.getErrorMsg());
        }
        // The outer data is serialised back to JSON and parsed again to turn whatever fastjson
        // built for that field into an OmcAPIOutputDto.
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        // The inner envelope has its own error code, so an error reported at either level throws
        // "020112".
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", omcApiOutputDto.getErrorMsg());
        }
        // The page is taken from the inner data by the same serialise-and-parse step.
        OmcPagerResponseVO<McSignatureUserDto> responseVO = JSON.parseObject(JSON.toJSONString(omcApiOutputDto.getData()), OmcPagerResponseVO.class);
        return responseVO;
    }

    /**
     * 查询用户的短信模板列表
     *
     * @param appId
     * @param appSecret
     * @param queryDTO
     * @return
     */
    public OmcPagerResponseVO<McTemplateDTO> queryMcTemplateList(String appId, String appSecret, String inputOmcUrl, OmcPagerRequestVO<McTemplateDTO> queryDTO) {
        // Follows the same flow as the signature query, except that a token failure is rewrapped
        // without the original message.
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }
        url = url + "mcTemplate/queryMcTemplateList.do";
        Map<String, String> parameterMap = new HashMap<>();
        try {
            parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020078");
        }
        String responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, queryDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {}.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", openApiOutputDto.getErrorMsg());
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", omcApiOutputDto.getErrorMsg());
        }
        // The TypeReference carries the generic McTemplateDTO element type into the parse, so the
        // page's records are built as McTemplateDTO objects.
        OmcPagerResponseVO<McTemplateDTO> responseVO = JSON.parseObject(JSON.toJSONString(omcApiOutputDto.getData()), new TypeReference<OmcPagerResponseVO<McTemplateDTO>>() {}.getType(), new Feature[0]);
        return responseVO;
    }

    /**
     * 新增用户短信模板
     *
     * @param appId
     * @param appSecret
     * @return
     */
    public Object addMcTemplate(String appId, String appSecret, String inputOmcUrl, McTemplateDTO insertDTO) {
        // Posts insertDTO to the create endpoint. Any error in either envelope throws "020112", so
        // reaching the final null return means the server reported no error; the response data
        // itself is not read.
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }
        url = url + "mcTemplate/insertMcTemplate.do";
        Map<String, String> parameterMap = new HashMap<>();
        try {
            parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020078");
        }
        String responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, insertDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {}.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", openApiOutputDto.getErrorMsg());
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", omcApiOutputDto.getErrorMsg());
        }
        return null;
    }

    /**
     * 修改用户短信模板
     *
     * @param appId
     * @param appSecret
     * @return
     */
    public Object editMcTemplate(String appId, String appSecret, String inputOmcUrl, McTemplateDTO queryDTO) {
        // Posts the given DTO to the update endpoint, using the same token handling and two-level
        // error checks as addMcTemplate, and returns null when no error is reported.
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }

        url = url + "mcTemplate/updateMcTemplate.do";
        Map<String, String> parameterMap = new HashMap<>();
        try {
            parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020078");
        }
        String responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, queryDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {}.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", openApiOutputDto.getErrorMsg());
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", omcApiOutputDto.getErrorMsg());
        }
        return null;
    }

    /**
     * 删除用户短信模板
     *
     * @param appId
     * @param appSecret
     * @return
     */
    public Object deleteMcTemplate(String appId, String appSecret, String inputOmcUrl, McTemplateDTO deleteDTO) {
        // Posts deleteDTO to the delete endpoint with the same token and error handling. A normal
        // return of null means neither envelope reported an error.
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }

        url = url + "mcTemplate/deleteMcTemplate.do";
        Map<String, String> parameterMap = new HashMap<>();
        try {
            parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020078");
        }
        String responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, deleteDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {}.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", openApiOutputDto.getErrorMsg());
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", omcApiOutputDto.getErrorMsg());
        }
        return null;
    }

    /**
     * 初始化用户短信模板
     *
     * @param appId
     * @param appSecret
     * @param inputOmcUrl
     * @param initDTO
     * @return
     */
    public Object initUserMcTemplate(String appId, String appSecret, String inputOmcUrl, McTemplateDTO initDTO) {
        // Calls the endpoint that initialises the user's default templates. Only the two error
        // codes are checked and the returned data is ignored.
        String url = "";
        if (StringUtils.isBlank(inputOmcUrl)) {
            url = OMC_URL;
        } else {
            url = inputOmcUrl;
        }
        url = url + "mcTemplate/initDefaultMcTemplateWithTx.do";
        Map<String, String> parameterMap = new HashMap<>();
        try {
            parameterMap.put("token", getToken(appId, appSecret, inputOmcUrl));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020078");
        }
        String responseStr = OmcRequestUtils.requestObject(url, "post", parameterMap, initDTO);
        OpenAPIOutputDto openApiOutputDto = JSON.parseObject(responseStr, new TypeReference<OpenAPIOutputDto>() {}.getType(), new Feature[0]);
        if (StringUtils.isNotBlank(openApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", openApiOutputDto.getErrorMsg());
        }
        OmcAPIOutputDto omcApiOutputDto = JSON.parseObject(JSON.toJSONString(openApiOutputDto.getData()), OmcAPIOutputDto.class);
        if (StringUtils.isNotBlank(omcApiOutputDto.getErrorCode())) {
            throw OdyExceptionFactory.businessException("020112", omcApiOutputDto.getErrorMsg());
        }
        return null;
    }


}
