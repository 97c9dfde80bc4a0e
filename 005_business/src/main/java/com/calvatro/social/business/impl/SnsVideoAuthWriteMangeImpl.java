/*
 * Grants or updates live-video authorisation rows for batches of users, given either as user
 * objects or as mobile numbers, and reports the outcome as total, invalid, success and failed
 * counts in a BatchOperateRetDTO. The mobile path validates and de-duplicates numbers, resolves
 * them to users through the remote user service in chunks of 100, then hands those users to the
 * user-id path and merges its counts. The user-id path writes rows in chunks of 100 and works out
 * which user ids were not stored. A cache entry under a fixed key lets only one caller run the
 * mobile path at a time. Every row is stamped with the company from SystemContext and the operator
 * from the passed UserInfo.
 */
package com.calvatro.social.business.impl;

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

    @Autowired
    SnsVideoAuthDao snsVideoAuthDao;
    @Autowired
    UserInfoRemoteService userInfoRemoteService;


    @Override
    public BatchOperateRetDTO insertByUserIdWithTx(List<SocialUUserVo> userInfoList, AuthTypeEnum authTypeEnum, UserInfo userCache, boolean updateIfPossible)
            throws SocialException {
        GlobalAssert.notNull(userCache, I18nUtils.translate("获取当前用户失败" ));
        GlobalAssert.notNull(userCache.getUserId(), I18nUtils.translate("获取当前用户失败"));
        GlobalAssert.notEmpty(userInfoList, I18nUtils.translate("用户列表不可为空"));
        GlobalAssert.notNull(authTypeEnum, I18nUtils.translate("授权类型不可为空"));

        //对输入参数做清理
        BatchOperateRetDTO dto = new BatchOperateRetDTO();
        int listSize = userInfoList.size();
        dto.setTotalCount(listSize);
        // Duplicates are dropped before any lookup, and invalidCount is measured against the
        // original size, so 5 users with one repeated give invalidCount 1.
        userInfoList = Collections3.getUniqueList(userInfoList);
        if (userInfoList.size() < listSize) {
            logger.warn("{} items removed from add user auth list", listSize - userInfoList.size());
            dto.setInvalidCount(listSize - userInfoList.size());
        }
        if (Collections3.isEmpty(userInfoList)) {
            return dto;
        }
        //先查询用户信息 查询不到的数据抛弃 记录抛弃的总数量
        if (userInfoList.get(0).isUserIdOnly()) {
            //设置查询参数
            UserInDTO inDTO = new UserInDTO();
            // When the first element carries only an id, the whole list is treated as ids: the ids
            // are extracted and replaced by full user records from the remote service, and users
            // it does not return count as invalid.
            inDTO.setUserIds(Collections3.extractToList(userInfoList, "id"));
            userInfoList = userInfoRemoteService.getUserInfo(inDTO, SystemContext.getCompanyId());
            if (!Collections3.isNotEmpty(userInfoList)) {
                dto.setInvalidCount(listSize);
                return dto;
            } else {
                // This overwrites the duplicate count. With 5 inputs and 3 users found,
                // invalidCount becomes 2, which already includes any removed duplicates.
                dto.setInvalidCount(listSize - userInfoList.size());
            }
        }
        // Batches of 100 bound the size of each DAO statement, and each batch is written and
        // checked on its own. For example, 250 users give batches of 100, 100 and 50.
        List<List<SocialUUserVo>> userSplitedList = Collections3.splitList(userInfoList, 100);

        List<Long> errorList = new ArrayList<>();
        for (List<SocialUUserVo> oneList : userSplitedList) {
            checkListNotEmpty(oneList);

            List<SnsVideoAuthPO> insertList = new ArrayList<>(oneList.size());
            for (SocialUUserVo userDTO : oneList) {
                insertList.add(buildAuthPO(userDTO, authTypeEnum, userCache));
            }
            List<Long> successIdList;
            // updateIfPossible chooses insertOrUpdate over batchInsert. Either way the DAO returns
            // the ids of the rows it stored, and those ids drive the success and failure counts
            // below.
            if (updateIfPossible) {
                successIdList = snsVideoAuthDao.insertOrUpdate(insertList);
            } else {
                successIdList = snsVideoAuthDao.batchInsert(insertList);
            }
            List<Long> errorUserList = null;

            if (Collections3.isNotEmpty(successIdList)) {
                //去除列表中的空值
                successIdList = Collections3.remoteFromList(successIdList, null);
                // Null ids are removed first, so only stored rows add to successCount.
                dto.setSuccessCount(dto.getSuccessCount() + successIdList.size());
            }
            // A batch whose non-null id count reaches its size is fully stored and needs no
            // failure analysis.
            if (!Collections3.isEmpty(successIdList) && successIdList.size() >= insertList.size()) {
                continue;
            }
            //部分用户插入失败,计算失败用户ID列表
            if (Collections3.isNotEmpty(successIdList)) {
                //用户已经成功插入
                List<SnsVideoAuthPO> currentUsers = snsVideoAuthDao.selectVideoAuthById(successIdList);
                //待插入的用户列表,减去已经插入的,为插入失败的
                List<Long> targetUserList = Collections3.extractToList(insertList, "userId");

                // Failed users are those in the batch whose userId is not among the rows read back
                // by the returned ids. For example, batch users 1, 2 and 3 with rows found for 1
                // and 3 give a failure list of [2].
                List<Long> successInsertList = Collections3.extractToList(currentUsers, "userId");
                errorUserList = Collections3.subtract(targetUserList, successInsertList);
            } else {
                //所有用户插入失败
                errorUserList = Collections3.extractToList(insertList, "userId");
            }
            errorList.addAll(errorUserList);
            // Failed user ids from every batch accumulate in the result's fail list.
            dto.getFailList().addAll(errorUserList);
        }
        return dto;
    }

    //空列表校验, 目前不做处理
    private void checkListNotEmpty(List<SocialUUserVo> oneList) {
        if (Collections3.isEmpty(oneList)) {
            return;
        }

    }

    /**
     * 功能描述: 通过用户手机号增加或更新鉴权
     */
    @Override
    public BatchOperateRetDTO insertByUserMobileWithTx(List<String> mobileList, AuthTypeEnum authTypeEnum, UserInfo userCache, boolean updateIfPossible) throws SocialException {
        // Numbers are trimmed and checked with TextUtils.isMobile; rejected ones are logged and
        // skipped, and only trimmed numbers are kept.
        GlobalAssert.notEmpty(mobileList, I18nUtils.translate("手机号列表为空"));
        //对输入参数做清理 和输出长度的判断
        int inputSize = mobileList.size();

        String mobile;
        List<String> correctMobileList = new ArrayList<>(mobileList.size());
        BatchOperateRetDTO dto = new BatchOperateRetDTO();
        dto.setTotalCount(inputSize);
        for (String s : mobileList) {
            mobile = s;
            if (!TextUtils.isMobile(mobile.trim())) {
                logger.warn("invalid mobile {}", mobile);
                continue;
            }
            correctMobileList.add(mobile.trim());
        }
        GlobalAssert.notEmpty(mobileList, I18nUtils.translate("手机号格式不正确"));

        //不允许同时多个人添加直播权限 实现一个全局锁 采用缓存实现
        String lockKey = "SnsVideoAuthWriteMangeImpl.insertByUserMobileWithTx";
        // The current holder is read before the add attempt so that it can be named in the log
        // when the lock is refused.
        String currentUser = (String) CacheUtil.getCache().get(lockKey);
        boolean addLock;
        // Work proceeds only if addBySecond reports the key added, holding the operator's username
        // for 200 seconds, and no holder was read just before. Otherwise the call fails with
        // business code 020122.
        if ((addLock = CacheUtil.getCache().addBySecond(lockKey, userCache.getUsername(), 200))
                && null == currentUser) {
            //成功获取了全局锁
            try {
                dto.setInvalidCount(inputSize - mobileList.size());
                // Valid numbers are de-duplicated, and invalidCount becomes everything not kept.
                // For example, 10 inputs with 2 malformed and 1 repeated leave 7 numbers and
                // invalidCount 3.
                correctMobileList = Collections3.getUniqueList(correctMobileList);
                if (inputSize > correctMobileList.size()) {
                    logger.warn("{} invalid mobile numbers removed from add user auth list", (inputSize - correctMobileList.size()));
                    dto.setInvalidCount(inputSize - correctMobileList.size());
                }
                //先使用手机号查询用户ID
                List<List<String>> mobileSplitedList = Collections3.splitList(correctMobileList, 100);
                List<SocialUUserVo> userList = new ArrayList<>(correctMobileList.size());
                // Numbers are looked up 100 at a time, and each chunk's matches are appended to
                // one user list.
                for (List<String> list : mobileSplitedList) {
                    userList.addAll(queryUsersByMobiles(list));
                }
                if (Collections3.isNotEmpty(userList)) {
                    // Invalid now means input numbers with no matching user: if 5 of 10 match,
                    // invalidCount is 5. The users are then written through insertByUserIdWithTx,
                    // and its counts are merged into this result by appendMoreStep.
                    dto.setInvalidCount(inputSize - userList.size());
                    BatchOperateRetDTO dto1 = insertByUserIdWithTx(userList, authTypeEnum, userCache, updateIfPossible);
                    dto.appendMoreStep(dto1);
                    return dto;
                }
                dto.setInvalidCount(inputSize);
                return dto;
            } catch (Exception e) {
                // Any exception, including a SocialException from the nested write, is rethrown as
                // business code 020124.
                throw OdyExceptionFactory.businessException(e, "020124");
            }finally {
                // The lock key is removed whether the work succeeded or failed, so a failure does
                // not block later imports until the cache entry expires.
                CacheUtil.getCache().remove(lockKey);
            }
        } else {
            //另一用户正在同时操作此功能
            logger.error(I18nUtils.translate("用户操作直播权限导入未结束,") + I18nUtils.translate("操作用户") + currentUser);
            throw OdyExceptionFactory.businessException("020122");
        }
    }


    /**
     * Rewrites the authorisation of rows for the given user ids. It runs the same operator and
     * argument checks as the insert path and de-duplicates the ids first.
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
        if(userId.size() < list.size()) {
            logger.warn("{} items removed from add user auth list", list.size() - userId.size());
            dto.setInvalidCount(list.size() - userId.size());
        }
        if (Collections3.isEmpty(userId)) {
            return dto;
        }
        Map<Long, SocialUUserVo> userVoMap = new HashMap<>(userId.size());
        UserInDTO inDTO = new UserInDTO();
        inDTO.setUserIdList(userId);
        // All ids are resolved to user details in a single remote call, and the users found are
        // indexed by id.
        List<SocialUUserVo> userInfoList = userInfoRemoteService.getUserInfo(inDTO, SystemContext.getCompanyId());
        checkListNotEmpty(userInfoList);
        if(Collections3.isNotEmpty(userInfoList)) {
            for (SocialUUserVo userVo : userInfoList) {
                userVoMap.put(userVo.getId(), userVo);
            }
        }
        List<SnsVideoAuthPO> toUpdateList = new ArrayList<>(userInfoList.size());
        SocialUUserVo userDTO;
        for (Long u : userId) {
            // An id that the user service does not return still gets a row to update, built from
            // the id alone, so its name, mobile and user type are null.
            if(null == (userDTO = userVoMap.get(u))) {
                userDTO = new SocialUUserVo();
                userDTO.setId(u);
            }
            toUpdateList.add(buildAuthPO(userDTO, authTypeEnum, userCache));
        }
        snsVideoAuthDao.batchUpdateVideoAuth(toUpdateList);
        // successCount is the number of rows sent to batchUpdateVideoAuth; the DAO's own outcome
        // is not read.
        dto.setSuccessCount(toUpdateList.size());
        return dto;
    }

    /**
     * Fetches all users matching the given numbers as one page. itemsPerPage equals the list size,
     * so a chunk of up to 100 numbers fits a single request. A null page yields an empty list.
     */
    private List<SocialUUserVo> queryUsersByMobiles(List<String> mobileList) {
        if (Collections3.isEmpty(mobileList)) {
            return Collections.emptyList();
        }
        //设置查询参数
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
     * 功能描述: 根据userVo 构建 auth PO
     */
    private SnsVideoAuthPO buildAuthPO(SocialUUserVo userDTO, AuthTypeEnum authTypeEnum, UserInfo userCache) {
        // Builds one row from a user and the operator: the company comes from SystemContext, the
        // operator's name and id become author and updater, and the user's id, name, mobile and
        // type are copied. authOptTime and createTime come from two separate Date instances.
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
