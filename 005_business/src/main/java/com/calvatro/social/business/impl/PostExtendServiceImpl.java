/*
 * Records a user's operation of a given type on a post as one row per post, type and user, and
 * passes each change on to PostService to update the post's counts. The first record for a post,
 * type and user inserts a row and tries to award points. addPoint looks up the amount through an
 * SOA point-rule call and then credits the user's account through a second SOA call. Later calls
 * for the same post, type and user only switch the stored status, and a repeat with an unchanged
 * status does nothing. DomainContainer supplies the company id and the channel code.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.dao.PostExtendMapper;
import com.calvatro.social.business.service.PostExtendService;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.model.dto.PostExtendDTO;
import com.calvatro.social.model.po.PostExtendPO;
import com.calvatro.social.model.po.PostPO;
import com.calvatro.social.model.vo.PostExtendVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.crm.request.RuleMatchPointRuleRequest;
import ody.soa.crm.response.RuleMatchPointRuleResponse;
import ody.soa.ouser.request.UserAccountProcessUserAccountRequest;

import org.springframework.stereotype.Service;

/**
 * Description 社区相关内容操作扩展信息表
 */
@Service
public class PostExtendServiceImpl extends OdyEntityService<PostExtendPO, PostExtendVO, PageQueryArgs, QueryArgs, PostExtendMapper> implements PostExtendService {
    @Resource
	private PostService postService;
	@Resource
	private PostExtendMapper postExtendMapper;
    public PostExtendMapper getPostExtendMapper() {
        return postExtendMapper;
    }

    /**
	 * 操作
	 * @param dto
	 * @param user
	 * @return
	 * @throws Exception
	 */
	@Override
	public BigDecimal operationWithTypeWithTx(PostExtendDTO dto, UserInfo user) throws Exception {
		Long postId = dto.getPostId();
		notNull(postId);
		// Stays null when there is no user id, when the status is unchanged, or after a status
		// change. Only a newly inserted record returns the awarded points, which may be zero.
		BigDecimal returnDate = null;
		// Set before the copy below so that both the inserted row and the dto handed to
		// updateCountByTypWithTx carry the company id.
		dto.setCompanyId(DomainContainer.getCompanyId());
		Long userId = user == null ? null : user.getUserId();
		if (userId == null ){
		    return returnDate;
        }
        // The post must exist; otherwise business error 020089 is thrown before anything is
        // written.
        PostPO postPO = postService.getPO(new Q("id", "likeCount", "shareCount", "commentCount").eq("id", postId));
        if (postPO == null || postPO.getId() == null) {
        	throw OdyExceptionFactory.businessException("020089");
		}
		// Looks up this user's existing record for the same post and operation type; its id and
		// status decide between an insert and a status update.
		PostExtendPO po = postExtendMapper.get(new Q("id", "status", "type")
				.eq("postId", postId)
				.eq("type", dto.getType())
				.eq("userId", userId));
        if (po == null) {
			// The dto fields are copied first, then userId is taken from the user and not from the
			// dto.
			PostExtendPO addPO = BeanUtils.copyProperties(dto, PostExtendPO.class);
			addPO.setUserId(userId);
			// The insert comes before addPoint because the points call uses addPO's id as part of
			// the account entry's unique key. A null id there makes addPoint throw 020090.
			postExtendMapper.add(new InsertParam(addPO));
			//积分
			returnDate = addPoint(addPO.getId(), dto.getType(),userId);
		}else {
			// Same status as stored: return without touching the row or the post counts, so
			// repeating a request does not count twice.
			if (Objects.equals(dto.getStatus(), po.getStatus())) {
				return returnDate;
			}
			postExtendMapper.updateField(new UF("status", dto.getStatus()).eq("id", po.getId()));
		}
		// Reached for both a new record and a status change, never for an unchanged status.
		postService.updateCountByTypWithTx(dto);
		return returnDate;
	}

