/*
 * Covers app dictionary rows and their detail rows: example-criteria and primary-key methods for
 * AppDictPO, plus hand-written queries with DTO filters, paged lists paired with counts, latest
 * version lookups and detail writes. The hand-written methods declare a checked Exception, so
 * every caller must catch or rethrow it.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.app.dto.AppDetailQueryDTO;
import com.calvatro.social.model.app.dto.AppDictQueryDTO;
import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;
import com.calvatro.social.model.example.AppDictPOExample;
import com.calvatro.social.model.po.app.AppDictPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AppDictDAO {
    long countByExample(AppDictPOExample example);

    int deleteByExample(AppDictPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AppDictPO record);

    int insertSelective(AppDictPO record);

    List<AppDictPO> selectByExample(AppDictPOExample example);

    AppDictPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AppDictPO record, @Param("example") AppDictPOExample example);

    int updateByExample(@Param("record") AppDictPO record, @Param("example") AppDictPOExample example);

    int updateByPrimaryKeySelective(AppDictPO record);

    int updateByPrimaryKey(AppDictPO record);

    List<AppDictVO> queryAppDictsByParam(AppDictQueryDTO appDictQueryDTO) throws Exception;

    /**
     * Takes the same AppDictQueryDTO type as queryAppDictsByParam, so one filter object can give
     * both a page and its total.
     */
    Integer getAllAppDictNum(AppDictQueryDTO appDictQueryDTO) throws Exception;

    List<AppDetailVO> queryAppDictDetailList(AppDetailQueryDTO appDetailQueryDTO) throws Exception;

    /**
     * Single-row result: MyBatis returns null when no row matches and throws when several do.
     */
    AppDictVO getAppDictByDictId(Long dictId) throws Exception;

    /**
     * Count counterpart of queryAppDictDetailList, taking the same AppDetailQueryDTO type.
     */
    Integer queryAppDetailNum(AppDetailQueryDTO appDetailQueryDTO) throws Exception;

    AppDictVO queryAppDictByParam(AppDictQueryDTO appDictQueryDTO) throws Exception;

    AppDetailVO queryAppDetailByParam(AppDetailVO appDetailVo) throws Exception;

    String queryLatestVersionCodeByDictId(Long id) throws Exception;

    String queryLatestAppVersionCodeByDictId(Long id) throws Exception;

    void deleteAppDetail(Long id) throws Exception;

    Long insertAppDict(AppDictVO appDictVo) throws Exception;

    void updateAppDetail(AppDetailVO appDetailVo) throws Exception;

    void insertAppDetail(AppDetailVO appDetailVo) throws Exception;

    void updateAppDictByParam(AppDictVO appDictVo) throws Exception;
}
