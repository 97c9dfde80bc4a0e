/*
 * Builds the JSON body of an image message on top of the shared body from MessageBodyWrapper.
 * getBody writes type img, url, filename, secret and an optional size into that body once, guarded
 * by the init flag, and returns the same node on later calls. validate adds non-blank checks on
 * url, filename and secret to the parent's checks.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * image body 包装
 */
public class ImageMessageBodyWrapper extends MessageBodyWrapper {
    private String url;
    private String filename;
    private String secret;
    private Long width;
    private Long height;

    /**
     * @param targetType 消息的目的类型
     * @param targets 目标的id
     * @param from 消息来源
     * @param ext 扩展消息
     * @param url 资源的 url
     * @param filename 资源的名称
     * @param secret 资源的 secret
     * @param width 消息宽度
     * @param height 消息高度
     */
    public ImageMessageBodyWrapper(String targetType,String[] targets,String from,Map<String,String> ext,
                                   String url,String filename,String secret,Long width,Long height){
        super(targetType,targets,from,ext);
        this.url = url;
        this.filename = filename;
        this.secret = secret;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    public String getSecret() {
        return secret;
    }

    public Long getWidth() {
        return width;
    }

    public Long getHeight() {
        return height;
    }

    @Override
    public ContainerNode<?> getBody() {
        // The fields are filled only on the first call, and later calls return the node as already
        // built.
        if(!isInit()){
            getMsgBody().put("type","img");
            getMsgBody().put("url",url);
            getMsgBody().put("filename",filename);
            getMsgBody().put("secret",secret);
            // Size is added only when both dimensions are present. For width 640 and height 480
            // the body gets size {width: 640, height: 480}, and if either is null there is no size
            // key.
            if(null != width && null != height){
                getMsgBody().putObject("size").put("width",width).put("height",height);
            }
            setInit(true);
        }
        return getMsgBody();
    }

    @Override
    public Boolean validate() {
        // The check short-circuits, so the image fields are only tested if the parent's validation
        // passes.
        return super.validate() && StringUtils.isNotBlank(url)
                && StringUtils.isNotBlank(filename)&& StringUtils.isNotBlank(secret);
    }
}
