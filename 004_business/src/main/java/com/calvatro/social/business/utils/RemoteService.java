/*
 * Spring bean named "remoteService" that holds the search URL, the external search host and the
 * category timeout. Each value is injected through SpEL from a key of a bean named
 * remoteServiceProp. Only the timeout has a setter, so it alone can be changed after injection.
 */
package com.calvatro.social.business.utils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("remoteService")
public class RemoteService {

    @Value("#{remoteServiceProp['remoteService.search.url']}")
    private String searchUrl;

    @Value("#{remoteServiceProp['remoteService.category.timeout']}")
    private Long remoteCategoryTimeOut;

    @Value("#{remoteServiceProp['remoteService.externalsearch.host']}")
    private String searchExternalHost;

    public String getSearchUrl() {
        return searchUrl;
    }

    public Long getRemoteCategoryTimeOut() {
        return remoteCategoryTimeOut;
    }

    public void setRemoteCategoryTimeOut(Long remoteCategoryTimeOut) {
        this.remoteCategoryTimeOut = remoteCategoryTimeOut;
    }

    public String getSearchExternalHost() {
        return searchExternalHost;
    }

}
