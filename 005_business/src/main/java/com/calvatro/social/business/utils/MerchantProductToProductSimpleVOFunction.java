/*
 * Converts a search-side MerchantProduct into a ProductSimpleVO for display. Identity, brand,
 * category and merchant fields are copied, a sale type is turned into an icon URL, merchant type 0
 * is reported as "10", series products are flagged, and comment info and scripts are built. Title
 * icon text and URL pairs are added for merchant type 10 and product type 5. Icon URLs come from
 * PageInfoManager under "frontier-guide". A missing picture falls back to a default URL from the
 * remote service, which is looked up lazily.
 */
package com.calvatro.social.business.utils;

import com.google.common.base.Function;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.model.dto.search.whale.MerchantProduct;
import com.calvatro.social.model.vo.global.MerchantProductScript;
import com.calvatro.social.model.vo.global.ProductCommentVO;
import com.calvatro.social.model.vo.global.ProductSimpleVO;
import com.calvatro.social.model.vo.global.remote.MerProScript;
import com.calvatro.social.model.vo.global.remote.MerchantProductTypeOfProductEnum;
import com.calvatro.social.model.vo.global.remote.ProductConstant;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Convert function
 */
public class  MerchantProductToProductSimpleVOFunction implements Function<MerchantProduct, ProductSimpleVO> {

    private static Logger logger = LoggerFactory.getLogger(MerchantProductToProductSimpleVOFunction.class);

    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * Static, so one lookup from SocialSpringBeanFactory is shared by every instance.
     */
    private static IOscRemoteService oscRemoteService = null;

    @Override
    public ProductSimpleVO apply(MerchantProduct dto) {
        logger.info("convert MerchantProduct to ProductSimpleVO of instance {}", dto);
        // Passing null makes convert create a fresh VO.
        return convert(dto, null);
    }

    private ProductSimpleVO convert(MerchantProduct dto, ProductSimpleVO vo){
        // A null input gives a null result instead of an exception.
        if(dto == null){
            logger.error("MerchantProduct is null for convert");
            return null;
        }

        if(vo == null){
            vo = new ProductSimpleVO();
        }

        vo.setName(dto.getProductName());
        vo.setMerchantId(dto.getMerchantId());
        vo.setMpId(dto.getId());
        vo.setBrandId(dto.getBrandId());
        vo.setBrandName(dto.getBrandName());
        vo.setCategoryId(dto.getCategoryId());
        vo.setCategoryName(dto.getCategoryName());
        vo.setCode(dto.getCode());
        vo.setCompanyId(dto.getCompanyId());
        vo.setMerchantId(dto.getMerchantId());
        vo.setMerchantName(dto.getMerchantName());
        vo.setCalculationUnit(dto.getMeasurement_unit());
        vo.setMerchantSeriesId(dto.getMerchantSeriesId());
        vo.setProductId(dto.getProductId());
        vo.setType(dto.getType());
        vo.setStandard(dto.getStandard());
        // With no sale type, the sale type and icon stay unset; sale types other than selection
        // and oversea get a type but no icon.
        if (dto.getSale_type() != null){
            vo.setSaleType(dto.getSale_type());
            if(ProductConstant.MP_TYPE_SELECTION.equals(dto.getSale_type())){
                vo.setSaleIconUrl(pageInfoManager.getStringByKey("frontier-guide", "icon.product.saleSelection"));
            }else if(ProductConstant.SALE_TYPE_OVERSEA.equals(dto.getSale_type())){
                vo.setSaleIconUrl(pageInfoManager.getStringByKey("frontier-guide", "icon.product.saleOversea"));
            }
        }
        // Both null and "" count as empty and take the default picture.
        if (StringUtils.isEmpty(dto.getPicUrl())){
            vo.setPicUrl(getOscRemoteService().getDefaultProductPicUrl(null));
        }else {
            vo.setPicUrl(dto.getPicUrl());
        }
        // The numeric merchant type becomes a string, and 0 is sent to the front end as "10".
        if(dto.getMerchantType() != null){
            vo.setMerchantType(dto.getMerchantType().toString());
          /*
            当前0自营给前端都表示10
         */
            if("0".equals(vo.getMerchantType())){
                vo.setMerchantType("10");
            }

        }
        //是否是商品系列 0=不是 1= 系列
        if (MerchantProductTypeOfProductEnum.SERIES.getType().equals(dto.getTypeOfProduct())){
            vo.setIsSeries(1);
        }else {
            vo.setIsSeries(0);
        }

        // Built on every conversion, even when the rating count and positive rate are null.
        ProductCommentVO commentInfo = new ProductCommentVO();
        commentInfo.setMpid(dto.getId());
        commentInfo.setCommentNum(dto.getRatingCount());
        commentInfo.setGoodRate(dto.getPositiveRate());
        vo.setCommentInfo(commentInfo);

        // A null script list leaves scripts unset, while an empty one sets an empty list.
        if(dto.getMerProScripts() != null){
            List<MerchantProductScript> scripts = new ArrayList<>();
            for(MerProScript merProScript : dto.getMerProScripts()){
                MerchantProductScript script = new MerchantProductScript();
                script.setDisplayType(merProScript.getDisplayType());
                script.setScriptName(merProScript.getName());
                script.setScriptIconUrl(merProScript.getIconUrl());
                scripts.add(script);
            }
            vo.setScripts(scripts);
        }

        //是否是生鲜和自营

        List<String> titleIconTexts = new ArrayList<>();
        List<String> titleIconUrls = new ArrayList<>();

        //自营
        if(dto.getMerchantType() != null && dto.getMerchantType().equals(10)){
            titleIconTexts.add("自营");
            titleIconUrls.add(pageInfoManager.getStringByKey("frontier-guide", "icon.product.selfSale"));
        }
        //生鲜
        if(dto.getType() != null && dto.getType().equals(5)){
            titleIconTexts.add("生鲜");
            titleIconUrls.add(pageInfoManager.getStringByKey("frontier-guide", "icon.product.fresh"));
        }
        vo.setTitleIconTexts(titleIconTexts);
        vo.setTitleIconUrls(titleIconUrls);

        return vo;
    }

    /**
     * Looked up from the Spring context on first use and then reused.
     */
    private static IOscRemoteService getOscRemoteService() {
        if (oscRemoteService == null){
            oscRemoteService = SocialSpringBeanFactory.getBean(IOscRemoteService.class);
        }
        return oscRemoteService;
    }

}
