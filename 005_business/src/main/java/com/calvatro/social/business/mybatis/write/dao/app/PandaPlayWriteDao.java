/*
 * Write mapper for SocialAppidfaPO records: one method creates a record and one updates it, each
 * returning an Integer.
 */
package com.calvatro.social.business.mybatis.write.dao.app;

import com.calvatro.social.model.po.app.SocialAppidfaPO;

import org.springframework.stereotype.Repository;

@Repository("pandaPlayWriteDao")
public interface PandaPlayWriteDao {

    Integer createIdfaInfo(SocialAppidfaPO info);
    Integer updateIdfaInfo(SocialAppidfaPO po);

}
