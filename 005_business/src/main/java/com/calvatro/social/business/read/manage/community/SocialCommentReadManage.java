/*
 * Declares a single query: a list of order comments, with criteria in the input VO.
 */
package com.calvatro.social.business.read.manage.community;

import com.calvatro.social.model.vo.input.comment.CommentListInputVO;
import com.calvatro.social.model.vo.output.comment.CommentListOutputVO;

/**
 * Methods of the SocialCommentReadManage beans.
 */
public interface SocialCommentReadManage {

    CommentListOutputVO queryOrderCommentList(CommentListInputVO input);
}
