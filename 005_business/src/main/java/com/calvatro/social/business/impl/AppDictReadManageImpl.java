/*
 * Read-only access to app dictionary entries and their detail records, where each method forwards
 * its query object or dictId to one AppDictDAO call. Every method catches any exception, records
 * it through both OdyExceptionFactory.log and the class logger, and returns a fallback instead of
 * rethrowing. Depending on the method, the fallback is an empty list, a count of 0, a new empty
 * AppDictVO, or null. To a caller, a failed query therefore looks the same as an empty result.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.app.read.manage.AppDictReadManage;
import com.calvatro.social.business.mybatis.read.dao.AppDictDAO;
import com.calvatro.social.model.app.dto.AppDetailQueryDTO;
import com.calvatro.social.model.app.dto.AppDictQueryDTO;
import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("appDictReadManage")
public class AppDictReadManageImpl implements AppDictReadManage {

    private static Logger log = LoggerFactory.getLogger(AppDictReadManageImpl.class);

    @Autowired
    private AppDictDAO appDictDAO;

    /**
     * 共享配置-APP列表
     * @param appDictQueryDTO
     * @return
     */
    @Override
    public List<AppDictVO> queryAllAppDict(AppDictQueryDTO appDictQueryDTO) {
        // Callers get this pre-filled empty list when the DAO throws; on success, whatever the DAO
        // returns replaces it.
        List<AppDictVO> result = new ArrayList<>();
        try {
            result = appDictDAO.queryAppDictsByParam(appDictQueryDTO);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("获取app列表信息失败",ex);
        }
        return result;
    }

    /**
     * 共享配置-APP列表数量
     * @param appDictQueryDTO
     * @return
     */
    @Override
    public Integer getAllAppDictNum(AppDictQueryDTO appDictQueryDTO) {
        // Falls back to 0 when the DAO call fails, so a failure reads as "no apps".
        Integer result = 0;
        try {
            result = appDictDAO.getAllAppDictNum(appDictQueryDTO);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("获取app列表信息失败",ex);
        }
        return result;
    }

    /**
     * 共享配置-APP详情列表
     * @param appDetailQueryDTO
     * @return
     */
    @Override
    public List<AppDetailVO> queryAppDetailList(AppDetailQueryDTO appDetailQueryDTO) {
        // Same pattern as queryAllAppDict: an empty list on failure, otherwise the DAO's list.
        List<AppDetailVO> result = new ArrayList<>();
        try {
            result = appDictDAO.queryAppDictDetailList(appDetailQueryDTO);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("获取app详情列表失败",ex);
        }
        return result;
    }

    /**
     * 根据dictId获取APP基础数据
     * @param dictId
     * @return
     */
    @Override
    public AppDictVO getAppDictByDictId(Long dictId) {
        // On failure the caller receives a new AppDictVO with no fields set rather than null; on
        // success, the DAO's result replaces it.
        AppDictVO result = new AppDictVO();
        try {
            result = appDictDAO.getAppDictByDictId(dictId);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("根据dictId获取app数据失败",ex);
        }
        return result;
    }

    /**
     * 查询APP详情数量
     * @param appDetailQueryDTO
     * @return
     */
    @Override
    public Integer queryAppDetailNum(AppDetailQueryDTO appDetailQueryDTO) {
        // A detail count of 0 is returned if the DAO throws.
        Integer result = 0;
        try {
            result = appDictDAO.queryAppDetailNum(appDetailQueryDTO);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("获取app详情列表数量失败",ex);
        }
        return result;
    }

    /**
     * 根据查询参数获取APP
     * @param appDictQueryDTO
     * @return
     */
    @Override
    public AppDictVO queryAppDictByParam(AppDictQueryDTO appDictQueryDTO) {
        // Unlike getAppDictByDictId, a failure here yields null, so callers must null-check the
        // result.
        AppDictVO result = null;
        try {
            result = appDictDAO.queryAppDictByParam(appDictQueryDTO);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("根据查询参数获取APP失败",ex);
        }
        return result;
    }

    @Override
    public AppDetailVO queryAppDetailByParam(AppDetailVO appDetailVO) {
        // Takes the detail VO itself as the query parameter, and returns null if the DAO call
        // throws.
        AppDetailVO result=null;
        try {
            result=appDictDAO.queryAppDetailByParam(appDetailVO);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("通过查询参数获取APP详情失败",ex);
        }
        return result;
    }
      /**
     * 获取最新版本号
     * @param dictId
     * @return
     */
    @Override
    public String getLatestVersionCode(Long dictId) {
        // null when the lookup throws; otherwise the DAO's version string.
        String result = null;
        try {
            result =appDictDAO.queryLatestVersionCodeByDictId(dictId);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("获取最新版本号失败",ex);
        }
        return result;
    }

    /**
     * 获取最新Android版本号
     * @param dictId
     * @return
     */
    @Override
    public String getLatestAppVersionCode(Long dictId) {
        // Same fallback as getLatestVersionCode, but reads through the separate
        // queryLatestAppVersionCodeByDictId DAO query.
        String result = null;
        try {
            result =appDictDAO.queryLatestAppVersionCodeByDictId(dictId);
        } catch (Exception ex){
            OdyExceptionFactory.log(ex);
            log.error("获取最新Android版本号失败",ex);
        }
        return result;
    }

}
