/*
 * Maps product lines to numeric ids, with one lookup from a single id to its constant and one that
 * filters numeric strings down to known ids.
 */
package com.calvatro.social.model.enums;

import com.google.common.collect.Lists;

import java.util.List;

public enum OscProductEnum {
	
	/* 后台 */
	BACK_ORDER(6),
	/* 前台-导购 */
	FRONTIER_GUIDE(8),
	/* 前台-交易 */
	FRONTIER_TRADE(9),
	/* 前台-全球购 */
	FRONTIER_GLOBAL(11),
	/* CMS */
	CMS(13),
	/* 社区 */
	SOCIAL(14)
	;
	private int productId;
	
	public int getProductId() {
		return productId;
	}
	
	OscProductEnum(int productId) {
		this.productId = productId;
	}
	
	/**
	 * Returns the first constant whose id equals the argument, otherwise null, including for a
	 * null argument; 13 gives CMS and 7 gives null.
	 */
	public static OscProductEnum from(Integer productId){
		for(OscProductEnum v:OscProductEnum.values()){
			if(Integer.valueOf(v.getProductId()).equals(productId)){
				return v;
			}
		}
		return null;
	}
	
	/**
	 * Keeps each string only if its parsed value matches a constant, so ("6","7","6") yields [6,
	 * 6]; a null or empty array yields an empty list, and a non-numeric or null element makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public static List<Integer> from(String... productIds){
		List<Integer> ls=Lists.newArrayList();
		if(null!=productIds&&productIds.length>0){
			for(String productId:productIds){
				for(OscProductEnum v:OscProductEnum.values()){
					if(Integer.valueOf(productId).equals(v.productId)){
						ls.add(v.productId);
						break;
					}
				}
			}
		}
		return ls;
	}

}
