/*
 * Static factories for request headers; every variant except baseHeader attaches a token read from
 * the ImClientFactory singleton at call time.
 */
package com.calvatro.social.business.impl;

public class ShareHeaderBuilder{



    private static ImClientFactory tokenSource= ImClientFactory.getInstance();

    public static RequestHeaders baseHeader(){
        return RequestHeaders.create().withDefaults();
    }
    public static RequestHeaders baseHeaderWithToken(){
        return baseHeader().withToken(tokenSource.getToken());
    }

    public static RequestHeaders tokenHeader(){
        return RequestHeaders.create().withToken(tokenSource.getToken()).withTokenDefaults();
    }

    public static RequestHeaders shareHeader(String shareSecret,Boolean isThumb){
        RequestHeaders headerWrapper= RequestHeaders.create().withToken(tokenSource.getToken()).withShareDefaults().withShareSecret(shareSecret);
        // isThumb is unboxed here, so it must not be null; true adds the thumbnail header.
        if(isThumb ){
            headerWrapper.withThumbnail();
        }
        return headerWrapper;
    }


}
