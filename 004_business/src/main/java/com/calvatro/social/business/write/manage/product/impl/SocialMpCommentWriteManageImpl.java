/*
 * Imports third-party product comments for one company and reports, for each comment id, why it
 * was skipped or failed. The import method first drops ids already stored, then looks up order
 * lines by order code and third product code, and turns each matched input into a record. It
 * inserts all records in one batch and then passes the same inputs to the rating writer. For
 * example, with inputs A, B and C where A is already stored and only B matches an order line, the
 * output lists A as repeat and C as invalid, and B is inserted.
 */
package com.calvatro.social.business.write.manage.product.impl;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.write.dao.product.SnsMerchantProductCommentDAOWrite;
import com.calvatro.social.business.read.manage.product.SocialMpCommentReadManage;
import com.calvatro.social.business.utils.LabelFlagEnum;
import com.calvatro.social.business.write.manage.product.SocialMpCommentRatingWriteManage;
import com.calvatro.social.business.write.manage.product.SocialMpCommentWriteManage;
import com.calvatro.social.model.enums.product.SocialMpCommentImportOutputEnum;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.vo.input.product.SocialMpCommentImportOutputVO;
import com.calvatro.social.model.vo.input.product.SocialMpCommentImpoutInputVO;
import com.calvatro.social.model.vo.input.product.SocialMpCommentInfoInputVO;
import com.calvatro.social.model.vo.order.GoodsInfoVO;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Registered under the bean name socialMpCommentWriteManage, and used only through the
 * SocialMpCommentWriteManage interface.
 */
@Service("socialMpCommentWriteManage")
public class SocialMpCommentWriteManageImpl implements SocialMpCommentWriteManage {

    private static Logger logger = LoggerFactory.getLogger(SocialMpCommentWriteManageImpl.class);

    /**
     * Runs the batch insert of the built comment records.
     */
    @Autowired
    private SnsMerchantProductCommentDAOWrite snsMerchantProductCommentDaoWrite;

    /**
     * Gives the stored comments keyed by third comment id, and the order lines keyed by order and
     * product code.
     */
    @Autowired
    private SocialMpCommentReadManage socialMpCommentReadManage;

    /**
     * Updates the product rating table for the inputs that were inserted.
     */
    @Autowired
    private SocialMpCommentRatingWriteManage socialMpCommentRatingWriteManage;

