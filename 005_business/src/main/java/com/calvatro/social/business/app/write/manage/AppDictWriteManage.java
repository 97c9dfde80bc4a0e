/*
 * Declares WithTx write operations for app dictionaries and details: dictionary insert returns a
 * Long, and delete by dict id returns a boolean.
 */
package com.calvatro.social.business.app.write.manage;

import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;

public interface AppDictWriteManage {

   boolean deleteAppWithTx(Long dictId);

   Long insertAppDictWithTx(AppDictVO appDictVO);

   void updateAppDetailWithTx(AppDetailVO appDetailVO);

   void insertAppDetailWithTx(AppDetailVO appDetailVO);

   void updateAppDictByParamWithTx(AppDictVO appDictVO);
}
