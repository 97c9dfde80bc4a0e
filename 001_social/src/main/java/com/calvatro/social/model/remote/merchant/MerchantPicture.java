/*
 * Models one picture or video belonging to a merchant as a persistence object. It extends
 * BaseBizPO for the shared business fields and adds the owning merchant id, the file URL, the
 * type, alt text, link, name and display order. toString prints these fields and then appends the
 * base class's text.
 */
package com.calvatro.social.model.remote.merchant;

import com.calvatro.application.common.po.BaseBizPO;

import java.io.Serializable;

public class MerchantPicture extends BaseBizPO implements Serializable {
    /**
     * 所属商户ID
     */
    private Long merchantId;
    /**
     * 图片地址
     */
    private String picUrl;
    /**
     * 图片类型:0图片1视频
     */
    private String picType;
    /**
     * 替代文件
     */
    private String picAlt;
    /**
     * 链接地址
     */
    private String picHref;
    /**
     * 图片名称
     */
    private String picName;
    /**
     * 顺序号
     */
    private Long orderNum;

    @Override
    public String toString() {
        // The output begins "MerchantPicture{, merchantId=…" and ends "} " followed by
        // super.toString(), so the base fields appear after the closing brace.
        return "MerchantPicture{" +
        ", merchantId=" + merchantId +
        ", picUrl=" + picUrl +
        ", picType=" + picType +
        ", picAlt=" + picAlt +
        ", picHref=" + picHref +
        ", picName=" + picName +
        ", orderNum=" + orderNum +
        "} " + super.toString();
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicType() {
        return picType;
    }

    /**
     * The type is held as a String code ("0" picture, "1" video), and no other value is rejected.
     */
    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicAlt() {
        return picAlt;
    }

    public void setPicAlt(String picAlt) {
        this.picAlt = picAlt;
    }

    public String getPicHref() {
        return picHref;
    }

    public void setPicHref(String picHref) {
        this.picHref = picHref;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public Long getOrderNum() {
        return orderNum;
    }

    /**
     * This is only a stored ordering key. Nothing here sorts pictures by it, so callers must order
     * lists themselves.
     */
    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }
}
