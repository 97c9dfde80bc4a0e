/*
 * Fetches the follower open ids of one WeChat account through a gateway and stores a user record
 * for each open id not seen before. getWechatUserWithTx first has initOpenInfos load that
 * account's known open ids from the database into a static cache keyed "companyId:wechatCode",
 * then posts the request with a fresh token to the gateway's list endpoint. For each returned open
 * id missing from that cache it calls getUserInfoByOpenId, which posts to the info endpoint, maps
 * the reply with getWechatUserInfo and inserts it, and the id is then added to the cache. The
 * cache is static and is never cleared here, so later passes reuse it instead of reading the
 * database again.
 */
package com.calvatro.social.business.write.manage.impl;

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
public class WechatUserManage implements IWechatUserManage {
	@Autowired
	private IWechatUserDao wechatUserDao;
	@Autowired
	private PageInfoManager pageInfoManager;
	@Autowired
	private BaseProxy BaseProxy;

	// known open ids, keyed by "companyId:wechatCode"
	private static Map<String, Map<String, String>> openIdSets = Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
	/**
	 * Not used by the gateway calls; each call keeps its endpoint in a local variable.
	 */
	private String url = null;

	/**
	 * Returns true on every normal path; failures show up only as exceptions, for example a
	 * missing or non-numeric "count". Example: with cached ids {a} and a reply listing [a, b],
	 * only b is fetched, stored and added to the cache.
	 */
	@Override
	public boolean getWechatUserWithTx(InputDTO<WechatOpenIds> wechatOpenIds, WechatAppIDConfigPo wechatAppIdConfigPo) {
		// Must run before the loop below, whose put calls openIdSets.get on the same key and
		// relies on this call having created that entry.
		Map<String, String> openMap = initOpenInfos(wechatOpenIds);
		String url = StartUp.getWechatGetway()+"weChatInvokeApi/getOpenIdList.do";
		LoggerFactory.getLogger(getClass()).debug(wechatAppIdConfigPo.getCompnayId()+" "+wechatAppIdConfigPo.getWechatCode());
		// A new token is fetched for every call and sent inside the serialized request body.
		wechatOpenIds.getData().setToken(getToken());
		LoggerFactory.getLogger(getClass()).debug("the token is "+wechatOpenIds.getData().getToken());
		String json = JSONObject.toJSONString(wechatOpenIds.getData());
		LoggerFactory.getLogger(getClass()).debug(json);
		Map map = new HashMap();
		map.put("nextOpenIds", json);

		String responseTxt = OmcRequestUtils.request(url, "post", map);
		JSONObject jsonObject = JSONObject.parseObject(responseTxt);
		LoggerFactory.getLogger(getClass()).debug(responseTxt);

		// "count" is read only when the response text is non-null; a count of zero or less ends
		// the call with nothing stored.
		if (null != responseTxt && 0 < Integer.valueOf(jsonObject.get("count").toString())) {
			JSONObject unionIds = (JSONObject) jsonObject.get("data");
			JSONArray openIdArr = unionIds.getJSONArray("openid");
			// One WechatOpenId is reused for every new open id; only its open id, and the token
			// set inside getUserInfoByOpenId, change between calls.
			WechatOpenId wechatOpenId = new WechatOpenId();
			wechatOpenId.setCompanyId(wechatOpenIds.getData().getCompanyId());
			wechatOpenId.setWechatCode(wechatOpenIds.getData().getWechatCode());
			int size = openIdArr.size();
			for (int i = 0; i < size; i++) {
				if (!openMap.containsKey(openIdArr.get(i).toString())) {
					LoggerFactory.getLogger(getClass()).debug(openIdArr.get(i).toString());
					wechatOpenId.setOpenId(openIdArr.get(i).toString());
					getUserInfoByOpenId(wechatOpenId);
					// The id is cached whether or not getUserInfoByOpenId inserted a row, so it is
					// not requested again in later passes.
					openIdSets.get(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode()).put(
							openIdArr.get(i).toString(), "");
				}
			}
			LoggerFactory.getLogger(getClass()).debug("over.......");

		}

		return true;
	}

	/**
	 * Loads the known ids at most once per key: on a miss it reads every stored user for the
	 * company and wechat code into a synchronized map whose empty-string values only mark
	 * presence, and caches it; on a hit it returns the cached map.
	 */
	private Map<String, String> initOpenInfos(InputDTO<WechatOpenIds> wechatOpenIds) {
		Map<String, String> resultMap = null;
		if (!openIdSets.containsKey(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode())) {
			WechatUserPo wechatUserPo = new WechatUserPo();
			wechatUserPo.setCompanyId(wechatOpenIds.getData().getCompanyId());
			wechatUserPo.setWechatCode(wechatOpenIds.getData().getWechatCode());
			List<WechatUserPo> wechatUserPos = wechatUserDao.selectWechatUsers(wechatUserPo);
			Map<String, String> opens = Collections.synchronizedMap(new HashMap<String, String>());
			// A null or empty query result still caches an empty map, so the database is not read
			// again for this key.
			if (null != wechatUserPos && 0 < wechatUserPos.size()) {
				for (WechatUserPo item : wechatUserPos) {
					opens.put(item.getOpenId(), "");
				}
			}
			openIdSets.put(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode(), opens);
			resultMap = opens;
		} else {
			resultMap = openIdSets.get(wechatOpenIds.getData().getCompanyId() + ":" + wechatOpenIds.getData().getWechatCode());
		}
		return resultMap;
	}

