/*
 * Hands callers the shared PageConfigRemoteClient.instance, typed as GlobalOscService.
 */
package com.calvatro.social.business.remote.osc;

import com.calvatro.social.business.impl.PageConfigRemoteClient;

public class GlobalOscServiceClient {

    public static GlobalOscService getOscServiceClient(){
        return PageConfigRemoteClient.instance;
    }

}
