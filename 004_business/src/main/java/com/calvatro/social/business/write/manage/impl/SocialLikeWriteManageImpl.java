/*
 * Records likes and unlikes by a user on a reference (refId plus like type) within the company
 * taken from SystemContext. It keeps several counters in step: the per-object like count, the
 * liker's given-like count, the receiver's got-like count and, for type 2, the liked user's
 * profile statistics. Liking first checks for a live like and returns early, so repeating a like
 * changes nothing; unliking returns early when its row update touches nothing. A first-ever like
 * row for a user, reference and type may also trigger a point award through the remote point
 * service.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.social.business.mybatis.read.dao.SocialUserLikesDao;
import com.calvatro.social.business.mybatis.write.dao.SocialObjectCountDao;
import com.calvatro.social.business.mybatis.write.dao.SocialUserLikesWriteDao;
import com.calvatro.social.business.mybatis.write.dao.SocialUserProfileWriteDao;
import com.calvatro.social.business.remote.UserPointRemoteService;
import com.calvatro.social.business.write.manage.SocialLikeWriteManage;
import com.calvatro.social.model.constants.UserLikesConstants;
import com.calvatro.social.model.example.SocialUserLikesPOExample;
import com.calvatro.social.model.po.SocialObjectCountPO;
import com.calvatro.social.model.po.SocialObjectCountPOExample;
import com.calvatro.social.model.po.SocialUserLikesPO;
import com.calvatro.social.model.po.SocialUserProfilePO;
import com.calvatro.social.model.vo.SocialLikeInputVo;
import com.calvatro.social.model.vo.constant.SocialPointRuleTypeCode;
import com.calvatro.social.model.vo.remote.PointMainInputVO;
import com.calvatro.social.utils.Collections3;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 点赞-管理实现
 *
 */
@Service("socialLikeWriteManage")
public class SocialLikeWriteManageImpl implements SocialLikeWriteManage{

    @Autowired
    private SocialUserLikesDao socialUserLikesDao;
    @Autowired
    private SocialUserLikesWriteDao socialUserLikesWriteDao;
    @Autowired
    private SocialUserProfileWriteDao socialUserProfileWriteDao;
    @Autowired
    private UserPointRemoteService userPointRemoteService;
    @Autowired
    private SocialObjectCountDao socialObjectCountDao;

    @Override
    public void doLikeWithTx(Long userId, SocialLikeInputVo input)throws Exception {
        // Company scope comes from SystemContext, not from the input.
        Long companyId = SystemContext.getCompanyId();
        // A like that already stands changes nothing.
        SocialUserLikesPOExample liked = new SocialUserLikesPOExample();
        liked.createCriteria().andCompanyIdEqualTo(companyId)
                .andRefIdEqualTo(input.getRefId()).andRefTypeEqualTo(input.getLikeType())
                .andUserIdEqualTo(userId).andStatusEqualTo(UserLikesConstants.USER_LIKE_STATUS_YES);
        if(Collections3.isNotEmpty(socialUserLikesDao.selectByExample(liked))){
            return;
        }
        // For a user like (type 2), this adjusts the liked user's statistics and returns that
        // user; other types give null.
        Long gotUserid = processBusinessData(userId, companyId, input, SocialUserProfilePO.UPDATE_NUM_ADD);
        // doLike receives the receiver id so it can decide on points. Because of this order,
        // profile statistics are adjusted before the like row is written.
        doLike(userId, gotUserid, input, companyId);
        addLikeTimes(input, companyId);
        //点赞人数+1
        socialUserProfileWriteDao.addUserLikeNum(userId,companyId);
        // gotUserid is null for any type other than 2 and is passed on as it is.
        socialUserProfileWriteDao.addUserGotLikeNum(gotUserid,companyId);
    }

    @Override
    public void doUnLikeWithTx(Long userId, SocialLikeInputVo input) throws Exception{
        Long companyId = SystemContext.getCompanyId();
        // The like row is flagged as unliked first. The counters below are then decremented only
        // when a live like was taken back.
        if (socialUserLikesWriteDao.updateSocialUserLikesForUnlike(userId, input.getLikeType(), input.getRefId(), companyId) == 0) {
            return;
        }
        Long gotUserid = processBusinessData(userId, companyId, input, SocialUserProfilePO.UPDATE_NUM_SUB);
        // Unlike liking, the object counter is decremented directly by refId and company, with no
        // lookup or insert.
        socialObjectCountDao.subtractLikes(input.getRefId(),companyId);
        socialUserProfileWriteDao.subtractUserLikeNum(userId,companyId);
        socialUserProfileWriteDao.subtractUserGotLikeNum(gotUserid,companyId);
    }

