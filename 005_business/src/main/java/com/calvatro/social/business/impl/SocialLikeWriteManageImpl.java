/*
 * Records likes and unlikes of a referenced object by a user within the current company, keeping
 * several tallies in step. These are the per-user like rows, a per-object like count, the liker's
 * like count and, for likes of a user (type 2), that user's received-like statistics. doLikeWithTx
 * and doUnLikeWithTx each run their writes in a fixed order. Both first call
 * updateGotLikeStatistics to learn which user was liked before they touch received-like counts. A
 * first-time like can also award points through the remote point service.
 */
package com.calvatro.social.business.impl;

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

@Service("socialLikeWriteManage")
public class SocialLikeWriteManageImpl implements SocialLikeWriteManage {
    @Autowired
    private SocialUserLikesDao userLikesDao;
    @Autowired
    private SocialUserLikesWriteDao userLikesWriteDao;
    @Autowired
    private SocialUserProfileWriteDao userProfileWriteDao;
    @Autowired
    private UserPointRemoteService userPointRemoteService;
    @Autowired
    private SocialObjectCountDao objectCountDao;

    /**
     * After the active-like check, the liked user's statistics are updated first. The id that step
     * returns is needed both for the points check in saveUserLike and for the received-like count
     * at the end.
     */
    @Override
    public void doLikeWithTx(Long userId, SocialLikeInputVo input) throws Exception {

        Long companyId = SystemContext.getCompanyId();
        // A like that already stands changes nothing.
        SocialUserLikesPOExample liked = new SocialUserLikesPOExample();
        liked.createCriteria()
                .andCompanyIdEqualTo(companyId)
                .andRefIdEqualTo(input.getRefId())
                .andRefTypeEqualTo(input.getLikeType())
                .andUserIdEqualTo(userId)
                .andStatusEqualTo(UserLikesConstants.USER_LIKE_STATUS_YES);
        if (Collections3.isNotEmpty(userLikesDao.selectByExample(liked))) {
            return;
        }
        /*更新SOCIAL_USER_PROFILE被赞次数*/
        Long gotUserid = updateGotLikeStatistics(userId, companyId, input, SocialUserProfilePO.UPDATE_NUM_ADD);

        /*用户点赞表*/
        saveUserLike(userId, gotUserid, input, companyId);

        /*点赞次数表*/
        saveObjectCount(input, companyId);

        /*SOCIAL_USER_PROFILE更新点赞用户的喜欢数量*/
        userProfileWriteDao.addUserLikeNum(userId, companyId);

        /*SOCIAL_USER_PROFILE点赞被点赞者的被喜欢数量*/
        userProfileWriteDao.addUserGotLikeNum(gotUserid, companyId);
    }

    /**
     * 取消点赞
     */
    @Override
    public void doUnLikeWithTx(Long userId, SocialLikeInputVo input) throws Exception {
        // The counters are decremented only when a live like was taken back.
        Long companyId = SystemContext.getCompanyId();
        /*用户点赞表*/
        if (userLikesWriteDao.updateSocialUserLikesForUnlike(userId, input.getLikeType(), input.getRefId(), companyId) == 0) {
            return;
        }
        /*更新SOCIAL_USER_PROFILE被赞次数*/
        Long gotUserid = updateGotLikeStatistics(userId, companyId, input, SocialUserProfilePO.UPDATE_NUM_SUB);
        /*点赞次数表*/
        objectCountDao.subtractLikes(input.getRefId(), companyId);
        /*更新点赞用户的喜欢数量*/
        userProfileWriteDao.subtractUserLikeNum(userId, companyId);
        /*更新点赞被点赞者的被喜欢数量*/
        userProfileWriteDao.subtractUserGotLikeNum(gotUserid, companyId);

    }

