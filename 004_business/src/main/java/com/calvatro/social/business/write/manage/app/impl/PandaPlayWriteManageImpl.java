/*
 * Tracks advertising device ids (idfa) per company through click, submit and activation, as
 * SocialAppidfaPO rows read by PandaPlayReadDao and written by PandaPlayWriteDao. click stores a
 * first click with its callback URL as not activated. submit reports whether a non-MY-channel row
 * is activated, and creates an activated row when none exists. activateIdfa marks every row for
 * the idfa as activated, calls any pending callback, and records a notification when the reply
 * carries status 1. Each callback goes through executeMethod, which only fetches http(s) URLs
 * whose host resolves to public addresses.
 */
package com.calvatro.social.business.write.manage.app.impl;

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

import java.net.InetAddress;
import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pandaPlayWriteManage")
public class PandaPlayWriteManageImpl implements PandaPlayWriteManage{

    private Logger logger = LoggerFactory.getLogger(PandaPlayWriteManageImpl.class);

    @Autowired
    private PandaPlayWriteDao pandaPlayWriteDao;

    @Autowired
    private PandaPlayReadDao pandaPlayReadDao;


    /**
     * 熊猫投放后，点击广告,记录点击广告信息接口
     * 当第一次点击某个广告时，需要记录之前的点击的时候的视频操作url
     * 当点击时，先把之前需要处理的点击时视频操作url处理
     */
    @Override
    public String click(String idfa, String callBack, Long companyId) {
        // The status starts as the error value. It stays there on null input, on an exception,
        // when an existing row is already activated, and when no row matches either check status.
        String status = PandaPlayStatusEnum.CLICK_STATUS_ERROR.getStatus();

        if(null == idfa || null == companyId){
            return status;
        }

        try {
            //判断idfa在系统中是否存在
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);

            // A null or empty list means this is the first click for this idfa and company.
            if(null != socialAppidfaPoList && socialAppidfaPoList.size() > 0){
                //存在记录：
                //判断此记录的状态是否需要判断激活。
                //未激活的，需要检测是否为激活状态
                //已经激活的，不需要再验证激活状态
                //判断此记录外部待处理的callback操作，做一次请求
                for(SocialAppidfaPO socialAppidfaPo : socialAppidfaPoList){
                    // Rows are read in order, and the loop stops at the first row that is either
                    // unactivated or activated. The Integer status is compared as text, so a null
                    // status throws NullPointerException, which the catch below turns into the
                    // error result.
                    if(socialAppidfaPo.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus())){
                        status = PandaPlayStatusEnum.CLICK_STATUS_SUCCESS.getStatus();
                        break;
                    }else if(socialAppidfaPo.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())){
                        // For a device that is already activated, the stored callback and the new
                        // one are both requested. Their results are ignored and the returned
                        // status stays the error value.
                        if(null != socialAppidfaPo.getCallback()){
                            executeMethod(socialAppidfaPo.getCallback());
                        }
                        if(null != callBack){
                            executeMethod(callBack);
                        }
                        logger.info("PandaPlayReadManageImpl.click:该设备已经激活：socialAppidfaPO={}", JSON.toJSON(socialAppidfaPo));

                        break;
                    }
                }
            }else{
                // The new row is unactivated and unnotified on the pandaplay channel. It keeps
                // callBack so that activateIdfa can call it later.
                SocialAppidfaPO socialAppidfaPo = new SocialAppidfaPO();
                socialAppidfaPo.setId(SEQUtil.getUUID());
                socialAppidfaPo.setIdfa(idfa);
                socialAppidfaPo.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus()));
                socialAppidfaPo.setChannel(AppChannelEnum.CHANNEL_PANDAPLAY.getChanneStyle());
                socialAppidfaPo.setIsNotify(Integer.parseInt(PandaPlayStatusEnum.NOTIFY_STATUS_NO.getStatus()));
                socialAppidfaPo.setCallback(callBack);
                socialAppidfaPo.setCreateTime(new Date());//创建时间
                socialAppidfaPo.setCompanyId(companyId);
                pandaPlayWriteDao.createIdfaInfo(socialAppidfaPo);
                status = PandaPlayStatusEnum.CLICK_STATUS_SUCCESS.getStatus();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayReadManageImpl.click:SQL异常",e);
        }

        return status;
    }


    @Override
    public String submit(String idfa, Long companyId) {
        String status = PandaPlayStatusEnum.SUBMIT_STATUS_ERROR.getStatus();
        if(null == idfa || null == companyId){
            return status;
        }
        try {
            //判断idfa在系统中是否存在
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);
            if(null != socialAppidfaPoList && socialAppidfaPoList.size() > 0){
                for(SocialAppidfaPO socialAppidfaPo : socialAppidfaPoList){
                    // MY-channel rows, which activateIdfa writes for devices that never clicked,
                    // are skipped. A row with a null channel throws here.
                    if(socialAppidfaPo.getChannel().equals(AppChannelEnum.CHANNEL_MY.getChanneStyle())){//传统渠道不在这里做记录
                        continue;
                    }
                    // Success needs one activated non-MY row. If every row is MY or unactivated,
                    // the result stays the error value.
                    if(socialAppidfaPo.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())){//存在一条已激活的记录即为成功
                        status = PandaPlayStatusEnum.SUBMIT_STATUS_SUCCESS.getStatus();
                        break;
                    }
                }

            }else{
                // With no row at all, submit records an activated pandaplay row with no callback
                // or create time, and reports success.
                SocialAppidfaPO socialAppidfaPo = new SocialAppidfaPO();
                socialAppidfaPo.setId(SEQUtil.getUUID());
                socialAppidfaPo.setIdfa(idfa);
                socialAppidfaPo.setIsNotify(Integer.parseInt(PandaPlayStatusEnum.NOTIFY_STATUS_NO.getStatus()));
                socialAppidfaPo.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus()));
                socialAppidfaPo.setChannel(AppChannelEnum.CHANNEL_PANDAPLAY.getChanneStyle());
                socialAppidfaPo.setCompanyId(companyId);
                pandaPlayWriteDao.createIdfaInfo(socialAppidfaPo);
                status = PandaPlayStatusEnum.SUBMIT_STATUS_SUCCESS.getStatus();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayReadManageImpl.submit 异常:",e);
            status = PandaPlayStatusEnum.SUBMIT_STATUS_ERROR.getStatus();
        }
        return status;
    }

    /**
     * 注册激活
     */
    @Override
    public SocialOperatorOutputVo activateIdfa(String idfa,Long companyId) {
        SocialOperatorOutputVo result=new SocialOperatorOutputVo();
        try {
            //判断idfa在系统中是否存在
            List<SocialAppidfaPO> socialAppidfaPoList = pandaPlayReadDao.getSocialAppidfaPOByidfa(idfa,companyId);
            //就算不存在，那也应该创建一条传统渠道的记录
            if(null != socialAppidfaPoList && socialAppidfaPoList.size() > 0){
                //此idfa被激活，为了保证一致性，统一激活，不做业务判断
                for(SocialAppidfaPO socialAppidfaPo : socialAppidfaPoList){
                    // A fresh update object is built for each row, so isNotify is set only when
                    // that row's own callback confirmed.
                    SocialAppidfaPO updatePo = new SocialAppidfaPO();
                    // Only non-MY rows that are still unactivated and hold a callback are
                    // notified, and the callback runs before the row is updated.
                    if(!socialAppidfaPo.getChannel().equals(AppChannelEnum.CHANNEL_MY.getChanneStyle())){
                        if(socialAppidfaPo.getStatus().toString().equals(PandaPlayStatusEnum.CHECK_STATUS_FALSE.getStatus())){//未激活
                            if(socialAppidfaPo.getCallback() != null){
                                String callbackResult = executeMethod(socialAppidfaPo.getCallback());
                                // "error" is what executeMethod returns for a rejected URL or a
                                // failed request. Any other body is parsed as JSON, so a reply
                                // like {"status":1} marks the row notified. A non-JSON body, a
                                // "null" body or a non-Integer status throws inside the inner try,
                                // and the row is then activated without the notify flag.
                                if(!"error".equals(callbackResult)) {
                                    try {
                                        Map<String, Object> returnMap = JSON.parseObject(callbackResult, Map.class);
                                        Integer status = (Integer) returnMap.get("status");
                                        if (status != null && status.equals(1)) {
                                            updatePo.setIsNotify(Integer.parseInt(PandaPlayStatusEnum.NOTIFY_STATUS_YES.getStatus()));
                                        }
                                    } catch (Exception e) {
                                        OdyExceptionFactory.log(e);
                                        logger.error("转换对象出错");
                                    }
                                }
                            }
                        }
                    }
                    // Every row, whatever its channel, is set to activated. updatePo carries no
                    // id, only the channel, idfa and company alongside the new values.
                    updatePo.setChannel(socialAppidfaPo.getChannel());
                    updatePo.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus()));//激活以后更新
                    updatePo.setIdfa(idfa);
                    updatePo.setUpdateTime(new Date());
                    updatePo.setCompanyId(companyId);
                    pandaPlayWriteDao.updateIdfaInfo(updatePo);
                }

            }else{
                //没有点击过，认为传统渠道激活
                SocialAppidfaPO socialAppidfaPo = new SocialAppidfaPO();
                // This row gets no callback and no notify flag.
                socialAppidfaPo.setId(SEQUtil.getUUID());
                socialAppidfaPo.setIdfa(idfa);
                socialAppidfaPo.setStatus(Integer.parseInt(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus()));
                socialAppidfaPo.setChannel(AppChannelEnum.CHANNEL_MY.getChanneStyle());
                socialAppidfaPo.setCreateTime(new Date());
                socialAppidfaPo.setCompanyId(companyId);
                pandaPlayWriteDao.createIdfaInfo(socialAppidfaPo);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("处理idfa信息异常",e);
            // The method returns early here, so the success code below is never set on a failure.
            result.setSocialResultCode(SocialResultCode.SYS_ERROR);
            return result;
        }
        // Code 0 with the translated text marks success, whether rows were updated or created.
        result.setOperatorCode(0);
        result.setOperatorDesc(I18nUtils.translate("处理成功"));//处理成功
        return result;
    }

    /**
     * Returns the body of a GET to requestUrl. It returns the literal "error" when the URL fails
     * isPublicHttpUrl or the request throws. Callers compare the result with "error", so a
     * response body that is exactly that word also reads as failure.
     */
    private String executeMethod(String requestUrl){
        String result ;
        if (!isPublicHttpUrl(requestUrl)) {
            logger.warn("PandaPlayWriteManageImpl.executeMethod:请求地址不可用:{}", requestUrl);
            return "error";
        }
        try {
            result = HttpClientUtil.doGet(requestUrl);
            logger.warn("PandaPlayWriteManageImpl.executeMethod:"+result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("PandaPlayWriteManageImpl.executeMethod:请求地址出现异常",e);
            result = "error";
        }
        return result;
    }

    private static boolean isPublicHttpUrl(String requestUrl) {
        try {
            URI uri = new URI(requestUrl);
            String scheme = uri.getScheme();
            if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return false;
            }
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            // Every address the host resolves to is checked, and one wildcard, loopback,
            // site-local (10/8, 172.16/12, 192.168/16), link-local or multicast address rejects
            // the whole URL.
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isSiteLocalAddress()
                        || address.isLinkLocalAddress() || address.isMulticastAddress()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
