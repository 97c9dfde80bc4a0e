/*
 * Handles product questions (consults) and their answers for merchants. It creates a question from
 * product data fetched by the remote product service, adds answers with a rising sort value,
 * changes show and audit status, and lists questions with their nested replies. Each paged read
 * calls PageHelper.startPage just before one mapper query and reads the total through PageInfo on
 * the list that query returns. The tree views load one page of top-level items, fetch the content
 * rows for all of them in one query, and attach the rows with findChildItems, masking phone
 * numbers on the way. auditStatus can pass invited user ids to batchInsertAnswerer, which writes
 * answerer rows on a background executor.
 */
package com.calvatro.social.business.write.manage.questionAnswer.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultAnswerUserPOMapper;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultHeaderPOMapper;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultItemsPOMapper;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultManage;
import com.calvatro.social.business.write.manage.questionAnswer.ValidateConsultManage;
import com.calvatro.social.model.po.MechantProdConsultAnswerUserPO;
import com.calvatro.social.model.po.MechantProdConsultHeaderPO;
import com.calvatro.social.model.po.MechantProdConsultItemsPO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sf.cglib.beans.BeanCopier;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service("consultManage")
public class ConsultManageImpl implements ConsultManage {

    public static final Logger logger = LoggerFactory.getLogger(ConsultManageImpl.class);

    @Autowired
    private MechantProdConsultItemsPOMapper mechantProdConsultItemsPoMapper;

    @Autowired
    private MechantProdConsultHeaderPOMapper mechantProdConsultHeaderPoMapper;

    @Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

    /**
     * Used only by batchInsertAnswerer, so answerer rows are written off the caller's thread.
     */
    @Resource(name = "socialTaskExecutor")
    private ThreadPoolTaskExecutor socialTaskExecutor;

    @Autowired
    private MechantProdConsultAnswerUserPOMapper mechantProdConsultAnswerUserPoMapper;

    /**
     * Used by auditStatus to work out which users are invited to answer a header-type-1 question.
     */
    @Autowired
    private ValidateConsultManage validateConsultManage;