    /**
     * With no row at all for this user, ref and type, a new row is inserted under a SEQUtil id and
     * points may be granted; an existing unliked row is flipped back with no points. For user 7
     * liking user 7 (type 2), gotUserid is 7, so the first branch grants points. For user 7 liking
     * another type with refId 7, gotUserid is null, so the second branch grants them.
     */
    private void doLike(Long userId, Long gotUserid, SocialLikeInputVo input, Long companyId)throws Exception {
        SocialUserLikesPOExample example = new SocialUserLikesPOExample();
        example.createCriteria().andCompanyIdEqualTo(companyId)
                .andRefIdEqualTo(input.getRefId()).andRefTypeEqualTo(input.getLikeType())
                .andUserIdEqualTo(userId);
        // This lookup has no status filter, so it also finds unliked rows; re-liking therefore
        // never inserts a second row or grants points again.
        List<SocialUserLikesPO> userLikePoList = socialUserLikesDao.selectByExample(example);
        if(Collections3.isEmpty(userLikePoList)){
            Long id = SEQUtil.getUUID();
            socialUserLikesWriteDao.insertSocialUserLikes(id, userId, input.getLikeType(), input.getRefId(), companyId);
            //如果是自己给自己或者自己给自己的贴子点赞的话增加积分
            if(userId.equals(gotUserid)){
                //自己给自己或者给自己的帖子点赞，发放积分
                PointMainInputVO inputVO = new PointMainInputVO();
                inputVO.setUserId(userId);
                inputVO.setCompanyId(companyId);
                inputVO.setRuleType(SocialPointRuleTypeCode.LIKE.getCode());
                userPointRemoteService.getMatchPointAndAddPoint(inputVO);
            }else if(userId.equals(input.getRefId())){
                //自己给自己的点赞，发放积分
                PointMainInputVO inputVO = new PointMainInputVO();
                inputVO.setUserId(userId);
                inputVO.setCompanyId(companyId);
                inputVO.setRuleType(SocialPointRuleTypeCode.LIKE.getCode());
                userPointRemoteService.getMatchPointAndAddPoint(inputVO);
            }
        }else {
            socialUserLikesWriteDao.updateSocialUserLikesForLike(userId, input.getLikeType(), input.getRefId(), companyId);
        }

    }

    /**
     * Keeps one non-deleted counter row per company, refId and type. The first like creates it at
     * INIT_LIKE_TIMES, and later likes call addLikes with refId and company.
     */
    private void addLikeTimes(SocialLikeInputVo input, Long companyId)throws Exception{
        SocialObjectCountPOExample example = new SocialObjectCountPOExample();
        example.createCriteria().andCompanyIdEqualTo(companyId)
                .andRefIdEqualTo(input.getRefId())
                .andRefTypeEqualTo(input.getLikeType())
                .andIsDeletedEqualTo(UserLikesConstants.IS_DELTED_NO);
        List<SocialObjectCountPO> objectCountPoList = socialObjectCountDao.selectByExample(example);
        if(Collections3.isEmpty(objectCountPoList)){
            SocialObjectCountPO objectCountPo = new SocialObjectCountPO();
            objectCountPo.setLikes(UserLikesConstants.INIT_LIKE_TIMES);
            objectCountPo.setRefId(input.getRefId());
            objectCountPo.setRefType(input.getLikeType());
            objectCountPo.setCompanyId(companyId);
            objectCountPo.setIsDeleted(UserLikesConstants.IS_DELTED_NO);
            socialObjectCountDao.insert(objectCountPo);
        }else {
            socialObjectCountDao.addLikes(input.getRefId(),companyId);
        }
    }

    private Long processBusinessData(Long userId, Long companyId,SocialLikeInputVo input, int updateType)throws Exception{
        Long gotUserid = null;
        // Only like type 2 (a user, the refId) touches profile statistics. updateType decides
        // whether the count goes up or down.
        switch(input.getLikeType()){
            case 2:
                //用户
                gotUserid = input.getRefId();
                // updateType arrives as UPDATE_NUM_ADD from liking or UPDATE_NUM_SUB from
                // unliking.
                socialUserProfileWriteDao.updateStatisticsNum(input.getRefId(), SocialUserProfilePO.UPDATE_LIKES, updateType);
                break;
            default:
                break;
        }
        return gotUserid;
    }

}
