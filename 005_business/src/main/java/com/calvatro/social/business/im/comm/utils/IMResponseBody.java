package com.calvatro.social.business.im.comm.utils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The JSON body of an IM REST answer. A successful call carries "data" (for a created room
 * {"id": "..."}, read back as the id itself); a failed one carries "error" and
 * "error_description".
 */
public class IMResponseBody {

    private String error;
    private String errorDescription;
    private String data;

    public IMResponseBody() {
    }

    public IMResponseBody(String error, String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The JSON name is "error_description"; the getter and setter both need it so reads and writes
     * use the same key.
     */
    @JSONField(name = "error_description")
    public String getErrorDescription() {
        return errorDescription;
    }

    @JSONField(name = "error_description")
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getData() {
        return data;
    }

    /**
     * An object with an "id" gives that id; any other value is kept as its JSON text.
     */
    public void setData(Object data) {
        // A null data leaves the body without data, as on a failed call.
        if (data == null) {
            this.data = null;
        } else if (data instanceof JSONObject && ((JSONObject) data).containsKey("id")) {
            // Only the id is kept; the object's other keys are dropped.
            this.data = ((JSONObject) data).getString("id");
        } else {
            // Non-string values keep their JSON text: an array ["a","b"] is stored as that text.
            this.data = data instanceof String ? (String) data : JSONObject.toJSONString(data);
        }
    }
}
