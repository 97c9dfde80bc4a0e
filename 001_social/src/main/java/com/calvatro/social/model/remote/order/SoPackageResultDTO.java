/*
 * Groups the result for one package: its code, the order it belongs to and that order's status,
 * the package status, carrier and waybill, and a remark. It also holds two lists, one of
 * SoTrackResultDTO and one of the SoPackageItemResultDTO lines defined above. It only stores and
 * prints these values, so nothing enforces that the items' packageCode or orderCode match the
 * values held here.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.util.List;

public class SoPackageResultDTO implements Serializable {

    /**
     * Fixed serialization version; the nested lists and each of their elements must also be
     * serializable for an instance to serialize.
     */
    private static final long serialVersionUID = 8838911296802775246L;

    private String packageCode;
    private String orderCode;
    /**
     * orderStatus and packageStatus are separate Integer codes with null meaning unset; neither is
     * derived from the other.
     */
    private Integer orderStatus;
    private Integer packageStatus;
    private String deliveryCompanyId;
    private String deliveryCompanyName;
    private String deliveryExpressNbr;
    private String remark;
    /**
     * Both lists are stored and returned as the same references the caller passed in, so changes
     * made to them elsewhere show up here, and either may be null.
     */
    private List<SoTrackResultDTO> soTrackResultDTOs;
    private List<SoPackageItemResultDTO> soPackageItemResultDTOs;

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public List<SoTrackResultDTO> getSoTrackResultDTOs() {
        return soTrackResultDTOs;
    }

    public void setSoTrackResultDTOs(List<SoTrackResultDTO> soTrackResultDTOs) {
        this.soTrackResultDTOs = soTrackResultDTOs;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public List<SoPackageItemResultDTO> getSoPackageItemResultDTOs() {
        return soPackageItemResultDTOs;
    }

    public void setSoPackageItemResultDTOs(List<SoPackageItemResultDTO> soPackageItemResultDTOs) {
        this.soPackageItemResultDTOs = soPackageItemResultDTOs;
    }

    /**
     * Prints the scalar fields and then both lists through their own toString, so the output grows
     * with the number of tracks and items.
     */
    @Override
    public String toString() {
        return "SoPackageResultDTO{" +
                "packageCode='" + packageCode + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", orderStatus=" + orderStatus +
                ", packageStatus=" + packageStatus +
                ", deliveryCompanyId='" + deliveryCompanyId + '\'' +
                ", deliveryCompanyName='" + deliveryCompanyName + '\'' +
                ", deliveryExpressNbr='" + deliveryExpressNbr + '\'' +
                ", remark='" + remark + '\'' +
                ", soTrackResultDTOs=" + soTrackResultDTOs +
                ", soPackageItemResultDTOs=" + soPackageItemResultDTOs +
                '}';
    }
}
