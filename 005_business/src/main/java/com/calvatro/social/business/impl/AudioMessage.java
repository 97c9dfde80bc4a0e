/*
 * Audio instant message: on top of the base message fields it carries a file URL, file name,
 * secret and length, writes them into the inherited body node and requires all of them to be
 * present.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AudioMessage extends ImMessage {

	private String url;
	private String filename;
	private String secret;
	private Long length;

	public AudioMessage(String targetType, String[] targets, String from, Map<String, String> ext, String url, String filename,
			String secret, Long length) {
		super(targetType, targets, from, ext);
		this.url = url;
		this.filename = filename;
		this.secret = secret;
		this.length = length;
	}

	public String getUrl() {
		return url;
	}

	public String getFilename() {
		return filename;
	}

	public String getSecret() {
		return secret;
	}

	public Long getLength() {
		return length;
	}

	@Override
	public ContainerNode<?> getBody() {
		// Fills the body only on the first call; the init flag then makes later calls return the
		// same node unchanged.
		if (!isInit()) {
			bodyNode().put("type", "audio");
			bodyNode().put("url", url);
			bodyNode().put("filename", filename);
			bodyNode().put("secret", secret);
			bodyNode().put("length", length);
			this.setInit(true);
		}
		return (ContainerNode<?>) bodyNode();
	}


	@Override
	public Boolean validate() {
		// Short-circuits on the base check; blank strings fail just like null ones.
		return super.validate() && StringUtils.isNotBlank(url) && StringUtils.isNotBlank(filename)
				&& StringUtils.isNotBlank(secret) && null != length;
	}
}
