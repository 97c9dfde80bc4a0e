/*
 * Builds the share card for a leaderboard from a JSON config chosen by biz type, then adds a share
 * code and link. When no config is set, it falls back to the inherited home share info.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("leaderboardShareStrategy")
public class LeaderboardShareStrategy extends AbstractShareStrategy {
    private static Logger logger = LoggerFactory.getLogger(LeaderboardShareStrategy.class);
    @Resource
    private PageInfoManager pageInfoManager;

    @Override
    public ShareInfoVO getShareInfo(ShareCodeDTO shareCodeDTO) {
        //获取排行榜配置信息
        String key = "share.leaderboard.type." + shareCodeDTO.getBizType();
        // The key ends with the biz type, so biz type 2 reads share.leaderboard.type.2.
        String shareConfigs = pageInfoManager.getStringByKey(key);
        ShareInfoVO shareInfoVO = null;
        if (StringUtils.isNotBlank(shareConfigs)) {
            shareInfoVO = new ShareInfoVO();
            // The config is parsed as a JSON object, and a missing title, content or sharePicUrl
            // leaves that field null.
            JSONObject jsonObject = JSON.parseObject(shareConfigs);
            shareInfoVO.setTitle(jsonObject.getString("title"));
            shareInfoVO.setContent(jsonObject.getString("content"));
            shareInfoVO.setSharePicUrl(jsonObject.getString("sharePicUrl"));
        } else {
            //默认获取配置
            logger.info("查询排行榜osc配置为空，{}", key);
            // A blank or absent config uses the inherited home share info instead.
            shareInfoVO = getShareHomeInfo();
        }
        // Both branches reach here, so the share code and link are set from the inherited
        // buildShareJson whichever source filled the card.
        JSONObject jsonObject = buildShareJson(shareCodeDTO.getBizType(), shareCodeDTO.getBizValue(), shareCodeDTO.getUserId(), shareCodeDTO.getPlatformId(), shareInfoVO.getChannelCode());
        shareInfoVO.setShareCode(jsonObject.getString("shareCode"));
        shareInfoVO.setLinkUrl(jsonObject.getString("linkUrl"));
        return shareInfoVO;
    }

    @Override
    public void receive(ShareCodeVO shareCodeVO, UserInfo userInfo) {

    }


}
