/*
 * Makes sure an IM account exists for a signed-in user or a visitor, and returns its stored
 * record. After input checks, a call without forceInit looks first in the cache and then in stored
 * records. It returns the first hit it finds. Otherwise it builds a username, fills in the
 * nickname, and creates the remote account with a random password. If that succeeds, it saves the
 * record through SnsImUserWriteManage and caches it. A failed remote call, or a save that returns
 * no id, yields an error response built from the IM reply.
 */
package com.calvatro.social.business.im.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.MD5Support;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.im.comm.body.IMUserBody;
import com.calvatro.social.business.im.comm.utils.IMResponse;
import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;
import com.calvatro.social.business.im.write.manage.EasemobIMUserManage;
import com.calvatro.social.business.im.write.manage.IMUserWriteManage;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.business.write.manage.SnsImUserWriteManage;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.model.vo.IMUserVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("imUserWriteManage")
public class IMUserWriteManageImpl implements IMUserWriteManage {

    private Logger logger = LoggerFactory.getLogger(IMUserWriteManage.class);
    @Autowired
    private EasemobIMUserManage userManage;
    @Autowired
    private SnsImUserWriteManage snsImUserWriteManage;
    @Autowired
    private UserInfoReadManage userInfoReadManage;

    @Override
    public ApiResponse<IMUserVO> initIMUserWithTx(IMUserVO inputVO) throws BusinessException {
        GlobalAssert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Either a userId or a non-blank sessionId is required; one alone is enough.
        GlobalAssert.isTrue(inputVO.getUserId() != null || !StringUtils.isBlank(inputVO.getSessionId()), I18nUtils.translate("缺少用户信息"));
        GlobalAssert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
        String cacheKeyTemp;
        // A null forceInit is treated as false, so the cache and store lookups run by default.
        if(inputVO.getForceInit() == null) {
            inputVO.setForceInit(Boolean.valueOf(false));
        }
        // Stays null when forceInit is true, because the key is only built in the block below.
        cacheKeyTemp = null;
        if(!inputVO.getForceInit().booleanValue()) {
            // LinkedHashMap keeps userId before sessionId in a fixed order when the key is built.
            LinkedHashMap map = new LinkedHashMap();
            map.put("userId", inputVO.getUserId());
            map.put("sessionId", inputVO.getSessionId());
            cacheKeyTemp = GlobalCacheKeyUtils.getCacheKey(FrontModule.VIDEO_LIVE, "initIMUserWithTx", map);
            IMUserVO cacheUser = (IMUserVO)CacheUtil.getCache().get(cacheKeyTemp);
            // A cache hit returns at once, before any store lookup or remote call.
            if(cacheUser != null) {
                return new ApiResponse(ApiResponse.Status.SUCCESS, cacheUser);
            }
        }

        if(inputVO.getUserId() != null) {
            // Signed-in user: companyId_userId_millis, e.g. company 7, user 42 at 1000 ms gives
            // "7_42_1000". Because of the timestamp, each call that reaches this point gets a new
            // name.
            inputVO.setEasemobUsername(inputVO.getCompanyId() + "_" + inputVO.getUserId() + "_" + System.currentTimeMillis());
        } else {
            // 游客: 按会话和当天日期生成用户名
            StringBuilder sb = new StringBuilder();
            // Visitor names use the company id from SystemContext, not the one on inputVO.
            sb.append("n_").append(SystemContext.getCompanyId()).append("_").append(inputVO.getSessionId());
            sb.append("_");
            // Millis divided by 1000, 3600 and 24 gives whole days since the epoch, e.g. 172800000
            // ms gives 2. So the same session keeps the same name for the rest of that UTC day.
            sb.append(System.currentTimeMillis() / 1000L / 3600L / 24L);
            inputVO.setEasemobUsername(sb.toString());
            inputVO.setNickname(I18nUtils.translate("游客"));
            // -1 marks a visitor; the lookup below checks userId <= 0 to match visitors by
            // username.
            inputVO.setUserId(Long.valueOf(-1L));
        }

        if(!inputVO.getForceInit().booleanValue()) {
            IMUserVO inputUser = new IMUserVO();
            // userId can't be null here, because the visitor branch set it to -1. Only visitors
            // filter by username; a signed-in user's timestamped name would never match a stored
            // row.
            if(StringUtils.isNotBlank(inputVO.getSessionId()) && inputVO.getUserId().longValue() <= 0L) {
                inputUser.setEasemobUsername(inputVO.getEasemobUsername());
            }

            // Always true at this point, so visitors are also filtered on userId -1.
            if(inputVO.getUserId() != null) {
                inputUser.setUserId(inputVO.getUserId());
            }

            inputUser.setCompanyId(inputVO.getCompanyId());
            List<IMUserVO> list1 = this.snsImUserWriteManage.findListByVO(inputUser);
            if(list1 != null && list1.size() > 0) {
                // The first stored match wins and is cached for CacheTimeEnum.LONG minutes.
                inputVO = (IMUserVO)list1.get(0);
                CacheUtil.getCache().put(cacheKeyTemp, inputVO, CacheTimeEnum.LONG.getMinutes());
                return new ApiResponse(ApiResponse.Status.SUCCESS, inputVO);
            }
        }

        // Nickname is fetched only for signed-in users who arrived without one; visitors were
        // already given one above.
        if(inputVO.getNickname() == null && inputVO.getUserId() != null && inputVO.getUserId().longValue() > 0L) {
            UserInputVO uv = new UserInputVO();
            uv.setUserId(inputVO.getUserId());
            uv.setCompanyId(inputVO.getCompanyId());
            List<UserOutputVO> voList = this.userInfoReadManage.getUserBaseInfo(uv);
            if(voList != null && voList.size() > 0) {
                UserOutputVO userVO = (UserOutputVO)voList.get(0);
                if(userVO != null) {
                    inputVO.setNickname(userVO.getNickname());
                }
            }
        }

        // Ten random letters drawn with SecureRandom. The stored password is the MD5 of the
        // username followed by these letters.
        String pw = RandomStringUtils.random(10, 0, 0, true, false, null, new SecureRandom());
        inputVO.setEasemobPassword(MD5Support.MD5(inputVO.getEasemobUsername() + pw));
        IMUserBody user = new IMUserBody(inputVO.getEasemobUsername(), inputVO.getEasemobPassword(), inputVO.getNickname());
        // The remote account is created before the local record is saved.
        ResponseWrapper response = userManage.createNewIMUserSingle(user);
        if(this.logger.isInfoEnabled()) {
            this.logger.info("create imuser respons {}", JSONObject.toJSONString(response));
        }

        IMResponse imResponse = new IMResponse(response);
        // Only status 200 leads to the save; any other status falls through to the error return.
        if(imResponse.getResponseStatus().intValue() == 200) {
            Long id = this.snsImUserWriteManage.createImUserWithTx(inputVO);
            // A null id also falls through to the error return, even though the remote account now
            // exists.
            if(id != null) {
                inputVO.setId(id);
                CacheUtil.getCache().put(cacheKeyTemp, inputVO, CacheTimeEnum.LONG.getMinutes());
                return new ApiResponse(ApiResponse.Status.SUCCESS, inputVO);
            }
        }

        this.logger.error("create video live error. create chat room respons {}", JSON.toJSONString(imResponse));
        // The error response carries the IM status code and the error text from the IM response
        // body.
        return new ApiResponse(imResponse.getResponseStatus(), imResponse.getResponseBody().getError());
    }

}
