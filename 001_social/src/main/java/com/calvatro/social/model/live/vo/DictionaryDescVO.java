/*
 * Pairs a dictionary description string with an isExist flag. One is a String and the other a
 * boxed Integer, so each reads null until something sets it.
 */
package com.calvatro.social.model.live.vo;

/**
 * 判断文章选择的商品是否已下架
 */
public class DictionaryDescVO {
    /**
     * 是否下架
     */
    private String dictDesc;

    /**
     * 判断是否为0 id 不存在
     */
    private Integer isExist;

    public String getDictDesc() {
        return dictDesc;
    }

    public void setDictDesc(String dictDesc) {
        this.dictDesc = dictDesc;
    }

    public Integer getIsExist() {
        return isExist;
    }

    public void setIsExist(Integer isExist) {
        this.isExist = isExist;
    }
}
