/*
 * Reads a SharePromoteUrlPO by user id and inserts or updates such records; only the insert
 * declares a checked SQLException, which callers must handle.
 */
package com.calvatro.social.business.mybatis.dao;

import com.calvatro.social.model.po.SharePromoteUrlPO;

import java.sql.SQLException;

import org.springframework.stereotype.Repository;

@Repository
public interface SharePromotePicDAO {
    SharePromoteUrlPO getSharePromotePicByUserId(Long userId);

    void insertSharePromotePic(SharePromoteUrlPO sharePromoteUrlPO) throws SQLException;

    void updateSharePromotePic(SharePromoteUrlPO sharePromoteUrlPO);
}
