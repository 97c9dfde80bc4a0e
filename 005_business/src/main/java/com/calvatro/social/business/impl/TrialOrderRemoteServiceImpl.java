/*
 * Builds and submits an order for a trial application, in which the applicant receives one unit of
 * a product at zero charge. createOrder drives the flow: buideUserOrder fills a UserOrder with
 * fixed order settings, the receiver address from buideAddressDTO and a single item from
 * buideOrderItem. buideOrderItem looks up product details, price, spec attributes and stock
 * through the injected remote services, and fails with a business error when details, price or
 * stock come back empty. createOrder then adds server info and user info, converts everything to a
 * CreateSoDTO through the private build methods, and sends it as an order-creation SOA request. No
 * mutable state is shared between calls; each method only uses the injected services.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.context.UserContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.CreateOrderRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.MerchantRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.model.dto.CreateSoDTO;
import com.calvatro.social.model.dto.CreateSoItemDTO;
import com.calvatro.social.model.dto.SoPromotionItemDTO;
import com.calvatro.social.model.dto.SoShareAmountDTO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.remote.merchant.MerchantOrgOutDTO;
import com.calvatro.social.model.remote.order.OrderItem;
import com.calvatro.social.model.remote.osc.AddressDTO;
import com.calvatro.social.model.remote.other.dto.CreateOrderInput;
import com.calvatro.social.model.remote.other.dto.CreateOrderOutput;
import com.calvatro.social.model.remote.other.dto.CreateOrderServerInfo;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.remote.promotion.dto.input.PromotionInputDTO;
import com.calvatro.social.model.remote.user.UserInfo;
import com.calvatro.social.model.remote.user.UserOrder;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.sns.MpAttrVO;
import com.calvatro.social.utils.Collections3;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.oms.request.CreateOrderCreateOrderRequest;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.stereotype.Service;

/**
 * 试用活动下单
 * <p>
 * 这个类用来创建试用商品的订单
 */
@Service("createOrderRemoteService")
public class TrialOrderRemoteServiceImpl implements CreateOrderRemoteService {

    /**
     * Used only by buideOrderItem, to log failed or empty remote lookups before it throws or falls
     * back.
     */
    private static Logger log = LoggerFactory.getLogger(TrialOrderRemoteServiceImpl.class);


    // 商家远程调用服务
    @Autowired
    private MerchantRemoteService merchantRemoteService;

    /**
     * Used by createOrder to look up the applicant, whose mobile number becomes the order's user
     * name.
     */
    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    /**
     * Supplies the product details, channel price and spec attributes that buideOrderItem copies
     * into the order item.
     */
    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    /**
     * Supplies the stock entry whose warehouse id and name go onto the order item.
     */
    @Autowired
    private ProductRemoteService productRemoteService;

    /**
     * 创建下单信息
     *
     * @param trialApplicedPoExt
     * @return
     */
    @Override
    public UserOrder buideUserOrder(TrialApplicedPOExt trialApplicedPoExt) {
        //创建一个userOrder
        UserOrder userOrder = new UserOrder();
        // The application's channel code is also passed to the product, price and stock lookups,
        // so the order and its item data come from the same channel.
        userOrder.setSysSource(trialApplicedPoExt.getChannelCode());
        userOrder.setId(0L);
        userOrder.setOrderSource(0);
        userOrder.setOrderChannel(1);
        // 业务类型
        userOrder.setOrderBusinessType(0);

        //配送费用,试用商品给0
        userOrder.setOrderDeliveryFee(BigDecimal.ZERO);
        userOrder.setOrderDeliveryMethodId("10");
        //获取收货地址
        AddressDTO addressDTO = this.buideAddressDTO(trialApplicedPoExt);
        // buideAddressDTO only copies fields, so the order always gets an address object, even if
        // the application's address fields are null.
        userOrder.setAddressDTO(addressDTO);
        //构建商品信息
        this.buideOrderItem(trialApplicedPoExt, userOrder);
        // This overwrites the 0 set at the start, and buideOrderItem does not read orderSource, so
        // the built order always carries 5.
        userOrder.setOrderSource(5);

        return userOrder;
    }

