/*
 * Builds and submits a single-item order for a trial application record through the SOA order
 * service. createOrder drives the flow: buideUserOrder fills fixed order header values and the
 * receiver address, and buideOrderItem adds one OrderItem built from remote product, price,
 * attribute and stock lookups, plus merchant and store names. The resulting UserOrder is converted
 * to a CreateSoDTO by BeanCopier property copies with share-amount objects attached, then sent
 * with SoaSdk.invoke. An empty product, price or stock lookup aborts with a business exception
 * before anything is sent.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.context.UserContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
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
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.oms.request.CreateOrderCreateOrderRequest;
import ody.soa.oms.response.CreateOrderCreateOrderResponse;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name createOrderRemoteService; the class keeps only injected remote
 * services as fields, so no per-call state is shared between requests.
 */
@Service("createOrderRemoteService")
public class CreateOrderRemoteServiceImpl implements CreateOrderRemoteService  {
    private static Logger log = LoggerFactory.getLogger(CreateOrderRemoteServiceImpl.class);

    @Autowired
    private MerchantRemoteService merchantRemoteService;

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private ProductRemoteService productRemoteService;


    /**
     * Fills the order-level values, the address and the single item in that order; the final
     * orderSource is 5, because the earlier 0 is overwritten once buideOrderItem has returned.
     */
    @Override
    public UserOrder buideUserOrder(TrialApplicedPOExt trialApplicedPoExt) {

        UserOrder userOrder = new UserOrder();
        //系统来源
        userOrder.setSysSource(trialApplicedPoExt.getChannelCode());
        userOrder.setId(0L);
        //订单来源
        userOrder.setOrderSource(0);
        //订单频道
        userOrder.setOrderChannel(1);
        //订单业务类型
        userOrder.setOrderBusinessType(0);
        // Every order built here has a zero delivery fee and the fixed delivery method id "10".
        userOrder.setOrderDeliveryFee(BigDecimal.ZERO);
        //送货方式
        userOrder.setOrderDeliveryMethodId("10");
        //用户地址信息
        AddressDTO addressDTO = buideAddressDTO(trialApplicedPoExt);
        // buideOrderItem also writes the merchant and store ids and names and all three order
        // amounts onto userOrder, so those must not be set here.
        userOrder.setAddressDTO(addressDTO);
        //构建订单项的信息
        buideOrderItem(trialApplicedPoExt, userOrder);
        //订单来源
        userOrder.setOrderSource(5);
        // By now userOrder holds one item, the merchant and store data, orderAmount,
        // productAmount, orderPromotionDiscount and orderSource 5.
        return userOrder;
    }

    /**
     * Maps the trial record's address fields one by one without validation;
     * buildSingleCreateOrderInput later copies this DTO's properties onto the flat CreateSoDTO by
     * matching name and type.
     */
    @Override
    public AddressDTO buideAddressDTO(TrialApplicedPOExt trialApplicedPoExt) {
        AddressDTO addressDTO = new AddressDTO();
        addressDTO.setAddressId(trialApplicedPoExt.getAddressId());
        addressDTO.setGoodReceiverProvinceId(trialApplicedPoExt.getProvinceId());
        addressDTO.setGoodReceiverProvinceCode(trialApplicedPoExt.getProvinceCode());
        addressDTO.setGoodReceiverProvince(trialApplicedPoExt.getProvinceName());
        addressDTO.setGoodReceiverCityId(trialApplicedPoExt.getCityId());
        addressDTO.setGoodReceiverCity(trialApplicedPoExt.getCityName());
        addressDTO.setGoodReceiverCityCode(trialApplicedPoExt.getCityCode());
        // The trial record's region id, name and code fill the receiver's "Area" fields.
        addressDTO.setGoodReceiverAreaId(trialApplicedPoExt.getRegionId());
        addressDTO.setGoodReceiverArea(trialApplicedPoExt.getRegionName());
        addressDTO.setGoodReceiverAreaCode(trialApplicedPoExt.getRegionCode());
        addressDTO.setGoodReceiverAddress(trialApplicedPoExt.getDetailAddress());
        addressDTO.setGoodReceiverName(trialApplicedPoExt.getUserName());
        addressDTO.setGoodReceiverMobile(trialApplicedPoExt.getMobile());
        return addressDTO;
    }

