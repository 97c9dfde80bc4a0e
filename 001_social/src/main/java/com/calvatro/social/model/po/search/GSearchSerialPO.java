/*
 * Pairs a list of series attribute names with a list of merchant product VOs for a search result.
 * Unlike the other PO classes here it is not Serializable, and its setters keep the given lists
 * without copying.
 */
package com.calvatro.social.model.po.search;

import com.calvatro.social.model.vo.search.GSearchMerchantProductVO;

import java.util.List;

public class GSearchSerialPO {

    private List<GSearchSerialAttrNamePO> attrNameList;

    private List<GSearchMerchantProductVO> productList;

    public List<GSearchSerialAttrNamePO> getAttrNameList() {
        return attrNameList;
    }

    public void setAttrNameList(List<GSearchSerialAttrNamePO> attrNameList) {
        this.attrNameList = attrNameList;
    }

    public List<GSearchMerchantProductVO> getProductList() {
        return productList;
    }

    public void setProductList(List<GSearchMerchantProductVO> productList) {
        this.productList = productList;
    }
}
