package com.calvatro.social.business.im.api;

/**
 * rest 接口
 */
public interface RestAPI {

    /**
     *  获取 REST base uri
     * @return
     */
    String getResourceRootURI();
}
