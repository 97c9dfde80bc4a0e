/*
 * Lazily builds a single ImClient from the injected IMConfig and hands it to subclasses, logging
 * the config as JSON the first time it is built.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.business.utils.IMConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractImClient {


    Logger logger = LoggerFactory.getLogger(AbstractImClient.class);


    @Autowired
    private IMConfig imConfig;

    private ImClient client = null;

    public ImClient getClient() {

        // The client is built only while the field is null, so later calls reuse the same
        // instance.
        if (client == null) {
            logger.info("load im config. config={}", JSON.toJSONString(imConfig));
            client = ImClientFactory.getInstance().create("CLASS", imConfig).build();
        }
        init();
        return client;
    }

    // Hook run on every getClient() call; subclasses may override.
    void init() {

    }

}