    /**
     * Reuses any existing row for this user and object regardless of its status. With no row, a
     * new one is inserted under an id from SEQUtil; otherwise the row is switched back to liked
     * through updateSocialUserLikesForLike.
     */
    private void saveUserLike(Long userId, Long gotUserid, SocialLikeInputVo input, Long companyId) throws Exception {
        //用户点赞表
        SocialUserLikesPOExample example = new SocialUserLikesPOExample();
        example.createCriteria()
                .andCompanyIdEqualTo(companyId)
                .andRefIdEqualTo(input.getRefId())
                .andRefTypeEqualTo(input.getLikeType())
                .andUserIdEqualTo(userId);
        List<SocialUserLikesPO> userLikePoList = userLikesDao.selectByExample(example);
        if (Collections3.isEmpty(userLikePoList)) {
            //插入
            Long id = SEQUtil.getUUID();
            userLikesWriteDao.insertSocialUserLikes(id, userId, input.getLikeType(), input.getRefId(), companyId);
            // Points are granted when the user likes himself: the liked user (gotUserid) or the refId is him.
            // Points are given on the first insert only, never when an earlier row is reactivated.
            if (userId.equals(gotUserid) || userId.equals(input.getRefId())) {
                //赠送积分
                PointMainInputVO inputVO = new PointMainInputVO();
                // The points request names the user, the company and the LIKE rule code.
                inputVO.setUserId(userId);
                inputVO.setCompanyId(companyId);
                inputVO.setRuleType(SocialPointRuleTypeCode.LIKE.getCode());
                userPointRemoteService.getMatchPointAndAddPoint(inputVO);
            }
        } else {
            //更新
            userLikesWriteDao.updateSocialUserLikesForLike(userId, input.getLikeType(), input.getRefId(), companyId);
        }
    }

    /**
     * Keeps one live count row per object, considering only rows not marked deleted. Without such
     * a row, one is inserted starting at INIT_LIKE_TIMES; otherwise addLikes increments the count
     * by ref id and company.
     */
    private void saveObjectCount(SocialLikeInputVo input, Long companyId) throws Exception {
        //点赞次数表
        SocialObjectCountPOExample example = new SocialObjectCountPOExample();
        example.createCriteria()
                .andCompanyIdEqualTo(companyId)
                .andRefIdEqualTo(input.getRefId())
                .andRefTypeEqualTo(input.getLikeType())
                .andIsDeletedEqualTo(UserLikesConstants.IS_DELTED_NO);
        List<SocialObjectCountPO> objectCountPoList = objectCountDao.selectByExample(example);
        if (Collections3.isEmpty(objectCountPoList)) {
            SocialObjectCountPO objectCountPo = new SocialObjectCountPO();
            // The new row starts at INIT_LIKE_TIMES rather than being incremented, because the
            // like being saved is the first counted for it.
            objectCountPo.setLikes(UserLikesConstants.INIT_LIKE_TIMES);//点赞数量初始值化
            objectCountPo.setRefId(input.getRefId());
            objectCountPo.setRefType(input.getLikeType());
            objectCountPo.setCompanyId(companyId);
            objectCountPo.setIsDeleted(UserLikesConstants.IS_DELTED_NO);
            objectCountDao.insert(objectCountPo);
        } else {
            //添加点赞次数
            objectCountDao.addLikes(input.getRefId(), companyId);
        }
    }

    /**
     * Only like type 2 treats the refId as a user id: that user's profile likes statistic is
     * raised or lowered according to updateType, and the id is returned. Every other type changes
     * nothing here and returns null, which the callers then pass on as the liked user.
     */
    private Long updateGotLikeStatistics(Long userId, Long companyId, SocialLikeInputVo input, int updateType) throws Exception {
        Long gotUserid = null;
        switch (input.getLikeType()) {
            case 2:
                //按更新类型增减被赞统计数量
                gotUserid = input.getRefId();
                userProfileWriteDao.updateStatisticsNum(input.getRefId(), SocialUserProfilePO.UPDATE_LIKES, updateType);
                break;
            default:
        }
        return gotUserid;
    }

}
