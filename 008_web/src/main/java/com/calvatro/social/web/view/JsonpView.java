/*
 * Renders a Spring MVC model as JSONP when the request has a callback parameter, and otherwise as
 * ordinary Jackson JSON through the parent view. The JSONP path serializes only the model's
 * "result" entry with fastjson. It writes callback(json); to the response stream as UTF-8 bytes.
 */
package com.calvatro.social.web.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

@Component
public class JsonpView extends MappingJackson2JsonView {

    private static final String DEFAULT_CONTENT_TYPE = "application/javascript";

    /**
     * The reported content type is fixed at application/javascript.
     */
    public String getContentType() {
        return DEFAULT_CONTENT_TYPE;
    }

    @Override
    public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        Map<String, String[]> params = request.getParameterMap();
        if (params.containsKey("callback")) {
            // If the callback parameter is repeated, only its first value is used.
            String callbackParam = params.get("callback")[0];
            // keep only characters valid in a JavaScript function reference
            callbackParam = callbackParam.replaceAll("[^\\w.$]", "");
            response.getOutputStream().write(new String(callbackParam + "(").getBytes("UTF-8"));
            Object result = model.get("result");
            String resultInJson = JSON.toJSONString(result, SerializerFeature.BrowserCompatible);
            response.getOutputStream().write(resultInJson.getBytes("UTF-8"));
            response.getOutputStream().write(new String(");").getBytes("UTF-8"));
            response.setContentType("application/javascript");
        } else {
            super.render(model, request, response);
        }
    }
}
