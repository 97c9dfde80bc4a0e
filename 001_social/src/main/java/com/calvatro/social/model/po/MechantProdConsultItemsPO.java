/*
 * Holds one consultation entry (content, author, parent link, status and flags) and an in-memory
 * list for its replies, so callers can arrange entries into a tree. Entries sort by id through
 * compareTo, with id-less entries placed last, so a caller can sort each reply list into a stable
 * order. The getter hands out the list itself, so whoever builds the tree adds children to it in
 * place.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MechantProdConsultItemsPO extends SnsBasePO implements Serializable, Comparable<MechantProdConsultItemsPO> {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long merchantProductConsultHeaderId;
    private String userTelephone;
    /**
     * Id of the entry this one answers; nothing in this class reads it or fills listObj from it.
     */
    private Long parentId;
    private Integer isAvailable;
    private Integer status;
    private String content;
    private Long userId;
    private String userName;
    /**
     * Integer flag, null until set; the class applies no anonymity rule to userName or
     * userTelephone.
     */
    private Integer isAnonymity;

    /**
     * The replies to this row, filled when the answer tree is built; never stored.
     */
    private List<MechantProdConsultItemsPO> listObj = new ArrayList<MechantProdConsultItemsPO>();

    /**
     * Returns the live list rather than a copy, so a caller's additions or sorting show up in this
     * object.
     */
    public List<MechantProdConsultItemsPO> getListObj() {
        return listObj;
    }

    /**
     * Replaces the list outright; passing null makes later getListObj calls return null, so
     * callers that add to it would throw.
     */
    public void setListObj(List<MechantProdConsultItemsPO> listObj) {
        this.listObj = listObj;
    }

    /**
     * Orders rows by id, which grows with insertion, so replies read oldest first; rows without
     * an id come last.
     */
    @Override
    public int compareTo(MechantProdConsultItemsPO other) {
        // A null argument is treated like an entry without an id: an entry with no id compared
        // with null gives 0, while an entry with an id comes first.
        Long a = getId();
        Long b = other == null ? null : other.getId();
        if (a == null) {
            return b == null ? 0 : 1;
        }
        // Example: ids 7 and null give -1, so 7 sorts before the id-less entry; null and 7 give 1.
        if (b == null) {
            return -1;
        }
        // With both ids present Long.compareTo orders them by value, e.g. 3 against 12 gives a
        // negative result, so 3 sorts first.
        return a.compareTo(b);
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantProductConsultHeaderId() {
        return merchantProductConsultHeaderId;
    }

    public void setMerchantProductConsultHeaderId(Long merchantProductConsultHeaderId) {
        this.merchantProductConsultHeaderId = merchantProductConsultHeaderId;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(Integer isAnonymity) {
        this.isAnonymity = isAnonymity;
    }
}
