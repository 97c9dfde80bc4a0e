/*
 * Spring bean "socialConfig" holding a remote service and a logger; getSendPoint returns null on
 * every call, so callers get a null Boolean.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.business.remote.OscRemoteServiceSocial;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("socialConfig")
public class SocialConfig {

	@Autowired
	private OscRemoteServiceSocial oscRemoteServiceSocial;
	
	private static Logger logger = LoggerFactory.getLogger(SocialConfig.class);
	
	
	public Boolean getSendPoint() {
		return null;
	}
	
}
