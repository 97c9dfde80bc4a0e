/*
 * Carries the result of an order creation: the order code, status numbers, a result code and
 * message, and a map of rollback marks. Failures are written in through recordException, and the
 * overload that takes a Throwable folds the Throwable's message into the text before delegating.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

/**
 * 封装创建订单需要值
 */
public class CreateOrderOutput implements Serializable{

    /**
     * A fixed version id keeps serialized instances compatible across class changes that keep the
     * fields.
     */
    private static final long serialVersionUID = -1786405041626240051L;

    private String orderCode;

    private String resultCode;

    private String resultMsg;

    private Integer orderStatus;

    private Integer orderPaymentStatus;

    private Integer orderNeedCs;

    private Integer orderWebStatus;

    /**
     * Starts as an empty commons-collections HashedMap, so it is not null unless
     * setRollBackMark(null) is called; its keys are Integers.
     */
    private Map<Integer,String> rollBackMark = new HashedMap();

    public Map<Integer, String> getRollBackMark() {
        return rollBackMark;
    }

    public void setRollBackMark(Map<Integer, String> rollBackMark) {
        this.rollBackMark = rollBackMark;
    }

    public Integer getOrderWebStatus() {
        return orderWebStatus;
    }

    public void setOrderWebStatus(Integer orderWebStatus) {
        this.orderWebStatus = orderWebStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Integer getOrderNeedCs() {
        return orderNeedCs;
    }

    public void setOrderNeedCs(Integer orderNeedCs) {
        this.orderNeedCs = orderNeedCs;
    }


    /**
     * 记录异常信息
     * @param errorCode
     * @param errorMsg
     * @param e
     */
    public void recordException(String errorCode, String errorMsg, Throwable e) {
        // Appends the throwable's message after a colon: "create failed" with the message
        // "timeout" gives "create failed:timeout", and a null message gives "create failed:null";
        // a null throwable throws NullPointerException here.
        errorMsg = errorMsg + ":" + e.getMessage();
        this.recordException(errorCode, errorMsg);
    }

    /**
     * 记录异常信息
     * @param errorCode
     * @param errorMsg
     */
    public void recordException(String errorCode, String errorMsg) {
        // Overwrites any earlier code and message, so only the last recorded failure remains.
        resultCode = errorCode;
        resultMsg = errorMsg;
    }

    /*get and set*/

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers and the map print bare.
        return "CreateOrderOutput{" +
                "orderCode='" + orderCode + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderPaymentStatus=" + orderPaymentStatus +
                ", orderNeedCs=" + orderNeedCs +
                ", orderWebStatus=" + orderWebStatus +
                ", rollBackMark=" + rollBackMark +
                '}';
    }
}