    /**
     * Fills the asker's id, name, mobile and the channel code into vo, looks up the product, then
     * inserts a header row and an item row. Fails with business code 020136 when the product
     * lookup returns nothing, before anything is written.
     */
    @Override
    public void insertNewConsultWithTx(MerchantProdConsultVO vo, UserInfo user) throws SocialException {
        vo.setUserId(user.getUserId());
        vo.setUserName(user.getUsername());
        vo.setUserTelephone(user.getMobile());
        vo.setChannelCode(DomainContainer.getChannelCode());
        // Only the first element of the returned list is used to fill the merchant, category, name
        // and code fields.
        List<MerchantProductListMerchantProductByPageResponse> prodcutList = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(vo.getMerchantProductId()), null, null, null, DomainContainer.getChannelCode());
        if (CollectionUtils.isNotEmpty(prodcutList)) {
            vo.setMerchantId(prodcutList.get(0).getMerchantId());
            vo.setCategoryId(prodcutList.get(0).getCategoryId());
            vo.setChineseName(prodcutList.get(0).getChineseName());
            vo.setEnglishName(prodcutList.get(0).getEnglishName());
            vo.setCategoryName(prodcutList.get(0).getCategoryName());
            vo.setMpCode(prodcutList.get(0).getCode());
            mechantProdConsultHeaderPoMapper.insertNewConsultPO(vo);
            // The header insert leaves its id on vo. That id is copied to consultHeaderId so the
            // item links to its header, and id is cleared so the item insert does not carry the
            // header's id.
            vo.setConsultHeaderId(vo.getId());
            vo.setId(null);
           mechantProdConsultItemsPoMapper.insertNewConsultPO(vo);
        } else {
            throw OdyExceptionFactory.businessException("020136");
        }
    }

    /**
     * Removes the asker's own id from userIds, which changes the caller's set, so the asker is
     * never listed as an answerer of their own question. The insert runs in a submitted task, so
     * this method returns before any row is written. The task reads vo and userIds later, so the
     * caller must not change them after the call.
     */
    @Override
    public void batchInsertAnswerer(final MerchantProdConsultVO vo ,final HashSet<Long> userIds) {
        if(userIds.contains(vo.getUserId())){
            userIds.remove(vo.getUserId());
        }
        System.out.println(System.currentTimeMillis());
        socialTaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try{
                    ArrayList<MechantProdConsultAnswerUserPO> list = Lists.newArrayList();
                    // One row per remaining user, each linked to the same header and item ids and
                    // marked available and not deleted.
                    for (Long userId : userIds) {
                        MechantProdConsultAnswerUserPO po = new MechantProdConsultAnswerUserPO();
                        po.setMerchantProductConsultHeaderId(vo.getConsultHeaderId());
                        po.setMerchantProductConsultItemsId(vo.getConsultItemId());
                        po.setIsAvailable(1);
                        po.setIsDeleted(0);
                        po.setUserId(userId);
                        list.add(po);
                    }
                    mechantProdConsultAnswerUserPoMapper.batchInsertAnswerer(list);
                }catch (Exception e){
                    // Failures inside the task are only logged. The caller gets no exception and
                    // no sign that the insert failed.
                    OdyExceptionFactory.log(e);
                }
            }
        });
    }

    @Override
    public void deleteConsultWithTx(MerchantProdConsultVO vo) throws Exception {
        try {
            mechantProdConsultItemsPoMapper.deleteConsult(vo);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020144");
        }
    }


    @Override
    public PageResult<MerchantProdConsultVO> getConsultList(MerchantProdConsultVO vo, UserInfo userCache) throws Exception {
        PageResult<MerchantProdConsultVO> pageResult = new PageResult<>();
        List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
        vo.setCompanyId(SystemContext.getCompanyId());
        if(CollectionUtils.isEmpty(authMerchantDTOS)){
            logger.warn("查询咨询管理列表当前用户没有支持的商家,user:{}" , JSON.toJSONString(UserContainer.getUserInfo()));
            return pageResult;
        }
        vo.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));
        // startPage applies only to the next query, which is getConsultList.
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        List<MerchantProdConsultVO> list = mechantProdConsultItemsPoMapper.getConsultList(vo);
        // PageInfo can read the total only from the list returned by the paged query, so it wraps
        // that list.
        PageInfo<MerchantProdConsultVO> pageInfo = new PageInfo<>(list);
        Long total = pageInfo.getTotal();
        pageResult.setTotal(total.intValue());
        pageResult.setListObj(list);
        return pageResult;
    }

    @Override
    public void updateConsultStatusWithTx(MerchantProdConsultVO vo) {
        if (vo.getConsultHeaderId() != null) {
            mechantProdConsultHeaderPoMapper.updateConsultStatus(vo);
        }
        if (vo.getConsultItemId() != null) {
            mechantProdConsultItemsPoMapper.updateConsultStatus(vo);
        }
        if (Objects.equals(vo.getShowOrNot(),0) && Objects.equals(vo.getShowStatus(),0)) {
            vo.setIsAvailable(1);
            vo.setConsultItemId(vo.getParentConsultItemId());
            vo.setConsultHeaderId(vo.getParentConsultHeadId());
            List<MerchantProdConsultVO> list =  mechantProdConsultItemsPoMapper.selectAnswerList(vo);
            if(CollectionUtils.isEmpty(list)){
                mechantProdConsultHeaderPoMapper.updateConsultStatus(vo);
                mechantProdConsultItemsPoMapper.updateConsultStatus(vo);
            }
        }
    }

    @Override
    public PageResult<MerchantProdConsultVO> getConsultAnswerList(MerchantProdConsultVO vo) {
        PageResult<MerchantProdConsultVO> pageResult = new PageResult<>();
        vo.setCompanyId(SystemContext.getCompanyId());
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        List<MerchantProdConsultVO> list = mechantProdConsultItemsPoMapper.selectAnswerList(vo);
        PageInfo<MerchantProdConsultVO> pageInfo = new PageInfo<>(list);
        Long total = pageInfo.getTotal();
        pageResult.setTotal(total.intValue());
        pageResult.setListObj(list);
        return pageResult;
    }

    @Override
    public void answerTheConsultWithTx(MerchantProdConsultVO vo) {
        Integer sortValue = mechantProdConsultItemsPoMapper.getMaxSortValue(vo);
        if(sortValue == null || sortValue == 0){
            vo.setSortValue(1);
        }else {
            vo.setSortValue(sortValue +1);
        }
        if(vo.getIsAnonymity() == null){
            vo.setIsAnonymity(0);
        }
        if(vo.getIsAvailable() == null){
            vo.setIsAvailable(1);
        }
        if(vo.getStatus() == null){
            vo.setStatus(0);
        }
        // The header id is taken from the item being answered. If that item is not found, whatever
        // header id vo already holds is used.
        MechantProdConsultItemsPO mechantProdConsultItemsPo = mechantProdConsultItemsPoMapper.selectByPrimaryKey(vo.getConsultItemId());
        if(null != mechantProdConsultItemsPo){
            vo.setConsultHeaderId(mechantProdConsultItemsPo.getMerchantProductConsultHeaderId());
        }
        vo.setCompanyId(SystemContext.getCompanyId());

        mechantProdConsultItemsPoMapper.insertAnswerTheConsult(vo);
        mechantProdConsultItemsPoMapper.updateIsAnswer(vo);
    }

    @Override
    public PageResult<MechantProdConsultItemsPO> getOwnerConsultAndQaList(MerchantProdConsultVO vo) {
        PageResult<MechantProdConsultItemsPO> pageResult = new PageResult<>();
        vo.setCompanyId(SystemContext.getCompanyId());
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        List<MechantProdConsultItemsPO> list = mechantProdConsultItemsPoMapper.getConsultAndQaList1(vo);
        List<Long> list1 = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (MechantProdConsultItemsPO po : list) {
                String phone = phoneEncryption(po.getUserTelephone());
                po.setUserTelephone(phone);
                list1.add(po.getId());
            }
            // vo carries the page's item ids to getConsultAndQaContentList.
            vo.setListObj(list1);
            List<MechantProdConsultItemsPO> poList = mechantProdConsultItemsPoMapper.getConsultAndQaContentList(vo);
            List<MechantProdConsultItemsPO> consultVoList = new ArrayList<>();

            for (MechantProdConsultItemsPO po : list) {
                // findChildItems removes each row it attaches from poList, so an item later in the
                // page cannot claim a row already placed.
                findChildItems(poList, po);
                consultVoList.add(po);
            }
            // Built from list rather than consultVoList because only the paged query's result
            // carries the total. Both hold the same objects.
            PageInfo<MechantProdConsultItemsPO> pageInfo = new PageInfo<>(list);
            Long total = pageInfo.getTotal();
            pageResult.setTotal(total.intValue());
            pageResult.setListObj(consultVoList);
            return pageResult;
        } else {
            return pageResult;
        }
    }

    /**
     * Moves every row of listAll whose parentId equals headPo's id into headPo's list, sorts that
     * list, and recurses so deeper replies nest too. Matched rows are removed from listAll so each
     * row is attached only once. The recursive calls run after this loop's iterator is finished.
     * Every row visited is phone-masked again, even one that is already masked.
     */
    public void findChildItems(List<MechantProdConsultItemsPO> listAll, MechantProdConsultItemsPO headPo) {
        List<MechantProdConsultItemsPO> children = new ArrayList<>();
        Iterator<MechantProdConsultItemsPO> iterator = listAll.iterator();
        while (iterator.hasNext()) {
            MechantProdConsultItemsPO next = iterator.next();
            String phone = phoneEncryption(next.getUserTelephone());
            next.setUserTelephone(phone);
            if (Objects.equals(next.getParentId(), headPo.getId())) {
                headPo.getListObj().add(next);
                Collections.sort(headPo.getListObj());
                iterator.remove();
                children.add(next);
            }
        }
        for (MechantProdConsultItemsPO child : children) {
            findChildItems(listAll, child);
        }
    }

    @Override
    public MerchantProdConsultVO getQaDetailList(MerchantProdConsultVO vo) {
        MerchantProdConsultVO consultVO = mechantProdConsultItemsPoMapper.getQaDetail(vo);
        if (consultVO == null) {
            return consultVO;
        }
        List<MerchantProductListMerchantProductByPageResponse> prodcutList = merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(consultVO.getMerchantProductId()), null, null, null, DomainContainer.getChannelCode());
        if (Collections3.isNotEmpty(prodcutList)) {
            consultVO.setPictureUrl(prodcutList.get(0).getMainPictureUrl());
            String language = SystemContext.getLocale().toString();
            logger.info("language:" + language);
            if (StringUtils.isNotBlank(language)) {
                // Under the en_US locale the chineseName field is overwritten with the English
                // name. englishName is set in every case once the product is found.
                if ("en_US".equals(language)) {
                    consultVO.setChineseName(prodcutList.get(0).getEnglishName());
                }
            }
            consultVO.setEnglishName(prodcutList.get(0).getEnglishName());
        }
        List<Long> list1 = new ArrayList<>();
        list1.add(consultVO.getConsultItemId());
        vo.setListObj(list1);
        // Placed after getQaDetail and the remote call, so that paging applies only to the content
        // query below it.
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        List<MechantProdConsultItemsPO> list = mechantProdConsultItemsPoMapper.getConsultAndQaContentList(vo);
        for (MechantProdConsultItemsPO itemsPo : list) {
            String phone = phoneEncryption(itemsPo.getUserTelephone());
            itemsPo.setUserTelephone(phone);
        }
        PageInfo<MechantProdConsultItemsPO> pageInfo = new PageInfo<>(list);
        Long total = pageInfo.getTotal();
        consultVO.setTotal(total.intValue());
        consultVO.setListObj(list);
        return consultVO;
    }

    @Override
    public PageResult<MechantProdConsultItemsPO> getToAnswerlist(MerchantProdConsultVO vo) {
        if (vo.getHeaderType() == null) {
            vo.setHeaderType(0);
        }
        if (vo.getUserIsAnsweredFlag() == null) {
            vo.setUserIsAnsweredFlag(0);
        }
        PageResult<MechantProdConsultItemsPO> pageResult = new PageResult<>();
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        List<MechantProdConsultItemsPO> list = mechantProdConsultItemsPoMapper.getToAnswerlist(vo);
        PageInfo<MechantProdConsultItemsPO> pageInfo = new PageInfo<>(list);
        Long total = pageInfo.getTotal();
        pageResult.setTotal(total.intValue());
        if (CollectionUtils.isEmpty(list)) {
            return pageResult;
        }
        if (vo.getUserIsAnsweredFlag() == 0) {
            pageResult.setListObj(list);
            return pageResult;
        }
        List<Long> list1 = new ArrayList<>();
        for (MechantProdConsultItemsPO po : list) {
            list1.add(po.getId());
        }
        vo.setListObj(list1);
        List<MechantProdConsultItemsPO> poList = mechantProdConsultItemsPoMapper.getConsultAndQaContentList(vo);
        List<MechantProdConsultItemsPO> consultVoList = new ArrayList<>();
        for (MechantProdConsultItemsPO po : list) {
            findChildItems(poList, po);
            consultVoList.add(po);
        }
        pageResult.setListObj(consultVoList);
        return pageResult;
    }


    @Override
    public void auditStatus(MerchantProdConsultVO vo) throws ParseException {
        MerchantProdConsultVO merchantProdConsultVO = mechantProdConsultItemsPoMapper.selectConsult(vo);
        if (null == merchantProdConsultVO) {
            logger.error("根据id查询信息为空");
            throw OdyExceptionFactory.businessException("020137");
        }
        BeanCopier bc = BeanCopier.create(MerchantProdConsultVO.class, MerchantProdConsultVO.class, false);
        // Copies every matching property of the stored record onto vo, replacing the caller's
        // values, so that vo passed to batchInsertAnswerer holds the stored ids.
        bc.copy(merchantProdConsultVO, vo, null);
        MechantProdConsultHeaderPO record=new MechantProdConsultHeaderPO();
        record.setId(merchantProdConsultVO.getId());
        record.setStatus(0);
        record.setIsAvailable(1);
        // A selective update writes only the non-null fields: id, status and isAvailable.
        mechantProdConsultHeaderPoMapper.updateByPrimaryKeySelective(record);

        MechantProdConsultItemsPO mechantProdConsultItemsPo = new MechantProdConsultItemsPO();
        mechantProdConsultItemsPo.setId(merchantProdConsultVO.getConsultItemId());
        mechantProdConsultItemsPo.setIsAvailable(1);
        mechantProdConsultItemsPo.setStatus(0);
        mechantProdConsultItemsPoMapper.updateByPrimaryKeySelective(mechantProdConsultItemsPo);
        // Comparing from Integer.valueOf(1) avoids a NullPointerException when headerType is null.
        if(Integer.valueOf(1).equals(merchantProdConsultVO.getHeaderType())){
            HashSet<Long> userIds = validateConsultManage.validateInviteRuleWithTx(merchantProdConsultVO, null);
            if(Collections3.isNotEmpty(userIds)){
                this.batchInsertAnswerer(vo,userIds);
            }else{
                logger.info("userIds is empty,vo:{}",JSON.toJSONString(vo));
            }
        }
    }


    /**
     * Keeps the first three characters and everything from index 7 on, and replaces the rest with
     * ****. For example, 13812345678 becomes 138****5678. Null, empty or shorter than 7
     * characters input gives an empty string.
     */
    private String phoneEncryption(String phoneNumber) {
        String phoneNum = "";
        if (StringUtils.isNotEmpty(phoneNumber) && phoneNumber.length() >= 7) {
            phoneNum = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
        }
        return phoneNum;
    }


}
