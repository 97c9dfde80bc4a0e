/*
 * Describes a combined product: its ID, its component sub-products and a total price. Components
 * can be set as a whole list or appended one at a time through addSubProduct.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CombineProductDetailDTO implements Serializable{

	private static final long serialVersionUID = -3230281661928995960L;
	
	   private Long mpId;//商家商品Id
	   private  List<CombineProductSubDetailDTO>  subProducts;
	   private BigDecimal combinePriceTotal;//总价
	   
	public BigDecimal getCombinePriceTotal() {
		return combinePriceTotal;
	}
	public void setCombinePriceTotal(BigDecimal combinePriceTotal) {
		this.combinePriceTotal = combinePriceTotal;
	}
	public Long getMpId() {
		return mpId;
	}
	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}
	public List<CombineProductSubDetailDTO> getSubProducts() {
		return subProducts;
	}
	public void setSubProducts(List<CombineProductSubDetailDTO> subProducts) {
		this.subProducts = subProducts;
	}
    /**
     * Creates the list on the first append, so an object built without setSubProducts still
     * accepts items. After setSubProducts(list), appends go into the caller's own list, which must
     * then be modifiable.
     */
    public void addSubProduct(CombineProductSubDetailDTO subProduct){
    	if(this.subProducts==null)
    		this.subProducts =new ArrayList<CombineProductSubDetailDTO>();
    	this.subProducts.add(subProduct);
    }

}