	/**
	 * 添加积分
	 * @param id
	 * @param type
	 * @param userId
	 * @throws Exception
	 */
	@Override
	public BigDecimal addPoint(Long id,Integer type,Long userId) throws Exception {
		// Every argument is required; a missing one raises 020090.
		if (id == null || type == null || userId == null) {
			throw OdyExceptionFactory.businessException("020090");
		}
		//查询是否需要积分
		SocialConstants.PostOperationEnum match = SocialConstants.PostOperationEnum.match(type);
		// An operation type with no PostOperationEnum entry raises 020091.
		if (match == null) {
			throw OdyExceptionFactory.businessException("020091");
		}
		//查询积分数量
		BigDecimal point = queryPointAmount(match);
		// A missing, zero or negative rule amount awards nothing. For example, a rule of 0 or -5
		// returns ZERO without calling the account service.
		if (point == null || BigDecimal.ZERO.compareTo(point) >=0) {
			return BigDecimal.ZERO;
		}
		//积分入账
		UserAccountProcessUserAccountRequest userAccountDTO = buildUserAccountRequest(match.getUniqueIdentification() + id, match.getPointType(), userId, point);
		try {
			SoaSdk.invoke(userAccountDTO);
		} catch (SoaSdkException.SoaSdkResponseException e) {
			OdyExceptionFactory.log(e);
			//添加积分失败 不影响流程
			return BigDecimal.ZERO;
		}
		return point;
	}

	/**
	 * 构建
	 * @param uniqueIdentification
	 * @param operationType
	 * @param userId
	 * @param amount
	 * @return
	 */
	private UserAccountProcessUserAccountRequest buildUserAccountRequest(String uniqueIdentification, Integer operationType,Long userId,BigDecimal amount){
		// The request credits the amount to the user entity, with the channel code as process
		// detail, the fixed OUSER_POINT_REFID as relation id and the enum's point type as process
		// type.
		UserAccountProcessUserAccountRequest userAccountDTO = new UserAccountProcessUserAccountRequest();
		userAccountDTO.setAmount(amount);
		userAccountDTO.setEntityId(userId);
		Map<String, Object> map = Maps.newHashMap();
		map.put("channelCode", DomainContainer.getChannelCode());
		userAccountDTO.setProcessDetail(new JSONObject(map));
		userAccountDTO.setRelId(SocialConstants.OUSER_POINT_REFID);
		userAccountDTO.setUniqueIdentification(uniqueIdentification);
		userAccountDTO.setProcessType(operationType);
		return userAccountDTO;
	}

	/**
	 * Asks the CRM point-rule service for the points of this operation's sub-type under the fixed
	 * point type and user entity type. A null response or a null point yields ZERO, while SDK
	 * exceptions are not caught here.
	 */
	public BigDecimal queryPointAmount(SocialConstants.PostOperationEnum opEnum) throws Exception {
		if (opEnum == null) {
			throw OdyExceptionFactory.businessException("020090");
		}
		RuleMatchPointRuleRequest param = new RuleMatchPointRuleRequest();
		param.setType(SocialConstants.OUSER_POINT_TYPE);
		param.setSubType(opEnum.getSubType());
		param.setEntityType(SocialConstants.OUSER_POINT_USER_TYPE);
		RuleMatchPointRuleResponse result = SoaSdk.invoke(param);
		if (result == null || result.getPoint() == null) {
			return BigDecimal.ZERO;
		}
		return result.getPoint();
	}

	@Override
	public Integer getUserPostNumForType(Long userId, Integer type) {
		// A null user is counted as 0 without querying.
		if (userId == null){
			return 0;
		}
		// Only rows whose status is NEW are counted.
		return postExtendMapper.count(new Q().eq("userId", userId).eq("type", type).eq("status", SocialConstants.PostOperationStatus.NEW));
	}


	@Override
	public BaseSelectMapper getMapper() {
		return getPostExtendMapper();
	}
}
