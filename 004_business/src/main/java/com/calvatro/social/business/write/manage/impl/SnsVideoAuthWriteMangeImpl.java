/*
 * Grants video authorization to users in bulk: it writes one authorization record per user through
 * the DAO and reports total, invalid, success and failed user ids in a BatchOperateRetDTO. The
 * mobile-number entry point trims and checks the numbers, resolves them to users in pages of 100,
 * then passes the users to the user-id insert path and merges that result. The user-id insert path
 * can resolve bare ids into full user data, converts each user with the shared conversion method,
 * and inserts or upserts in chunks of 100. The update path resolves ids the same way and rewrites
 * the records in one batch call. Every record is stamped with the current company from
 * SystemContext and with the operator from the passed UserInfo.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.read.dao.SnsVideoAuthDao;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.business.write.manage.SnsVideoAuthWriteMange;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.dto.PagingTool;
import com.calvatro.social.model.enums.AuthTypeEnum;
import com.calvatro.social.model.live.dto.BatchOperateRetDTO;
import com.calvatro.social.model.po.SnsVideoAuthPO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.TextUtils;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("snsVideoAuthWriteMange")
public class SnsVideoAuthWriteMangeImpl implements SnsVideoAuthWriteMange {
    private static Logger logger = LoggerFactory.getLogger(SnsVideoAuthWriteMangeImpl.class);

    /**
     * DAO used for batch insert, upsert, lookup by record id and batch update of authorization
     * records.
     */
    @Autowired
    SnsVideoAuthDao snsVideoAuthDao;

    /**
     * Remote user service that turns ids or mobile numbers into full user data for the current
     * company.
     */
    @Autowired
    UserInfoRemoteService userInfoRemoteService;

    @Override
    public BatchOperateRetDTO insertByUserIdWithTx(List<SocialUUserVo> userInfoList, AuthTypeEnum authTypeEnum, UserInfo userCache, boolean updateIfPossible) throws SocialException {
        // Operator, user list and authorization type must all be present before anything is
        // written; each failed check goes through GlobalAssert with a translated message.
        GlobalAssert.notNull(userCache, I18nUtils.translate("获取当前用户失败"));
        GlobalAssert.notNull(userCache.getUserId(), I18nUtils.translate("获取当前用户失败"));
        GlobalAssert.notEmpty(userInfoList, I18nUtils.translate("用户列表不可为空"));
        GlobalAssert.notNull(authTypeEnum, I18nUtils.translate("授权类型不可为空"));
        BatchOperateRetDTO dto = new BatchOperateRetDTO();
        int listSize = userInfoList.size();
        dto.setTotalCount(listSize);
        // Duplicates are dropped and counted as invalid: 5 entries holding 2 repeats leave 3
        // entries and an invalid count of 2.
        userInfoList = Collections3.getUniqueList(userInfoList);
        if (userInfoList.size() < listSize) {
            logger.warn("{} items removed from add user auth list", listSize - userInfoList.size());
            dto.setInvalidCount(listSize - userInfoList.size());
        }
        if (Collections3.isEmpty(userInfoList)) {
            return dto;
        }
        // Only the first entry is checked. When it carries just an id, the whole list is replaced
        // by the remote lookup result, and users the service does not return become invalid. With
        // 10 input ids and 7 users found, the invalid count becomes 3; with none found, all 10 are
        // invalid and nothing is written.
        if (userInfoList.get(0).isUserIdOnly()) {
            UserInDTO inDTO = new UserInDTO();
            inDTO.setUserIds(Collections3.extractToList(userInfoList, "id"));
            userInfoList = userInfoRemoteService.getUserInfo(inDTO, SystemContext.getCompanyId());
            if (!Collections3.isNotEmpty(userInfoList)) {
                dto.setInvalidCount(listSize);
                return dto;
            }
            dto.setInvalidCount(listSize - userInfoList.size());
        }
        // Writes in chunks of 100: 250 users give chunks of 100, 100 and 50, and success counts
        // and failures add up across the chunks.
        List<List<SocialUUserVo>> userSplitedList = Collections3.splitList(userInfoList, 100);
        List<Long> errorList = new ArrayList();
        for (List<SocialUUserVo> oneList : userSplitedList) {
            appendUserTypeToUserList(oneList);
            List<SnsVideoAuthPO> insertList = new ArrayList<>(oneList.size());
            for (SocialUUserVo userDTO : oneList) {
                insertList.add(convertToSnsVideoAuthPo(userDTO, authTypeEnum, userCache));
            }
            List<Long> successIdList;
            // With updateIfPossible the DAO's insertOrUpdate is used; otherwise only batchInsert
            // is attempted.
            if (updateIfPossible) {
                successIdList = snsVideoAuthDao.insertOrUpdate(insertList);
            } else {
                successIdList = snsVideoAuthDao.batchInsert(insertList);
            }
            if (Collections3.isNotEmpty(successIdList)) {
                // The returned id list is passed through Collections3.remoteFromList with null
                // before its size is added to the success count.
                successIdList = Collections3.remoteFromList(successIdList, null);
                dto.setSuccessCount(dto.getSuccessCount() + successIdList.size());
            }
            // When fewer ids come back than records were sent, the failed users are found by
            // reading the stored records for the returned ids and subtracting their user ids from
            // the chunk's user ids. If no ids come back, the whole chunk counts as failed. For a
            // chunk of 100 with 97 ids back, the 3 user ids missing from the stored rows go to the
            // fail list.
            if (Collections3.isEmpty(successIdList) || successIdList.size() < insertList.size()) {
                List<Long> errorUserList = null;
                if (Collections3.isNotEmpty(successIdList)) {
                    List<SnsVideoAuthPO> currentUsers = snsVideoAuthDao.selectVideoAuthById(successIdList);
                    List<Long> targetUserList = Collections3.extractToList(insertList, "userId");
                    List<Long> successInsertList = Collections3.extractToList(currentUsers, "userId");
                    errorUserList = Collections3.subtract(targetUserList, successInsertList);
                } else {
                    errorUserList = Collections3.extractToList(insertList, "userId");
                }
                errorList.addAll(errorUserList);
                dto.getFailList().addAll(errorUserList);
            }
        }
        return dto;
    }

    /**
     * Called on each chunk before conversion and on the update path's lookup result; returns at
     * once for an empty list.
     */
    private void appendUserTypeToUserList(List<SocialUUserVo> oneList) {
        if (Collections3.isEmpty(oneList)) {
            return;
        }

    }

    @Override
    public BatchOperateRetDTO insertByUserMobileWithTx(List<String> mobileList, AuthTypeEnum authTypeEnum, UserInfo userCache, boolean updateIfPossible) throws SocialException {
        GlobalAssert.notEmpty(mobileList, I18nUtils.translate("手机号列表为空"));
        int inputSize = mobileList.size();
        List<String> correctMobileList = new ArrayList<>(mobileList.size());
        BatchOperateRetDTO dto = new BatchOperateRetDTO();
        dto.setTotalCount(inputSize);
        // Each number is trimmed and kept only if TextUtils.isMobile accepts it; rejected numbers
        // are logged and later count as invalid.
        for (String mobile : mobileList) {
            if (TextUtils.isMobile(mobile.trim())) {
                correctMobileList.add(mobile.trim());
            } else {
                logger.warn("invalid mobile {}", mobile);
            }
        }
        GlobalAssert.notEmpty(mobileList, I18nUtils.translate("手机号格式不正确"));
        // cache entry acts as a lock so only one mobile import runs at a time
        String lockKey = "SnsVideoAuthWriteMangeImpl.insertByUserMobileWithTx";
        // The key is read first and then added with the operator's username for 200 seconds. The
        // import is refused if the add fails or if a holder was already seen, and the expiry frees
        // the key even if the finally block never runs.
        String currentUser = (String) CacheUtil.getCache().get(lockKey);
        boolean addLock = CacheUtil.getCache().addBySecond(lockKey, userCache.getUsername(), 200);
        if (!addLock || currentUser != null) {
            logger.error(I18nUtils.translate("用户操作直播权限导入未结束,") +
                    I18nUtils.translate("操作用户") + currentUser);
            throw OdyExceptionFactory.businessException("020122");
        }
        // The lock is taken before this try block, so a refused caller throws without reaching the
        // finally block that would remove the running import's key. Any exception inside is
        // rewrapped as a business exception, and the key is removed on every exit.
        try {
            dto.setInvalidCount(inputSize - mobileList.size());
            correctMobileList = Collections3.getUniqueList(correctMobileList);
            // The invalid count covers numbers lost to the format check and to duplicates: 10
            // numbers with 2 malformed and 1 repeated leave 7, with an invalid count of 3.
            if (inputSize > correctMobileList.size()) {
                logger.warn("{} invalid mobile numbers removed from add user auth list", inputSize - correctMobileList.size());
                dto.setInvalidCount(inputSize - correctMobileList.size());
            }
            // Each lookup sets the page size to the number of mobiles sent, so one page per chunk
            // can hold all matches.
            List<List<String>> mobileSplitedList = Collections3.splitList(correctMobileList, 100);
            List<SocialUUserVo> userList = new ArrayList<>(correctMobileList.size());
            for (List<String> list : mobileSplitedList) {
                userList.addAll(getUserListFromMobileList(list));
            }
            // Numbers that match no user also count as invalid; if none match, nothing is written.
            if (Collections3.isNotEmpty(userList)) {
                dto.setInvalidCount(inputSize - userList.size());
            } else {
                dto.setInvalidCount(inputSize);
                return dto;
            }
            // The matched users go through the id insert path, and its counts are merged into this
            // result with appendMoreStep.
            BatchOperateRetDTO dto1 = insertByUserIdWithTx(userList, authTypeEnum, userCache, updateIfPossible);
            dto.appendMoreStep(dto1);
            return dto;
        } catch (Exception e) {
            throw OdyExceptionFactory.businessException(e, "020124");
        } finally {
            CacheUtil.getCache().remove(lockKey);
        }
    }

    /**
     * Unlike the insert path, ids the remote service does not know are still updated using a
     * record built from the id alone. The success count is the number of records sent, not a count
     * returned by the DAO.
     */
    @Override
    public BatchOperateRetDTO updateByUserIdWithTx(List<Long> list, AuthTypeEnum authTypeEnum, UserInfo userCache) throws SocialException {
        GlobalAssert.notNull(userCache, I18nUtils.translate("获取当前用户失败"));
        GlobalAssert.notNull(userCache.getUserId(), I18nUtils.translate("获取当前用户失败"));
        GlobalAssert.notEmpty(list, I18nUtils.translate("用户列表不可为空"));
        GlobalAssert.notNull(authTypeEnum, I18nUtils.translate("授权类型不可为空"));
        BatchOperateRetDTO dto = new BatchOperateRetDTO();
        dto.setTotalCount(list.size());
        List<Long> userId = Collections3.getUniqueList(list);
        if (userId.size() < list.size()) {
            logger.warn("{} items removed from add user auth list", list.size() - userId.size());
            dto.setInvalidCount(list.size() - userId.size());
        }
        if (Collections3.isEmpty(userId)) {
            return dto;
        }
        // Keyed by user id so each requested id picks up its remote data while keeping the order
        // of the deduplicated input.
        Map<Long, SocialUUserVo> userVoMap = new HashMap(userId.size());
        UserInDTO inDTO = new UserInDTO();
        inDTO.setUserIdList(userId);
        List<SocialUUserVo> userInfoList = userInfoRemoteService.getUserInfo(inDTO, SystemContext.getCompanyId());
        appendUserTypeToUserList(userInfoList);
        if (Collections3.isNotEmpty(userInfoList)) {
            for (SocialUUserVo userVo : userInfoList) {
                userVoMap.put(userVo.getId(), userVo);
            }
        }
        List<SnsVideoAuthPO> toUpdateList = new ArrayList<>(userInfoList.size());
        for (Long u : userId) {
            SocialUUserVo userDTO = userVoMap.get(u);
            if (userDTO == null) {
                userDTO = new SocialUUserVo();
                userDTO.setId(u);
            }
            toUpdateList.add(convertToSnsVideoAuthPo(userDTO, authTypeEnum, userCache));
        }
        snsVideoAuthDao.batchUpdateVideoAuth(toUpdateList);
        dto.setSuccessCount(toUpdateList.size());
        return dto;
    }

    /**
     * Returns an empty list for an empty input or a null page; otherwise it returns the page's
     * list as the service built it.
     */
    private List<SocialUUserVo> getUserListFromMobileList(List<String> mobileList) {
        if (Collections3.isEmpty(mobileList)) {
            return Collections.emptyList();
        }
        UserInDTO inDTO = new UserInDTO();
        inDTO.setMobileList(mobileList);
        inDTO.setItemsPerPage(mobileList.size());
        PagingTool<SocialUUserVo> userInfo = userInfoRemoteService.getUserInfoWithPage(inDTO, SystemContext.getCompanyId());
        if (userInfo != null) {
            return userInfo.getListObj();
        }
        return Collections.emptyList();
    }

    /**
     * Company comes from SystemContext, authorization type from the enum, user fields from the
     * user, and creator, updater and operator name from the operator. Operation time and create
     * time each get their own new Date.
     */
    private SnsVideoAuthPO convertToSnsVideoAuthPo(SocialUUserVo userDTO, AuthTypeEnum authTypeEnum, UserInfo userCache) {
        SnsVideoAuthPO po = new SnsVideoAuthPO();
        po.setCompanyId(SystemContext.getCompanyId());
        po.setAuthOptTime(new Date());
        po.setAuthOptUserName(userCache.getUsername());
        po.setCreateBy(userCache.getUserId());
        po.setUpdateBy(userCache.getUserId());
        po.setAuthType(authTypeEnum.getAuthType());
        po.setUserType(userDTO.getUserType());
        po.setUserId(userDTO.getId());
        po.setUserName(userDTO.getUsername());
        po.setUserMobile(userDTO.getMobile());
        po.setCreateTime(new Date());
        return po;
    }
}
