/*
 * MyBatis read mapper, exposed as the Spring bean pandaPlayReadDao, that looks up SocialAppidfaPO
 * rows by idfa within one company.
 */
package com.calvatro.social.business.mybatis.read.dao.app;

import com.calvatro.social.model.po.app.SocialAppidfaPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("pandaPlayReadDao")
public interface PandaPlayReadDao {

    public List<SocialAppidfaPO> getSocialAppidfaPOByidfa(@Param("idfa") String idfa, @Param("companyId") Long companyId);
}
