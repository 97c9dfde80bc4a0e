/*
 * Groups sensitive words by their source category: one instance holds a category code and the
 * words that belong to it.
 */
package com.calvatro.social.model.vo.sns;

import java.util.List;

/**
 * 敏感词按敏感词来源分类获取
 */
public class SensitiveWordListVO {

    /**
     * 敏感词来源
     */
    Integer category;

    /**
     * 敏感词列表
     */
    List<SensitiveWordVO> SensitiveWordList;

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public List<SensitiveWordVO> getSensitiveWordList() {
        return SensitiveWordList;
    }

    public void setSensitiveWordList(List<SensitiveWordVO> sensitiveWordList) {
        // The field name starts with a capital letter, so the parameter does not shadow it and no
        // "this." is needed; the accessors still use the standard bean names.
        SensitiveWordList = sensitiveWordList;
    }
}
