/*
 * Pairs a matching key with one product's details in a serializable holder; both accessors store
 * and return values as given.
 */
package com.calvatro.social.model.remote.other.dto.vo;

import java.io.Serializable;

public class ProductInfoVO  implements Serializable{

	/**
	 * 匹配键
	 */
	private String key;

	private SingleMpInfoVO product;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public SingleMpInfoVO getProduct() {
		return product;
	}

	public void setProduct(SingleMpInfoVO product) {
		this.product = product;
	}
}
