/*
 * Builds share card content for general share requests. A JSON template is read from page
 * configuration, its ${param} placeholder is filled with the request's business value, and the
 * title, content and picture URL are taken from it. If that leaves the card empty, the parent's
 * home share info is used instead. The parent then produces the share code and link URL that are
 * stored on the card. Receiving a share does nothing.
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

@Service("commonShareStrategy")
public class CommonShareStrategy extends AbstractShareStrategy {

    @Resource
    private PageInfoManager pageInfoManager;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO dto) {
        ShareInfoVO shareInfoVO = new ShareInfoVO();
        String sharInfoStr = pageInfoManager.getStringByKey("frontier-guide", "share.info.type");
        //根据参数获取对应的配置
        if (StringUtils.isNotBlank(sharInfoStr)) {
            String replaceKey = "${param}";
            if (sharInfoStr.contains(replaceKey)) {
                // String.replace substitutes every occurrence of the placeholder, not just the
                // first.
                sharInfoStr = sharInfoStr.replace(replaceKey, dto.getBizValue());
            }
            JSONObject jsonObject = JSONObject.parseObject(sharInfoStr);
            shareInfoVO.setTitle(jsonObject.getString("title"));
            shareInfoVO.setContent(jsonObject.getString("content"));
            shareInfoVO.setSharePicUrl(jsonObject.getString("sharePicUrl"));
        }
        //为空使用默认的
        if (shareInfoVO.isEmpty()) {
            shareInfoVO = super.getShareHomeInfo();
        }
        // 构建准备链接和生成分享码
        JSONObject jsonObject = super.buildShareJson(dto.getBizType(), dto.getBizValue(), dto.getUserId(), dto.getPlatformId(), shareInfoVO.getChannelCode());
        shareInfoVO.setShareCode(jsonObject.getString("shareCode"));
        shareInfoVO.setLinkUrl(jsonObject.getString("linkUrl"));
        return shareInfoVO;
    }

    @Override
    public void receive(ShareCodeVO shareVO, UserInfo user) {
        //其他活动无需处理
    }
}
