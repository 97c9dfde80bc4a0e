/*
 * Manages apply-activity records on top of the generic OdyEntityService: paged back-office and
 * user listings limited to the session company, closing an activity, checking whether applying is
 * open, and preparing new records. The base class reaches this code through overridden hooks:
 * beforeAdd goes through buildNewPo to set the initial statuses and counters, toQueryFilterParam
 * goes through buildMainQueryParam for generic paging, and afterAdd, afterUpdate and afterBatchAdd
 * each publish a search-index refresh message per record over MQ. The injected mapper serves both
 * the custom listing queries and the base class through getMapper.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.db.query.IPage;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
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

    /**
     * Used directly by the two listing methods, and handed to the base class through
     * getApplyActivityMapper and getMapper.
     */
    @Resource
    private ApplyActivityMapper applyActivityMapper;

    protected ApplyActivityMapper getApplyActivityMapper() {
        return applyActivityMapper;
    }

    protected AbstractQueryFilterParam<?> buildMainQueryParam(PageQueryArgs args) {
        // Keys passed to the converter's include list when it turns the paging args into the query
        // on alias "main".
        String[] mainSearchFields = new String[] {
                "name", "type", "banner", "video", "startStartApplyTime", "endStartApplyTime", "startEndApplyTime", "endEndApplyTime",
                "applyStatus", "activityStatus", "startStartActivityTime", "endStartActivityTime", "startEndActivityTime",
                "endEndActivityTime", "desc", "contactName", "contactMobile", "limitType", "limit", "userNum", "passUserNum",
                "payType", "payAmount", "channelCodes"
        };
        EntityQueryParam main = (EntityQueryParam) ((QueryParamBuilder)args.getConverter().withIncludeKeys(mainSearchFields)).buildParam(new EQ(ApplyActivityVO.class, "main"));
        // Each column is mapped onto the same-named VO property; a new VO field shows up in
        // generic paged results only once it gets a select entry here.
        main.select("id")
                .select("name", "name").select("type", "type").select("banner", "banner").select("video", "video")
                .select("startApplyTime", "startApplyTime").select("endApplyTime", "endApplyTime")
                .select("applyStatus", "applyStatus").select("activityStatus", "activityStatus")
                .select("startActivityTime", "startActivityTime").select("endActivityTime", "endActivityTime")
                .select("desc", "desc").select("contactName", "contactName").select("contactMobile", "contactMobile")
                .select("limitType", "limitType").select("limit", "limit").select("userNum", "userNum").select("passUserNum", "passUserNum")
                .select("payType", "payType").select("payAmount", "payAmount")
                .select("channelCodes", "channelCodes");
        return main;
    }

    @Override
    public PageVO<ApplyActivityVO> listBackPage(PageQueryArgs args) {
        // put replaces any companyId the caller sent, so a client cannot list another company's
        // activities.
        args.getFilters().put("companyId", SessionHelper.getCompanyId());
        // PageHelper pages only the next query on this thread, so startPage must come right before
        // the mapper call; that is also why the result can be cast to Page to read the total.
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<ApplyActivityVO> page = (Page<ApplyActivityVO>) applyActivityMapper.listBack(args.getFilters());
        return new PageVO(page.getTotal(), page.getResult());
    }

    @Override
    public void closeWithTx(Long id) {
        ApplyActivityVO vo = getById(id);
        if (vo == null) {
            throw OdyExceptionFactory.businessException("020606");
        }
        // Closing is allowed only from NOT_START; an activity that is in progress or already
        // closed raises a business exception instead.
        if (!ApplyActivityApplyStatusEnum.NOT_START.getCode().equals(vo.getApplyStatus())) {
            throw OdyExceptionFactory.businessException("020607");
        }
        vo.setApplyStatus(ApplyActivityApplyStatusEnum.CLOSE.getCode());
        updateWithTx(vo);
    }

    @Override
    public boolean canApply(Long id) {
        ApplyActivityVO vo = getById(id);
        if (vo == null) {
            throw OdyExceptionFactory.businessException("020606");
        }
        Date now = new Date();
        // Both time bounds are inclusive. Example: with an apply window of 10:00–12:00 and a
        // status of IN_PROGRESS, a call at exactly 12:00 returns true. With a status of CLOSE it
        // returns false whatever the time.
        return (ApplyActivityApplyStatusEnum.NOT_START.getCode().equals(vo.getApplyStatus())
                || ApplyActivityApplyStatusEnum.IN_PROGRESS.getCode().equals(vo.getApplyStatus()))
                && now.compareTo(vo.getStartApplyTime()) >= 0 && now.compareTo(vo.getEndApplyTime()) <= 0;
    }

    @Override
    public PageVO<ApplyActivityVO> listUserApplyPage(PageQueryArgs args) {
        args.getFilters().put("companyId", SessionHelper.getCompanyId());
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<ApplyActivityVO> page = (Page<ApplyActivityVO>) applyActivityMapper.listUserApply(args.getFilters());
        return new PageVO(page.getTotal(), page.getResult());
    }

    protected ApplyActivityPO buildNewPo(IEntity iEntity) throws Exception {
        // Calls super.beforeAdd on purpose; this class's beforeAdd delegates to buildNewPo, so
        // calling it here would recurse without end.
        ApplyActivityPO po = (ApplyActivityPO) super.beforeAdd(iEntity);
        // Every new activity starts as NOT_START in both status fields, which is the only state
        // closeWithTx accepts.
        po.setApplyStatus(ApplyActivityApplyStatusEnum.NOT_START.getCode());
        po.setActivityStatus(ApplyActivityActivityStatusEnum.NOT_START.getCode());
        // Both counters are seeded with CommonConstant.INT_FALSE.
        po.setUserNum(CommonConstant.INT_FALSE);
        po.setPassUserNum(CommonConstant.INT_FALSE);
        return po;
    }

    protected void onAddSync(ApplyActivityPO po, IEntity iEntity) throws Exception {
        sendSearchCacheUpdate(po.getId());
    }

    protected void onUpdateSync(ApplyActivityPO po, IEntity iEntity) throws Exception {
        sendSearchCacheUpdate(po.getId());
    }

    protected void afterBatchAdd(List<? extends ApplyActivityPO> updateList, List<? extends IEntity> list) throws Exception {
        // Sends one message per added record, in list order; an empty list sends nothing.
        for (ApplyActivityPO po : updateList) {
            sendSearchCacheUpdate(po.getId());
        }
    }

    // Notifies the search service over MQ that the activity index must be refreshed
    private void sendSearchCacheUpdate(Long id) {
        // Each message carries exactly one id. The company comes from SystemContext, not from
        // SessionHelper as in the listing methods.
        SocialUpdateMessage params = new SocialUpdateMessage(ImmutableList.of(id), SocialUpdateType.ACTIVITY, SystemContext.getCompanyId());
        LOGGER.info("通知搜索更新活动索引 topic:{}, params:{}", ProducerMqTopicEnum.SEARCH_CACHE_UPDATE.getCode(), JSON.toJSONString(params));
        ProduceUtil.sendMq(ProducerMqTopicEnum.SEARCH_CACHE_UPDATE.getCode(), params);
        LOGGER.info("通知搜索更新活动索引完成");
    }

    protected void afterUpdate(IBaseId id, Object o) throws Exception {
        // The base class passes the saved record as IBaseId and the caller's input as Object; both
        // are cast back here.
        onUpdateSync((ApplyActivityPO) id, (IEntity) o);
    }

    protected void afterAdd(IBaseId id, Object o) throws Exception {
        onAddSync((ApplyActivityPO) id, (IEntity) o);
    }

    @Override
    protected IBaseId beforeAdd(Object o) throws Exception {
        return buildNewPo((IEntity) o);
    }

    @Override
    protected AbstractQueryFilterParam toQueryFilterParam(IPage page) {
        // Generic paging from the base class ends up here, so the page must be a PageQueryArgs or
        // the cast fails.
        return buildMainQueryParam((PageQueryArgs) page);
    }

    protected BaseSelectMapper getMapper() {
        return getApplyActivityMapper();
    }

}
