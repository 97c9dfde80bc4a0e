/*
 * Declares no methods, and is registered as the repository bean named shareCodeWriteDao.
 */
package com.calvatro.social.business.mybatis.write.dao.share;

import org.springframework.stereotype.Repository;

@Repository("shareCodeWriteDao")
public interface ShareCodeWriteDao {
}
