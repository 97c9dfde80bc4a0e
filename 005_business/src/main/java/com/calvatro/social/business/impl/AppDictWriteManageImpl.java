/*
 * Wraps AppDictDAO writes for app dictionary and app detail records, and logs every failure
 * through both OdyExceptionFactory and the class logger. Failures reach the caller in two ways.
 * deleteAppWithTx and insertAppDictWithTx swallow the exception and signal it through their return
 * value. The detail insert, the detail update and the parameter-based dictionary update rethrow
 * it.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.app.write.manage.AppDictWriteManage;
import com.calvatro.social.business.mybatis.read.dao.AppDictDAO;
import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "appWriteManage", so injection by name must use that name.
 */
@Service("appWriteManage")
public class AppDictWriteManageImpl implements AppDictWriteManage {

    private static final Logger log = LoggerFactory.getLogger(AppDictWriteManageImpl.class);

    @Autowired
    private AppDictDAO appDictDAO;

    /**
     * Returns false on any exception from the DAO and true otherwise; the DAO call's own result,
     * if it has one, is never inspected.
     */
    @Override
    public boolean deleteAppWithTx(Long id) {
        try{
            appDictDAO.deleteAppDetail(id);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("删除App失败",e);
            return false;
        }
        return true;
    }

    @Override
    public Long insertAppDictWithTx(AppDictVO appDict) {
        // Stays null when the insert throws, so a null return is the caller's only sign of
        // failure.
        Long dictId = null;
        try {
            dictId = appDictDAO.insertAppDict(appDict);
        } catch ( Exception e){
            OdyExceptionFactory.log(e);
            log.error("插入App失败",e);
        }
        return dictId;
    }

    @Override
    public void updateAppDetailWithTx(AppDetailVO appDetailVO) {
        try{
            appDictDAO.updateAppDetail(appDetailVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("修改APP详情失败",e);
            // Unchecked exceptions are rethrown unchanged and checked ones are wrapped, so the
            // caller sees the failure without a throws clause on the method.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    @Override
    public void insertAppDetailWithTx(AppDetailVO appDetailVO) {
        try{
            appDictDAO.insertAppDetail(appDetailVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("插入APP详情失败",e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    @Override
    public void updateAppDictByParamWithTx(AppDictVO updateVO) {
        try {
            appDictDAO.updateAppDictByParam(updateVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("修改APP详情失败",e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