    /**
     * The returned list holds only problems; inserted comments get no entry, so an empty list
     * means a full success or an empty input.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SocialMpCommentImportOutputVO> importMpCommentWithTx(Long companyId, SocialMpCommentImpoutInputVO inputVO){
        List<SocialMpCommentImportOutputVO> outputVoList = new ArrayList<>();
        if(null == companyId || null == inputVO) {
            return outputVoList;
        }
        List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList = inputVO.getMpCommentInfoInputVOList();
        if (Collections3.isEmpty(mpCommentInfoInputVoList)) {
            return outputVoList;
        }
        // The three lists are built from every input before any filtering, so the order lookup
        // later also covers codes of repeated comments.
        List<String> thirdMerchantProductCodeList = new ArrayList<>();
        List<String> outOrderCodeList = new ArrayList<>();
        List<String> thirdCommentIdList = new ArrayList<>();
        for (SocialMpCommentInfoInputVO mpCommentInfoInputVO : mpCommentInfoInputVoList) {
            thirdMerchantProductCodeList.add(mpCommentInfoInputVO.getThirdMpCode());
            outOrderCodeList.add(mpCommentInfoInputVO.getOutOrderCode());
            thirdCommentIdList.add(mpCommentInfoInputVO.getCommentId());
        }
        // 已存在的评论信息(三方评论ID)
        Map<String, SnsMerchantProductCommentPO> snsMerchantProductCommentPoMap = socialMpCommentReadManage.getMpCommentMap(companyId, thirdCommentIdList);
        // When nothing is stored yet, both filtering passes are skipped and every input goes on to
        // the order lookup.
        if(!Collections3.isEmpty(snsMerchantProductCommentPoMap)){
            // 筛选出已存在的评论信息
            Iterator<String> thirdCommentIdIterator = thirdCommentIdList.iterator();
            while (thirdCommentIdIterator.hasNext()){
                String thirdCommentId = thirdCommentIdIterator.next();
                if (snsMerchantProductCommentPoMap.containsKey(thirdCommentId)){
                    SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                    outputVO.setCommentId(thirdCommentId);
                    outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_1_REPEAT.getType());
                    outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_1_REPEAT.getMsg());
                    outputVoList.add(outputVO);
                    // Removing the id here leaves thirdCommentIdList holding only new ids, which
                    // the next loop uses as its filter.
                    thirdCommentIdIterator.remove();
                }
            }
            // mpCommentInfoInputVoList 过滤掉重复的评论信息
            Iterator<SocialMpCommentInfoInputVO> iterator = mpCommentInfoInputVoList.iterator();
            while (iterator.hasNext()) {
                SocialMpCommentInfoInputVO mpCommentInfoInputVO = iterator.next();
                // Keeps an input only if its id survived the repeat check, so a repeat is reported
                // once per id but all inputs with that id are dropped.
                if (!thirdCommentIdList.contains(mpCommentInfoInputVO.getCommentId())){
                    iterator.remove();
                }
            }
        }
        // 通过订单编码、三方商品编码 查询订单信息
        Map<String, GoodsInfoVO> goodsInfoVoMap = socialMpCommentReadManage.getSoItemInfoMap(companyId, thirdMerchantProductCodeList, outOrderCodeList);
        if(Collections3.isEmpty(goodsInfoVoMap)){
            Iterator<String> thirdCommentIdIterator = thirdCommentIdList.iterator();
            while (thirdCommentIdIterator.hasNext()){
                String thirdCommentId = thirdCommentIdIterator.next();
                SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                outputVO.setCommentId(thirdCommentId);
                outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getType());
                outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getMsg());
                outputVoList.add(outputVO);
                // Every id is removed, so the following loop empties the input list before
                // returning.
                thirdCommentIdIterator.remove();
            }
            // mpCommentInfoInputVoList 过滤掉无效的评论信息
            Iterator<SocialMpCommentInfoInputVO> iterator = mpCommentInfoInputVoList.iterator();
            while (iterator.hasNext()) {
                SocialMpCommentInfoInputVO mpCommentInfoInputVO = iterator.next();
                if (!thirdCommentIdList.contains(mpCommentInfoInputVO.getCommentId())){
                    iterator.remove();
                }
            }
            // Returns before the try block, so no record is built and the DAO and rating writer
            // are not called.
            return outputVoList;
        }

        // Any exception in here marks every remaining input as an error. That includes inputs
        // already listed as invalid in this loop, so one comment id can appear twice in the output.
        try {
            List<SnsMerchantProductCommentPO> merchantProductCommentPoList = new ArrayList<>();
            List<SocialMpCommentInfoInputVO> validMpCommentInfoInputVoList = new ArrayList<>();
            // Each input is stamped with a new id, the company and the batch-level system source
            // before it is matched, so the converted record carries them.
            for (SocialMpCommentInfoInputVO mpCommentInfoInputVO : mpCommentInfoInputVoList) {
                mpCommentInfoInputVO.setId(SEQUtil.getUUID());
                mpCommentInfoInputVO.setCompanyId(companyId);
                mpCommentInfoInputVO.setSysSource(inputVO.getSysSource());

                // 通过订单编码、三方商品编码 填充订单信息
                GoodsInfoVO goodsInfoVO = new GoodsInfoVO();
                goodsInfoVO.setOutOrderCode(mpCommentInfoInputVO.getOutOrderCode());
                goodsInfoVO.setThirdMerchantProductCode(mpCommentInfoInputVO.getThirdMpCode());
                // The lookup key comes from a temporary GoodsInfoVO that holds only the order code
                // and third product code of this input.
                if (goodsInfoVoMap.containsKey(GoodsInfoVO.getSoItemInfoMapKey(goodsInfoVO))){
                    GoodsInfoVO infoVO = goodsInfoVoMap.get(GoodsInfoVO.getSoItemInfoMapKey(goodsInfoVO));
                    // 填充 MpId MPName
                    mpCommentInfoInputVO.setMpId(infoVO.getMpId());
                    // The order line's product Chinese name becomes the stored product name,
                    // whatever name the input carried.
                    mpCommentInfoInputVO.setMpName(infoVO.getProductCname());
                    mpCommentInfoInputVO.setOrderId(infoVO.getOrderId());
                    mpCommentInfoInputVO.setOrderCode(infoVO.getOrderCode());
                    mpCommentInfoInputVO.setSoItemId(infoVO.getSoItemId());
                    SnsMerchantProductCommentPO merchantProductCommentPo = vo2poForImpurtMpComment(mpCommentInfoInputVO);
                    merchantProductCommentPoList.add(merchantProductCommentPo);
                    // Only matched inputs are collected here, so the rating update sees exactly
                    // the inputs whose records are in the insert batch.
                    validMpCommentInfoInputVoList.add(mpCommentInfoInputVO);
                } else {
                    // 查询不到订单信息
                    SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                    outputVO.setCommentId(mpCommentInfoInputVO.getCommentId());
                    outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getType());
                    outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getMsg());
                    outputVoList.add(outputVO);
                }
            }
            // Stays 0 when no input matched an order line, and the check below then adds nothing
            // because the list is empty.
            int rowsNum = 0;
            if (Collections3.isNotEmpty(merchantProductCommentPoList)) {
                // All matched comments go to the database in one insert call; the rating update
                // runs only after it returns without an exception.
                rowsNum = snsMerchantProductCommentDaoWrite.insertMpComment(merchantProductCommentPoList);
                // 更新商品评分表
                socialMpCommentRatingWriteManage.insertOrUpdateMpcRating(companyId, validMpCommentInfoInputVoList);
            }
            // A non-positive row count for a non-empty batch marks every record of the batch as an
            // error, keyed by its third comment id.
            if (rowsNum<=0 && merchantProductCommentPoList.size()>0) {
                Iterator<SnsMerchantProductCommentPO> iterator = merchantProductCommentPoList.iterator();
                while (iterator.hasNext()){
                    SnsMerchantProductCommentPO merchantProductCommentPo = iterator.next();
                    SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                    outputVO.setCommentId(merchantProductCommentPo.getThirdCommentId());
                    outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_2_ERROR.getType());
                    outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_2_ERROR.getMsg());
                    outputVoList.add(outputVO);
                }
            }
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            // The exception is caught here, so without this call the transaction would commit,
            // because rollbackFor acts only on exceptions that leave the method.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            Iterator<SocialMpCommentInfoInputVO> iterator = mpCommentInfoInputVoList.iterator();
            while(iterator.hasNext()) {
                SocialMpCommentInfoInputVO mpCommentInfoInputVO = iterator.next();
                SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                outputVO.setCommentId(mpCommentInfoInputVO.getCommentId());
                outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_2_ERROR.getType());
                outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_2_ERROR.getMsg());
                outputVoList.add(outputVO);
            }
            // The error is logged both through OdyExceptionFactory and this logger, and the method
            // still returns the list instead of throwing.
            logger.error("SocialMpCommentWriteManageImpl.importMpComment:RUNNING_ERROR",e);
        }

        return outputVoList;
    }

    /**
     * Copies the enriched input into a new record; all fields come from the input except the fixed
     * flags and the derived length and rate flag.
     */
    private SnsMerchantProductCommentPO vo2poForImpurtMpComment(SocialMpCommentInfoInputVO mpCommentInfoInputVO) {
        SnsMerchantProductCommentPO merchantProductCommentPo = new SnsMerchantProductCommentPO();
        merchantProductCommentPo.setId(mpCommentInfoInputVO.getId());
        merchantProductCommentPo.setMpId(mpCommentInfoInputVO.getMpId());
        merchantProductCommentPo.setSoItemId(mpCommentInfoInputVO.getSoItemId());
        merchantProductCommentPo.setMpName(mpCommentInfoInputVO.getMpName());
        merchantProductCommentPo.setUserId(mpCommentInfoInputVO.getUserId());
        merchantProductCommentPo.setUserUsername(mpCommentInfoInputVO.getUserUsername());
        merchantProductCommentPo.setUserImg(mpCommentInfoInputVO.getUserImg());
        merchantProductCommentPo.setContent(mpCommentInfoInputVO.getContent());
        // A comment without text is stored with content length 0.
        merchantProductCommentPo.setContentLength(mpCommentInfoInputVO.getContent() == null ? 0 : mpCommentInfoInputVO.getContent().length());
        merchantProductCommentPo.setRate(mpCommentInfoInputVO.getRate());
        // The rate flag is computed from the same rate value, so both columns always come from one
        // input field.
        merchantProductCommentPo.setRateFlag(LabelFlagEnum.getRateFlag(mpCommentInfoInputVO.getRate()));
        merchantProductCommentPo.setOrderCreateTime(mpCommentInfoInputVO.getOrderCreateTime());
        // These four flags and the hide-name flag are always stored as 0 for imported comments,
        // whatever the input holds.
        merchantProductCommentPo.setTopflag(0);
        merchantProductCommentPo.setCheckFlag(0);
        merchantProductCommentPo.setOrderId(mpCommentInfoInputVO.getOrderId());
        merchantProductCommentPo.setSysSource(mpCommentInfoInputVO.getSysSource());
        merchantProductCommentPo.setOrderCode(mpCommentInfoInputVO.getOrderCode());
        merchantProductCommentPo.setHasPic(0);
        merchantProductCommentPo.setHasReply(0);
        merchantProductCommentPo.setIsHideUserName(0);
        // Availability defaults to 1 and deletion to 0 only when the input leaves them null; a
        // given value is copied as is.
        merchantProductCommentPo.setIsAvailable(mpCommentInfoInputVO.getIsAvailable() == null ? 1 : mpCommentInfoInputVO.getIsAvailable());
        merchantProductCommentPo.setIsDeleted(mpCommentInfoInputVO.getIsDeleted() == null ? 0 : mpCommentInfoInputVO.getIsDeleted());
        merchantProductCommentPo.setCreateUserid(mpCommentInfoInputVO.getCreateUserid());
        merchantProductCommentPo.setUpdateTime(mpCommentInfoInputVO.getUpdateTime());
        merchantProductCommentPo.setCreateTime(mpCommentInfoInputVO.getCreateTime());
        merchantProductCommentPo.setCompanyId(mpCommentInfoInputVO.getCompanyId());
        // The third-party comment id is kept on the record, which is the id the repeat check looks
        // up on later imports.
        merchantProductCommentPo.setThirdCommentId(mpCommentInfoInputVO.getCommentId());
        return merchantProductCommentPo;
    }
}
