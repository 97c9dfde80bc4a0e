/*
 * Response wrapper that holds one SensitiveWordListVO per source category, so a single reply can
 * return sensitive words already grouped by where they came from.
 */
package com.calvatro.social.model.vo.sns;

import java.util.List;

/**
 * 敏感词按敏感词来源分类获取 返回
 */
public class SensitiveWordOutputVO {
    private List<SensitiveWordListVO> sensitiveWordList;

    public List<SensitiveWordListVO> getSensitiveWordList() {
        return sensitiveWordList;
    }

    public void setSensitiveWordList(List<SensitiveWordListVO> sensitiveWordList) {
        this.sensitiveWordList = sensitiveWordList;
    }
}
