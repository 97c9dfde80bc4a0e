package com.calvatro.social.business.im.comm;

import com.calvatro.social.business.impl.ImClient;

/**
 * The IM REST APIs by name, as the older IM managers ask for them.
 */
public class EasemobRestAPIFactory {

    private final ImClient client;

    public EasemobRestAPIFactory(ImClient client) {
        this.client = client;
    }

    /**
     * Answers Object, so the caller casts to the API it asked for by name.
     */
    public Object newInstance(String apiName) {
        return client.getApi(apiName);
    }
}
