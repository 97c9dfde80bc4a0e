package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

/**
 * Price and stock queries for products.
 */
public interface ProductManage {

    /**
     * The _new suffix is part of the name; keep it when calling or renaming.
     */
    List<ProductPriceStockVO> getProductPriceStock_new(ProductQueryVO productQueryVO, UserInfo user);

    /**
     * Prices for combined products; no user is passed, unlike getProductPriceStock_new.
     */
    List<ProductPriceStockVO> getCombineProductPrice(CombineProductPriceInVO productPriceInVO);
}
