/*
 * Write side for product share pictures. Both methods pass the SharePromoteUrlPO unchanged to
 * SharePromotePicDAO, one to insert a new picture record and one to update an existing one.
 */
package com.calvatro.social.business.share.write.manage.impl;

import com.calvatro.social.business.mybatis.dao.SharePromotePicDAO;
import com.calvatro.social.model.po.SharePromoteUrlPO;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 社交分销写逻辑
 * 
 *
 */
@Service("shareWriteManage")
public class ShareWriteManageImpl implements ShareWriteManage {

	@Autowired
	private SharePromotePicDAO sharePromotePicDAO;

	/**
	 * 新建商品分享图
	 * @param promoteImgPo
	 */
	@Override
	public void insertSharePromotePicWithTx(SharePromoteUrlPO promoteImgPo) throws SQLException {
		// Only the insert declares SQLException, so callers must handle it for this method alone.
		sharePromotePicDAO.insertSharePromotePic(promoteImgPo);
	}

	/**
	 * 商品分享图更新
	 * @param promoteImgPo
	 */
	@Override
	public void updateSharePromotePicWithTx(SharePromoteUrlPO promoteImgPo) {
		sharePromotePicDAO.updateSharePromotePic(promoteImgPo);
	}
}
