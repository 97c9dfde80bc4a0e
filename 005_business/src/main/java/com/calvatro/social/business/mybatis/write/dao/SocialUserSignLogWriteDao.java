/*
 * MyBatis write mapper with one insert statement for a SocialUserSignLogPO and an Integer result.
 */
package com.calvatro.social.business.mybatis.write.dao;

import com.calvatro.social.model.po.community.SocialUserSignLogPO;

import org.springframework.stereotype.Repository;

@Repository("socialUserSignLogWriteDao")
public interface SocialUserSignLogWriteDao {
    Integer createSocialUserSignLogWithTx( SocialUserSignLogPO signLog);
}
