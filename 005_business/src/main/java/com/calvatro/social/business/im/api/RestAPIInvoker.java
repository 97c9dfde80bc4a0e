package com.calvatro.social.business.im.api;

import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;
import com.calvatro.social.business.impl.ChatRoomResponse;
import com.calvatro.social.business.impl.QueryWrapper;
import com.calvatro.social.business.impl.RequestHeaders;

import java.io.File;

/**
 * All three calls return ChatRoomResponse, which carries the status, the body and the messages;
 * failure shows up in that object, not as a thrown exception.
 */
public interface RestAPIInvoker  {

    /**
     * http 请求
     * @param urlRequest
     * @param auth
     * @param uriParams
     * @param body
     * @param params
     * @return
     */
    ChatRoomResponse sendRequest(String urlRequest,String auth,RequestHeaders uriParams,BodyWrapper body
                    ,QueryWrapper  params);

    /**
     * 文件上传
     * @param uri
     * @param headers
     * @param file
     * @return
     */
    ChatRoomResponse uploadFile(String uri, RequestHeaders headers, File file);


    /**
     * 文件下载
     * @param uri
     * @param headers
     * @param params
     * @return
     */
    ChatRoomResponse downloadFile(String uri,RequestHeaders headers,QueryWrapper params);
}
