/*
 * Hands out the one shared GlobalOscServiceImpl instance as a GlobalOscService.
 */
package com.calvatro.social.business.remote.osc;

public class GlobalOscServiceClient {

	public static GlobalOscService getOscServiceClient(){
		return GlobalOscServiceImpl.INSTANCE;
	}
	
}