    /**
     * 获取收货人信息
     *
     * @param trialApplicedPoExt
     * @return
     */
    @Override
    public AddressDTO buideAddressDTO(TrialApplicedPOExt trialApplicedPoExt) {
        // Fields are copied one to one with no null checks; the application's region fields fill
        // the receiver "Area" fields, and its user name and mobile become the receiver's name and
        // phone.
        AddressDTO addressDTO = new AddressDTO();
        addressDTO.setAddressId(trialApplicedPoExt.getAddressId());
        addressDTO.setGoodReceiverProvinceId(trialApplicedPoExt.getProvinceId());
        addressDTO.setGoodReceiverProvinceCode(trialApplicedPoExt.getProvinceCode());
        addressDTO.setGoodReceiverProvince(trialApplicedPoExt.getProvinceName());
        addressDTO.setGoodReceiverCityId(trialApplicedPoExt.getCityId());
        addressDTO.setGoodReceiverCity(trialApplicedPoExt.getCityName());
        addressDTO.setGoodReceiverCityCode(trialApplicedPoExt.getCityCode());
        addressDTO.setGoodReceiverAreaId(trialApplicedPoExt.getRegionId());
        addressDTO.setGoodReceiverArea(trialApplicedPoExt.getRegionName());
        addressDTO.setGoodReceiverAreaCode(trialApplicedPoExt.getRegionCode());
        addressDTO.setGoodReceiverAddress(trialApplicedPoExt.getDetailAddress());
        addressDTO.setGoodReceiverName(trialApplicedPoExt.getUserName());
        addressDTO.setGoodReceiverMobile(trialApplicedPoExt.getMobile());
        return addressDTO;
    }

    /**
     * 创建订单下单
     *
     * @param trialApplicedPoExt
     * @return
     */
    @Override
    public CreateOrderOutput createOrder(TrialApplicedPOExt trialApplicedPoExt) {

        // The order is built first, so a failed product, price or stock lookup throws before the
        // user lookup or the SOA call runs.
        UserOrder userOrder = this.buideUserOrder(trialApplicedPoExt);
        CreateOrderInput createOrderInput = new CreateOrderInput();

        CreateOrderServerInfo createServerInfo = new CreateOrderServerInfo();
        // 设置服务器IP
        createServerInfo.setServerIp(UserContext.getServerIp());
        // 设置服务器的创建时间
        createServerInfo.setCreateTime(new Date());
        createOrderInput.setCreateServerInfo(createServerInfo);
        createOrderInput.setUserOrder(userOrder);

        UserInfo userInfo = new UserInfo();
        // The company id comes from SystemContext, so the lookup depends on the calling thread's
        // context being set.
        SocialUUserVo user = userInfoRemoteService.getUserInfoById(trialApplicedPoExt.getUserId(), SystemContext.getCompanyId());
        if(null != user){
            // If no user is found, the user name stays unset, but the user id below is still set
            // from the application.
            userInfo.setUserName(user.getMobile());
        }
        userInfo.setUserId(trialApplicedPoExt.getUserId());
        createOrderInput.setUserInfo(userInfo);

        // The CreateOrderInput is only an intermediate holder here; the request sent below is
        // built from the flattened CreateSoDTO.
        CreateSoDTO createSoDTO = buildCreateSoDTO(createOrderInput);
        try {
            // The request copies its fields from the DTO, and the SOA response is copied into a
            // CreateOrderOutput of the same shape.
            return SoaSdk.invoke(new CreateOrderCreateOrderRequest().copyFrom(createSoDTO)).copyTo(CreateOrderOutput.class);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            // Only SOA response exceptions become business error "020049" with the remote message;
            // any other exception from the call reaches the caller unchanged.
            throw OdyExceptionFactory.businessException(e, "020049", new Object[]{e.getMessage()});
        }

    }

    /**
     * 构建订单下单的信息
     *
     * @param trialApplicedPoExt
     * @param userOrder
     */
    @Override
    public void buideOrderItem(TrialApplicedPOExt trialApplicedPoExt, UserOrder userOrder) {
        // A one-element id list, because the remote lookups take lists while a trial application
        // covers a single product.
        List<Long> mpIds = Lists.newArrayList(trialApplicedPoExt.getMpId());
        // This stays an empty string when the spec lookup returns nothing, so the item's extInfo
        // is never null.
        String extInfo = "";

        //调用商家接口，去获取商品的信息
        List<MerchantProductListMerchantProductByPageResponse> productBaseDtoList = merchantProductRemoteService.getMerchantProductInfo(mpIds, null, null, null, trialApplicedPoExt.getChannelCode());
        // Missing product details stop the order with business error "020048"; the same code is
        // used for a null first entry and for a missing price.
        if (Collections3.isEmpty(productBaseDtoList)) {
            log.error("查询商品详细信息接口异常, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020048", new Object[0]);
        }
        // Only the first returned product is used, since the query asked for exactly one mpId.
        MerchantProductListMerchantProductByPageResponse productBaseDTO = productBaseDtoList.get(0);
        if (null == productBaseDTO) {
            log.error("查询商品详细信息接口异常, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020048", new Object[0]);
        }

        // 商家商品价格接口，去查询商品的价格
        List<MerchantProductPriceChannelVO> productPrice = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds, trialApplicedPoExt.getChannelCode(), null);
        if (Collections3.isEmpty(productPrice)) {
            log.error("查询商品详细信息接口异常, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020048", new Object[0]);
        }

