/*
 * MyBatis access to app version detail rows through example-criteria and primary-key methods, plus
 * upgrade lookups driven by an AppUpgradeVO or an AppVersionDetailPO filter.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.AppVersionDetailPOExample;
import com.calvatro.social.model.po.app.AppDictPO;
import com.calvatro.social.model.po.app.AppVersionDetailPO;
import com.calvatro.social.model.vo.AppUpgradeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AppVersionDetailDAO {
    long countByExample(AppVersionDetailPOExample example);

    int deleteByExample(AppVersionDetailPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AppVersionDetailPO record);

    int insertSelective(AppVersionDetailPO record);

    /**
     * By the MyBatis Generator naming convention the WithBLOBs variants also read or write the
     * large-object columns that the plain variants skip.
     */
    List<AppVersionDetailPO> selectByExampleWithBLOBs(AppVersionDetailPOExample example);

    List<AppVersionDetailPO> selectByExample(AppVersionDetailPOExample example);

    AppVersionDetailPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AppVersionDetailPO record, @Param("example") AppVersionDetailPOExample example);

    int updateByExampleWithBLOBs(@Param("record") AppVersionDetailPO record, @Param("example") AppVersionDetailPOExample example);

    int updateByExample(@Param("record") AppVersionDetailPO record, @Param("example") AppVersionDetailPOExample example);

    int updateByPrimaryKeySelective(AppVersionDetailPO record);

    int updateByPrimaryKeyWithBLOBs(AppVersionDetailPO record);

    int updateByPrimaryKey(AppVersionDetailPO record);

    /**
     * Returns the app dictionary record, not a version detail, for the given upgrade request;
     * MyBatis expects at most one row here.
     */
    AppDictPO queryAppVersionInfo(AppUpgradeVO appUpgradeVO);

    AppVersionDetailPO queryUpgradeVersionInfo(AppVersionDetailPO appVersionDetailPO);

    /**
     * Returns a single string column; null when no row matches.
     */
    String queryAppStoreInfo(AppUpgradeVO appUpgradeVO);
}
