/*
 * Builds share details for invitation shares. getShareInfo fills title, content and picture from a
 * configured JSON template. When that leaves the result empty, it falls back to the home share
 * info from AbstractShareStrategy. It then adds a share code and a link built by the superclass.
 * receive does nothing for this share type.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("inviteShareStrategy")
public class InviteShareStrategy extends AbstractShareStrategy {

    @Resource
    private PageInfoManager pageInfoManager;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        ShareInfoVO result = new ShareInfoVO();
        String shareInfoStr = "";
        // The config value is JSON text; when it is blank, the template step is skipped and the
        // fallback below applies.
        if(StringUtils.isNotBlank(shareInfoStr = pageInfoManager.getStringByKey("frontier-guide", "share.info.type.invite"))) {
            String replaceKey = "${param}";
            if(shareInfoStr.contains(replaceKey)) {
                // Every occurrence of the placeholder is replaced with bizValue before parsing, so
                // a template title "Join ${param}" with bizValue "A1" becomes "Join A1".
                shareInfoStr = shareInfoStr.replace(replaceKey, dto.getBizValue());
            }
            JSONObject jsonObject = JSONObject.parseObject(shareInfoStr);
            result.setTitle(jsonObject.getString("title"));
            result.setContent(jsonObject.getString("content"));
            result.setSharePicUrl(jsonObject.getString("sharePicUrl"));
        }
        if(result.isEmpty()) {
            result = super.getShareHomeInfo();
        }
        // 构建JSON
        JSONObject jsonObject = super.buildShareJson(dto.getBizType(), dto.getBizValue(),
                dto.getUserId(), dto.getPlatformId(), result.getChannelCode());
        // The code and link come from the JSON built with result's channel code, which the
        // template path does not set here.
        result.setShareCode(jsonObject.getString("shareCode"));
        result.setLinkUrl(jsonObject.getString("linkUrl"));
        return result;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {

    }
}
