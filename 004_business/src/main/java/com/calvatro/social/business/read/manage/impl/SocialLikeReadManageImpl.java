/*
 * Answers like queries for a batch of referenced objects in the current company, which is taken
 * from SystemContext. checkLikes reports, for each ref id, whether the given user has an active,
 * undeleted like of the given type, as 1 or 0. queryRefLikes reports each ref id's stored like
 * total. Both run one IN query over the ref ids and key the rows by refId. They then add one entry
 * per distinct requested id, with 0 for any id that has no row.
 */
package com.calvatro.social.business.read.manage.impl;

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
    public SocialLikeOutputApiVo checkLikes(Long userId, SocialLikeInputApiVo input) throws BusinessException {

        SocialLikeOutputApiVo result = new SocialLikeOutputApiVo();

        Long companyId = SystemContext.getCompanyId();

        List<SocialUserLikesPO> socialUserLikesPoList = null;

        // A failing query is logged and swallowed, which leaves the list null. Every requested id
        // is then reported as 0 instead of the error reaching the caller.
        try {
            SocialUserLikesPOExample example = new SocialUserLikesPOExample();
            example.createCriteria().andUserIdEqualTo(userId).andRefIdIn(input.getRefIds())
                    .andRefTypeEqualTo(input.getLikeType()).andCompanyIdEqualTo(companyId)
                    .andIsDeletedEqualTo(UserLikesConstants.IS_DELTED_NO)
                    .andStatusEqualTo(UserLikesConstants.USER_LIKE_STATUS_YES);
            socialUserLikesPoList = socialUserLikesDao.selectByExample(example);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("SocialLikeReadManageImpl.checkLikes:", e);
        }

        Map<Long, SocialUserLikesPO> likesPoMap = new HashMap<>();
        // Rows are keyed by their refId property so each requested id needs a single map lookup.
        if (Collections3.isNotEmpty(socialUserLikesPoList)) {
            likesPoMap = Collections3.extractToMap(socialUserLikesPoList, "refId");
        }

        Map<Long, Integer> likeData = new HashMap<>();

        // The HashSet drops duplicate ids. It is built outside the try, so a null refIds list
        // throws NullPointerException here. Example: refIds [5, 7, 5] with a like row only for 7
        // gives {5: 0, 7: 1}.
        Set<Long> refIdSet = new HashSet<>(input.getRefIds());
        for (Long refId : refIdSet) {
            SocialUserLikesPO po = likesPoMap.get(refId);
            likeData.put(refId, po == null ? 0 : 1);
        }

        result.setLikeData(likeData);
        return result;
    }


    @Override
    public SocialLikeOutputApiVo queryRefLikes(SocialLikeInputApiVo input) throws BusinessException {

        SocialLikeOutputApiVo result = new SocialLikeOutputApiVo();

        Long companyId = SystemContext.getCompanyId();

        List<SocialObjectCountPO> socialObjectCountPoList = null;

        // Same fail-soft handling as checkLikes: on error every requested id gets 0.
        try {
            SocialObjectCountPOExample example = new SocialObjectCountPOExample();
            example.createCriteria().andRefIdIn(input.getRefIds()).andRefTypeEqualTo(input.getLikeType())
                    .andCompanyIdEqualTo(companyId)
                    .andIsDeletedEqualTo(UserLikesConstants.IS_DELTED_NO);
            socialObjectCountPoList = socialObjectCountDao.selectByExample(example);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("SocialLikeReadManageImpl.queryRefLikes:", e);
        }

        Map<Long, SocialObjectCountPO> objectCountPoMap = new HashMap<>();
        if (Collections3.isNotEmpty(socialObjectCountPoList)) {
            objectCountPoMap = Collections3.extractToMap(socialObjectCountPoList, "refId");
        }

        Map<Long, Integer> likeData = new HashMap<>();

        Set<Long> refIdSet = new HashSet<>(input.getRefIds());
        for (Long refId : refIdSet) {
            SocialObjectCountPO po = objectCountPoMap.get(refId);
            // A missing count row gives 0; otherwise the likes value is narrowed to int. For
            // example, a row with likes 12 for ref 9 yields {9: 12}.
            likeData.put(refId, po == null ? 0 : po.getLikes().intValue());
        }

        result.setLikeData(likeData);

        return result;
    }
}
