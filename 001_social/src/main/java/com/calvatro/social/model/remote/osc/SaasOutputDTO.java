/*
 * Wraps a result of type T with a code and a message, and attaches build metadata read through
 * PropertyUtil each time the code is set.
 */
package com.calvatro.social.model.remote.osc;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SaasOutputDTO<T> implements Serializable {

	private Integer code;
	private String message;
	private T resultData;

	private Map gitVersion;


	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	public T getResultData() {
		return resultData;
	}
	public void setResultData(T resultData) {
		this.resultData = resultData;
	}
	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
		// Every setCode call rebuilds gitVersion and replaces any map passed to setGitVersion
		// earlier, so set a custom map after the code; the rebuilt map always has a trace key with
		// a null value.
		this.gitVersion = getGitMap();
	}

	public Map getGitVersion() {
		return gitVersion;
	}

	public void setGitVersion(Map gitVersion) {
		this.gitVersion = gitVersion;
	}

	private Map<String, String> getGitMap() {
		try {
			Map<String, String> map = new HashMap<>();
			map.put("git.commit.id", PropertyUtil.getProperty("git.commit.id"));
			map.put("git.branch", PropertyUtil.getProperty("git.branch"));
			map.put("trace", null);
			return map;
		} catch (Exception ex) {
			OdyExceptionFactory.log(ex);
			return null;
		}
	}
}
