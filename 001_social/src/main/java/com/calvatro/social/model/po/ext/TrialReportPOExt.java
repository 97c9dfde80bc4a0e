/*
 * Extends TrialReportPO with a SocialUUserVo, a picture string, a BigDecimal price and a category
 * id, each a private field behind a plain getter and setter with no checks. TrialApplicedPOExt
 * nests this type, so a report can travel inside an application.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import java.io.Serializable;
import java.math.BigDecimal;

public class TrialReportPOExt extends TrialReportPO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference, so the getter returns the same object that was set.
     */
    private SocialUUserVo socialUUserVo;
    private String pic;
    private BigDecimal price;
    private Long categoryId;

    public SocialUUserVo getSocialUUserVo() {
        return socialUUserVo;
    }

    public void setSocialUUserVo(SocialUUserVo socialUUserVo) {
        this.socialUUserVo = socialUUserVo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
