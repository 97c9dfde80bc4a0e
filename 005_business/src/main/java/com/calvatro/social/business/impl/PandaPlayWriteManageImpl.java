/*
 * Records device identifiers (idfa) per company as SocialAppidfaPO rows and answers click, submit
 * and activation calls against them. click stores a first sighting as not activated, together with
 * the caller's callback, or calls back for a device that is already activated. submit reports
 * success for an activated row from a channel other than CHANNEL_MY, or inserts an activated row.
 * activateIdfa marks each matching row activated and, for a not-yet-activated non-CHANNEL_MY row
 * with a callback, calls back and records whether the reply confirmed. All outbound calls go
 * through fetchCallback, which only requests http or https URLs whose host resolves to public
 * addresses.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.app.PandaPlayReadDao;
import com.calvatro.social.business.mybatis.write.dao.app.PandaPlayWriteDao;
import com.calvatro.social.business.utils.weixin.HttpClientUtil;
import com.calvatro.social.business.write.manage.app.PandaPlayWriteManage;
import com.calvatro.social.model.enums.AppChannelEnum;
import com.calvatro.social.model.enums.PandaPlayStatusEnum;
import com.calvatro.social.model.po.app.SocialAppidfaPO;
import com.calvatro.social.model.vo.constant.SocialResultCode;
import com.calvatro.social.model.vo.output.SocialOperatorOutputVo;
import com.calvatro.social.utils.I18nUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pandaPlayWriteManage")
public class PandaPlayWriteManageImpl implements PandaPlayWriteManage {

    private Logger logger = LoggerFactory.getLogger(PandaPlayWriteManageImpl.class);

    @Autowired
    private PandaPlayWriteDao pandaPlayWriteDao;

    @Autowired
    private PandaPlayReadDao pandaPlayReadDao;

    /*
    * 应用市场点击接口，通过idfa设备号和companyId判断是否激活
    *
    * */
    @Override
    public String click(String idfa, String callBack, Long companyId) {
        // Default result. It stays the error status on null input, on a database exception, and
        // when existing rows have neither status.
        String clickStatus = PandaPlayStatusEnum.CLICK_STATUS_ERROR.getStatus();
        //查询入参是否合法
        if (null == idfa || null == companyId) {
            return clickStatus;
        }
        //校验设备号是否有接入记录
        try {
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);
            SocialAppidfaPO socialAppidfaPO = null;
            //记录已经存在
            if(null != socialAppidfaPoList && socialAppidfaPoList.size()>0){
                // Rows are checked in list order, and the first row whose status is not-activated
                // or activated decides the result. A not-activated match reports success without
                // writing anything, so repeated clicks add no rows.
                for (SocialAppidfaPO socialAppidfa : socialAppidfaPoList) {
                    //记录未接入
                    if(socialAppidfa.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus())){
                        clickStatus = PandaPlayStatusEnum.CLICK_STATUS_SUCCESS.getStatus();
                        return clickStatus;
                    }
                    //记录已接入，通知回调地址
                    if(socialAppidfa.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())){
                        // For an activated match, both the stored callback and this request's
                        // callback are called, yet the returned status stays CLICK_STATUS_ERROR.
                        if(null != socialAppidfa.getCallback()){
                            this.fetchCallback(socialAppidfa.getCallback());
                        }
                        if(null != callBack){
                            this.fetchCallback(callBack);
                        }
                        logger.info("PandaPlayReadManageImpl.click:该设备已经激活：socialAppidfaPO={}", JSON.toJSON(socialAppidfa));
                        return clickStatus;
                    }
                }
                // Rows exist but none has either status, so nothing is written and the error
                // status is returned.
                return clickStatus;
            }
            // 新设备第一次点击，直接写入数据，数据状态为未接入
            socialAppidfaPO = new SocialAppidfaPO();
            // The new row gets a generated UUID, the CHANNEL_PANDAPLAY channel, not-activated
            // status, the not-notified flag and the request's callback, which a later activateIdfa
            // call can use.
            socialAppidfaPO.setId(SEQUtil.getUUID());
            socialAppidfaPO.setIdfa(idfa);
            socialAppidfaPO.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus()));
            socialAppidfaPO.setChannel(AppChannelEnum.CHANNEL_PANDAPLAY.getChanneStyle());
            socialAppidfaPO.setIsNotify(Integer.parseInt(PandaPlayStatusEnum.NOTIFY_STATUS_NO.getStatus()));
            socialAppidfaPO.setCallback(callBack);
            socialAppidfaPO.setCreateTime(new Date());
            socialAppidfaPO.setCompanyId(companyId);
            pandaPlayWriteDao.createIdfaInfo(socialAppidfaPO);
            clickStatus = PandaPlayStatusEnum.CLICK_STATUS_SUCCESS.getStatus();
        } catch (Exception e) {
            // Any exception, including a null status on a stored row, leaves the error status as
            // the result.
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayReadManageImpl.click:SQL异常", e);
        }
        return clickStatus;
    }

    /*
     * 应用市场提交接口，通过idfa设备号判断是否激活
     *
     * */
    @Override
    public String submit(String idfa,Long companyId) {
        String submitStatus = PandaPlayStatusEnum.SUBMIT_STATUS_ERROR.getStatus();
        //查询入参是否合法
        if (null == idfa || null == companyId) {
            return submitStatus;
        }
        //1、check查询idfa设备号是否有激活记录
        try {
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);
            SocialAppidfaPO socialAppidfaPO;
            //记录已经存在,不再做更新
            if(null != socialAppidfaPoList && socialAppidfaPoList.size()>0) {
                // Only an activated row from a channel other than CHANNEL_MY counts; a device
                // recorded only under CHANNEL_MY, or not yet activated, gets the error status and
                // no new row.
                for (SocialAppidfaPO socialAppidfa : socialAppidfaPoList) {
                    //非直接下载渠道且已接入的记录视为提交成功
                    if(!socialAppidfa.getChannel().equals(AppChannelEnum.CHANNEL_MY.getChanneStyle())
                            && socialAppidfa.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())){
                        submitStatus = PandaPlayStatusEnum.SUBMIT_STATUS_SUCCESS.getStatus();
                        return submitStatus;
                    }
                }
                return submitStatus;
            }

            // 没有查询到数据，则录入一条已接入、未通知的记录
            socialAppidfaPO = new SocialAppidfaPO();
            // When no row exists, submit inserts an activated, not-notified CHANNEL_PANDAPLAY row
            // with no callback or createTime and reports success.
            socialAppidfaPO.setId(SEQUtil.getUUID());
            socialAppidfaPO.setIdfa(idfa);
            socialAppidfaPO.setIsNotify(Integer.parseInt(PandaPlayStatusEnum.NOTIFY_STATUS_NO.getStatus()));
            socialAppidfaPO.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus()));
            socialAppidfaPO.setChannel(AppChannelEnum.CHANNEL_PANDAPLAY.getChanneStyle());
            socialAppidfaPO.setCompanyId(companyId);
            pandaPlayWriteDao.createIdfaInfo(socialAppidfaPO);
            submitStatus = PandaPlayStatusEnum.SUBMIT_STATUS_SUCCESS.getStatus();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayReadManageImpl.submit 异常:", e);
            submitStatus = PandaPlayStatusEnum.SUBMIT_STATUS_ERROR.getStatus();
        }
        return submitStatus;
    }


    /*
    * 1、check查询idfa设备号是否有激活记录
    * 2、如果没有记录：创建一条直接下载渠道、已接入的记录
    * 3、如果有，更新为已接入，status = 1
    * 4、通知回调接口，通知成功更新notify=1
    *
    * */
    @Override
    public SocialOperatorOutputVo activateIdfa(String idfa, Long companyId) {

        SocialOperatorOutputVo result = new SocialOperatorOutputVo();

        try {
            //查询是否有接入记录
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);
            // Each matching row is handled on its own: it may be called back first, and it is then
            // updated to activated.
            if(socialAppidfaPoList != null && socialAppidfaPoList.size()>0){
                for (SocialAppidfaPO socialAppidfaPO : socialAppidfaPoList) {
                    // A fresh PO for each row keeps one row's isNotify result from carrying into
                    // the next row's update.
                    SocialAppidfaPO updateDatas = new SocialAppidfaPO();
                    //当前请求为非直接下载请求，数据状态未接入且有回调地址时，向对方系统发送数据回调
                    if(!socialAppidfaPO.getChannel().equals(AppChannelEnum.CHANNEL_MY.getChanneStyle())
                            && socialAppidfaPO.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus())
                            && socialAppidfaPO.getCallback() != null){
                        // fetchCallback returns "error" for a rejected URL or a failed request;
                        // anything else is parsed as JSON. isNotify becomes yes only when "status"
                        // is the integer 1, so {"status":1} marks the row notified, while
                        // {"status":"1"} fails the Integer cast and is logged and skipped.
                        String fetchResp = this.fetchCallback(socialAppidfaPO.getCallback());
                        if(!"error".equals(fetchResp)){
                            try {
                                Map<String,Object> maps = JSON.parseObject(fetchResp, Map.class);
                                Integer notifyStatus = (Integer) maps.get("status");
                                if(notifyStatus != null && notifyStatus.equals(1)){
                                    updateDatas.setIsNotify(Integer.parseInt(PandaPlayStatusEnum.NOTIFY_STATUS_YES.getStatus()));
                                }
                            } catch (Exception e) {
                                OdyExceptionFactory.log(e);
                                logger.error("转换对象出错");
                            }
                        }
                    }
                    updateDatas.setChannel(socialAppidfaPO.getChannel());
                    updateDatas.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus()));
                    updateDatas.setIdfa(idfa);
                    updateDatas.setUpdateTime(new Date());
                    updateDatas.setCompanyId(companyId);
                    // updateDatas has no id set, so the row it affects is chosen from idfa,
                    // companyId or channel by the DAO's mapping.
                    pandaPlayWriteDao.updateIdfaInfo(updateDatas);
                }
             //如果数据库中不存在该设备号，则新增数据，并且设置数据状态为已接入
            } else {
                // With no row, the device is treated as a direct download and stored as activated
                // under CHANNEL_MY with no callback; a later submit for it then returns the error
                // status.
                SocialAppidfaPO socialAppidfaPO = new SocialAppidfaPO();
                socialAppidfaPO.setId(SEQUtil.getUUID());
                socialAppidfaPO.setIdfa(idfa);
                socialAppidfaPO.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus()));
                socialAppidfaPO.setChannel(AppChannelEnum.CHANNEL_MY.getChanneStyle());
                socialAppidfaPO.setCreateTime(new Date());
                socialAppidfaPO.setCompanyId(companyId);
                pandaPlayWriteDao.createIdfaInfo(socialAppidfaPO);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("处理idfa信息异常",e);
            // A failure partway through the loop returns SYS_ERROR even though earlier rows may
            // already have been updated.
            result.setSocialResultCode(SocialResultCode.SYS_ERROR);
            return result;
        }
        // The success code 0 is reached only when every lookup, callback and write finished
        // without an escaping exception.
        result.setOperatorCode(0);
        result.setOperatorDesc(I18nUtils.translate("处理成功"));
        return result;
    }


    /**
     * Never throws. It returns "error" for a rejected URL or any request failure and otherwise the
     * raw response body, which callers compare against "error".
     */
    private String fetchCallback(String url) {
        try {
            if (!isPublicHttpUrl(url)) {
                logger.warn("PandaPlayWriteManageImpl.executeMethod:回调地址不可用:" + url);
                return "error";
            }
            String requestStr = url;
            String response = HttpClientUtil.doGet(requestStr);
            logger.warn("PandaPlayWriteManageImpl.executeMethod:"+response);
            return response;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayWriteManageImpl.executeMethod:请求地址出现异常",e);
            return "error";
        }
    }

    private static boolean isPublicHttpUrl(String url) {
        try {
            URL parsed = new URL(url);
            String protocol = parsed.getProtocol();
            String host = parsed.getHost();
            if (host == null || host.isEmpty()
                    || !("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol))) {
                return false;
            }
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
                        || address.isSiteLocalAddress() || address.isMulticastAddress()
                        || (address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