	/**
	 * Always returns true, so callers cannot tell from the result whether a row was inserted.
	 */
	@Override
	public boolean getUserInfoByOpenId(WechatOpenId wechatOpenId) {
		String url =  StartUp.getWechatGetway()+"weChatInvokeApi/getOpenIdInfo.do";
		LoggerFactory.getLogger(getClass()).debug("the companyId is " + wechatOpenId.getCompanyId());
		wechatOpenId.setToken(getToken());
		String jsonTxt = JSONObject.toJSONString(wechatOpenId);
		LoggerFactory.getLogger(getClass()).debug("the getOpenIdInfo request is " + jsonTxt);
		Map map = new HashMap();
		map.put("openIdInfo", jsonTxt);
		String responseTxt = OmcRequestUtils.request(url, "post", map);
		LoggerFactory.getLogger(getClass()).debug(responseTxt);
		// A null response skips the insert; a non-null response without "sex" makes
		// getWechatUserInfo return null, and the insert is then skipped.
		if (null != responseTxt) {
			JSONObject jsonObject = JSONObject.parseObject(responseTxt);
			WechatUserPo wechatUserPo = getWechatUserInfo(jsonObject);
			if (null != wechatUserPo) {
				wechatUserPo.setCompanyId(wechatOpenId.getCompanyId());
				wechatUserPo.setWechatCode(wechatOpenId.getWechatCode());
				wechatUserDao.insertWechatDaoImpl(wechatUserPo);
			}
		}

		return true;
	}

	/**
	 * Returns null when "sex" is absent, which is used as the marker of a missing user record.
	 * Other listed fields, except nickname, are stored as null when absent.
	 */
	public WechatUserPo getWechatUserInfo(JSONObject jsonObject) {
		WechatUserPo wechatUserPo = null;
		if (null != jsonObject.get("sex")) {
			LoggerFactory.getLogger(getClass()).debug("start......");
			wechatUserPo = new WechatUserPo();
			// "sex" must be an integer string: "1" becomes 1, while a non-numeric value throws
			// NumberFormatException.
			wechatUserPo.setSex(Integer.valueOf(jsonObject.get("sex").toString()));
			wechatUserPo.setQrSense(jsonObject.getString("qr_scene"));
			// The regex strips surrogate pairs and lone surrogates, i.e. characters outside the
			// Basic Multilingual Plane such as most emoji; a missing "nickname" throws
			// NullPointerException on toString.
			wechatUserPo.setNickName(jsonObject.get("nickname").toString()
					.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", ""));
			wechatUserPo.setRemark(jsonObject.getString("remark"));
			wechatUserPo.setUnionId(jsonObject.getString("unionid"));
			wechatUserPo.setQrSenseStr(jsonObject.getString("qr_scene_str"));
			wechatUserPo.setCity(jsonObject.getString("city"));
			wechatUserPo.setCountry(jsonObject.getString("country"));
			wechatUserPo.setSubscribeTime(jsonObject.getString("subscribe_time"));
			// getString keeps the tag list as its JSON text instead of parsing it.
			wechatUserPo.setTags(jsonObject.getString("tagid_list"));
			wechatUserPo.setSubScribeSense(jsonObject.getString("subscribe_scene"));
			// Sets the subscribe time from "subscribe_time" again, so that value is kept.
			wechatUserPo.setSubscribeTime(jsonObject.getString("subscribe_time"));
			wechatUserPo.setProvince(jsonObject.getString("province"));
			wechatUserPo.setOpenId(jsonObject.getString("openid"));
			wechatUserPo.setGroupId(jsonObject.getString("groupid"));
			wechatUserPo.setLanguage(jsonObject.getString("language"));
			wechatUserPo.setHeadImageUrl(jsonObject.getString("headimgurl"));
		}
		return wechatUserPo;
	}

	/**
	 * Delegates straight to the DAO lookup getWecharUserInfo, using the given user object as the
	 * criteria.
	 */
	@Override
	public WechatUserPo getOpenIdByUnionId(WechatUserPo wechatUserPo) {
		return wechatUserDao.getWecharUserInfo(wechatUserPo);
	}


	/**
	 * Asks WechatApi for a token on every call with no caching here; both gateway requests use it.
	 */
	@Override
	public String getToken() {
		return WechatApi.getToken();
	}

}
