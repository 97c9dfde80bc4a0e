/*
 * Serializable result bean of two Boolean flags, a Set of codes and a message, built either empty
 * or all at once through the four-argument constructor.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.Set;

public class UserIsNewOrOldVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Set<String> codeList;
    private Boolean suspensionFlag;
    private Boolean poPupFlag;
    private String message;

    /**
     * Leaves every field null; BeanUtils.instantiateClass, as BeanMapper calls it, needs this
     * no-argument form.
     */
    public UserIsNewOrOldVO() {
    }

    /**
     * Parameters run suspensionFlag, poPupFlag, codeList, message, which differs from field order;
     * new UserIsNewOrOldVO(true, false, codes, msg) sets suspensionFlag true and poPupFlag false.
     */
    public UserIsNewOrOldVO(Boolean suspensionFlag, Boolean poPupFlag, Set<String> codeList, String message) {
        this.suspensionFlag = suspensionFlag;
        this.poPupFlag = poPupFlag;
        this.codeList = codeList;
        this.message = message;
    }

    public Set<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(Set<String> codeList) {
        this.codeList = codeList;
    }

    public Boolean getSuspensionFlag() {
        return suspensionFlag;
    }

    public void setSuspensionFlag(Boolean suspensionFlag) {
        this.suspensionFlag = suspensionFlag;
    }

    public Boolean getPoPupFlag() {
        return poPupFlag;
    }

    public void setPoPupFlag(Boolean poPupFlag) {
        this.poPupFlag = poPupFlag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
