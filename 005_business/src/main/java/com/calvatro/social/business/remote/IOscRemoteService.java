/*
 * Declares string reads by pool and key, with an optional default, and reads of a default product
 * picture URL.
 */
package com.calvatro.social.business.remote;


/**
 * Methods of the IOscRemoteService beans.
 */
public interface IOscRemoteService {

    String getValue(String pool, String key);

    String getValue(String pool, String key, String defaultValue);

    String getDefaultProductPicUrl(Integer platformId);

    String getDefaultProductPicUrl();
}
