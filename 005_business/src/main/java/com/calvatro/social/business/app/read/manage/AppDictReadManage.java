/*
 * Declares read operations for app dictionary and app detail records: list and count queries
 * taking the same DTO, so one filter yields both a page and its total, single lookups by dict id
 * or by parameter object, and two version-code lookups keyed by dict id.
 */
package com.calvatro.social.business.app.read.manage;

import com.calvatro.social.model.app.dto.AppDetailQueryDTO;
import com.calvatro.social.model.app.dto.AppDictQueryDTO;
import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;

import java.util.List;

public interface AppDictReadManage {
    List<AppDictVO> queryAllAppDict(AppDictQueryDTO appDictQueryDTO);

    Integer getAllAppDictNum(AppDictQueryDTO appDictQueryDTO);

    List<AppDetailVO> queryAppDetailList(AppDetailQueryDTO appDetailQueryDTO);

    AppDictVO getAppDictByDictId(Long dictId);

    Integer queryAppDetailNum(AppDetailQueryDTO appDetailQueryDTO);

    AppDictVO queryAppDictByParam(AppDictQueryDTO dictQueryDTO);

    AppDetailVO queryAppDetailByParam(AppDetailVO appDetailVO);

    String getLatestVersionCode(Long dictId);

    String getLatestAppVersionCode(Long dictId);
}
