/*
 * Imports third-party product comments for one company inside a single transaction. It drops
 * comments whose third-party ids already exist and looks up order-line data for each comment's
 * product and order code. Each comment that matches gets product and order fields filled in and is
 * built into a row. The rows are inserted in bulk, then ratings are updated. The returned list
 * reports only problems, each as a comment id with a type and message: repeat, invalid (no
 * matching order line), or error (insert affected no rows, or an exception). The caller's comment
 * list is changed in place: entries are removed and fields are set on them.
 */
package com.calvatro.social.business.impl;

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

@Service("socialMpCommentWriteManage")
public class MpCommentWriteManageImpl  implements SocialMpCommentWriteManage {

    private static Logger logger = LoggerFactory.getLogger(MpCommentWriteManageImpl.class);

    @Autowired
    private SnsMerchantProductCommentDAOWrite snsMerchantProductCommentDao;

    @Autowired
    private SocialMpCommentReadManage socialMpCommentReadManage;

    @Autowired
    private SocialMpCommentRatingWriteManage socialMpCommentRatingWriteManage;

    /**
     * 导入用户评论
     * @param companyId
     * @param inputVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SocialMpCommentImportOutputVO> importMpCommentWithTx(Long companyId, SocialMpCommentImpoutInputVO inputVO) {
        List<SocialMpCommentImportOutputVO> outputVoList  = new ArrayList<SocialMpCommentImportOutputVO>();
        // A null company or request returns an empty list, the same result as a fully successful
        // import.
        if(null == companyId || null == inputVO){
            return outputVoList;
        }

        List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList = inputVO.getMpCommentInfoInputVOList();

        if(Collections3.isEmpty( mpCommentInfoInputVoList)){
            return outputVoList;
        }

        // The three lists are filled in input order. Only the comment-id list is pruned later; the
        // product-code and order-code lists keep the codes of repeated comments and are all sent
        // to the order-line lookup.
        List<String> thirdMerchantProductCodeList = new ArrayList<String>();
        List<String> outOrderCodeList = new ArrayList<String>();
        List<String> thirdCommentIdList = new ArrayList<String>();
        for(SocialMpCommentInfoInputVO mpCommentInfoInputVO:mpCommentInfoInputVoList){
            thirdMerchantProductCodeList.add(mpCommentInfoInputVO.getThirdMpCode());
            outOrderCodeList.add(mpCommentInfoInputVO.getOutOrderCode());
            thirdCommentIdList.add(mpCommentInfoInputVO.getCommentId());
        }

        //筛选重复的评论id
        Map<String ,SnsMerchantProductCommentPO> snsMerchantProductCommentPoMap =
                socialMpCommentReadManage.getMpCommentMap(companyId,thirdCommentIdList);
        // The existing comments come back keyed by third-party comment id. Filtering happens only
        // when at least one already exists.
        if(!Collections3.isEmpty(snsMerchantProductCommentPoMap)){
            Iterator<String> thirdCommentIdIterator = thirdCommentIdList.iterator();
            while (thirdCommentIdIterator.hasNext()){
                String thirdCommentId = thirdCommentIdIterator.next();
                if(snsMerchantProductCommentPoMap.containsKey(thirdCommentId)){
                    SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                    outputVO.setCommentId(thirdCommentId);
                    outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_1_REPEAT.getType());
                    outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_1_REPEAT.getMsg());
                    outputVoList.add(outputVO);
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping.
                    thirdCommentIdIterator.remove();
                }
            }

            // Keeps an input comment only if its id survived in the id list. Example: ids [a, b,
            // c] with a already stored leave [b, c], and comment a is dropped from the input list.
            Iterator<SocialMpCommentInfoInputVO> iterator = mpCommentInfoInputVoList.iterator();
            while (iterator.hasNext()){
                SocialMpCommentInfoInputVO mpCommentInfoInputVO = iterator.next();
                if(!thirdCommentIdList.contains(mpCommentInfoInputVO.getCommentId())){
                    iterator.remove();
                }
            }
        }

        // The order-line data comes back keyed by GoodsInfoVO.getSoItemInfoMapKey, built from an
        // order code and a product code.
        Map<String,GoodsInfoVO> goodsInfoVoMap = socialMpCommentReadManage.getSoItemInfoMap(companyId,thirdMerchantProductCodeList,outOrderCodeList);
        // With no order-line data at all, every remaining comment is reported invalid and the
        // method returns before any insert. Since every id is removed first, the loop below
        // empties the caller's list.
        if(Collections3.isEmpty(goodsInfoVoMap)){
            Iterator<String> thirdCommentIdIterator = thirdCommentIdList.iterator();
            while (thirdCommentIdIterator.hasNext()){
                String thirdCommentId = thirdCommentIdIterator.next();
                SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                outputVO.setCommentId(thirdCommentId);
                outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getType());
                outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getMsg());
                outputVoList.add(outputVO);
                thirdCommentIdIterator.remove();
            }

            Iterator<SocialMpCommentInfoInputVO> iterator = mpCommentInfoInputVoList.iterator();
            while (iterator.hasNext()){
                SocialMpCommentInfoInputVO mpCommentInfoInputVO = iterator.next();
                if(!thirdCommentIdList.contains(mpCommentInfoInputVO.getCommentId())){
                    iterator.remove();
                }
            }
            return outputVoList;
        }

        // The try covers building the rows, the bulk insert and the rating update, so a failure in
        // any of them takes the catch path.
        try{
            List<SnsMerchantProductCommentPO> merchantProductCommentPoList = new ArrayList<SnsMerchantProductCommentPO>();
            List<SocialMpCommentInfoInputVO> validMpCommentInfoInputVoList = new ArrayList<SocialMpCommentInfoInputVO>();
            for(SocialMpCommentInfoInputVO mpCommentInfoInputVO:mpCommentInfoInputVoList){
                // Each comment gets a fresh id from SEQUtil.getUUID, plus the request's company
                // and source. These values are written onto the input objects themselves.
                mpCommentInfoInputVO.setId(SEQUtil.getUUID());
                mpCommentInfoInputVO.setCompanyId(companyId);
                mpCommentInfoInputVO.setSysSource(inputVO.getSysSource());

                GoodsInfoVO goodsInfoVO = new GoodsInfoVO();
                goodsInfoVO.setOutOrderCode(mpCommentInfoInputVO.getOutOrderCode());
                goodsInfoVO.setThirdMerchantProductCode(mpCommentInfoInputVO.getThirdMpCode());
                // The lookup key is built from this comment's order code and product code in the
                // same way the map was keyed. A comment matches only if both codes match.
                if(goodsInfoVoMap.containsKey(GoodsInfoVO.getSoItemInfoMapKey(goodsInfoVO))){
                    GoodsInfoVO infoVO = goodsInfoVoMap.get(GoodsInfoVO.getSoItemInfoMapKey(goodsInfoVO));
                    mpCommentInfoInputVO.setMpId(infoVO.getMpId());
                    mpCommentInfoInputVO.setMpName(infoVO.getProductCname());
                    mpCommentInfoInputVO.setOrderId(infoVO.getOrderId());
                    mpCommentInfoInputVO.setOrderCode(infoVO.getOrderCode());
                    mpCommentInfoInputVO.setSoItemId(infoVO.getSoItemId());

                    SnsMerchantProductCommentPO merchantProductCommentPo = buildCommentPo(mpCommentInfoInputVO);
                    merchantProductCommentPoList.add(merchantProductCommentPo);
                    validMpCommentInfoInputVoList.add(mpCommentInfoInputVO);
                }else{
                    // An unmatched comment is reported invalid but stays in the input list, so the
                    // catch path below would also report it.
                    SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                    outputVO.setCommentId(mpCommentInfoInputVO.getCommentId());
                    outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getType());
                    outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_3_INVALID.getMsg());
                    outputVoList.add(outputVO);
                }
            }

            // rowsNum stays 0 when nothing was built. That is why the check below also requires a
            // non-empty row list.
            int rowsNum = 0;
            if(Collections3.isNotEmpty(merchantProductCommentPoList)){
                rowsNum= snsMerchantProductCommentDao.insertMpComment(merchantProductCommentPoList);
                // The rating update gets only the rows that were built into comments, not the rows
                // just reported as invalid.
                socialMpCommentRatingWriteManage.insertOrUpdateMpcRating(companyId, validMpCommentInfoInputVoList);
            }

            // A non-positive insert count marks every built row as an error, identified by its
            // third-party comment id.
            if(rowsNum <= 0 && merchantProductCommentPoList.size() > 0){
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

        }catch (Exception e){
            // Catching the exception keeps it from propagating. Marking the current transaction
            // rollback-only still undoes the insert and the rating update even though the method
            // returns normally.
            OdyExceptionFactory.log(e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            //处理其他异常
            Iterator<SocialMpCommentInfoInputVO> iterator = mpCommentInfoInputVoList.iterator();
            while (iterator.hasNext()){
                SocialMpCommentInfoInputVO mpCommentInfoInputVO = iterator.next();
                SocialMpCommentImportOutputVO outputVO = new SocialMpCommentImportOutputVO();
                outputVO.setCommentId(mpCommentInfoInputVO.getCommentId());
                outputVO.setType(SocialMpCommentImportOutputEnum.TYPE_2_ERROR.getType());
                outputVO.setMsg(SocialMpCommentImportOutputEnum.TYPE_2_ERROR.getMsg());
                outputVoList.add(outputVO);
            }
            logger.error("SocialMpCommentWriteManageImpl.importMpComment:RUNNING_ERROR", e);
        }

        return outputVoList;
    }
    /**
     * Maps one enriched input comment to a new row. Top, check, picture, reply and hide-name flags
     * are fixed to 0. An unset available flag becomes 1 and an unset deleted flag becomes 0. The
     * third-party comment id is kept so a later import can detect the repeat.
     */
    private SnsMerchantProductCommentPO buildCommentPo(SocialMpCommentInfoInputVO mpCommentInfoInputVO) {
        SnsMerchantProductCommentPO merchantProductCommentPo = new SnsMerchantProductCommentPO();
        merchantProductCommentPo.setId(mpCommentInfoInputVO.getId());
        merchantProductCommentPo.setMpId(mpCommentInfoInputVO.getMpId());
        merchantProductCommentPo.setSoItemId(mpCommentInfoInputVO.getSoItemId());
        merchantProductCommentPo.setMpName(mpCommentInfoInputVO.getMpName());
        merchantProductCommentPo.setUserId(mpCommentInfoInputVO.getUserId());
        merchantProductCommentPo.setUserUsername(mpCommentInfoInputVO.getUserUsername());
        merchantProductCommentPo.setUserImg(mpCommentInfoInputVO.getUserImg());
        merchantProductCommentPo.setContent(mpCommentInfoInputVO.getContent());
        // Content length is the Java string length, with null content counting as 0. Example:
        // "nice" gives 4.
        merchantProductCommentPo.setContentLength(mpCommentInfoInputVO.getContent() == null ? 0 : mpCommentInfoInputVO.getContent().length());
        merchantProductCommentPo.setRate(mpCommentInfoInputVO.getRate());
        // The rate flag is derived from the numeric rate by LabelFlagEnum.getRateFlag, so the two
        // stay consistent.
        merchantProductCommentPo.setRateFlag(LabelFlagEnum.getRateFlag(mpCommentInfoInputVO.getRate()));
        merchantProductCommentPo.setOrderCreateTime(mpCommentInfoInputVO.getOrderCreateTime());
        merchantProductCommentPo.setTopflag(0);
        merchantProductCommentPo.setCheckFlag(0);
        merchantProductCommentPo.setOrderId(mpCommentInfoInputVO.getOrderId());
        merchantProductCommentPo.setSysSource(mpCommentInfoInputVO.getSysSource());
        merchantProductCommentPo.setOrderCode(mpCommentInfoInputVO.getOrderCode());
        merchantProductCommentPo.setHasPic(0);
        merchantProductCommentPo.setHasReply(0);
        merchantProductCommentPo.setIsHideUserName(0);
        merchantProductCommentPo.setIsAvailable(mpCommentInfoInputVO.getIsAvailable() == null ? 1 : mpCommentInfoInputVO.getIsAvailable());
        merchantProductCommentPo.setIsDeleted(mpCommentInfoInputVO.getIsDeleted() == null ? 0:mpCommentInfoInputVO.getIsDeleted());
        merchantProductCommentPo.setCreateUserid(mpCommentInfoInputVO.getCreateUserid());
        merchantProductCommentPo.setUpdateTime(mpCommentInfoInputVO.getUpdateTime());
        merchantProductCommentPo.setCreateTime(mpCommentInfoInputVO.getCreateTime());
        merchantProductCommentPo.setCompanyId(mpCommentInfoInputVO.getCompanyId());
        merchantProductCommentPo.setThirdCommentId(mpCommentInfoInputVO.getCommentId());
        return merchantProductCommentPo;
    }

}