    /**
     * 创建订单
     *
     * @param trialApplicedPoExt
     * @return
     */
    @Override
    public CreateOrderOutput createOrder(TrialApplicedPOExt trialApplicedPoExt) {
        // Runs first, so any failed product, price or stock lookup throws before the user lookup
        // or the remote order call happens.
        UserOrder userOrder = buideUserOrder(trialApplicedPoExt);
        CreateOrderInput createOrderInput = new CreateOrderInput();
        CreateOrderServerInfo createServerInfo = new CreateOrderServerInfo();
        // Server info records this host's IP and the time the request was built, not a time
        // returned by the order service.
        createServerInfo.setServerIp(UserContext.getServerIp());
        createServerInfo.setCreateTime(new Date());
        createOrderInput.setCreateServerInfo(createServerInfo);
        createOrderInput.setUserOrder(userOrder);
        //用户信息
        UserInfo userInfo = new UserInfo();
        // The user is looked up by id within the company taken from SystemContext; if nothing is
        // returned, userName stays unset and only userId is sent.
        SocialUUserVo user = userInfoRemoteService.getUserInfoById(trialApplicedPoExt.getUserId(), SystemContext.getCompanyId());
        if (null != user) {
            // The user's mobile number is sent as the order's userName.
            userInfo.setUserName(user.getMobile());
        }
        userInfo.setUserId(trialApplicedPoExt.getUserId());
        createOrderInput.setUserInfo(userInfo);
        // userId and userName are set only on the top-level DTO; child DTOs do not receive them.
        CreateSoDTO createSoDTO = buildCreateOrderInput(createOrderInput);
        try {
            CreateOrderCreateOrderRequest createOrderRequest = new CreateOrderCreateOrderRequest();
            createOrderRequest.copyFrom(createSoDTO);
            CreateOrderCreateOrderResponse orderCreateOrderResponse =  SoaSdk.invoke(createOrderRequest);
            // The SOA response is mapped onto CreateOrderOutput, which is returned to the caller
            // as is.
            CreateOrderOutput createOrderOutput = orderCreateOrderResponse.copyTo(CreateOrderOutput.class);
            return createOrderOutput;
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020049", new Object[]{e.getMessage()});
        }
    }

