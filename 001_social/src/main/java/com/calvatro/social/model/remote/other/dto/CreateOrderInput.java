/*
 * Gathers everything handed in for one order creation: the user order, user info, address, server
 * info, and lists of payment, item relation, invoice and package inputs. It is a plain
 * serializable carrier. No field gets a default, so any part a caller does not set stays null, and
 * each list is held by the reference passed in.
 */
package com.calvatro.social.model.remote.other.dto;

import com.calvatro.social.model.remote.order.OrderItemRelationInputDTO;
import com.calvatro.social.model.remote.order.SoInvoiceInputDTO;
import com.calvatro.social.model.remote.order.SoPackageInfoInputDTO;
import com.calvatro.social.model.remote.osc.AddressDTO;
import com.calvatro.social.model.remote.user.UserInfo;
import com.calvatro.social.model.remote.user.UserOrder;

import java.io.Serializable;
import java.util.List;

public class CreateOrderInput implements Serializable{

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible class
     * changes; without it the JVM derives one from the class shape, and a mismatch fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8526866781725833732L;

    //用户订单
    private UserOrder userOrder;

    private UserInfo userInfo;

    private AddressDTO addressDTO;

    private CreateOrderServerInfo createServerInfo;

    /**
     * The list fields start as null, not empty, so readers must check for null before iterating.
     */
    private List<ThirdpaymentInfoInputDTO> thirdpaymentInfoInputDTOList;

    private List<OrderItemRelationInputDTO> orderItemRelationInputDTOList;

    private List<SoInvoiceInputDTO> soInvoiceInputDTOList;

    private List<SoPackageInfoInputDTO> soPackageInfoInputDTOList;

    public UserOrder getUserOrder() {
        return userOrder;
    }

    /**
     * Setters take the value as given, null included, with no validation.
     */
    public void setUserOrder(UserOrder userOrder) {
        this.userOrder = userOrder;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public AddressDTO getAddressDTO() {
        return addressDTO;
    }

    public void setAddressDTO(AddressDTO addressDTO) {
        this.addressDTO = addressDTO;
    }

    public CreateOrderServerInfo getCreateServerInfo() {
        return createServerInfo;
    }

    public void setCreateServerInfo(CreateOrderServerInfo createServerInfo) {
        this.createServerInfo = createServerInfo;
    }

    public List<ThirdpaymentInfoInputDTO> getThirdpaymentInfoInputDTOList() {
        return thirdpaymentInfoInputDTOList;
    }

    public void setThirdpaymentInfoInputDTOList(List<ThirdpaymentInfoInputDTO> thirdpaymentInfoInputDTOList) {
        // Stores the caller's list itself, so later changes the caller makes to it show up here.
        this.thirdpaymentInfoInputDTOList = thirdpaymentInfoInputDTOList;
    }

    public List<OrderItemRelationInputDTO> getOrderItemRelationInputDTOList() {
        return orderItemRelationInputDTOList;
    }

    public void setOrderItemRelationInputDTOList(List<OrderItemRelationInputDTO> orderItemRelationInputDTOList) {
        this.orderItemRelationInputDTOList = orderItemRelationInputDTOList;
    }

    public List<SoInvoiceInputDTO> getSoInvoiceInputDTOList() {
        return soInvoiceInputDTOList;
    }

    public void setSoInvoiceInputDTOList(List<SoInvoiceInputDTO> soInvoiceInputDTOList) {
        this.soInvoiceInputDTOList = soInvoiceInputDTOList;
    }

    public List<SoPackageInfoInputDTO> getSoPackageInfoInputDTOList() {
        return soPackageInfoInputDTOList;
    }

    public void setSoPackageInfoInputDTOList(List<SoPackageInfoInputDTO> soPackageInfoInputDTOList) {
        this.soPackageInfoInputDTOList = soPackageInfoInputDTOList;
    }

    @Override
    public String toString() {
        // Concatenates every field; nested objects and lists print through their own toString, and
        // unset fields print as null.
        return "CreateOrderInput{" +
                "userOrder=" + userOrder +
                ", userInfo=" + userInfo +
                ", addressDTO=" + addressDTO +
                ", createServerInfo=" + createServerInfo +
                ", thirdpaymentInfoInputDTOList=" + thirdpaymentInfoInputDTOList +
                ", orderItemRelationInputDTOList=" + orderItemRelationInputDTOList +
                ", soInvoiceInputDTOList=" + soInvoiceInputDTOList +
                ", soPackageInfoInputDTOList=" + soPackageInfoInputDTOList +
                '}';
    }
}
