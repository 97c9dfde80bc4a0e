/*
 * Returns an application's dictionary record, a list of its version details and a version total in
 * a single object. The three values are set independently.
 */
package com.calvatro.social.model.app.dto;

import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;

import java.util.List;

public class AppDetailListOutputVO {
    /**
     * 应用版本信息
     */
    private List<AppDetailVO> detailList;

    /**
     * 应用信息
     */
    private AppDictVO appDict;

    /**
     * 版本总数
     */
    private Integer totalCount;

    public List<AppDetailVO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<AppDetailVO> detailList) {
        this.detailList = detailList;
    }

    public AppDictVO getAppDict() {
        return appDict;
    }

    public void setAppDict(AppDictVO appDict) {
        this.appDict = appDict;
    }

    /**
     * totalCount is set separately from detailList, so it need not equal detailList.size(). For
     * example, it may count every version while the list holds only some of them.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
