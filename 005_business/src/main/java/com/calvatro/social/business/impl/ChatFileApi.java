/*
 * Builds chat-file endpoint URLs from the context's base URL plus the /chatfiles root and hands
 * each upload or download to the invoker. Uploads carry a token header, and downloads carry a
 * share header built from the share secret and the thumbnail flag.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.FileAPI;

import java.io.File;

/**
 * 文件接口
 *
 */
public class ChatFileApi extends AbstractImFileApi implements FileAPI {

    private static final String CHAT_FILES_PATH = "/chatfiles";

    /**
     * 资源URI
     *
     * @return URI
     */
    @Override
    public String getResourceRootURI() {
        return CHAT_FILES_PATH;
    }

    @Override
    public Object uploadFile(Object file) {
        String url = getContext().getBaseUrl() + this.getResourceRootURI();
        RequestHeaders header = ShareHeaderBuilder.tokenHeader();
        // The argument is cast to File, so any other type fails here with a ClassCastException.
        return getInvoker().uploadFile(url, header, (File) file);
    }

    @Override
    public Object downloadFile(String fileUUID, String shareSecret, Boolean isThumbnail) {
        String url = getContext().getBaseUrl() + this.getResourceRootURI() + '/' + fileUUID;
        RequestHeaders header = ShareHeaderBuilder.shareHeader(shareSecret, isThumbnail);
        return getInvoker().downloadFile(url, header, null);
    }

}