    /**
     * Lookups run in a fixed order: product info, price, attributes, then stock. Empty product or
     * price results throw "020048" and empty stock throws "020050"; missing attributes are only
     * logged. The item always has quantity 1.
     */
    @Override
    public void buideOrderItem(TrialApplicedPOExt trialApplicedPoExt, UserOrder userOrder) {
        // 查询商品的详细信息
        ArrayList<Long> mpIds = Lists.newArrayList(trialApplicedPoExt.getMpId());
        // extInfo stays empty when no attributes are found; that case is logged but does not stop
        // the order.
        String extInfo = "";
        // The product is queried by its single mpId and channel code, with the other filters
        // passed as null.
        List<MerchantProductListMerchantProductByPageResponse> productBaseDtoList = merchantProductRemoteService.getMerchantProductInfo(mpIds, null, null, null, trialApplicedPoExt.getChannelCode());
        if (Collections3.isEmpty(productBaseDtoList)) {
            log.error("查询商品详细信息接口异常, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020048");
        }
        // Only the first result is used; a null first element is handled the same way as an empty
        // list.
        MerchantProductListMerchantProductByPageResponse productBaseDTO = productBaseDtoList.get(0);
        if (null == productBaseDTO) {
            log.error("查询商品详细信息接口异常, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020048");
        }
        // Only element 0 of the price list is read, and it supplies every price field below.
        List<MerchantProductPriceChannelVO> productPrice = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds, trialApplicedPoExt.getChannelCode(), null);
        if (Collections3.isEmpty(productPrice)) {
            log.error("查询商品详细信息接口异常, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020048");
        }
        // When attributes exist, the whole list is stored as JSON in the item's extInfo.
        List<MpAttrVO> mpAttr = merchantProductRemoteService.getMpAttr(trialApplicedPoExt.getMpId());
        if (Collections3.isNotEmpty(mpAttr)) {
            extInfo = JSON.toJSONString(mpAttr);
        } else {
            log.error("查询商品规格为空, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
        }

        // 查询商品库存且获取所属仓库id
        List<StockListMulStoreAvailableStockNumByParamResponse> stockByMpId = productRemoteService.getStockByMpId(Lists.newArrayList(trialApplicedPoExt.getMpId()), null, trialApplicedPoExt.getRegionCode(), trialApplicedPoExt.getChannelCode());
        // Stock is queried by mpId, the trial's region code and the channel; the first entry's
        // warehouse id and name become the item's virtual warehouse.
        if (Collections3.isEmpty(stockByMpId)) {
            log.error("查询商品库存失败, mpId={}", JSON.toJSONString(trialApplicedPoExt.getMpId()));
            throw OdyExceptionFactory.businessException("020050");
        }

        OrderItem orderItem = new OrderItem();
        orderItem.setBrandId(productBaseDTO.getBrandId());
        orderItem.setStoreMpId(productBaseDTO.getId());
        orderItem.setBrandName(productBaseDTO.getBrandName());
        //购买类型
        orderItem.setBuyType(0);
        orderItem.setCategoryId(productBaseDTO.getCategoryId());
        orderItem.setCode(productBaseDTO.getCode());
        orderItem.setMainActivityId(trialApplicedPoExt.getActivityId());
        orderItem.setMerchantId(productBaseDTO.getMerchantId());
        orderItem.setMpId(productBaseDTO.getMpId());
        orderItem.setProductCname(productBaseDTO.getChineseName());
        orderItem.setProductId(productBaseDTO.getProductId());
        // The item amount is zero and the quantity is 1, so the summed order amount below is also
        // zero.
        orderItem.setProductItemAmount(BigDecimal.ZERO);
        orderItem.setProductItemNum(1);
        orderItem.setThirdMerchantProductCode(productBaseDTO.getThirdMerchantProductCode());
        orderItem.setProductPicPath(productBaseDTO.getMainPictureUrl());

        // The final price, amountSharePromotion and the promotion share amount take
        // salePriceWithTax as it is; only the market and original prices fall back to zero on
        // null. For example, a sale price of 59.90 with a null market price gives final 59.90,
        // market 0, original 59.90 and sale 0.
        orderItem.setProductPriceFinal(productPrice.get(0).getSalePriceWithTax());
        BigDecimal marketPrice = productPrice.get(0).getMarketPrice() != null ? productPrice.get(0).getMarketPrice() : BigDecimal.ZERO;
        orderItem.setProductPriceMarket(marketPrice);

        BigDecimal productPriceOriginal = productPrice.get(0).getSalePriceWithTax() != null ? productPrice.get(0).getSalePriceWithTax() : BigDecimal.ZERO;
        orderItem.setProductPriceOriginal(productPriceOriginal);
        orderItem.setProductPriceSale(BigDecimal.ZERO);
        orderItem.setProductType(productBaseDTO.getType());
        orderItem.setType(productBaseDTO.getType());
        orderItem.setUnit(productBaseDTO.getMainUnitName());
        orderItem.setAmountSharePromotion(productPrice.get(0).getSalePriceWithTax());
        // This writes the same Chinese name again, because productBaseDTO is the same element as
        // productBaseDtoList.get(0).
        orderItem.setProductCname(productBaseDtoList.get(0).getChineseName());

        orderItem.setExtInfo(extInfo);
        orderItem.setSeriesParentId(productBaseDTO.getParentId());
        orderItem.setVirtalWarehouseId(stockByMpId.get(0).getWarehouseId());
        orderItem.setVirtalWarehouseName(stockByMpId.get(0).getWarehouseName());
        orderItem.setStoreId(productBaseDTO.getStoreId());
        // merchantMpId and mpId both take the product's mpId.
        orderItem.setMerchantMpId(productBaseDTO.getMpId());
        orderItem.setWarehouseType(productBaseDTO.getWarehouseType());
        //商品参与活动
        PromotionInputDTO promotionInputDTO = new PromotionInputDTO();
        // A single promotion entry of type 16 ties the item to the trial activity's id and title,
        // with quantity 1 and the tax-inclusive sale price as its share amount.
        promotionInputDTO.setType(16);
        promotionInputDTO.setPromotionId(trialApplicedPoExt.getActivityId());
        promotionInputDTO.setPromotionName(trialApplicedPoExt.getActivityTitle());
        promotionInputDTO.setProductItemNum(1);
        promotionInputDTO.setMpId(trialApplicedPoExt.getMpId());
        promotionInputDTO.setAmountSharePromotion(productPrice.get(0).getSalePriceWithTax());
        List<PromotionInputDTO> promotionInputDtos = Lists.newArrayList(promotionInputDTO);
        orderItem.setPromotionInputDTOList(promotionInputDtos);

        List<OrderItem> orderItemList = Lists.newArrayList();
        orderItemList.add(orderItem);
        userOrder.setOrderItemList(orderItemList);
        // The merchant and store names each need one more remote call; if either lookup finds
        // nothing, the name stays unset while the id is still set.
        setUserOrderMerchantName(userOrder, productBaseDTO.getMerchantId());
        userOrder.setMerchantId(productBaseDTO.getMerchantId());
        setUserOrderStoreName(userOrder, productBaseDTO.getStoreId());
        userOrder.setStoreId(productBaseDTO.getStoreId());

        //订单总额
        BigDecimal orderAmount = BigDecimal.ZERO;
        // With the single zero-amount item, orderAmount always comes out as 0.
        for (OrderItem orderItem1 : orderItemList) {
            orderAmount = orderAmount.add(orderItem1.getProductItemAmount());
        }
        userOrder.setOrderAmount(orderAmount);
        //商品金额
        BigDecimal productAount = productPrice.get(0) != null ? productPrice.get(0).getSalePriceWithTax() : BigDecimal.ZERO;
        userOrder.setProductAmount(productAount);
        userOrder.setOrderPromotionDiscount(productPrice.get(0).getSalePriceWithTax());
    }

