/*
 * Holds a gift card's code, id and bound user id; every field is a nullable reference that reads
 * null until its setter runs.
 */
package com.calvatro.social.model.dto;

public class GiftCardDTO {
    private String cardCode;
    private Long bindUserId;
    private Long id;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public Long getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(Long bindUserId) {
        this.bindUserId = bindUserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
