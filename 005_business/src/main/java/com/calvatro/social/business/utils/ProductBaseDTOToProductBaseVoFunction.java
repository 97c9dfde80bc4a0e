/*
 * Copies a remote product DTO into a product view object, either a new one or a target supplied by
 * the caller, and fills defaults where the remote value is null. It serves both as a Guava
 * Function and as a static convert method; apply passes no target, so it always creates a new
 * object. Some fields are derived rather than copied: the series flag, status, management state
 * and, for two sale types, an icon URL read from the configuration client.
 */
package com.calvatro.social.business.utils;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.constant.ProductConstant;
import com.calvatro.social.business.remote.osc.GlobalOscServiceClient;
import com.calvatro.social.model.enums.OscProductEnum;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.remote.MerchantProductTypeOfProductEnum;
import com.calvatro.social.model.vo.global.remote.ProductBaseDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductBaseDTOToProductBaseVoFunction implements Function<ProductBaseDTO, ProductBaseVO> {
    private static Logger logger = LoggerFactory.getLogger(ProductBaseDTOToProductBaseVoFunction.class);

    @Override
    public ProductBaseVO apply(ProductBaseDTO input) {
        logger.info("convert ProductBaseDTO to ProductBaseVO of instance {}", input);
        return convert(input, null);
    }

    public static ProductBaseVO convert(ProductBaseDTO remoteProductDTO, ProductBaseVO productBaseVoTarget) {
        // Null input logs an error and returns null without touching any target.
        if (null == remoteProductDTO) {
            logger.error("ProductBaseDTO is null for convert");
            return null;
        }
        // When a target is given, its fields are overwritten in place and the same object is
        // returned; fields not set below keep their old values.
        ProductBaseVO productBaseVO = productBaseVoTarget;
        if (null == productBaseVoTarget) {
            productBaseVO = new ProductBaseVO();
        }
        productBaseVO.setProductId(remoteProductDTO.getProductId());
        productBaseVO.setMpId(remoteProductDTO.getId());
        productBaseVO.setName(remoteProductDTO.getChineseName());
        // A missing type becomes -1, and a missing group flag a few lines below becomes promotion
        // type 0.
        productBaseVO.setType(null == remoteProductDTO.getType() ? -1 : remoteProductDTO.getType());
        productBaseVO.setBrandId(remoteProductDTO.getBrandId());
        productBaseVO.setBrandName(remoteProductDTO.getBrandName());
        productBaseVO.setCategoryId(remoteProductDTO.getCategoryId());
        productBaseVO.setPromotionType(Optional.fromNullable(remoteProductDTO.getIsGroupFlag()).or(0));
        productBaseVO.setCode(remoteProductDTO.getCode());
        //副标题
        productBaseVO.setSubTitle(remoteProductDTO.getSubtitle());
        productBaseVO.setCategoryName(remoteProductDTO.getCategoryName());
        productBaseVO.setCategoryTreeNodeId(remoteProductDTO.getCategoryTreeNodeId());
        productBaseVO.setMerchantSeriesId(remoteProductDTO.getMerchantSeriesId());
        productBaseVO.setCompanyId(remoteProductDTO.getCompanyId());
        productBaseVO.setMerchantId(remoteProductDTO.getMerchantId());
        productBaseVO.setMerchantName(remoteProductDTO.getMerchantName());
        productBaseVO.setVolume4sale(remoteProductDTO.getMpSalesVolume());
        productBaseVO.setCalculationUnit(remoteProductDTO.getCalculationUnit());
        productBaseVO.setStandard(remoteProductDTO.getStandard());
        productBaseVO.setSaleType(remoteProductDTO.getSaleType());
        // 最小起订量
        productBaseVO.setOrderStartNum(null == remoteProductDTO.getOrderStartNum() ? 1 : remoteProductDTO.getOrderStartNum());
        productBaseVO.setOrderMultiple(null == remoteProductDTO.getOrderMultiple() ? 1 : remoteProductDTO.getOrderMultiple());
        //产地
        productBaseVO.setPlaceOfOrigin(remoteProductDTO.getPlaceOfOrigin());
        productBaseVO.setReturnDays(remoteProductDTO.getReturnDays());

        //供应商商品编码
        productBaseVO.setThirdMerchantProductCode(remoteProductDTO.getThirdMerchantProductCode());

        productBaseVO.setIsBargain(remoteProductDTO.getIsBargain());



        //是否租赁
        if (remoteProductDTO.getIsRent() != null) {
            productBaseVO.setIsRent(remoteProductDTO.getIsRent());
        } else {
            productBaseVO.setIsRent(0);
        }

        // The series flag is 1 only when the remote product type equals the SERIES constant; null
        // or any other value gives 0.
        if (MerchantProductTypeOfProductEnum.SERIES.getType().equals(remoteProductDTO.getTypeOfProduct())) {
            productBaseVO.setIsSeries(1);
        } else {
            productBaseVO.setIsSeries(0);
        }
        //售卖方式
        if (ProductConstant.MP_TYPE_SELECTION.equals(remoteProductDTO.getSaleType())) {
            productBaseVO.setSaleIconUrl(GlobalOscServiceClient.getOscServiceClient().getConfigValue("icon.product.saleSelection", OscProductEnum.FRONTIER_GUIDE, SystemContext.getCompanyId()));
        } else if (ProductConstant.SALE_TYPE_OVERSEA.equals(remoteProductDTO.getSaleType())) {
            productBaseVO.setSaleIconUrl(GlobalOscServiceClient.getOscServiceClient().getConfigValue("icon.product.saleOversea", OscProductEnum.FRONTIER_GUIDE, SystemContext.getCompanyId()));
        }

        // Management state 1 maps to status 4, and every other value, including null, maps to
        // status 5.
        if (Integer.valueOf(1).equals(remoteProductDTO.getManagementState())) {
            productBaseVO.setStatus(4);
        } else {
            productBaseVO.setStatus(5);
        }

        // Management state is kept as 1 or forced to 0, so null and any other value both read as
        // 0.
        if (Integer.valueOf(1).equals(remoteProductDTO.getManagementState())) {
            productBaseVO.setManagementState(remoteProductDTO.getManagementState());
        } else {
            productBaseVO.setManagementState(0);
        }
        // The remark comes from the DTO's first extension field.
        productBaseVO.setRemark(remoteProductDTO.getExt1());
        productBaseVO.setBoxSpecifications(remoteProductDTO.getBoxSpecifications());
        return productBaseVO;
    }


}
