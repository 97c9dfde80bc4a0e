/*
 * Pairs a product code with a QR link string as a serializable bean; both fields are null until
 * set.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
public class MerchantQrcodeDTO implements Serializable {
    private String merchantProductBn; //商品编码
    private String visitLink; //商品二维码链接

    public String getMerchantProductBn() {
        return merchantProductBn;
    }

    public void setMerchantProductBn(String merchantProductBn) {
        this.merchantProductBn = merchantProductBn;
    }

    public String getVisitLink() {
        return visitLink;
    }

    public void setVisitLink(String visitLink) {
        this.visitLink = visitLink;
    }
}
