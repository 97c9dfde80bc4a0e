/*
 * Builds share information for a content page and leaves receive empty. getShareInfo reads the
 * page id, and optionally a channel code, from the DTO's bizValue, loads the page from the remote
 * content service, and fills title, text and picture, falling back to defaults where the page
 * leaves them blank. The share code and link come from the inherited buildShareJson.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.CmsRemoteService;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.social.model.vo.cms.CmsPageVO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
* 内容文章分享策略
*/
@Service(value = "cmsArticleShareStrategy")
public class CmsArticleShareStrategy extends AbstractShareStrategy {

	@Resource
	private CmsRemoteService cmsRemoteService;

	/**
	 * 获取内容页面的分享信息
	 */
	@Override
	public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
		String bizValue = dto.getBizValue();
		// bizValue can be a JSON object or a bare number. "{\"pageId\":5}" gives paramId 5, while
		// "123" parses to a number, not a JSONObject, so the code falls through to
		// Long.valueOf("123"). An object without pageId also reaches Long.valueOf, which throws
		// NumberFormatException for it.
		Object parsedBizValue = JSON.parse(bizValue);
		JSONObject bizValueObject = parsedBizValue instanceof JSONObject ? (JSONObject) parsedBizValue : null;
		Long paramId = null != bizValueObject ? bizValueObject.getLong("pageId") : null;
		if (null == paramId) {
			paramId = Long.valueOf(bizValue);
		}

		CmsPageVO pageInfo = cmsRemoteService.getPageInfo(paramId);
		if (pageInfo == null) {
			throw OdyExceptionFactory.businessException("020100");
		}
		ShareInfoVO result = new ShareInfoVO();
		// A channelCode in bizValue takes precedence; a missing or empty one falls back to the
		// request's channel from DomainContainer.
		String channelCode = null != bizValueObject ? bizValueObject.getString("channelCode") : null;
		result.setChannelCode(StringUtils.isEmpty(channelCode)? DomainContainer.getChannelCode() : channelCode);
		result.setTitle(pageInfo.getShareTitle());
		// A blank share description is replaced by the share title, and a blank share image by the
		// inherited home-page picture.
		result.setContent(StringUtils.isNotBlank(pageInfo.getShareDesc())? pageInfo.getShareDesc() : pageInfo.getShareTitle());
		result.setSharePicUrl(StringUtils.isNotBlank(pageInfo.getShareImg()) ? pageInfo.getShareImg():super.getShareHomePagePicUrl());
		// The raw bizValue, not the parsed page id, goes into the share JSON, together with the
		// channel code resolved above.
		JSONObject jsonObject = super.buildShareJson(dto.getBizType(), dto.getBizValue(),dto.getUserId(),dto.getPlatformId(),result.getChannelCode());
		result.setShareCode(jsonObject.getString("shareCode"));
		result.setLinkUrl(jsonObject.getString("linkUrl"));

		return result;
	}

	@Override
	public void receive(ShareCodeVO shareVO, UserInfo user) {
		
	}


	
}
