/*
 * Write-side counterpart over AppDictDAO: it deletes an app detail, inserts a dictionary row and
 * returns its id, and inserts or updates detail and dictionary rows. The delete and the dictionary
 * insert swallow failures and report them only through their return value, false or a null id. The
 * three void methods log and rethrow, wrapping checked exceptions in RuntimeException. The insert
 * and update calls have names that match the insert* and update* patterns BaseGlobalDBAspect uses
 * to stamp audit fields.
 */
package com.calvatro.social.business.app.write.manage.impl;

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
 * Title: APP写操作Manage接口实现
 */
@Service("appWriteManage")
public class AppWriteManageImpl implements AppDictWriteManage {
    private static final Logger log = LoggerFactory.getLogger(AppWriteManageImpl.class);
    @Autowired
    private AppDictDAO appDictDAO;

    /**
     * Returns true whenever deleteAppDetail completes without throwing; the DAO method name does
     * not match the aspect's deleteBy* pattern, so that advice does not reject it.
     */
    @Override
    public boolean deleteAppWithTx(Long id) {
        try {
            appDictDAO.deleteAppDetail(id);
            return true;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("删除App失败", e);
        }
        return false;
    }

    @Override
    public Long insertAppDictWithTx(AppDictVO appDict) {
        Long dictId = null;
        try {
            appDictDAO.insertAppDict(appDict);
            // The id is read back from appDict after the insert, so it is non-null only if the
            // insert wrote it into the object; any failure leaves the null.
            dictId = appDict.getId();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("插入App失败", e);
        }
        return dictId;
    }

    /**
     * Errors are logged and thrown on to the caller.
     */
    @Override
    public void updateAppDetailWithTx(AppDetailVO appDetailVO) {
        try {
            appDictDAO.updateAppDetail(appDetailVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("修改APP详情失败", e);
            // A RuntimeException is rethrown as is to keep its type; checked exceptions are
            // wrapped because the method declares none.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /**
     * Errors are logged and thrown on to the caller.
     */
    @Override
    public void insertAppDetailWithTx(AppDetailVO appDetailVO) {
        try {
            appDictDAO.insertAppDetail(appDetailVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("插入APP详情失败", e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /**
     * Errors are logged, with the same log message as updateAppDetailWithTx, and thrown on.
     */
    @Override
    public void updateAppDictByParamWithTx(AppDictVO updateVO) {
        try {
            appDictDAO.updateAppDictByParam(updateVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("修改APP详情失败", e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
