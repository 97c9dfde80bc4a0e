/*
 * Writes share promotion picture records by passing each one straight to the picture DAO, with one
 * method for insert and one for update.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.mybatis.dao.SharePromotePicDAO;
import com.calvatro.social.business.share.write.manage.impl.ShareWriteManage;
import com.calvatro.social.model.po.SharePromoteUrlPO;

import java.sql.SQLException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shareWriteManage")
public class SharePromotePicWriteManage implements ShareWriteManage{
	
	@Autowired
	private SharePromotePicDAO sharePromotePicDao;

	@Override
	public void insertSharePromotePicWithTx(SharePromoteUrlPO promoteImgPo) throws SQLException {
		// The insert path declares SQLException, while the update path declares no checked
		// exception.
		sharePromotePicDao.insertSharePromotePic(promoteImgPo);
		
	}

	@Override
	public void updateSharePromotePicWithTx(SharePromoteUrlPO promoteImgPo) {
		sharePromotePicDao.updateSharePromotePic(promoteImgPo);
		
	}

}
