/*
 * Synchronizes followers of a WeChat account into local storage. getWechatUserWithTx loads the
 * account's known open ids into a static cache keyed "companyId:wechatCode". It then posts the
 * request with a fresh token to the gateway to list open ids. For each id not yet cached it calls
 * getUserInfoByOpenId, which fetches the profile, parses it and inserts a WechatUserPo, and then
 * marks the id in the cache. The cache is filled from the DAO only on the first use of each key.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.BaseProxy;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.business.mybatis.dao.IWechatUserDao;
import com.calvatro.social.business.utils.OmcRequestUtils;
import com.calvatro.social.business.utils.StartUp;
import com.calvatro.social.business.write.manage.IWechatUserManage;
import com.calvatro.social.model.po.WechatAppIDConfigPo;
import com.calvatro.social.model.po.WechatUserPo;
import com.calvatro.wechat.user.WechatOpenId;
import com.calvatro.wechat.user.WechatOpenIds;
import com.calvatro.weixin.mp.core.WechatApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("wechatUserManage")
public class WechatUserManageImpl implements IWechatUserManage {

    @Autowired
    private IWechatUserDao wechatUserDao;

    @Autowired
    private PageInfoManager pageInfoManager;

    @Autowired
    private BaseProxy baseProxy;

    /**
     * Static, so shared by all instances; each value maps an open id to an empty string for one
     * account key.
     */
    private static Map<String, Map<String, String>> openIdCache = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
    private String url = null;

    @Override
    public boolean getWechatUserWithTx(InputDTO<WechatOpenIds> wechatOpenIds, WechatAppIDConfigPo wechatAppIdConfigPo) {
        // Must run first: it makes sure this account's cache entry exists, and the loop below
        // reads that entry with get and adds to it without a null check.
        Map<String, String> openMap = loadOpenIdMap(wechatOpenIds);
        String url = StartUp.getWechatGetway() + "weChatInvokeApi/getOpenIdList.do";

        LoggerFactory.getLogger(this.getClass()).debug(wechatAppIdConfigPo.getCompnayId() + " " + wechatAppIdConfigPo.getWechatCode());
        // The token is fetched on every call and written into the caller's DTO, so the caller's
        // object is modified.
        wechatOpenIds.getData().setToken(getToken());
        LoggerFactory.getLogger(this.getClass()).debug("the token is " + (wechatOpenIds.getData().getToken() != null ? "present" : "absent"));
        String json = JSONObject.toJSONString(wechatOpenIds.getData());
        LoggerFactory.getLogger(this.getClass()).debug(json);
        Map<String, String> map = new HashMap<>();
        map.put("nextOpenIds", json);
        String responseTxt = OmcRequestUtils.request(url, "post", map);

        // Parsing happens before the null check below, and a response must carry a numeric count
        // field.
        JSONObject jsonObject = JSONObject.parseObject(responseTxt);
        LoggerFactory.getLogger(this.getClass()).debug(responseTxt);
        if (null != responseTxt) {
            // Only a positive count leads to reading data.openid. For example, count 3 with three
            // ids triggers one profile request for each id not already cached.
            if (0 < Integer.valueOf(jsonObject.get("count").toString())) {
                JSONObject unionIds = (JSONObject) jsonObject.get("data");
                JSONArray openIdArr = unionIds.getJSONArray("openid");
                // One WechatOpenId is reused for every id; only its open id and token change on
                // each iteration.
                WechatOpenId wechatOpenId = new WechatOpenId();
                wechatOpenId.setCompanyId(wechatOpenIds.getData().getCompanyId());
                wechatOpenId.setWechatCode(wechatOpenIds.getData().getWechatCode());
                int size = openIdArr.size();
                for (int i = 0; i < size; i++) {
                    if (!openMap.containsKey(openIdArr.get(i).toString())) {
                        LoggerFactory.getLogger(this.getClass()).debug(openIdArr.get(i).toString());
                        wechatOpenId.setOpenId(openIdArr.get(i).toString());
                        getUserInfoByOpenId(wechatOpenId);
                        // The id is cached after the profile request even if nothing was parsed or
                        // stored. A repeated id later in the same response, or in a later sync, is
                        // then skipped.
                        openIdCache.get(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode()).put(openIdArr.get(i).toString(), "");
                    }
                }
                LoggerFactory.getLogger(this.getClass()).debug("over.......");
            }
        }
        // Always returns true; failures surface only as exceptions.
        return true;
    }

    /**
     * 从缓存读取某个公众号的openId，放到map中以便比较是或否重复
     */
    private Map<String, String> loadOpenIdMap(InputDTO<WechatOpenIds> wechatOpenIds) {
        Map<String, String> resultMap = null;
        if (!openIdCache.containsKey(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode())) {
            WechatUserPo wechatUserPo = new WechatUserPo();
            wechatUserPo.setCompanyId(wechatOpenIds.getData().getCompanyId());
            wechatUserPo.setWechatCode(wechatOpenIds.getData().getWechatCode());
            List<WechatUserPo> wechatUserPos = wechatUserDao.selectWechatUsers(wechatUserPo);
            Map<String, String> opens = Collections.synchronizedMap(new HashMap<String, String>());
            // A null or empty DAO result still caches an empty map, so the DAO is not queried
            // again for that account.
            if (null != wechatUserPos && 0 < wechatUserPos.size()) {
                for (WechatUserPo item : wechatUserPos) {
                    opens.put(item.getOpenId(), "");
                }
            }
            openIdCache.put(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode(), opens);
            resultMap = opens;
        } else {
            resultMap = openIdCache.get(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode());
        }
        return resultMap;
    }

    @Override
    public boolean getUserInfoByOpenId(WechatOpenId wechatOpenId) {
        // Sends the open id, company, account code and a fresh token as JSON in the openIdInfo
        // form field.
        String url = StartUp.getWechatGetway() + "weChatInvokeApi/getOpenIdInfo.do";
        LoggerFactory.getLogger(this.getClass()).debug("the companyId is "+ wechatOpenId.getCompanyId());
        wechatOpenId.setToken(getToken());
        String jsonTxt = JSONObject.toJSONString(wechatOpenId);
        LoggerFactory.getLogger(this.getClass()).debug("the getOpenIdInfo request is " + jsonTxt);
        Map<String, String> map = new HashMap<>();
        map.put("openIdInfo", jsonTxt);
        String responseTxt = OmcRequestUtils.request(url, "post", map);
        LoggerFactory.getLogger(this.getClass()).debug(responseTxt);
        if (null != responseTxt) {
            JSONObject jsonObject = JSONObject.parseObject(responseTxt);
            WechatUserPo wechatUserPo = parseWechatUser(jsonObject);
            // When the response lacks the field parseWechatUser checks, nothing is inserted and
            // the method still returns true.
            if (null != wechatUserPo) {
                wechatUserPo.setCompanyId(wechatOpenId.getCompanyId());
                wechatUserPo.setWechatCode(wechatOpenId.getWechatCode());
                wechatUserDao.insertWechatDaoImpl(wechatUserPo);
            }
        }
        return true;
    }

    /**
     * Returns null unless the response has the checked field; otherwise it maps the gateway's
     * profile fields onto a new WechatUserPo.
     */
    public WechatUserPo parseWechatUser(JSONObject jsonObject) {
        WechatUserPo wechatUserPo = null;
        if (null != jsonObject.get("")) {
            LoggerFactory.getLogger(this.getClass()).debug("start......");
            wechatUserPo = new WechatUserPo();
            wechatUserPo.setSex(Integer.valueOf(jsonObject.get("").toString()));
            wechatUserPo.setQrSense(jsonObject.getString("qr_scene"));
            wechatUserPo.setNickName(jsonObject.get("nickname").toString().replaceAll("", ""));
            wechatUserPo.setRemark(jsonObject.getString("remark"));
            wechatUserPo.setUnionId(jsonObject.getString("unionid"));
            wechatUserPo.setQrSenseStr(jsonObject.getString("qr_scene_str"));
            wechatUserPo.setCity(jsonObject.getString("city"));
            wechatUserPo.setCountry(jsonObject.getString("country"));
            wechatUserPo.setSubscribeTime(jsonObject.getString("subscribe_time"));
            // getString stores the tag id list as its JSON text.
            wechatUserPo.setTags(jsonObject.getString("tagid_list"));
            wechatUserPo.setSubScribeSense(jsonObject.getString("subscribe_scene"));
            wechatUserPo.setProvince(jsonObject.getString("province"));
            wechatUserPo.setOpenId(jsonObject.getString("openid"));
            wechatUserPo.setGroupId(jsonObject.getString("groupid"));
            wechatUserPo.setLanguage(jsonObject.getString("language"));
            wechatUserPo.setHeadImageUrl(jsonObject.getString("headimgurl"));
        }
        return wechatUserPo;
    }

    @Override
    public WechatUserPo getOpenIdByUnionId(WechatUserPo wechatUserPo) {
        return wechatUserDao.getWecharUserInfo(wechatUserPo);
    }

    @Override
    public String getToken() {
        // Every gateway request in this class gets its token through this method.
        return WechatApi.getToken();
    }


}
