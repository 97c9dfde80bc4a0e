/*
 * Wraps an IM call result as a status, a parsed body and error messages. The ChatRoomResponse
 * constructor parses the body's toString as JSON and copies the status. If no status is set, it
 * uses -1 and takes the response's messages. The String constructor parses the JSON and sets
 * status 200. A null input to either constructor gives status -1 and a placeholder body.
 */
package com.calvatro.social.business.im.comm.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.social.business.impl.ChatRoomResponse;
import com.calvatro.social.business.utils.JsonHelper;

import java.util.List;

public class IMResponse{
    private Integer responseStatus;		//错误码
    private IMResponseBody responseBody;		//请求正常返回数据
    private List<String> messages;		//请求异常返回异常信息

    public IMResponse () {}

    public IMResponse(ChatRoomResponse resp)  {
        if (resp == null) {
            this.responseStatus = -1;
            this.responseBody = new IMResponseBody("response is null","response is null");
        } else {
        	
        	// A null body leaves responseBody null, so callers must check it even when a status is
        	// present.
        	if (null != resp.getBody()) {
        		String body=resp.getBody().toString();
        		IMResponseBody res = JsonHelper.json2Bean(body, new TypeReference<IMResponseBody>(){});
            	
            	this.responseBody = res;
			}
        	this.responseStatus = resp.getResponseStatus();
        	// Messages are copied only when the status is missing; when a status is present they
        	// stay null.
        	if (this.responseStatus==null) {
        		this.responseStatus=-1;
				this.messages=resp.getMessages();
			}
        }
    }

    public IMResponse (String body)  {
        if (body == null) {
            this.responseStatus = -1;
            this.responseBody = new IMResponseBody("response body is null","response body is null");
        } else {
        	IMResponseBody res = JsonHelper.json2Bean(body, new TypeReference<IMResponseBody>(){});
            this.responseBody = res;
            // Status 200 is set for any non-null string, without looking at what the parse
            // produced.
            this.responseStatus = 200;//requestbody有值，请求成功
        }
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public IMResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(IMResponseBody responseBody) {
        this.responseBody = responseBody;
    }

	public List<String> getMessages() {
		return messages;
	}

	public void setMessages(List<String> messages) {
		this.messages = messages;
	}
    
	/**
	 * Demo that parses sample payloads three ways and prints the data field; it sends no requests.
	 */
	public static void main(String[] args) {
		String jsonstr="{\"action\":\"post\",\"application\":\"YOUR_APPLICATION_ID\",\"uri\":\"https://a1.easemob.com/exampleorg/exampleapp\",\"entities\":[],\"data\":{\"id\":\"207602923985699256\"},\"timestamp\":1465901122427,\"duration\":38,\"organization\":\"exampleorg\",\"applicationName\":\"exampleapp\"}";
		IMResponseBody resp = JsonHelper.json2Bean(jsonstr, new TypeReference<IMResponseBody>(){});
		System.out.println(resp.getData());
		
		String  json="{\"action\":\"post\",\"application\":\"YOUR_APPLICATION_ID\",\"uri\":\"https://a1.easemob.com/exampleorg/exampleapp\",\"entities\":[],\"data\":{\"id\":\"207547401622258112\"},\"timestamp\":1465888195110,\"duration\":35,\"organization\":\"exampleorg\",\"applicationName\":\"exampleapp\"}";
		IMResponse res = JSON.parseObject(json,IMResponse.class);
		System.out.println(res.getResponseBody());
		
		// Goes through the String constructor, so the status is 200 and data is read from the
		// parsed body.
		IMResponse response=new IMResponse(json);
		System.out.println("data="+response.getResponseBody().getData());
		
		String roomId = response.getResponseBody().getData();
		System.out.println(roomId);
	}
    
}