    /**
     * Sets the store name only when getShopInfo returns a result.
     */
    private void setUserOrderStoreName(UserOrder userOrder, Long storeId) {
        StoreOrgInfoOutDTO storeOrgInfoOutDto = merchantRemoteService.getShopInfo(storeId);
        if (storeOrgInfoOutDto != null) {
            userOrder.setStoreName(storeOrgInfoOutDto.getStoreName());
        }
    }

    /**
     * Queries merchant details for one merchant id and takes the name from the first result only.
     */
    private void setUserOrderMerchantName(UserOrder userOrder, Long merchantId) {
        //根据商家id 查询商家详情
        MerchantGetMerchantPageRequest merchantOrgInDTO = new MerchantGetMerchantPageRequest();
        merchantOrgInDTO.setMerchantIds(Lists.newArrayList(merchantId));
        List<MerchantOrgOutDTO> merchantInfo = merchantRemoteService.getMerchantInfo(merchantOrgInDTO);
        if (Collections3.isNotEmpty(merchantInfo)) {
            MerchantOrgOutDTO merchantOrgOutDTO = merchantInfo.get(0);
            userOrder.setMerchantName(merchantOrgOutDTO.getMerchantName());
        }
    }

    /**
     * Converts the parent order and then each child order with the same single-order builder; the
     * child list is set only when the parent has child orders.
     */
    private CreateSoDTO buildCreateOrderInput(CreateOrderInput createOrderInput) {
        UserOrder userOrder = createOrderInput.getUserOrder();
        CreateSoDTO soDto = buildSingleCreateOrderInput(userOrder);
        if (Collections3.isNotEmpty(userOrder.getChildOrderList())) {
            List<CreateSoDTO> childSoDtos = new ArrayList<>();
            for (UserOrder childOrder : userOrder.getChildOrderList()) {
                CreateSoDTO childSoDto = buildSingleCreateOrderInput(childOrder);
                childSoDtos.add(childSoDto);
            }
            soDto.setChildOrderList(childSoDtos);
        }
        //子母单结构如果需要此值，需要后续维护复制;普通单模式下此处赋值即可
        soDto.setUserId(createOrderInput.getUserInfo().getUserId());
        soDto.setUserName(createOrderInput.getUserInfo().getUserName());
        return soDto;
    }

