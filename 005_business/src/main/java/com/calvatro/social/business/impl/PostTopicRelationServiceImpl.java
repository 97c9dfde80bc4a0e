/*
 * Queries post-topic links through the generic entity service. The base class's page-to-query
 * conversion is routed to a builder that filters by postId and topicId only and selects id, postId
 * and topicId.
 */
package com.calvatro.social.business.impl;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.query.IPage;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.dao.PostTopicRelationMapper;
import com.calvatro.social.business.service.PostTopicRelationService;
import com.calvatro.social.model.po.PostTopicRelationPO;
import com.calvatro.social.model.vo.PostTopicRelationVO;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
@SuppressWarnings("rawtypes")
public class PostTopicRelationServiceImpl extends OdyEntityService<PostTopicRelationPO, PostTopicRelationVO, PageQueryArgs, QueryArgs, PostTopicRelationMapper> implements PostTopicRelationService{
	
	@Resource
	private PostTopicRelationMapper postTopicRelationMapper;
	
	protected PostTopicRelationMapper getPostTopicRelationMapper() {
		return postTopicRelationMapper;
	}
	/**
	 * 构造查询规则子对象
	 * @param args
	 */
	@SuppressWarnings("unchecked")
	protected AbstractQueryFilterParam<?> buildMainQuery(PageQueryArgs args) {
		// Only these filter keys are taken from the args, and any other key is left out of the
		// query.
		String[] mainSearchFields = {"postId", "topicId"};
		/* 将查询对象转换为参数对象 */
		EntityQueryParam main = (EntityQueryParam) ((QueryParamBuilder) args.getConverter().withIncludeKeys(mainSearchFields)).buildParam((AbstractQueryFilterParam) new EQ(PostTopicRelationVO.class, "main"));
		main.select("id");
		main.select("postId", "postId");
		main.select("topicId", "topicId");
		
		return (AbstractQueryFilterParam) main;
		
	}

	
	@Override
	protected AbstractQueryFilterParam toQueryFilterParam(IPage page) {
		// The cast needs a PageQueryArgs, and any other IPage fails with ClassCastException.
		return this.buildMainQuery((PageQueryArgs) page);
	}
	@Override
	protected BaseSelectMapper getMapper() {
		// Supplies the relation mapper to the base class.
		return getPostTopicRelationMapper();
	}

}
