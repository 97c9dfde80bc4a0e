/*
 * Binds IBaseService to Long keys, PostAttachPO and PostAttachVO. It adds batch create and batch
 * update of PostAttachDTO lists under one post id. Both declare throws Exception, so callers must
 * handle checked exceptions.
 */
package com.calvatro.social.business.service;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.PostAttachDTO;
import com.calvatro.social.model.po.PostAttachPO;
import com.calvatro.social.model.vo.PostAttachVO;

import java.util.List;

public interface PostAttachService extends IBaseService<Long, PostAttachPO, IEntity, PostAttachVO, PageQueryArgs, QueryArgs> {
	
	void batchCreateAttachWithTx(Long postId, List<PostAttachDTO> attachDtoList) throws Exception;
	
	void batchUpdateAttachWithTx(Long postId, List<PostAttachDTO> attachDtoList) throws Exception;
}
