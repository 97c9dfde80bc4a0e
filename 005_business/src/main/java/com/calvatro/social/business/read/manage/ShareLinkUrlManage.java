package com.calvatro.social.business.read.manage;

/**
 * Builds a share URL from a code, a code type, a host and a protocol.
 */
public interface ShareLinkUrlManage {

    /**
     * 生成分享链接URL地址
     * @param shareCode 邀请码
     * @param codeType 渠道码
     * @param hostUrl 跳转域名地址
     * @param protocol 协议 HTTP 或者 HTTPS
     * @return
     */
    String generateShareLinkUrl(String shareCode, Integer codeType,String hostUrl,String protocol);
}
