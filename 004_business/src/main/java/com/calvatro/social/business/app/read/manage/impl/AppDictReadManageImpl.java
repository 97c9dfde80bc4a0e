/*
 * Read-side facade over AppDictDAO for app dictionary rows and their detail rows: list and count
 * queries, single-row lookups by id or by filter, and the latest version code for a dictionary id.
 * Each method makes one DAO call and passes no Exception on. A failure is recorded through
 * OdyExceptionFactory.log and the class logger, and the method returns its preset default instead.
 * Callers therefore cannot tell a failed query from an empty one: lists come back empty, counts as
 * 0, and single lookups as null, except getAppDictByDictId.
 */
package com.calvatro.social.business.app.read.manage.impl;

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

/**
 * Title: app字典表Manage接口实现类
 */
@Service("appDictReadManage")
public class AppDictReadManageImpl implements AppDictReadManage {
    private static Logger log = LoggerFactory.getLogger(AppDictReadManageImpl.class);

    @Autowired
    private AppDictDAO appDictDAO;

    @Override
    public List<AppDictVO> queryAllAppDict(AppDictQueryDTO appDictQueryDTO) {
        // Starts as an empty list so a failed query still hands the caller a usable, empty result.
        List<AppDictVO> result = new ArrayList<>();
        try {
            result = appDictDAO.queryAppDictsByParam(appDictQueryDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取app列表信息失败", e);
        }
        return result;
    }

    @Override
    public Integer getAllAppDictNum(AppDictQueryDTO appDictQueryDTO) {
        // 0 is what a failed count returns, the same value as a count that matched nothing.
        Integer result = 0;
        try {
            result = appDictDAO.getAllAppDictNum(appDictQueryDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取app列表信息失败", e);
        }
        return result;
    }

    @Override
    public List<AppDetailVO> queryAppDetailList(AppDetailQueryDTO appDetailQueryDTO) {
        List<AppDetailVO> result = new ArrayList<>();
        try {
            result = appDictDAO.queryAppDictDetailList(appDetailQueryDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取app详情列表失败", e);
        }
        return result;
    }

    @Override
    public AppDictVO getAppDictByDictId(Long dictId) {
        // Unlike the other single-row lookups, a failure here returns a fresh empty AppDictVO
        // rather than null, so a caller that only checks for null will not notice the failure.
        AppDictVO result = new AppDictVO();
        try {
            result = appDictDAO.getAppDictByDictId(dictId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("根据dictId获取app数据失败", e);
        }
        return result;
    }

    @Override
    public Integer queryAppDetailNum(AppDetailQueryDTO appDetailQueryDTO) {
        Integer result = 0;
        try {
            result = appDictDAO.queryAppDetailNum(appDetailQueryDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取app详情列表数量失败", e);
        }
        return result;
    }

    @Override
    public AppDictVO queryAppDictByParam(AppDictQueryDTO appDictQueryDTO) {
        // Starts as null, so null is what the caller gets when the query throws.
        AppDictVO result = null;
        try {
            result = appDictDAO.queryAppDictByParam(appDictQueryDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("根据查询参数获取APP失败", e);
        }
        return result;
    }

    @Override
    public AppDetailVO queryAppDetailByParam(AppDetailVO appDetailVO) {
        AppDetailVO result = null;
        try {
            result = appDictDAO.queryAppDetailByParam(appDetailVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("通过查询参数获取APP详情失败", e);
        }
        return result;
    }

    @Override
    public String getLatestVersionCode(Long dictId) {
        String result = null;
        try {
            result = appDictDAO.queryLatestVersionCodeByDictId(dictId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取最新版本号失败", e);
        }
        return result;
    }

    /**
     * Same shape as getLatestVersionCode but reads through queryLatestAppVersionCodeByDictId, and
     * its error log names Android; both return null on failure.
     */
    @Override
    public String getLatestAppVersionCode(Long dictId) {
        String result = null;
        try {
            result = appDictDAO.queryLatestAppVersionCodeByDictId(dictId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("获取最新Android版本号失败", e);
        }
        return result;
    }
}
