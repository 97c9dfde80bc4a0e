/*
 * Transactional write contract for share promotion pictures: insert one, which may throw
 * SQLException, or update one through the same persistence object.
 */
package com.calvatro.social.business.share.write.manage.impl;

import com.calvatro.social.model.po.SharePromoteUrlPO;

import java.sql.SQLException;

public interface ShareWriteManage {

    public void insertSharePromotePicWithTx(SharePromoteUrlPO param)  throws SQLException;

    /**
     * 删除推广图
     * @param param
     */
    public void updateSharePromotePicWithTx(SharePromoteUrlPO param);
}
