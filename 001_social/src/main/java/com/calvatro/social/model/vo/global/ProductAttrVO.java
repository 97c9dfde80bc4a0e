/*
 * Pairs an attribute name object with an attribute value object, built from existing objects or
 * from two plain strings.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;

public class ProductAttrVO implements Serializable {

	private ProductAttrNameVO attrName;

	private ProductAttrValueVO attrVal;

    public ProductAttrVO(ProductAttrNameVO attrName, ProductAttrValueVO attrVal) {
        this.attrName = attrName;
        this.attrVal = attrVal;
    }

    /**
     * Makes fresh name and value objects and attaches them before setting their text; this order
     * works because the fields hold the same references.
     */
    public ProductAttrVO(String name, String value) {
	    ProductAttrNameVO nameVO = new ProductAttrNameVO();
	    ProductAttrValueVO valueVO = new ProductAttrValueVO();
        this.setAttrName(nameVO);
        this.setAttrVal(valueVO);
	    nameVO.setName(name);
	    valueVO.setValue(value);
    }

    public ProductAttrVO() {
    }

    public ProductAttrNameVO getAttrName() {
		return attrName;
	}

	public void setAttrName(ProductAttrNameVO attrName) {
		this.attrName = attrName;
	}

	public ProductAttrValueVO getAttrVal() {
		return attrVal;
	}

	public void setAttrVal(ProductAttrValueVO attrVal) {
		this.attrVal = attrVal;
	}


}
