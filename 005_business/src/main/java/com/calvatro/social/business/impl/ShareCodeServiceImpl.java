/*
 * Reads share code records through the generic entity service, whose getMapper supplies the share
 * code mapper; the one custom lookup resolves a share code to the business type and value it
 * points to.
 */
package com.calvatro.social.business.impl;

import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.dao.ShareCodeMapper;
import com.calvatro.social.business.service.ShareCodeService;
import com.calvatro.social.model.po.ShareCodePO;
import com.calvatro.social.model.vo.ShareCodeVO;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (ShareCode)表服务实现类
 *
 */
@Service
public class ShareCodeServiceImpl extends OdyEntityService<ShareCodePO, ShareCodeVO, PageQueryArgs, QueryArgs, ShareCodeMapper> implements ShareCodeService {
    @Resource
    private ShareCodeMapper shareCodeMapper;

    public ShareCodeMapper getShareCodeMapper() {
        return this.shareCodeMapper;
    }

    @Override
    public ShareCodeVO getShareInfoByShareCode(String shareCode) {
        // notNull rejects a null code before any query runs.
        notNull(shareCode);
        // Selects only bizType and bizValue from the row whose shareCode matches, fetched as a
        // single record through the base service's get.
        return get(new Q("bizType", "bizValue").eq("shareCode", shareCode));
    }

    @Override
    public BaseSelectMapper getMapper() {
        return this.getShareCodeMapper();
    }
}
