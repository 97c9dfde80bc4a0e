/*
 * Collects optional filter and sort values for finding articles, on top of the paging fields
 * inherited from PaginationInVO. Exact fields such as id, title and type sit beside separate
 * ...Query strings for creator name, title and type name. The creation-time bounds are kept as
 * strings. Every field is a boxed or reference type, so each is null until set and a reader can
 * treat null as no filter. ArticleIdsVO extends this class, so all these fields also exist on that
 * batch object.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.social.model.vo.PaginationInVO;

public class ArticleQueryVO extends PaginationInVO {

    private static final long serialVersionUID = 1L;

    private Integer contentCount;
    /**
     * isAvailable is an Integer while isTop below is a Byte; the class does no conversion between
     * the two widths.
     */
    private Integer isAvailable;
    private Byte isTop;
    private Long categoryId;
    private Long companyId;
    private String createNameQuery;
    /**
     * The creation-time range is held as raw strings with no parsing or format check here, so
     * whatever parses them decides the accepted format and what happens on malformed text.
     */
    private String createTimeEndStr;
    private String createTimeStartStr;
    private Long createUserid;
    private Long id;
    /**
     * Ordering text is stored exactly as set, with no processing in this class.
     */
    private String orderByClause;
    private Integer review;
    private Long shareUserId;
    /**
     * Status is an Integer here but a Byte on ArticleInputVO and ArticleVO, so moving a value
     * between them needs an explicit conversion.
     */
    private Integer status;
    private String title;
    private String titleQuery;
    private String type;
    private String typeNameQuery;

    public Integer getContentCount() {
        return contentCount;
    }

    public void setContentCount(Integer contentCount) {
        this.contentCount = contentCount;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Byte getIsTop() {
        return isTop;
    }

    public void setIsTop(Byte isTop) {
        this.isTop = isTop;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCreateNameQuery() {
        return createNameQuery;
    }

    public void setCreateNameQuery(String createNameQuery) {
        this.createNameQuery = createNameQuery;
    }

    public String getCreateTimeEndStr() {
        return createTimeEndStr;
    }

    public void setCreateTimeEndStr(String createTimeEndStr) {
        this.createTimeEndStr = createTimeEndStr;
    }

    public String getCreateTimeStartStr() {
        return createTimeStartStr;
    }

    public void setCreateTimeStartStr(String createTimeStartStr) {
        this.createTimeStartStr = createTimeStartStr;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public Integer getReview() {
        return review;
    }

    public void setReview(Integer review) {
        this.review = review;
    }

    public Long getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(Long shareUserId) {
        this.shareUserId = shareUserId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleQuery() {
        return titleQuery;
    }

    public void setTitleQuery(String titleQuery) {
        this.titleQuery = titleQuery;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNameQuery() {
        return typeNameQuery;
    }

    public void setTypeNameQuery(String typeNameQuery) {
        this.typeNameQuery = typeNameQuery;
    }
}
