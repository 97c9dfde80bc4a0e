/*
 * Records a user's daily sign-in for one company. It reads the current sign state and stops early
 * when today is already signed. Otherwise it asks the remote point service what the new streak
 * earns, writes a sign log row and announces the sign on a message queue. When both ids are
 * present, a finally block removes the per-day lock key built from the user, today's date and the
 * company, so the key is cleared on every path, including the early return and any thrown
 * exception.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.write.dao.SocialUserSignLogWriteDao;
import com.calvatro.social.business.read.manage.community.SocialSignReadManage;
import com.calvatro.social.business.remote.UserPointRemoteService;
import com.calvatro.social.business.utils.OMQSendUtils;
import com.calvatro.social.business.write.manage.SocialSignWriteManage;
import com.calvatro.social.model.po.community.SocialUserSignLogPO;
import com.calvatro.social.model.vo.output.community.SignVo;
import com.calvatro.social.model.vo.remote.FlowDetailVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.user.client.api.DomainContainer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialSignWriteManage")
public class SocialSignWriteManageImpl implements SocialSignWriteManage {
    private static Logger logger = LoggerFactory.getLogger(SocialSignWriteManageImpl.class);
    @Autowired
    private UserPointRemoteService userPointRemoteService;
    @Autowired
    private SocialUserSignLogWriteDao socialUserSignLogWriteDao;
    @Autowired
    private SocialSignReadManage socialSignReadManage;
    @Resource(name = "dataCache")
    private BaseProxy proxy;
    /**
     * The format takes the user id, the date as yyyy-MM-dd, then the company id, in that order.
     */
    private String signLockKey="SIGN_LOCK_KEY_USERID_%s_DATE_%s_COMPANYID_%s";
    private String hasDoSign="HAS_DO_SIGN_LOCK_KEY_USERID_%s_DATE_%s_COMPANYID_%s";
    @Override
    public FlowDetailVO doSign(Long userId,Long companyId) throws Exception {
        FlowDetailVO flowDetailOutputVO = new FlowDetailVO();
        // If either id is null, the method returns a VO with no code, message or amount set, and
        // no lock key is removed.
        if (null != userId && null != companyId) {
            try {
                SignVo userSign = socialSignReadManage
                        .getUserSign(userId,companyId);
                // An existing sign and a fresh one both answer code "0", and only the message
                // tells them apart; this branch writes no row and grants no points.
                if (Objects.equals(userSign.getIsSigned(), 1)) {
                    flowDetailOutputVO.setMessage(I18nUtils.translate("已签到"));
                    flowDetailOutputVO.setCode("0");
                    return flowDetailOutputVO;
                }
                // The streak grows by one from the last stored count, so 4 consecutive days before
                // today gives 5, and that number is what the point service prices.
                int continueSignNum = userSign.getContinueSignNum() + 1;
                int point = this.userPointRemoteService.getPoint(continueSignNum,userId);
                SocialUserSignLogPO userSignLogPo = new SocialUserSignLogPO();
                userSignLogPo.setId(SEQUtil.getUUID());
                userSignLogPo.setCompanyId(companyId);
                userSignLogPo.setUserId(userId);
                userSignLogPo.setCreateUserid(userId);
                userSignLogPo.setSignTime(new Date());
                userSignLogPo.setSignPoint(point);
                userSignLogPo.setCreateTime(new Date());
                userSignLogPo.setContinueNum(continueSignNum);
                userSignLogPo.setTotalNum(userSign.getTotalSignNum() + 1);
                flowDetailOutputVO.setAmount(point);
                // The log row is written before the message is sent, so a failed send below cannot
                // undo the sign.
                this.socialUserSignLogWriteDao.createSocialUserSignLogWithTx(userSignLogPo);
                Map<String, Object> messageObject = new HashMap<>();
                messageObject.put("userId", userSignLogPo.getUserId());
                messageObject.put("signTime", userSignLogPo.getSignTime());
                messageObject.put("companyId", userSignLogPo.getCompanyId());
                messageObject.put("point", userSignLogPo.getSignPoint());
                messageObject.put("channelCode", DomainContainer.getChannelCode());

                try {
                    // A failed send is logged and swallowed, so the caller still gets code "0" and
                    // the points amount.
                    OMQSendUtils.sendMessageMQ(messageObject, "signPoint_send_mq");
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.error("SocialSignWriteManageImpl.doSign:签到接口异常：mq消息发送异常!", e);
                }

                flowDetailOutputVO.setCode("0");
                flowDetailOutputVO.setMessage("签到成功");
            } finally {
                this.proxy.remove(String.format(signLockKey,userId, DateTime.now().toString("yyyy-MM-dd"), companyId));
            }

            return flowDetailOutputVO;
        } else {
            return flowDetailOutputVO;
        }
    }
}
