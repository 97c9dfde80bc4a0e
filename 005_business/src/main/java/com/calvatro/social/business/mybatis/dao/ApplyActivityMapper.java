package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.ApplyActivityPO;
import com.calvatro.social.model.vo.ApplyActivityVO;

import java.util.List;
import java.util.Map;

/**
 * mybatis接口
 *
 */
public interface ApplyActivityMapper extends BaseJdbcMapper<ApplyActivityPO, Long> {

	/**
	 * 活動曬单后台管理列表
	 *
	 * @param params 查询条件
	 * @return List<ApplyActivityVO> 活動曬单内容
	 */
	public List<ApplyActivityVO> listBack(Map<String, Object> params);

	/**
	 * [描述]用戶活動參加列表
	 *
	 * @param params 查询条件
	 * @return List<ApplyActivityVO> 申请活动列表
	 */
	public List<ApplyActivityVO> listUserApply(Map<String, Object> params);
}
