package com.calvatro.social.business.im.comm;

import com.calvatro.social.business.impl.ImClientFactory;
import com.calvatro.social.business.utils.IMConfig;

/**
 * Front of the older IM managers to the one IM connection of the process (ImClientFactory).
 */
public class ClientContext {

    private static final ClientContext INSTANCE = new ClientContext();

    public static ClientContext getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the process's one client. getAPIFactory builds on it, so init must come first.
     */
    public ClientContext init(String mode, IMConfig imConfig) {
        ImClientFactory.getInstance().create(mode, imConfig);
        return this;
    }

    public EasemobRestAPIFactory getAPIFactory() {
        // Each call wraps the client in a new factory; the client itself is shared.
        return new EasemobRestAPIFactory(ImClientFactory.getInstance().build());
    }
}
