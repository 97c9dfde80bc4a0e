/*
 * Carries one payment record as a serializable bean: channel, status, amounts, payment numbers,
 * signature data and payer and merchant details. The pay and create times are each kept both as a
 * Date and as a separate String field. Every accessor just reads or writes its field. Nothing
 * converts between a Date and its String twin, checks the channel or status codes, or verifies the
 * signature, so callers must fill in each form they intend to use.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ThirdpaymentInfoInputDTO implements Serializable {
    /**
     * The explicit serialVersionUID fixes the class's serialization identity, so adding a field
     * does not by itself make earlier serialized forms unreadable. Changing this number does.
     */
    private static final long serialVersionUID = -7225650747132670415L;
    /**
     * 支付渠道(1:支付宝 2:银联)
     */
    private Integer paymentChannel;
    /**
     * 支付金额
     */
    private BigDecimal paymentAmount;
    /**
     *  支付状态(0:待支付，1：支付成功，2.支付失败)
     */
    private Integer paymentStatus;
    /**
     * 支付流水单号
     */
    private String paymentNo;
    /**第三方支付流水号*/
    private String outPaymentNo;

    /**支付完成时间*/
    private Date PayTime;
    /**
     * payTimeStr is not derived from PayTime, nor PayTime from it. Setting one leaves the other as
     * it was, so they can disagree or be null independently.
     */
    private String payTimeStr;

    /**
     * 创建时间
     */
    private Date CreateTime;
    private String createTimeStr;

    /**签名校验*/
    private String sign;
    /**签名校验类型，如md5，rsa等*/
    private String signType;

    /**
     * paymentUserId is a Long wrapper that stays null until set, so unboxing it without a check
     * can throw a NullPointerException.
     */
    private Long paymentUserId;

    /**支付人邮箱*/
    private String eamil;
    /**商户号*/
    private String merchantNo;
    /**银行卡号*/
    private String bankCardNumber;
    /**原始金额*/
    private BigDecimal originalAmount;

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    /**
     * The parameter name differs from the field CreateTime only in case, so no this qualifier is
     * needed. The accessor pair still exposes the property as createTime.
     */
    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public Long getPaymentUserId() {
        return paymentUserId;
    }

    public void setPaymentUserId(Long paymentUserId) {
        this.paymentUserId = paymentUserId;
    }

    public String getEamil() {
        return eamil;
    }

    public void setEamil(String eamil) {
        this.eamil = eamil;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public Date getPayTime() {
        return PayTime;
    }

    /**
     * This setter follows the same pattern as the create-time setter: the lowercase parameter is
     * assigned to the capitalized field PayTime, and the Date is stored without being copied.
     */
    public void setPayTime(Date payTime) {
        PayTime = payTime;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, including PayTime and CreateTime under
        // their capitalized names and the Date values through Date.toString.
        return "ThirdpaymentInfoInputDTO{" +
                "paymentChannel=" + paymentChannel +
                ", paymentAmount=" + paymentAmount +
                ", paymentStatus=" + paymentStatus +
                ", paymentNo='" + paymentNo + '\'' +
                ", outPaymentNo='" + outPaymentNo + '\'' +
                ", PayTime=" + PayTime +
                ", payTimeStr='" + payTimeStr + '\'' +
                ", CreateTime=" + CreateTime +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", sign='" + sign + '\'' +
                ", signType='" + signType + '\'' +
                ", paymentUserId=" + paymentUserId +
                ", eamil='" + eamil + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", originalAmount=" + originalAmount +
                '}';
    }
}
