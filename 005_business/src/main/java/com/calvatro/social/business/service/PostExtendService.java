/*
 * Binds IBaseService to Long keys, PostExtendPO and PostExtendVO. It adds a typed operation and a
 * points addition, both returning BigDecimal, plus a per-user post count by type.
 */
package com.calvatro.social.business.service;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.PostExtendDTO;
import com.calvatro.social.model.po.PostExtendPO;
import com.calvatro.social.model.vo.PostExtendVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;

public interface PostExtendService extends IBaseService<Long, PostExtendPO, IEntity, PostExtendVO, PageQueryArgs, QueryArgs> {

	/**
	 * Needs both the DTO and the acting UserInfo, and declares throws Exception.
	 */
	BigDecimal operationWithTypeWithTx(PostExtendDTO postExtendDTO, UserInfo userInfo) throws Exception; // 根据类型操作 ，返回积分

    BigDecimal addPoint(Long userId, Integer postType,Long postId) throws Exception; // 增加积分， 返回积分

    /**
     * Returns a boxed Integer, so callers should allow for null.
     */
    Integer getUserPostNumForType(Long userId, Integer type);
}
