/*
 * Answers like queries for a batch of referenced objects of one like type in the current company,
 * returning a map from each distinct refId to a number. checkLikes gives 1 or 0 for whether the
 * given user holds an active, non-deleted like on each object. queryRefLikes gives each object's
 * stored like count. Both log and swallow any error from their query, so a failed lookup yields 0
 * for every refId.
 */
package com.calvatro.social.business.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SocialUserLikesDao;
import com.calvatro.social.business.mybatis.write.dao.SocialObjectCountDao;
import com.calvatro.social.business.read.manage.SocialLikeReadManage;
import com.calvatro.social.model.constants.UserLikesConstants;
import com.calvatro.social.model.example.SocialUserLikesPOExample;
import com.calvatro.social.model.po.SocialObjectCountPO;
import com.calvatro.social.model.po.SocialObjectCountPOExample;
import com.calvatro.social.model.po.SocialUserLikesPO;
import com.calvatro.social.model.vo.SocialLikeInputApiVo;
import com.calvatro.social.model.vo.SocialLikeOutputApiVo;
import com.calvatro.social.utils.Collections3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("socialLikeReadManage")
public class SocialLikeReadManageImpl implements SocialLikeReadManage {

	private Logger log = LoggerFactory.getLogger(SocialLikeReadManageImpl.class);

	@Resource
	private SocialUserLikesDao socialUserLikesDao;

	@Resource
	private SocialObjectCountDao socialObjectCountDao;

	@Override
	public SocialLikeOutputApiVo checkLikes(Long userId, SocialLikeInputApiVo inputApiVo) throws BusinessException {
		//返回结果
		SocialLikeOutputApiVo outputApiVo = new SocialLikeOutputApiVo();
		//当前公司clientCompanyId
		Long clientCompanyId = SystemContext.getCompanyId();

		//查询库中的数据
		List<SocialUserLikesPO> socialUserLikesPoList = null;
		try {
			SocialUserLikesPOExample example = new SocialUserLikesPOExample();
			SocialUserLikesPOExample.Criteria criteria = example.createCriteria();
			// Matches this user's rows of the given like type among the requested refIds that are
			// not deleted and carry the active like status.
			criteria.andUserIdEqualTo(userId);
			criteria.andRefIdIn(inputApiVo.getRefIds());
			criteria.andRefTypeEqualTo(inputApiVo.getLikeType());
			criteria.andCompanyIdEqualTo(clientCompanyId);
			criteria.andIsDeletedEqualTo(UserLikesConstants.IS_DELTED_NO);
			criteria.andStatusEqualTo(UserLikesConstants.USER_LIKE_STATUS_YES);
			socialUserLikesPoList = socialUserLikesDao.selectByExample(example);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("SocialLikeReadManageImpl.checkLikes:", e);
		}

		Map<Long, SocialUserLikesPO> likesPoMap = new HashMap<Long, SocialUserLikesPO>();
		// Rows are keyed by refId so each requested id is found in one lookup; with no rows the
		// map stays empty and every refId gets 0.
		if (Collections3.isNotEmpty(socialUserLikesPoList)) {
			likesPoMap = Collections3.extractToMap(socialUserLikesPoList, "refId");
		}

		Map<Long, Integer> likeData = new HashMap<Long, Integer>();
		//去除重复
		Set<Long> refIdSet = new HashSet<>(inputApiVo.getRefIds());
		for (Long refId : refIdSet) {
			SocialUserLikesPO po = likesPoMap.get(refId);
			likeData.put(refId, po == null ? 0 : 1);
		}
		outputApiVo.setLikeData(likeData);
		return outputApiVo;
	}

	@Override
	public SocialLikeOutputApiVo queryRefLikes(SocialLikeInputApiVo inputApiVo) throws BusinessException {
		SocialLikeOutputApiVo outputApiVo = new SocialLikeOutputApiVo();
		//当前公司clientCompanyId
		Long clientCompanyId = SystemContext.getCompanyId();

		//查询likes
		List<SocialObjectCountPO> socialObjectCountPoList = null;
		try {
			SocialObjectCountPOExample example = new SocialObjectCountPOExample();
			SocialObjectCountPOExample.Criteria criteria = example.createCriteria();
			// There is no user condition here, because count rows belong to objects; they are
			// filtered by refIds, type, company and not deleted.
			criteria.andRefIdIn(inputApiVo.getRefIds());
			criteria.andRefTypeEqualTo(inputApiVo.getLikeType());
			criteria.andCompanyIdEqualTo(clientCompanyId);
			criteria.andIsDeletedEqualTo(UserLikesConstants.IS_DELTED_NO);
			socialObjectCountPoList = socialObjectCountDao.selectByExample(example);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("SocialLikeReadManageImpl.queryRefLikes:", e);
		}

		Map<Long, SocialObjectCountPO> objectCountPoMap = new HashMap<Long, SocialObjectCountPO>();
		if (Collections3.isNotEmpty(socialObjectCountPoList)) {
			objectCountPoMap = Collections3.extractToMap(socialObjectCountPoList, "refId");
		}

		Map<Long, Integer> likeData = new HashMap<Long, Integer>();
		// For example, refIds [5, 6] with a count row for 5 holding 12 likes give {5=12, 6=0}; a
		// refId without a row reports 0.
		Set<Long> refIdSet = new HashSet<>(inputApiVo.getRefIds());
		for (Long refId : refIdSet) {
			SocialObjectCountPO po = objectCountPoMap.get(refId);
			likeData.put(refId, po == null ? 0 : po.getLikes().intValue());
		}
		outputApiVo.setLikeData(likeData);
		return outputApiVo;
	}

}
