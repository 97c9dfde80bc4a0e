/*
 * Entity service for apply activities. Paged listings are scoped to the session's company and
 * paged through PageHelper. An activity can be closed only before its application phase starts.
 * canApply checks the application status together with the current time against the application
 * window. New rows get fixed initial statuses and counters. After any add, update or batch add,
 * each affected id is sent as an MQ message on the search cache update topic, so the activity's
 * search index is refreshed.
 */
package com.calvatro.social.business.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.sms.mp.util.ProduceUtil;
import com.calvatro.social.business.mybatis.dao.ApplyActivityMapper;
import com.calvatro.social.business.service.ApplyActivityService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.enums.ApplyActivityActivityStatusEnum;
import com.calvatro.social.model.enums.ApplyActivityApplyStatusEnum;
import com.calvatro.social.model.enums.ProducerMqTopicEnum;
import com.calvatro.social.model.enums.SocialUpdateType;
import com.calvatro.social.model.po.ApplyActivityPO;
import com.calvatro.social.model.remote.other.dto.SocialUpdateMessage;
import com.calvatro.social.model.vo.ApplyActivityVO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApplyActivityServiceImpl extends OdyEntityService<ApplyActivityPO, ApplyActivityVO, PageQueryArgs, QueryArgs, ApplyActivityMapper> implements ApplyActivityService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ApplyActivityServiceImpl.class);

    @Resource
    private ApplyActivityMapper mapper;

    @Override
    protected ApplyActivityMapper getMapper() {
        return mapper;
    }

    @Override
    protected AbstractQueryFilterParam<?> toQueryFilterParam(final PageQueryArgs args) {
        // Filter keys the converter is limited to. The start/end-prefixed keys such as
        // startStartApplyTime are range filters on the time fields, not selected columns.
        final String[] mainSearchFields = new String[]{
                "name", "type", "banner", "video", "startStartApplyTime", "endStartApplyTime", "startEndApplyTime", "endEndApplyTime"
                , "applyStatus", "activityStatus", "startStartActivityTime", "endStartActivityTime", "startEndActivityTime", "endEndActivityTime"
                , "desc", "contactName", "contactMobile", "limitType", "limit", "userNum", "passUserNum", "payType", "payAmount", "channelCodes"
        };
        final EntityQueryParam main = args.getConverter().withIncludeKeys(mainSearchFields).buildParam(new EQ(ApplyActivityVO.class, "main"));
        // Columns read into ApplyActivityVO. Each column after id is aliased to its own name.
        main.select("id")
                .select("name", "name")
                .select("type", "type")
                .select("banner", "banner")
                .select("video", "video")
                .select("startApplyTime", "startApplyTime")
                .select("endApplyTime", "endApplyTime")
                .select("applyStatus", "applyStatus")
                .select("activityStatus", "activityStatus")
                .select("startActivityTime", "startActivityTime")
                .select("endActivityTime", "endActivityTime")
                .select("desc", "desc")
                .select("contactName", "contactName")
                .select("contactMobile", "contactMobile")
                .select("limitType", "limitType")
                .select("limit", "limit")
                .select("userNum", "userNum")
                .select("passUserNum", "passUserNum")
                .select("payType", "payType")
                .select("payAmount", "payAmount")
                .select("channelCodes", "channelCodes");
        return main;
    }

    @Override
    public PageVO<ApplyActivityVO> listBackPage(final PageQueryArgs args) {
        // Overwrites any companyId already in the filters with the session company, so results
        // stay within the caller's company.
        args.getFilters().put("companyId", SessionHelper.getCompanyId());
        // PageHelper applies to the next query run on this thread, so this call must come directly
        // before the mapper call. That interception is also why the returned list can be cast to
        // Page.
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<ApplyActivityVO> page = (Page<ApplyActivityVO>) mapper.listBack(args.getFilters());
        // The total is the count across all pages, and the result holds only the rows of the
        // requested page.
        return new PageVO(page.getTotal(), page.getResult());
    }

    @Override
    public void closeWithTx(Long id) {
        ApplyActivityVO vo = this.getById(id);
        if (vo == null) {
            throw OdyExceptionFactory.businessException("020606");
        }
        // Only an activity whose apply status is NOT_START can be closed. One that is in progress
        // or already closed throws 020607.
        if (!ApplyActivityApplyStatusEnum.NOT_START.getCode().equals(vo.getApplyStatus())) {
            throw OdyExceptionFactory.businessException("020607");
        }
        vo.setApplyStatus(ApplyActivityApplyStatusEnum.CLOSE.getCode());
        this.updateWithTx(vo);
    }

    @Override
    public boolean canApply(Long id) {
        ApplyActivityVO vo = this.getById(id);
        if (vo == null) {
            throw OdyExceptionFactory.businessException("020606");
        }
        Date now = new Date();
        // Both NOT_START and IN_PROGRESS are accepted, so the time window decides. Example: with a
        // window of 10:00–12:00, a call at exactly 12:00 returns true because both ends are
        // inclusive, and one at 12:01 returns false.
        return (ApplyActivityApplyStatusEnum.NOT_START.getCode().equals(vo.getApplyStatus())
                || ApplyActivityApplyStatusEnum.IN_PROGRESS.getCode().equals(vo.getApplyStatus()))
                && now.compareTo(vo.getStartApplyTime()) >= 0
                && now.compareTo(vo.getEndApplyTime()) <= 0;
    }

    @Override
    public PageVO<ApplyActivityVO> listUserApplyPage(PageQueryArgs args) {
        // Same company scoping and paging as listBackPage, but it runs the listUserApply query.
        args.getFilters().put("companyId", SessionHelper.getCompanyId());
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<ApplyActivityVO> page = (Page<ApplyActivityVO>) mapper.listUserApply(args.getFilters());
        return new PageVO(page.getTotal(), page.getResult());
    }

    @Override
    protected ApplyActivityPO beforeAdd(IEntity iEntity) throws Exception {
        // The statuses and counters below overwrite whatever the caller supplied. userNum and
        // passUserNum start at CommonConstant.INT_FALSE.
        ApplyActivityPO po = (ApplyActivityPO) super.beforeAdd(iEntity);
        po.setApplyStatus(ApplyActivityApplyStatusEnum.NOT_START.getCode());
        po.setActivityStatus(ApplyActivityActivityStatusEnum.NOT_START.getCode());
        po.setUserNum(CommonConstant.INT_FALSE);
        po.setPassUserNum(CommonConstant.INT_FALSE);
        return po;
    }

    @Override
    protected void afterAdd(ApplyActivityPO po, IEntity iEntity) throws Exception {
        // Uses the id on the persisted PO, so it runs after the insert.
        notifyIndex(po.getId());
    }

    @Override
    protected void afterUpdate(ApplyActivityPO po, IEntity iEntity) throws Exception {
        notifyIndex(po.getId());
    }

    /**
     * Sends one index message per added row, not one batched message.
     */
    protected void afterBatchAdd(List<? extends ApplyActivityPO> updateList, List<? extends IEntity> list) throws Exception {
        for (ApplyActivityPO po : updateList) {
            notifyIndex(po.getId());
        }
    }

    private void notifyIndex(Long id) {
        // Each message carries a single id. The company comes from SystemContext, not
        // SessionHelper as in the list methods.
        SocialUpdateMessage params = new SocialUpdateMessage(ImmutableList.of(id), SocialUpdateType.ACTIVITY, SystemContext.getCompanyId());
        LOGGER.info("通知搜索更新活动索引 topic:{}, params:{}", ProducerMqTopicEnum.SEARCH_CACHE_UPDATE.getCode(), JSON.toJSONString(params));
        // The log lines on either side bracket the send, so a missing second line shows that the
        // send did not return normally.
        ProduceUtil.sendMq(ProducerMqTopicEnum.SEARCH_CACHE_UPDATE.getCode(), params);
        LOGGER.info("通知搜索更新活动索引完成");
    }
}