        //查询商品规格接口
        List<MpAttrVO> mpAttr = merchantProductRemoteService.getMpAttr(trialApplicedPoExt.getMpId());
        // Unlike details, price and stock, missing spec attributes are only logged, and the order
        // continues with an empty extInfo.
        if (Collections3.isNotEmpty(mpAttr)) {
            extInfo = JSON.toJSONString(mpAttr);
        } else {
            log.error("查询商品规格为空, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
        }

        // 获取一下商品的库存，商品id/区域code/渠道code
        List<StockListMulStoreAvailableStockNumByParamResponse> stockByMpId = productRemoteService.getStockByMpId(Lists.newArrayList(trialApplicedPoExt.getMpId()), null, trialApplicedPoExt.getRegionCode(), trialApplicedPoExt.getChannelCode());
        if (Collections3.isEmpty(stockByMpId)) {
            log.error("查询商品库存失败, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020050", new Object[0]);
        }

        //构造订单商品信息
        OrderItem orderItemDTO = new OrderItem();
        orderItemDTO.setBrandId(productBaseDTO.getBrandId());
        orderItemDTO.setStoreMpId(productBaseDTO.getId());
        orderItemDTO.setBrandName(productBaseDTO.getBrandName());
        orderItemDTO.setBuyType(0);
        orderItemDTO.setCategoryId(productBaseDTO.getCategoryId());
        orderItemDTO.setCode(productBaseDTO.getCode());
        //  主表活动id
        orderItemDTO.setMainActivityId(trialApplicedPoExt.getActivityId());
        orderItemDTO.setMerchantId(productBaseDTO.getMerchantId());
        //mpId
        orderItemDTO.setMpId(productBaseDTO.getMpId());
        orderItemDTO.setProductCname(productBaseDTO.getChineseName());
        orderItemDTO.setProductId(productBaseDTO.getProductId());
        //赠品和活动商品设置为0
        orderItemDTO.setProductItemAmount(BigDecimal.ZERO);
        //购买的数量
        orderItemDTO.setProductItemNum(1);
        orderItemDTO.setThirdMerchantProductCode(productBaseDTO.getThirdMerchantProductCode());
        orderItemDTO.setProductPicPath(productBaseDTO.getMainPictureUrl());
        //最终价格
        orderItemDTO.setProductPriceFinal(productPrice.get(0).getSalePriceWithTax());
        //市场价格
        orderItemDTO.setProductPriceMarket(productPrice.get(0).getMarketPrice() != null ? productPrice.get(0).getMarketPrice() : BigDecimal.ZERO);
        //原价格
        orderItemDTO.setProductPriceOriginal(productPrice.get(0).getSalePriceWithTax() != null ? productPrice.get(0).getSalePriceWithTax() : BigDecimal.ZERO);
        //折扣后的价格
        orderItemDTO.setProductPriceSale(BigDecimal.ZERO);
        orderItemDTO.setProductType(productBaseDTO.getType());
        orderItemDTO.setType(productBaseDTO.getType());
        orderItemDTO.setUnit(productBaseDTO.getMainUnitName());
        //商品明细上的优惠分摊
        orderItemDTO.setAmountSharePromotion(productPrice.get(0).getSalePriceWithTax());
        orderItemDTO.setProductCname(productBaseDtoList.get(0).getChineseName());
        orderItemDTO.setExtInfo(extInfo);
        //系列品父ID
        orderItemDTO.setSeriesParentId(productBaseDTO.getParentId());
        // The first stock entry decides the item's virtual warehouse.
        orderItemDTO.setVirtalWarehouseId(stockByMpId.get(0).getWarehouseId());
        orderItemDTO.setVirtalWarehouseName(stockByMpId.get(0).getWarehouseName());
        orderItemDTO.setStoreId(productBaseDTO.getStoreId());
        orderItemDTO.setMerchantMpId(productBaseDTO.getMpId());
        orderItemDTO.setWarehouseType(productBaseDTO.getWarehouseType());

        PromotionInputDTO promotionInputDTO = new PromotionInputDTO();
        promotionInputDTO.setType(16);
        // The promotion describes the trial activity itself: its id and title, quantity 1, and a
        // share equal to the item's sale price, matching the item-level share set above.
        promotionInputDTO.setPromotionId(trialApplicedPoExt.getActivityId());
        promotionInputDTO.setPromotionName(trialApplicedPoExt.getActivityTitle());
        promotionInputDTO.setProductItemNum(1);
        promotionInputDTO.setMpId(trialApplicedPoExt.getMpId());
        promotionInputDTO.setAmountSharePromotion(productPrice.get(0).getSalePriceWithTax());
        // 试用的促销信息
        List<PromotionInputDTO> promotionInputDtos = Lists.newArrayList(promotionInputDTO);
        orderItemDTO.setPromotionInputDTOList(promotionInputDtos);
        List<OrderItem> orderItemList = Lists.newArrayList();
        orderItemList.add(orderItemDTO);
        userOrder.setOrderItemList(orderItemList);

        // A remote call that leaves the merchant name unset when no merchant is found; the
        // merchant id is set regardless.
        fillMerchantName(userOrder, productBaseDTO.getMerchantId());
        userOrder.setMerchantId(productBaseDTO.getMerchantId());

        // 设置订单的门店信息
        fillStoreName(userOrder, productBaseDTO.getStoreId());
        userOrder.setStoreId(productBaseDTO.getStoreId());

        // Sums the item amounts; with the single zero-amount item built above, the order amount is
        // 0.
        BigDecimal orderAmount = BigDecimal.ZERO;
        for (OrderItem ordItem : orderItemList) {
            orderAmount = orderAmount.add(ordItem.getProductItemAmount());
        }
        // 订单总金额设置
        userOrder.setOrderAmount(orderAmount);

        // The product amount and the order promotion discount both get the sale price, so for
        // 59.90 the order shows 59.90 of products, 59.90 of discount and an order amount of 0.
        BigDecimal productAount = productPrice.get(0) != null ? productPrice.get(0).getSalePriceWithTax() : BigDecimal.ZERO;
        // 设置订单的商品总费用
        userOrder.setProductAmount(productAount);
        // buildOrderShareAmount later reads this value as the order-level promotion share.
        userOrder.setOrderPromotionDiscount(productPrice.get(0).getSalePriceWithTax());

    }


