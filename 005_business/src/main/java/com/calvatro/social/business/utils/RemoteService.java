/*
 * Spring bean named remoteService that holds the search URL and the category timeout. Both are
 * injected through SpEL lookups into a properties bean named remoteServiceProp, and the timeout
 * also has a setter, so it can be changed at run time.
 */
package com.calvatro.social.business.utils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component(value = "remoteService")
public class RemoteService {

    @Value("#{remoteServiceProp['remoteService.search.url']}")
    private String searchUrl;
    @Value("#{remoteServiceProp['remoteService.category.timeout']}")
    private Long remoteCategoryTimeOut;

    public String getSearchUrl() {
        return searchUrl;
    }

    public Long getRemoteCategoryTimeOut() {
        return remoteCategoryTimeOut;
    }

    public void setRemoteCategoryTimeOut(Long remoteCategoryTimeOut) {
        this.remoteCategoryTimeOut = remoteCategoryTimeOut;
    }
}
