/*
 * Base for web controllers. It registers a String property editor that runs every non-empty bound
 * request string through TextUtils.filterXssText. It also offers helpers that wrap results: in
 * ApiOutputDTO with a ReturnCode (SUCCESS, FAIL or a given code), or in JsonResult with a raw code
 * string.
 */
package com.calvatro.social.web;

import com.calvatro.social.utils.TextUtils;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

public class ApiBaseController{
    private static Logger logger = LoggerFactory.getLogger(ApiBaseController.class);
    /**
     * Spring calls this for data binding in each subclass controller, so every String target
     * passes through the editor below.
     */
    @InitBinder
    protected void initBinder(WebDataBinder binder) {
        binder.registerCustomEditor(String.class, new SafeStringEditor());
    }

    /**
     * 通过实现属性编辑器完成字符串的xss过滤功能
     *
     */
    private static class SafeStringEditor extends PropertyEditorSupport {

        @Override
        public void setAsText(String text) throws IllegalArgumentException {
            // Null and empty strings are stored as they are, without filtering.
            if (text==null || text.isEmpty()) {
                setValue(text);
            }else{
                String value = TextUtils.filterXssText(text);
                setValue(value);
                // A warning, holding both the original and the filtered value, is logged only when
                // filtering changed the text.
                if(!text.equals(value)){
                    logger.warn("invalid input {} has been replaced to {}", text, value);
                }
            }
        }
    }

    /**
     * 返回成功状态，并返回数据
     */
    public ApiOutputDTO returnSuccess(Object data){
        ApiOutputDTO dto = new ApiOutputDTO();
        dto.setData(ReturnCode.SUCCESS, data);
        return dto;
    }

    /**
     * 返回成功状态，在map中设置属性
     */
    public ApiOutputDTO returnSuccess(Object data, String key){
        ApiOutputDTO dto = new ApiOutputDTO();
        // Wraps the data in a one-entry map; for example, key "list" gives {"list": data}.
        Map map = new HashMap(1);
        map.put(key, data);
        dto.setData(ReturnCode.SUCCESS, map);
        return dto;
    }

    /**
     * 返回失败状态及消息
     */
    public ApiOutputDTO returnError(Object data, String message){
        ApiOutputDTO dto = new ApiOutputDTO();
        dto.setData(ReturnCode.FAIL, data);
        // A null message makes ApiOutputDTO.getMessage fall back to getErrMsg.
        dto.setMessage(message);
        return dto;
    }

    /**
     * 返回dto
     */
    public ApiOutputDTO returnResult(ReturnCode code, Object data, String message){
        ApiOutputDTO dto = new ApiOutputDTO();
        dto.setData(code, data);
        dto.setMessage(message);
        return dto;
    }

    /**
     * 生成JsonResult返回数据
     */
    public JsonResult generateJsonResult(String code,String msg,Object data){
        // The code is stored as the given string, unlike ApiOutputDTO, which derives its code from
        // a ReturnCode.
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(msg);
        jsonResult.setData(data);
        return jsonResult;
    }
}
