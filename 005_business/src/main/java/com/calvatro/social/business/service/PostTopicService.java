/*
 * Binds IBaseService to Long keys, PostTopicPO and PostTopicVO for topics. It adds update, add
 * (returning the new Long id), pin, status change, logical delete, binding posts to topics, and a
 * validity check over a list of topic ids. Every mutating method carries the WithTx suffix.
 */
package com.calvatro.social.business.service;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.PostRelationTopicDTO;
import com.calvatro.social.model.dto.PostTopicDTO;
import com.calvatro.social.model.dto.PostTopicDelDTO;
import com.calvatro.social.model.po.PostTopicPO;
import com.calvatro.social.model.vo.PostTopicVO;

import java.util.List;

/**
 * Delete takes its own PostTopicDelDTO while the other topic edits share PostTopicDTO.
 * checkTopicInvalid returns void, so it gives no result to inspect.
 */
public interface PostTopicService extends IBaseService<Long, PostTopicPO, IEntity, PostTopicVO, PageQueryArgs, QueryArgs> {

	/*
	 * 更新话题基本信息
     * @param topicDTO
     */
    void updateTopicInfoWithTx(PostTopicDTO topicDTO);

    /*
	 * 新增话题基本信息
     * @param topicDTO
     * @return
     */
    Long addTopicInfoWithTx(PostTopicDTO topicDTO);

    /*
	 *  话题置顶
     * @param topicDTO
     */
    void changeTopicTopWithTx(PostTopicDTO topicDTO);

    /*
	 * 绑定动态与话题
     * @param postRelationTopicDTO
     */
    void addRelationTopicWithTx(PostRelationTopicDTO postRelationTopicDTO);

    /*
	 * 话题改变状态
     * @param topicDTO
     */
    void changeStatusWithTx(PostTopicDTO topicDTO);

    /*
	 * 逻辑删除话题基本信息
     * @param topicDelDTO
     */
    void delTopicInfoWithTx(PostTopicDelDTO topicDelDTO);

    /*
	 * 校验话题是否有效
     * @param topicIds
     */
    void checkTopicInvalid(List<Long> topicIds);
	
}
