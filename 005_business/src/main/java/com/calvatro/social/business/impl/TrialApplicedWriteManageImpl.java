/*
 * Writes trial-program applications and turns them into approved orders. saveTrialApplicedWithTx
 * records one user's application. When no local activity row exists for the activity and product,
 * it first builds one from the template, promotion and product services under a 15-second cache
 * lock, and saveToTrialAppliced then takes a second lock of its own. verify approves or removes a
 * single application by id. screenAppliced approves pending applications at random positions, per
 * activity, product and channel, as many as the remaining limit allows, and then hands the passed
 * ids to one bulk update. Approval in both paths checks stock, creates an order through
 * createOrderForApplied and writes status 1 even when order creation fails.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialActivityReadDAO;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialBlackReadDAO;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialTemplateReadDAO;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialActivityWriteDAO;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialApplicedWriteDAO;
import com.calvatro.social.business.read.manage.TrialActivityReadManage;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.remote.CreateOrderRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.SocialPromotionRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.remote.newRemote.SearchRemoteReadService;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.business.write.manage.TrialApplicedWriteManage;
import com.calvatro.social.model.UserAddressVO;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.po.TrialBlackPO;
import com.calvatro.social.model.po.TrialTemplatePO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.remote.other.dto.CreateOrderOutput;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionResultDTO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.social.model.vo.global.remote.QueryStockInputDTO;
import com.calvatro.social.model.vo.trial.TrialApplicedCountVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialMassageVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import net.sf.cglib.beans.BeanCopier;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.search.response.SearchBusinessQueryMpCanSaleResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialApplicedWriteManage")
public class TrialApplicedWriteManageImpl implements TrialApplicedWriteManage {

    private static Logger logger = LoggerFactory.getLogger(TrialApplicedWriteManageImpl.class);

    @Autowired
    private TrialActivityReadDAO trialActivityReadDao;

    @Autowired
    private TrialActivityWriteDAO trialActivityWriteDao;

    @Autowired
    private TrialApplicedWriteDAO trialApplicedWriteDao;

    @Autowired
    private TrialBlackReadDAO trialBlackReadDao;

    @Autowired
    private TrialTemplateReadDAO trialTemplateReadDao;

    @Autowired
    private SocialPromotionRemoteService socialPromotionRemoteService;

    @Autowired
    private TrialApplicedReadManage trialApplicedReadManage;

    @Autowired
    private CreateOrderRemoteService createOrderRemoteService;

    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    @Autowired
    private ProductRemoteService productRemoteService;

    @Autowired
    private SearchRemoteReadService searchRemoteReadService;

    @Autowired
    private TrialActivityReadManage trialActivityReadManage;

    /**
     * Serves as the store for the short-lived locks: the boolean from addBySecond is treated as
     * lock acquisition, and remove releases the lock.
     */
    @Resource(name = "dataCache")
    private BaseProxy dataCacheProxy;

    /**
     * Returns code -2 with a message for a repeat application or an ended activity, and code 0 on
     * success; bad input and lock contention are thrown as business exceptions instead.
     */
    @Override
    public TrialMassageVO saveTrialApplicedWithTx(Long companyId, UserInfo user, TrialApplicedVO trialApplicedVO) throws BusinessException {
        // A missing company, user, activity, address or product id rejects the request with 020022
        // before any lookup.
        if (CommonUtil.hasNull(companyId, user, trialApplicedVO, trialApplicedVO.getActivityId(),trialApplicedVO.getAddressId(), trialApplicedVO.getMpId())) {
            throw OdyExceptionFactory.businessException("020022");
        }
        TrialMassageVO result = new TrialMassageVO();
        // The repeat check comes before any locking, so a user who already applied gets a result
        // code rather than an exception.
        if (!this.trialApplicedReadManage.queryCanAppliced(user, trialApplicedVO)) {
            result.setCode(-2);
            result.setMassage("您已申请过该商品");
            return result;
        }
        TrialActivityPO inputActivityPo = new TrialActivityPO();
        inputActivityPo.setActivityId(trialApplicedVO.getActivityId());
        inputActivityPo.setMpId(trialApplicedVO.getMpId());
        inputActivityPo.setCompanyId(companyId);
        List<TrialActivityPO> trialActivityPoList = Lists.newArrayList();
        // An empty result means no local activity row exists yet for this activity, product and
        // company, so one must be built from remote data below.
        trialActivityPoList = this.trialActivityReadDao.queryActivityList(inputActivityPo);
        PromotionResultDTO trialActivityDetail = null;
        PromotionLimitOutputDTO promotionLimitOutputDTO = null;
        //锁代码开始
        String lockKey = "lock_for_trialActivityReadDAO_" + trialApplicedVO.getActivityId() + "_" + trialApplicedVO.getMpId();
        boolean isEmpty = Collections3.isEmpty(trialActivityPoList);
        boolean lock = false;
        // The lock is only attempted when no row exists; with rows present, the code goes straight
        // to adding the application. The key expires after 15 seconds if it is not removed.
        if (isEmpty) {
            lock = dataCacheProxy.addBySecond(lockKey, trialApplicedVO.getActivityId() + "" + trialApplicedVO.getMpId(), 15);
        }
        //锁代码结束,已经有活动数据的时候不需要加锁，直接添加申请信息
        if (isEmpty && lock) {
            try {
                TrialTemplatePO inputTemplatePo = new TrialTemplatePO();
                // The template lookup uses the company from SystemContext, not the companyId
                // argument, and falls back to the default company's template; if neither exists,
                // the request fails with 020132.
                inputTemplatePo.setCompanyId(SystemContext.getCompanyId());
                TrialTemplatePO outTemplatePo = null;
                outTemplatePo = trialTemplateReadDao.queryTrialTemplate(inputTemplatePo);
                if (outTemplatePo == null) {
                    inputTemplatePo.setCompanyId(SystemContext.getDefaultCompanyId());
                    outTemplatePo = trialTemplateReadDao.queryTrialTemplate(inputTemplatePo);
                    if (outTemplatePo == null) {
                        throw OdyExceptionFactory.businessException("020132");
                    }
                }
                // The promotion detail supplies the title, times, status and description for the
                // new row. A missing detail or limit is an error, while an ended activity returns
                // code -2 and still releases the lock through finally.
                trialActivityDetail = socialPromotionRemoteService.getTrialActivityDetail(inputActivityPo);
                if (trialActivityDetail == null) {
                    throw OdyExceptionFactory.businessException("020038");
                }
                if (trialActivityDetail.getEndTime().getTime() < System.currentTimeMillis()) {
                    result.setCode(-2);
                    result.setMassage("试用活动已结束");
                    return result;
                }
                promotionLimitOutputDTO = socialPromotionRemoteService.queryProductLimit(inputActivityPo);
                if (promotionLimitOutputDTO == null) {
                    throw OdyExceptionFactory.businessException("020040");
                }
                List<Long> mpIds = Lists.newArrayList(trialApplicedVO.getMpId());
                // Product info is fetched for this one product in the current channel; only its
                // first entry is read, for name, code, merchant and merchant product id.
                List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo= this.merchantProductRemoteService.getMerchantProductInfo(mpIds, null, null, null,DomainContainer.getChannelCode());
                if (Collections3.isEmpty(productSimpleInfo) || productSimpleInfo.get(0) == null) {
                    logger.error("productSimpleInfo is empty");
                    throw OdyExceptionFactory.businessException("020028");
                }

                inputActivityPo.setMpName(productSimpleInfo.get(0).getChineseName());
                inputActivityPo.setMpCode(productSimpleInfo.get(0).getCode());
                // totalLimit comes from the promotion's channel-merchant limit. It is the cap that
                // verify and screenAppliced later compare approved counts against.
                inputActivityPo.setTotalLimit(promotionLimitOutputDTO.getChannelMerchantLimit());
                inputActivityPo.setActivityTitle(trialActivityDetail.getPromTitle());
                inputActivityPo.setStartTime(trialActivityDetail.getStartTime());
                inputActivityPo.setEndTime(trialActivityDetail.getEndTime());
                inputActivityPo.setStatus(trialActivityDetail.getStatus());
                inputActivityPo.setDescription(trialActivityDetail.getDescription());
                inputActivityPo.setTemplateId(outTemplatePo.getId());
                inputActivityPo.setMerchantId(productSimpleInfo.get(0).getMerchantId());
                inputActivityPo.setMerchantProductId(productSimpleInfo.get(0).getMpId());
                // The application is linked through inputActivityPo.getId(), read after this
                // insert, so the insert must fill in the generated id.
                trialActivityWriteDao.insert(inputActivityPo);
                saveToTrialAppliced(user, trialApplicedVO, inputActivityPo.getId(), productSimpleInfo.get(0).getMerchantId());
                result.setCode(0);
                result.setMassage("申请成功");
                return result;
            } catch (BusinessException e) {
                // Business errors from the locked block are logged and rethrown wrapped as 020125;
                // finally removes the lock on every exit, including the early returns above.
                logger.error("TrialApplicedWriteManageImpl.insert:_ERROR:", e);
                throw OdyExceptionFactory.businessException(e, "020125");
            } finally {
                dataCacheProxy.remove(lockKey);
            }
        }
        // Reached with isEmpty true only when the lock was not obtained, since every path through
        // the locked block returns or throws. The caller gets 020122 rather than waiting.
        if (isEmpty) {
            logger.warn("get lock {} failed abort", lockKey);
            throw OdyExceptionFactory.businessException("020122");
        } else {
            logger.info("save trial activity is for activityPO:{}", JSON.toJSONString(inputActivityPo));
            // Only the first existing row is consulted, for the end time, the local activity id
            // and the merchant.
            if (trialActivityPoList.get(0).getEndTime().getTime() < System.currentTimeMillis()) {
                result.setCode(-2);
                result.setMassage("试用活动已结束");
                return result;
            }
            saveToTrialAppliced(user, trialApplicedVO, trialActivityPoList.get(0).getId(), trialActivityPoList.get(0).getMerchantId());
            result.setCode(0);
            result.setMassage("申请成功");
            return result;
        }
    }

    /**
     * 申请信息使用独立的重复锁
     */
    private void saveToTrialAppliced(UserInfo user, TrialApplicedVO trialApplicedVO, Long trialActivityId, Long merchantId) {
        // The key holds the activity and product ids only, not the user. Two applications for the
        // same activity and product inside the 15-second window collide, and the later one fails
        // with 020122.
        String lockUserKey = "lock_for_trialApplicedReadDAO_" + trialApplicedVO.getActivityId() + "_" + trialApplicedVO.getMpId();
        boolean lockUser = dataCacheProxy.addBySecond(lockUserKey, 1, 15);
        if (lockUser) {

            try {
                TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
                trialApplicedPo.setTrialActivityId(trialActivityId);
                trialApplicedPo.setMerchantId(merchantId);
                //判断是否是黑名单用户
                TrialBlackPO trialBlackPo = new TrialBlackPO();
                trialBlackPo.setUserId(user.getUserId());
                Integer isBlack = trialBlackReadDao.selectByUserId(trialBlackPo, SystemContext.getCompanyId());
                // A blacklist count of 1 or more sets isBlack to 1; otherwise isBlack is not set
                // here. screenAppliced later updates the two groups separately.
                if (isBlack != null && isBlack >= 1) {
                    trialApplicedPo.setIsBlack(1);
                }
                UserAddressVO userAddress = this.userInfoRemoteService.getUserAddressById(trialApplicedVO.getAddressId());
                if (null == userAddress) {
                    throw OdyExceptionFactory.businessException("020069");
                }
                // BeanCopier copies the address's same-named properties onto the application. The
                // id is then reset so that no id taken from the address reaches the insert, and
                // addressId is set explicitly.
                BeanCopier bc = BeanCopier.create(UserAddressVO.class, TrialApplicedPO.class, false);
                bc.copy(userAddress, trialApplicedPo, null);
                trialApplicedPo.setId(null);
                trialApplicedPo.setAddressId(trialApplicedVO.getAddressId());
                trialApplicedPo.setUserId(user.getUserId());
                trialApplicedPo.setChannelCode(DomainContainer.getChannelCode());
                trialApplicedWriteDao.insert(trialApplicedPo);
            } catch (Exception ex) {
                // Any failure, including the missing-address error above, is logged and rethrown
                // wrapped as 020126; finally always removes the lock.
                OdyExceptionFactory.log(ex);
                logger.error("TrialApplicedWriteManageImpl.saveToTrialAppliced:_ERROR:", ex);
                throw OdyExceptionFactory.businessException(ex, "020126");
            } finally {
                dataCacheProxy.remove(lockUserKey);
            }
        } else {
            logger.warn("get lockUserKey {} failed abort", lockUserKey);
            throw OdyExceptionFactory.businessException("020122");
        }

    }

    /**
     * Creates a new order for the first application matching input and records its order code with
     * order status 1 and status 1. It returns the DAO's update result, or null when that update
     * throws. No matching application gives APPLICED_NOT_EXIST, and a null order gives 020127.
     */
    @Override
    public Integer createOrderAgain(TrialApplicedVO input) {
        List<TrialApplicedPOExt> trialApplicedPoExts;
        if (CollectionUtils.isEmpty(trialApplicedPoExts = trialApplicedReadManage.queryTrialAppliced(input))) {
            throw new SocialException(SocialErrorCode.APPLICED_NOT_EXIST);
        }
        CreateOrderOutput order = createOrderRemoteService.createOrder(trialApplicedPoExts.get(0));
        if (null == order) {
            logger.error("trialActivityReadDAO.queryActivityListByIds is error");
            throw OdyExceptionFactory.businessException("020127");
        }
        TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
        trialApplicedPo.setOrderCode(order.getOrderCode());
        trialApplicedPo.setOrderStatus(1);
        trialApplicedPo.setId(trialApplicedPoExts.get(0).getId());
        trialApplicedPo.setStatus(1);
        List<TrialApplicedPO> trialApplicedPoList = Lists.newArrayList();
        trialApplicedPoList.add(trialApplicedPo);
        try {
            // The single PO serves both as the one-element row list and as the values to write.
            return trialApplicedWriteDao.updateApplicedStatus(trialApplicedPoList, trialApplicedPo);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
        }
        return null;
    }

    /**
     * Reviews one application by id: input status 2 removes it, and any other status approves it
     * after the limit and stock checks. The approval path returns 1 whether or not the order was
     * created; the removal path returns the DAO result, or null if the update throws.
     */
    @Override
    public Integer verify(TrialApplicedVO input) {
        TrialApplicedVO queryInput = new TrialApplicedVO();
        // Only the id is copied into the query, so the existence check ignores every other field
        // of input.
        queryInput.setId(input.getId());
        List<TrialApplicedPOExt> trialApplicedPoExts;
        if (CollectionUtils.isEmpty(trialApplicedPoExts = trialApplicedReadManage.queryTrialAppliced(queryInput))) {
            throw new SocialException(SocialErrorCode.APPLICED_NOT_EXIST);
        }
        //如果剔除则修改为剔除状态
        if (input.getStatus().equals(2)) {
            TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
            trialApplicedPo.setId(input.getId());
            trialApplicedPo.setStatus(2);
            List<TrialApplicedPO> trialApplicedPoList = Lists.newArrayList();
            trialApplicedPoList.add(trialApplicedPo);
            try {
                return trialApplicedWriteDao.updateApplicedStatus(trialApplicedPoList, trialApplicedPo);
            } catch (Exception ex) {
                OdyExceptionFactory.log(ex);
                return null;
            }

        }

        // data is the stored application row, and the order is built from it; the limit, stock and
        // activity values below come from input instead.
        TrialApplicedPO data = trialApplicedPoExts.get(0);
        //审核是否超过限制
        TrialActivityPO limitQuery = new TrialActivityPO();
        // The limit lookup matches status 4 activities for input's product and activity; if none
        // is found, approval fails with 020128.
        limitQuery.setStatus(4);
        limitQuery.setMpId(input.getMpId());
        limitQuery.setActivityId(input.getActivityId());
        List<TrialActivityPO> trialActivityList;
        if (CollectionUtils.isEmpty(trialActivityList = trialActivityReadManage.queryTrialActivityList(limitQuery))) {
            throw OdyExceptionFactory.businessException("020128");
        }
        List<TrialApplicedCountVO> trialVerifiedApplicedCounts;
        // Approved counts for the single key activityId,mpId are compared per channel, and only
        // the entry with input's channel code matters. Reaching the first activity's totalLimit
        // blocks approval: with a limit of 5, five approved throws 020129, while four lets it
        // through.
        if (CollectionUtils.isNotEmpty(trialVerifiedApplicedCounts = queryVerifiedApplicedCounts(ImmutableList.of(input.getActivityId() + "," + input.getMpId())))) {
            for (TrialApplicedCountVO vo : trialVerifiedApplicedCounts) {
                TrialApplicedCountVO countVO;
                if ((countVO = vo).getChannelCode().equals(input.getChannelCode())) {
                    //大于等于限制数,不能在审核通过
                    if (countVO.getCount() >= trialActivityList.get(0).getTotalLimit()) {
                        throw OdyExceptionFactory.businessException("020129");
                    }
                }
            }
        }
        TrialApplicedPO checkParam = new TrialApplicedPO();
        // Stock is checked against a PO copied from input, so checkStock sees only the region and
        // channel values that input carries, not those of the stored row.
        BeanCopier bc = BeanCopier.create(TrialApplicedVO.class, TrialApplicedPO.class, false);
        bc.copy(input, checkParam, null);
        Boolean flag;
        if (!(flag = checkStock(checkParam, input.getMpId()))) {
            throw OdyExceptionFactory.businessException("020130");
        }
        // trialApplicedPoList names the row by id, while trialAppliced holds the values written:
        // status 1, plus the order code and order status 1 once an order exists.
        TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
        trialApplicedPo.setId(input.getId());
        trialApplicedPo.setStatus(1);
        List<TrialApplicedPO> trialApplicedPoList = Lists.newArrayList();
        trialApplicedPoList.add(trialApplicedPo);
        TrialApplicedPO trialAppliced = new TrialApplicedPO();
        trialAppliced.setStatus(1);
        try {
            //创建订单后更新为通过
            TrialActivityPO trialActivityPo = new TrialActivityPO();
            trialActivityPo.setActivityId(input.getActivityId());
            trialActivityPo.setMpId(input.getMpId());
            trialActivityPo.setActivityTitle(input.getActivityTitle());
            CreateOrderOutput orderOutput = createOrderForApplied(data, trialActivityPo);
            trialAppliced.setOrderCode(orderOutput.getOrderCode());
            trialAppliced.setOrderStatus(1);
            trialApplicedWriteDao.updateApplicedStatus(trialApplicedPoList, trialAppliced);
        } catch (Exception ex) {
            // If order creation or the first update throws, the same update is repeated with
            // whatever has been set; a null order output also lands here through getOrderCode. The
            // application is therefore still approved with status 1, and the error is only logged.
            OdyExceptionFactory.log(ex);
            trialApplicedWriteDao.updateApplicedStatus(trialApplicedPoList, trialAppliced);
            logger.error("审核状态更新成功,创建订单失败：", ex);
        }

        return 1;
    }

    /**
     * Runs a draw over the given activity rows. Blacklisted applications are updated first. Then,
     * for each non-blacklisted count entry whose product is saleable, a random set of positions
     * sized to the remaining limit is approved, and finally the passed ids go to one bulk update.
     * Empty input does nothing; an empty count result stops after the blacklist update.
     */
    @Override
    public void screenAppliced(List<TrialActivityPO> trialActivityList) {
        if (Collections3.isEmpty(trialActivityList)) {
            logger.info("TrialActivityWriteManageImpl.screenAppliced :PARAM_ERROR");
            return;
        }

        HashMap<String, TrialActivityPO> activityAndMpIdMap = Maps.newHashMap();
        List<String> activityAndMpIds = Lists.newArrayList();
        fillActivityAndMpIds(trialActivityList, activityAndMpIds, activityAndMpIdMap);

        // 更新黑名单申请状态
        updateBlackApplicedStatus(activityAndMpIds);

        // 查询活动下的申请总数
        List<TrialApplicedCountVO> trialApplicedCounts = queryApplicedCounts(activityAndMpIds);
        if (Collections3.isEmpty(trialApplicedCounts)) {
            logger.info("trialApplicedReadManage.queryApplicedCountBatch result is empty");
            return;
        }
        // 查询活动下的申请审核过的总数
        List<TrialApplicedCountVO> trialVerifiedApplicedCounts = queryVerifiedApplicedCounts(activityAndMpIds);

        // Activities are mapped by primary id because passApplicedAtIndex finds each application's
        // activity by trialActivityId; verified counts are mapped by their activityId,mpId key.
        Map<Long, TrialActivityPO> trialActivityPoMap = Collections3.extractToMap(trialActivityList, "id");
        Map<String, TrialApplicedCountVO> trialVerifiedApplicedMap = Collections3.extractToMap(trialVerifiedApplicedCounts, "activityAndMpId");
        List<Long> passApplicedIds = Lists.newArrayList();
        for (TrialApplicedCountVO trialApplicedCountVO : trialApplicedCounts) {
            // 判断商品是否下架
            if (!isMpCanSale(activityAndMpIdMap.get(trialApplicedCountVO.getActivityAndMpId()).getMpId(), trialApplicedCountVO.getChannelCode())) {
                continue;
            }
            // 该商品+渠道的限量应该减去已审核数量
            Integer applicedLimit = activityAndMpIdMap.get(trialApplicedCountVO.getActivityAndMpId()).getTotalLimit();
            TrialApplicedCountVO verifiedApplicedCountVO = trialVerifiedApplicedMap.get(trialApplicedCountVO.getActivityAndMpId());
            if (verifiedApplicedCountVO != null) {
                applicedLimit -= verifiedApplicedCountVO.getCount();
            }

            Set<Integer> needPassIndexSet = pickRandomIndexes(trialApplicedCountVO.getCount(), applicedLimit);
            for (Integer index : needPassIndexSet) {
                passApplicedAtIndex(trialApplicedCountVO, trialActivityPoMap, passApplicedIds, index);
            }
        }

        // Runs even when nothing passed, with an empty id list.
        updatePassedApplicedStatus(activityAndMpIds, passApplicedIds);
    }

    /**
     * Bulk-updates all non-blacklisted applications under the keys. It passes the passed ids
     * together with 2, the value verify writes as the removed status.
     */
    private void updatePassedApplicedStatus(List<String> activityAndMpIds, List<Long> passApplicedIds) {
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
        trialApplicedVO.setIsBlack(0);
        trialApplicedVO.setPassApplicedIds(passApplicedIds);
        trialApplicedWriteDao.updateApplicedByActivityAndMpId(trialApplicedVO, 2);
    }

    /**
     * The count VO is reused as the query, narrowed to non-blacklisted applications with status 0,
     * and index selects which of them is read. The setters change the caller's object, so every
     * later index uses the same filter.
     */
    private void passApplicedAtIndex(TrialApplicedCountVO trialApplicedCountVO, Map<Long, TrialActivityPO> trialActivityPOMap, List<Long> passApplicedIds, int index) {
        trialApplicedCountVO.setQueryIsInBlack(0);
        trialApplicedCountVO.setStatus(0);
        List<TrialApplicedPO> trialApplicedPoList = trialApplicedReadManage.queryTrialApplicedByActivityAndMpId(trialApplicedCountVO, index);
        if (Collections3.isEmpty(trialApplicedPoList)) {
            logger.info("当前活动没有人申请,随机数：{}", index);
            return;
        }
        TrialApplicedPO trialApplicedPo = trialApplicedPoList.get(0);
        // The activity comes from the map built from the screened list; checkStock uses its
        // product id together with the application's region and channel. A failed stock check
        // leaves the application out of passApplicedIds.
        TrialActivityPO trialActivityPo = trialActivityPOMap.get(trialApplicedPo.getTrialActivityId());
        Boolean flag;
        if (!(flag = checkStock(trialApplicedPo, trialActivityPo.getMpId()))) {
            return;
        }

        // The id is recorded before the order is attempted, so it counts as passed even if order
        // creation fails; the catch below still writes status 1.
        passApplicedIds.add(trialApplicedPo.getId());
        TrialApplicedPO trialAppliced = new TrialApplicedPO();

        trialAppliced.setStatus(1);
        try {
            CreateOrderOutput orderOutput = createOrderForApplied(trialApplicedPo, trialActivityPo);
            trialAppliced.setOrderCode(orderOutput.getOrderCode());
            trialAppliced.setOrderStatus(1);
            trialApplicedWriteDao.updateApplicedStatus(trialApplicedPoList, trialAppliced);
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            trialApplicedWriteDao.updateApplicedStatus(trialApplicedPoList, trialAppliced);
            logger.error("审核状态更新成功,创建订单失败：", ex);
        }
    }

    /**
     * Builds the order request from the application's copied properties plus the activity's
     * product id, activity id and title, and logs both request and response. The result may be
     * null, and callers read getOrderCode from it.
     */
    private CreateOrderOutput createOrderForApplied(TrialApplicedPO trialApplicedPo, TrialActivityPO trialActivityPo) {
        TrialApplicedPOExt trialApplicedPoExt = new TrialApplicedPOExt();
        BeanCopier bc = BeanCopier.create(TrialApplicedPO.class, TrialApplicedPOExt.class, false);
        bc.copy(trialApplicedPo, trialApplicedPoExt, null);
        trialApplicedPoExt.setMpId(trialActivityPo.getMpId());
        trialApplicedPoExt.setActivityId(trialActivityPo.getActivityId());
        trialApplicedPoExt.setActivityTitle(trialActivityPo.getActivityTitle());
        logger.info("订单开始创建，入参：{}", JSON.toJSONString(trialApplicedPoExt));
        CreateOrderOutput order = createOrderRemoteService.createOrder(trialApplicedPoExt);
        logger.info("创建订单完成，出参：{}", JSON.toJSONString(order));
        return order;
    }

    /**
     * 生成随机下标
     *
     * @param max        list最大长度
     * @param limitCount 限量数量
     */
    public Set<Integer> pickRandomIndexes(Integer max, Integer limitCount) {
        Set<Integer> set = new HashSet<>();
        // At most min(max, limitCount) indexes are returned; a zero or negative limit gives an
        // empty set.
        Integer passCount = Math.min(max, limitCount);
        // When max <= limitCount, num stays i, so every position is taken in order: max 3 with
        // limit 5 gives {0, 1, 2}. Otherwise each pass makes up to 10 draws and stops at the first
        // new one. If all 10 repeat, num is an index already in the set and the pass adds nothing,
        // so the loop repeats until the set reaches limitCount.
        for (int i = 0; set.size() < passCount;) {
            int num = i;
            for (int j = 0; max > limitCount && j < 10; ++j) {
                // nextDouble lies in [0, 1), so the cast yields 0 to max - 1; for example, 0.73 *
                // 20 = 14.6 gives 14.
                num = (int)(new SecureRandom().nextDouble() * max + 0.0);
                if (set.add(num)) {
                    break;
                }
            }
            set.add(num);
            ++i;
        }
        return set;
    }

    /**
     * Any canSale value other than CAN_SALE_NO counts as saleable, and only the first result is
     * read. An empty search result or a thrown exception counts as not saleable.
     */
    private boolean isMpCanSale(Long mpId, String channelCode) {
        List<Long> mpIds = Lists.newArrayList(mpId);
        try {
            List<SearchBusinessQueryMpCanSaleResponse.MerchantProductCanSale> merchantProductCanSales;
            if (Collections3.isEmpty(merchantProductCanSales = searchRemoteReadService.queryMpCanSale(mpIds, null, channelCode, SystemContext.getCompanyId()))) {
                logger.info("商品不存在. mpIds={}", JSON.toJSONString(mpIds));
                return false;
            }
            if (!SocialConstants.CAN_SALE_NO.equals(merchantProductCanSales.get(0).getCanSale())) {
                return true;
            }
            logger.info("商品已下架. mpIds={}", JSON.toJSONString(mpIds));
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
        }
        return false;
    }

    private void fillActivityAndMpIds(List<TrialActivityPO> trialActivityList, List<String> list, Map<String, TrialActivityPO> map) {
        for (TrialActivityPO trialActivityPo : trialActivityList) {
            // Keys take the form activityId,mpId, for example 12,345. A repeated pair keeps the
            // last activity in the map but appears twice in the list.
            String activityAndMpId = trialActivityPo.getActivityId().toString() + ',' + trialActivityPo.getMpId().toString();
            map.put(activityAndMpId, trialActivityPo);
            list.add(activityAndMpId);
        }
    }

    /**
     * Blacklisted applications (isBlack 1) under the keys are updated with the value 2 before any
     * draw; the random pick only reads non-blacklisted rows.
     */
    private void updateBlackApplicedStatus(List<String> activityAndMpIds) {
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
        trialApplicedVO.setIsBlack(1);
        trialApplicedWriteDao.updateApplicedByActivityAndMpId(trialApplicedVO, 2);
    }

    private List<TrialApplicedCountVO> queryApplicedCounts(List<String> activityAndMpIds) {
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
        trialApplicedVO.setIsBlack(0);
        List<TrialApplicedCountVO> trialApplicedCounts = trialApplicedReadManage.queryApplicedCountBatch(trialApplicedVO);
        return trialApplicedCounts;
    }

    /**
     * Same count query as queryApplicedCounts, narrowed to status 1, the status that approval
     * writes.
     */
    private List<TrialApplicedCountVO> queryVerifiedApplicedCounts(List<String> activityAndMpIds) {
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
        trialApplicedVO.setIsBlack(0);
        trialApplicedVO.setStatus(1);
        List<TrialApplicedCountVO> trialApplicedCounts = trialApplicedReadManage.queryApplicedCountBatch(trialApplicedVO);
        return trialApplicedCounts;
    }

    /**
     * The stock query skips the cache, excludes off-shelf items and uses the application's region
     * and channel. The product is wrapped as a ProductBaseVO with management state 1 so the
     * converter can merge stock into it, and at least one unit is needed to pass.
     */
    private Boolean checkStock(TrialApplicedPO trialApplicedPo, Long mpId) {
        if (logger.isInfoEnabled()) {
            logger.info("正在校验库存...trialApplicedPO：{}，mpId:{},companyId={}", JSON.toJSONString(trialApplicedPo), mpId, SystemContext.getCompanyId());
        }
        QueryStockInputDTO queryStockInputDTO = new QueryStockInputDTO();
        queryStockInputDTO.setMpIds(Lists.newArrayList(mpId));
        queryStockInputDTO.setWithCache(false);
        queryStockInputDTO.setContainOffShelf(false);
        String regionCode = trialApplicedPo.getRegionCode();
        try {
            Map<Long, SeriesStock> stockMap = this.productRemoteService.getTotalStockByMpIds(queryStockInputDTO, null, regionCode, trialApplicedPo.getChannelCode());
            Map<Long, ProductBaseVO> productMap = new HashMap<>();
            ProductBaseVO baseVO;
            (baseVO = new ProductBaseVO(mpId)).setManagementState(1);
            productMap.put(mpId, baseVO);
            List<ProductBaseVO> baseVoList;
            ProductBaseVO productBaseVO;
            if (Collections3.isNotEmpty(baseVoList = ProductConvertUtils.convertToProductBaseVOList(productMap, stockMap, false)) && (productBaseVO = baseVoList.get(0)).getStockNum() >= 1L) {
                logger.info("校验库存成功.....");
                return true;
            }
        } catch (Exception ex) {
            // Any failure in the remote call or the conversion counts as no stock.
            OdyExceptionFactory.log(ex);
        }
        return false;
    }
}
