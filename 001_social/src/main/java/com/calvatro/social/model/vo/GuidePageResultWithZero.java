/*
 * Extends GuidePageResult with a typed list of zero-recommendation entries; T applies only to this
 * list, because the parent is extended without a type argument.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;
import java.util.List;

public class GuidePageResultWithZero<T> extends GuidePageResult implements Serializable {


    /**
     * 零推荐列表
     */
    private List<T> zeroRecommendList;

    public List<T> getZeroRecommendList() {
        return zeroRecommendList;
    }

    public void setZeroRecommendList(List<T> zeroRecommendList) {
        this.zeroRecommendList = zeroRecommendList;
    }
}
