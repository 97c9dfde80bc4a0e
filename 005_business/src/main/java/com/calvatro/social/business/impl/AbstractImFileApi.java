/*
 * Abstract base for RestAPI implementations: subclasses supply the resource root URI, and the base
 * holds a client factory and a request invoker, each set through a plain setter.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.RestAPI;
import com.calvatro.social.business.im.api.RestAPIInvoker;

public abstract class AbstractImFileApi implements RestAPI {
	@Override
	abstract public String getResourceRootURI();
	private ImClientFactory context;
	private RestAPIInvoker invoker;
	public ImClientFactory getContext() {
		return context;
	}
	public void setContext(ImClientFactory context) {
		this.context = context;
	}
	public RestAPIInvoker getInvoker() {
		return invoker;
	}
	public void setInvoker(RestAPIInvoker invoker) {
		this.invoker = invoker;
	}
	
	 
}
