package ody.soa.social.request;

import ody.soa.social.support.SocialSoaModel;

/**
 * Payload of the message center HTTP API (paged template query; the auth fields travel in the URL); appId, timestamp and sign are filled in by the business
 * service before posting.
 */
public class QueryMessageTemplateRequest extends SocialSoaModel<QueryMessageTemplateRequest> {

    private static final long serialVersionUID = 1L;

    /**
     * No appId, timestamp or sign field exists here. Only paging and the template filter travel in
     * the body.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * This is a boxed String, so it stays null unless set.
     */
    private String templateCode;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
