package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.PostCommentPO;
import com.calvatro.social.model.vo.PostCommentVO;

import java.util.List;
import java.util.Map;

/**
 * mybatis接口
 *
 */
public interface PostCommentMapper extends BaseJdbcMapper<PostCommentPO, Long> {

	/**
	 * 文章评论分页查询
	 * @param params
	 * @return
	 */
	public int backListCount(Map<String, Object> params);

	/**
	 * 文章评论分页查询
	 * @param params
	 * @return
	 */
	public List<PostCommentVO> backListPage(Map<String, Object> params);
	
}
