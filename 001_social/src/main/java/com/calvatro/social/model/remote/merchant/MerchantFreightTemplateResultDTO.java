/*
 * Returns one merchant freight template: the owning merchant, a default flag, the charging method,
 * the template name and its free-shipping rule items. The class only holds this state behind
 * accessors. toString flattens everything, including the nested item list, into one line for
 * logging.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;
import java.util.List;

public class MerchantFreightTemplateResultDTO implements Serializable {

	/**
	 * A fixed id keeps previously serialized instances readable after recompilation, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -8801782851519014220L;

	/**
	 * 商户ID
	 */
	private Long merchantId;

    /**
     * 是否默认模板1非默认模板，2默认模板
     */
    private Integer isDft;

	/**
	 * 计费方式:1-按重量、体积计费2-按价格计费,默认1
	 */
	private Integer chargeWay;
	
	/**
	 * 模板名称
	 */
	private String templateName;
	/**
	 * 包邮规则
	 */
	private List<MerchantFreightTemplateItemResultDTO> merchantFreightTemplateItemList;
	
	public String getTemplateName() {
		return templateName;
	}
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public Integer getChargeWay() {
		return chargeWay;
	}
	public void setChargeWay(Integer chargeWay) {
		this.chargeWay = chargeWay;
	}
	public List<MerchantFreightTemplateItemResultDTO> getMerchantFreightTemplateItemList() {
		return merchantFreightTemplateItemList;
	}
	public void setMerchantFreightTemplateItemList(
			List<MerchantFreightTemplateItemResultDTO> merchantFreightTemplateItemList) {
		this.merchantFreightTemplateItemList = merchantFreightTemplateItemList;
	}

    /**
     * The value is returned unchecked, so null or a code other than 1 or 2 reaches callers as is.
     */
    public Integer getIsDft() {
        return isDft;
    }

    public void setIsDft(Integer isDft) {
        this.isDft = isDft;
    }

    @Override
    public String toString() {
    	StringBuilder builder = new StringBuilder();
    	builder.append("MerchantFreightTemplateResultDTO{");
    	builder.append("chargeWay=").append(chargeWay);
    	builder.append(", merchantId=").append(merchantId);
    	builder.append(", isDft=").append(isDft);
    	// The name is wrapped in single quotes, so a null name prints as 'null' and an empty one
    	// as ''.
    	builder.append(", templateName='").append(templateName).append('\'');
    	// The list is printed through its own toString, which calls each item's toString. A null
    	// list prints as null.
    	builder.append(", merchantFreightTemplateItemList=").append(merchantFreightTemplateItemList);
    	builder.append('}');
        return builder.toString();
    }
}
