/*
 * Carries the attribute-name list for one merchant product, together with a map from Long keys to
 * sets of Long values. The class only stores these and hands them back, and because it is
 * Serializable it can cross a process boundary as one object graph.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AttributeNvDTO implements Serializable {

	private static final long serialVersionUID = -8737311841553376157L;

	/**
	 * 属性名列表
	*/
	private List<AttributeNameDTO> attributeNameDTOs;

	/**
	 * 商家商品ID
	*/
	private Long merchantProductId;

	/**
	 * Starts as an empty HashMap, so the getter returns a non-null map until the setter replaces
	 * it, possibly with null; the getter returns this live map, not a copy.
	 */
	private Map<Long, Set<Long>> dataRelationMap = new HashMap<>();

	public List<AttributeNameDTO> getAttributeNameDTOs() {
		return attributeNameDTOs;
	}

	public void setAttributeNameDTOs(List<AttributeNameDTO> attributeNameDTOs) {
		this.attributeNameDTOs = attributeNameDTOs;
	}

	public Long getMerchantProductId() {
		return merchantProductId;
	}

	public void setMerchantProductId(Long merchantProductId) {
		this.merchantProductId = merchantProductId;
	}

    public Map<Long, Set<Long>> getDataRelationMap() {
        return dataRelationMap;
    }

    public void setDataRelationMap(Map<Long, Set<Long>> dataRelationMap) {
        this.dataRelationMap = dataRelationMap;
    }
}
