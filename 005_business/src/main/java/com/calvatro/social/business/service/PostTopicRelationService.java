/*
 * Adds no methods. It only binds IBaseService to Long keys, PostTopicRelationPO and
 * PostTopicRelationVO.
 */
package com.calvatro.social.business.service;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.po.PostTopicRelationPO;
import com.calvatro.social.model.vo.PostTopicRelationVO;

public interface PostTopicRelationService extends IBaseService<Long, PostTopicRelationPO, IEntity, PostTopicRelationVO, PageQueryArgs, QueryArgs> {
	
}