    /**
     * 获取创建订单单
     *
     * @param userOrder
     * @return
     */
    private CreateSoDTO buildSingleCreateOrderInput(UserOrder userOrder) {

        CreateSoDTO createOrderInput = new CreateSoDTO();
        // With no converter, BeanCopier copies only the properties whose names and types match on
        // both classes; orderItemList, storeId and storeName are set explicitly below, replacing
        // whatever the copy wrote.
        BeanCopier bc = BeanCopier.create(UserOrder.class, CreateSoDTO.class, false);
        bc.copy(userOrder, createOrderInput, null);
        createOrderInput.setSoShareAmountDTO(buildSoAmountDto(userOrder));
        // The address copy runs after the order copy, so address values win wherever the two share
        // a property name; without an address, the address fields are left as the first copy set
        // them.
        if (userOrder.getAddressDTO() != null) {
            BeanCopier beanCopier = BeanCopier.create(AddressDTO.class, CreateSoDTO.class, false);
            beanCopier.copy(userOrder.getAddressDTO(), createOrderInput, null);
        }
        List<CreateSoItemDTO> orderItemList = buildOrderItemList(userOrder);
        createOrderInput.setOrderItemList(orderItemList);
        createOrderInput.setStoreId(userOrder.getStoreId());
        createOrderInput.setStoreName(userOrder.getStoreName());

        return createOrderInput;
    }

    /**
     * Builds one CreateSoItemDTO per OrderItem by property copy. Promotions are mapped with
     * BeanMapper only when present, each item gets its own share-amount object, and warehouseType
     * is sent as text.
     */
    private List<CreateSoItemDTO> buildOrderItemList(UserOrder userOrder) {

        List<CreateSoItemDTO> result = new ArrayList<>();
        List<OrderItem> orderItems = userOrder.getOrderItemList();
        for (OrderItem item : orderItems) {

            CreateSoItemDTO dto = new CreateSoItemDTO();
            BeanCopier bc = BeanCopier.create(OrderItem.class, CreateSoItemDTO.class, false);
            bc.copy(item, dto, null);
            List<PromotionInputDTO> itemPromotions = item.getPromotionInputDTOList();
            if (Collections3.isNotEmpty(itemPromotions)) {
                List<SoPromotionItemDTO> soPromotionInputDtos = BeanMapper.mapList(itemPromotions, SoPromotionItemDTO.class);
                dto.setPromotionInputDTOList(soPromotionInputDtos);
            }
            dto.setSoShareAmountDTO(buildItemAmountDto(item));
            dto.setWarehouseType(String.valueOf(item.getWarehouseType()));
            result.add(dto);

        }
        return result;
    }

    /**
     * At order level the amount is always zero and amountSharePromotion is orderPromotionDiscount,
     * which in this flow equals the item's sale price with tax.
     */
    private SoShareAmountDTO buildSoAmountDto(UserOrder userOrder) {

        SoShareAmountDTO shareAmountDTO = new SoShareAmountDTO();
        shareAmountDTO.setAmount(BigDecimal.ZERO);
        //活动价
        shareAmountDTO.setAmountSharePromotion(userOrder.getOrderPromotionDiscount());
        return shareAmountDTO;
    }

    /**
     * At item level the amount is likewise zero, and the share amount comes from the item, for
     * example 59.90.
     */
    private SoShareAmountDTO buildItemAmountDto(OrderItem item) {
        SoShareAmountDTO shareAmountDTO = new SoShareAmountDTO();
        //公式价
        shareAmountDTO.setAmount(BigDecimal.ZERO);
        shareAmountDTO.setAmountSharePromotion(item.getAmountSharePromotion());
        return shareAmountDTO;
    }
}
