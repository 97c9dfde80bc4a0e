/*
 * Binds IBaseService to Long keys, PostPO and PostVO for posts. It adds create and update from
 * PostDTO, detail and paged reads with or without a viewer, and pin and status changes. It also
 * covers count updates by type, audit, overall counts, and like figures per post and per user.
 * Every WithTx method takes its input as a DTO or as ids.
 */
package com.calvatro.social.business.service;

import com.github.pagehelper.Page;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.PostAuditDTO;
import com.calvatro.social.model.dto.PostDTO;
import com.calvatro.social.model.dto.PostExtendDTO;
import com.calvatro.social.model.dto.UserAllPostNumDTO;
import com.calvatro.social.model.dto.UserPostIsLikeDTO;
import com.calvatro.social.model.po.PostPO;
import com.calvatro.social.model.vo.PostCountVO;
import com.calvatro.social.model.vo.PostVO;
import com.calvatro.social.model.vo.UserAllPostNumVO;
import com.calvatro.social.model.vo.UserPostLikeVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

public interface PostService extends IBaseService<Long, PostPO, IEntity, PostVO, PageQueryArgs, QueryArgs> {

    /**
     * Returns the new post's Long id and declares throws Exception.
     */
    Long createPostWithTx(PostDTO postDTO) throws Exception; // 创建动态

    void updatePostWithTx(PostDTO postDTO) throws Exception; // 修改动态

    PostVO getPostInfo(PostDTO postDTO, UserInfo userInfo) throws Exception; // 获取动态详情

    /**
     * Returns a PageHelper Page, not the PageVO used by other services.
     */
    Page<PostVO> listPage(PostDTO postDTO, UserInfo userInfo); // 分页获取动态

    void changeTopWithTx(PostDTO postDTO) throws Exception; // 改变置顶状态

    void changeStatusWithTx(PostDTO postDTO) throws Exception; // 改变状态（通过、不通过）

	/**
	 * This overload takes the DTO; the next one takes an id, a type and a count directly.
	 */
	void updateCountByTypWithTx(PostExtendDTO postExtendDTO);

    void updateCountByTypWithTx(Long postExtendID, Integer type, Integer typeCount);

    /**
     * Batch form applies one type and one Integer value to every id in the list.
     */
    void batchUpdateCountByTypWithTx(List<Long> list, Integer type, Integer i);

    /**
     * The list and single-post overloads fill in user details for the given UserInfo.
     */
    void setPostUserInfo(List<PostVO> postVOList, UserInfo user);

    void setPostUserInfo(PostVO postVO, UserInfo user);

	void auditPostWithTx(PostAuditDTO postAuditDTO);

	PostCountVO postCount(PostDTO postDTO);

    /**
     * Unlike listPage, this paged listing takes no UserInfo.
     */
    Page<PostVO> listPageExtend(PostDTO postDTO);

	/**
	 *  获取动态点赞
	 */
	Long getLikeNum(Long postId);

	/**
	 *  获取用户的总的动态数和点赞数
	 */
	List<UserAllPostNumVO> getUserAllPostNum(UserAllPostNumDTO userAllPostNumDTO);

	/**
	 *  获取用户有有无点赞帖子及次数
	 */
	List<UserPostLikeVO> getUserIsLikePost(UserPostIsLikeDTO userPostIsLikeDTO, Long userId);
}