    /**
     * 填充订单的门店名称
     *
     * @param userOrder
     * @param storeId
     */
    private void fillStoreName(UserOrder userOrder, Long storeId) {
        // The shop is looked up by store id; a null result leaves the order's store name unset.
        StoreOrgInfoOutDTO storeOrgInfoOutDto = merchantRemoteService.getShopInfo(storeId);

        if (storeOrgInfoOutDto != null) {
            userOrder.setStoreName(storeOrgInfoOutDto.getStoreName());
        }
    }

    /**
     * Asks the merchant service for exactly one merchant id and takes the name of the first
     * result; an empty result leaves the name unset.
     */
    private void fillMerchantName(UserOrder userOrder, Long merchantId) {
        MerchantGetMerchantPageRequest merchantOrgInDTO = new MerchantGetMerchantPageRequest();
        merchantOrgInDTO.setMerchantIds(Lists.newArrayList(merchantId));

        List<MerchantOrgOutDTO> merchantInfo = merchantRemoteService.getMerchantInfo(merchantOrgInDTO);
        if (Collections3.isNotEmpty(merchantInfo)) {
            userOrder.setMerchantName(merchantInfo.get(0).getMerchantName());
        }

    }


    /**
     * Converts the order and any child orders with buildSoDTO; buideUserOrder sets no child
     * orders, so for trial orders only the top level is converted.
     */
    private CreateSoDTO buildCreateSoDTO(CreateOrderInput createOrderInput) {
        UserOrder userOrder = createOrderInput.getUserOrder();
        CreateSoDTO soDto = buildSoDTO(userOrder);

        if (Collections3.isNotEmpty(userOrder.getChildOrderList())) {
            List<CreateSoDTO> childSoDtos = new ArrayList<>();
            for (UserOrder childOrder : userOrder.getChildOrderList()) {
                CreateSoDTO childSoDto = buildSoDTO(childOrder);
                childSoDtos.add(childSoDto);
            }
            soDto.setChildOrderList(childSoDtos);
        }
        // User id and name are set after the bean copy, so they always come from the UserInfo
        // built in createOrder.
        soDto.setUserId(createOrderInput.getUserInfo().getUserId());
        soDto.setUserName(createOrderInput.getUserInfo().getUserName());
        return soDto;
    }

