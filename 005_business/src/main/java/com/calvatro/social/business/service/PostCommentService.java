/*
 * Binds IBaseService to Long keys, PostCommentPO and PostCommentVO. It adds a front-end page
 * listing driven by a QueryParam, a back-office page listing driven by PageQueryArgs, saving one
 * comment, and batch auditing.
 */
package com.calvatro.social.business.service;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.PostCommentDTO;
import com.calvatro.social.model.po.PostCommentPO;
import com.calvatro.social.model.vo.PostCommentVO;

import java.math.BigDecimal;
import java.util.List;

public interface PostCommentService extends IBaseService<Long, PostCommentPO, IEntity, PostCommentVO, PageQueryArgs, QueryArgs> {

    /**
     * <pre>
     * 功能描述：
     *      分页查询前台评论信息
     * </pre>
     *
     * @param queryParam
     * @param currentPage
     * @param itemsPerPage
     * @param isNeedUserVO
     * @return 
     * PageVO
     */
    PageVO<PostCommentVO> frontListPage(QueryParam queryParam, int currentPage, int itemsPerPage, boolean isNeedUserVO);

	/**
	 * Returns a BigDecimal rather than the new id, and declares throws Exception.
	 */
	BigDecimal saveWithTx(PostCommentDTO comment) throws Exception;

	PageVO<PostCommentVO> backListPage(PageQueryArgs pageQueryArgs);

	/**
	 * Status and type arrive as raw ints, and one auditor id and remark apply to the whole id
	 * list.
	 */
	void batchAuditWithTx(List<Long> commentIds, int checkStatus, int checkType, Long auditorId, String remark) throws Exception;
}
