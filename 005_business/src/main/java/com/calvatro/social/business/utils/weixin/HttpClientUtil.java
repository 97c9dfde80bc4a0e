/*
 * Thin static wrapper over one shared Apache HttpClient for GET, POST, PUT and DELETE calls. Every
 * method runs its request through the same response handler. That handler returns the body as a
 * string for 2xx statuses and turns any other status into a business exception. POST and PUT send
 * their payload as a UTF-8 entity labelled application/json.
 */
package com.calvatro.social.business.utils.weixin;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.config.SocketConfig;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

	/**
	 * Built once at class load and shared by all calls. The pool allows up to 500 connections in
	 * total and 100 per route.
	 */
	private static HttpClient httpClient = getHttpClient();
	public static final String HTTP_RESP_SUCCESSFUL = "{'operate':'successful'}";
	private static ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
		@Override
		public String handleResponse(final HttpResponse response) throws ClientProtocolException, IOException {
			int status = response.getStatusLine().getStatusCode();
			// Only 200 to 299 count as success, so a 204 without an entity yields null, while a
			// 404 or 500 throws.
			if (status >= 200 && status < 300) {
				HttpEntity entity = response.getEntity();
				return entity != null ? EntityUtils.toString(entity) : null;
			} else {
				// unexpected response status
				throw OdyExceptionFactory.businessException("020117");
			}
		}

	};

	/**
	 * Connection and read failures propagate to the caller, including a socket read that blocks
	 * past 10 seconds.
	 */
	public static String doGet(String url) throws Exception {
		HttpGet httpGet = new HttpGet(url);
		return httpClient.execute(httpGet, responseHandler);

	}

	public static String doPost(String url, String json) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		// Built with an explicit UTF-8 charset, so non-ASCII JSON is sent as UTF-8.
		// A null json throws NullPointerException.
		StringEntity requestEntity = new StringEntity(json.toString(), "UTF-8");
		httpPost.setHeader("Content-type", "application/json");
		httpPost.setEntity(requestEntity);
		return httpClient.execute(httpPost, responseHandler);

	}

	public static String doPut(String url, String json) throws Exception {
		HttpPut httpPut = new HttpPut(url);
		StringEntity requestEntity = new StringEntity(json, "UTF-8");
		httpPut.setHeader("Content-type", "application/json");
		httpPut.setEntity(requestEntity);
		return httpClient.execute(httpPut, responseHandler);

	}

	public static String doDelete(String url) throws Exception {
		HttpDelete httpDelete = new HttpDelete(url);
		return httpClient.execute(httpDelete, responseHandler);

	}

	private static HttpClient getHttpClient() {
		HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();
		//配置所有http请求的最大连接数
		httpClientBuilder.setMaxConnTotal(500);
		//配置http请求最大并发数
		httpClientBuilder.setMaxConnPerRoute(100);
		//配置socket 阻塞时间
		SocketConfig.Builder socketConfigBuilder = SocketConfig.custom().setSoTimeout(10000).setTcpNoDelay(true);
		// The 10000 ms socket timeout bounds how long a read may block; TCP_NODELAY sends small
		// requests without Nagle batching.
		httpClientBuilder.setDefaultSocketConfig(socketConfigBuilder.build());
		return httpClientBuilder.build();

	}

}