    private CreateSoDTO buildSoDTO(UserOrder userOrder) {
        CreateSoDTO createOrderInput = new CreateSoDTO();
        // BeanCopier without a converter copies only properties whose names and types match on
        // both classes, so the fields set explicitly below would not carry over on their own.
        BeanCopier bc = BeanCopier.create(UserOrder.class, CreateSoDTO.class, false);
        bc.copy(userOrder, createOrderInput, null);

        // Holds the order-level amount pair: amount 0, and the order promotion discount as the
        // promotion share.
        createOrderInput.setSoShareAmountDTO(buildOrderShareAmount(userOrder));
        // 设置收货人信息
        if (userOrder.getAddressDTO() != null) {
            // Copies the address onto same-named flat fields of the DTO; because this runs after
            // the order copy, address values win wherever names overlap.
            BeanCopier.create(AddressDTO.class, CreateSoDTO.class, false).copy(userOrder.getAddressDTO(), createOrderInput, null);
        }
        // Items need their own conversion because the order holds OrderItem while the DTO holds
        // CreateSoItemDTO.
        List<CreateSoItemDTO> orderItemList = buildSoItems(userOrder);
        createOrderInput.setOrderItemList(orderItemList);
        createOrderInput.setStoreId(userOrder.getStoreId());
        createOrderInput.setStoreName(userOrder.getStoreName());
        return createOrderInput;
    }

    /**
     * Each OrderItem becomes a CreateSoItemDTO by bean copy, then its promotions, share amount and
     * warehouse type are added, since those differ in type between the two classes.
     */
    private List<CreateSoItemDTO> buildSoItems(UserOrder userOrder) {
        List<CreateSoItemDTO> result = new ArrayList<>();
        List<OrderItem> orderItems = userOrder.getOrderItemList();
        for (OrderItem item : orderItems) {
            CreateSoItemDTO dto = new CreateSoItemDTO();
            BeanCopier.create(OrderItem.class, CreateSoItemDTO.class, false).copy(item, dto, null);
            List<PromotionInputDTO> itemPromotions = item.getPromotionInputDTOList();
            if (Collections3.isNotEmpty(itemPromotions)) {
                // Promotions are mapped to the SO promotion type only when present; otherwise the
                // DTO's promotion list is left as the copy left it.
                List<SoPromotionItemDTO> soPromotionInputDtos = BeanMapper.mapList(itemPromotions, SoPromotionItemDTO.class);
                dto.setPromotionInputDTOList(soPromotionInputDtos);
            }
            dto.setSoShareAmountDTO(buildItemShareAmount(item));
            // The warehouse type is converted to a String here because the typed bean copy skips
            // properties whose types differ.
            dto.setWarehouseType(String.valueOf(item.getWarehouseType()));
            result.add(dto);
        }
        return result;
    }

    /**
     * The order-level share object always has a zero amount; only the promotion share carries the
     * discount set in buideOrderItem.
     */
    private SoShareAmountDTO buildOrderShareAmount(UserOrder userOrder) {
        SoShareAmountDTO shareAmountDTO = new SoShareAmountDTO();
        shareAmountDTO.setAmount(BigDecimal.ZERO);
        shareAmountDTO.setAmountSharePromotion(userOrder.getOrderPromotionDiscount());
        return shareAmountDTO;
    }

    /**
     * The item-level share mirrors the order level: a zero amount, with the item's promotion
     * share, which equals the sale price for trial items.
     */
    private SoShareAmountDTO buildItemShareAmount(OrderItem item) {
        SoShareAmountDTO shareAmountDTO = new SoShareAmountDTO();
        shareAmountDTO.setAmount(BigDecimal.ZERO);
        shareAmountDTO.setAmountSharePromotion(item.getAmountSharePromotion());
        return shareAmountDTO;
    }


}
