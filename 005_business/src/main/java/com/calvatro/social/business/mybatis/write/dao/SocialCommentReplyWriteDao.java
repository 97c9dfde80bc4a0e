/*
 * MyBatis write mapper that deletes the replies of the given comment ids within one company and
 * returns the number of rows deleted.
 */
package com.calvatro.social.business.mybatis.write.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SocialCommentReplyWriteDao {

	Integer deleteCommentReply(@Param(value = "companyId") Long companyId,@Param(value = "commentIds") List<Long> commentIds);


}
