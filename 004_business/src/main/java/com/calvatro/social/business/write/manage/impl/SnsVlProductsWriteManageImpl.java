/*
 * Manages the products attached to a live session (a vlId) for a company and anchor: a
 * comma-separated mpIds string is parsed into Long ids and then merged into the existing rows,
 * used to replace them, or used to remove them. The three string-based entry points share
 * checkAddOrRemove and build VlProductsIdsVO filters for findListByVO or
 * deleteVlProductsListWithTx, while row-level writes go through the create, update and delete
 * methods, each validated by checkParameters with the matching ManageOperation. New rows always
 * start at status 0, which the code treats as the normal state. Removing a single row is a soft
 * delete through isDeleted, whereas the bulk delete hands the selected rows to the DAO's delete.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsVlProductsDao;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.write.manage.SnsVlProductsWriteManage;
import com.calvatro.social.model.example.SnsVlProductsPOExample;
import com.calvatro.social.model.po.SnsVlProductsPO;
import com.calvatro.social.model.vo.sns.VlMpsInputVO;
import com.calvatro.social.model.vo.sns.VlProductsIdsVO;
import com.calvatro.social.model.vo.sns.VlProductsInVO;
import com.calvatro.social.model.vo.sns.VlProductsVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 *
 * 直播商品-管理实现
 *
 */
@Service("snsVlProductsWriteManage")
public class SnsVlProductsWriteManageImpl implements SnsVlProductsWriteManage{

    private Logger logger = LoggerFactory.getLogger(SnsVlProductsWriteManage.class);

    @Autowired
    private SnsVlProductsDao snsVlProductsDao;

    /**
     * Merges the listed products into the session: ids already present are set back to status 0 if
     * their status is null or 1, absent ones are inserted, and rows already at status 0 are left
     * alone. For mpIds "101,102,103" with 101 at status 1, 102 at status 0 and 103 absent, 101 is
     * updated to 0, 103 is inserted and 102 is untouched. The response still carries 3, the number
     * of parsed ids rather than the number of rows changed.
     */
    @Override
    public ApiResponse<Integer> addVlProductsWithTx(VlMpsInputVO inputVO) throws BusinessException {

        checkAddOrRemove(inputVO);

       List<Long> mpIdList = CommonUtil.transferToLongArray(CommonUtil.getArrayBySeparator(inputVO.getMpIds(),","));

       if(mpIdList != null && mpIdList.size() > 0){
           VlProductsIdsVO mpIdsVO = new VlProductsIdsVO();
           mpIdsVO.setCompanyId(inputVO.getCompanyId());
           mpIdsVO.setVlId(inputVO.getVlId());
           mpIdsVO.setAnchorUserId(inputVO.getAnchorUserId());
           mpIdsVO.setMpIds(mpIdList);
           // The lookup covers rows matching company, session and anchor; the per-mpId map check
           // in the loop below then picks out the requested products.
           List<VlProductsVO> videoLiveGoodsHistory = findListByVO(mpIdsVO);
           // Rows are keyed by their mpId property, and the loop only asks whether each requested
           // id is present.
           Map<Long,VlProductsVO> videoLiveGoodsMap = Collections3.extractToMap(videoLiveGoodsHistory,"mpId");
           List<VlProductsInVO> insertList = new ArrayList<>();
           List<VlProductsVO> updateList = new ArrayList<>();
           for(Long mpId:mpIdList){
               if(videoLiveGoodsMap.containsKey(mpId)){//已存在，查询状态，存在且非正常状态修改为正常
                   VlProductsVO outVO = videoLiveGoodsMap.get(mpId);
                   if(outVO.getStatus() == null || outVO.getStatus() == 1){//正常状态不处理，非正常修改
                       outVO.setStatus((byte)0);//修改为正常
                       updateList.add(outVO);
                   }
               }else{//不存在
                   VlProductsInVO vlMp = new VlProductsInVO();
                   vlMp.setMpId(mpId);
                   vlMp.setVlId(inputVO.getVlId());
                   vlMp.setAnchorUserId(inputVO.getAnchorUserId());
                   vlMp.setCompanyId(inputVO.getCompanyId());
                   insertList.add(vlMp);
               }
           }
           // Inserts go in one batch before the per-row updates. The batch method checks only the
           // first element's vlId, mpId and companyId, and every element here shares the first
           // one's vlId and companyId.
           if(insertList != null && insertList.size() > 0){
               createVlProductsBatchWithTx(insertList);
           }
           for(VlProductsVO vlMp:updateList){
               // This calls the VlProductsVO overload, a selective update by primary key that
               // writes the loaded row back with status 0.
               updateVlProductsWithTx(vlMp);
           }
           return new ApiResponse(ApiResponse.Status.SUCCESS,mpIdList.size());
       }
       // Reached when parsing yields a null or empty list; unlike the replace and remove paths,
       // adding reports this as an error.
       return new ApiResponse(ApiResponse.Status.ERROR,I18nUtils.translate("参数")+"ID"+I18nUtils.translate("异常"));
    }

    /**
     * Replaces the session's product set: every status-0 row for the company, session and anchor
     * is deleted first, then one row per non-null parsed id is inserted with status 0. An empty
     * parsed list therefore clears the set and still returns SUCCESS with no count.
     * checkAddOrRemove does not check anchorUserId, but deleteVlProductsListWithTx asserts it, so
     * a null anchor throws IllegalArgumentException before anything is deleted.
     */
    @Override
    public ApiResponse<Integer> updateVlProductsWithTx(VlMpsInputVO inputVO) throws BusinessException {
        checkAddOrRemove(inputVO);
        //全部参数删除商品后，再批量创建商品与直播关系
        VlProductsIdsVO mpIdsVO = new VlProductsIdsVO();
        mpIdsVO.setCompanyId(inputVO.getCompanyId());
        mpIdsVO.setVlId(inputVO.getVlId());
        mpIdsVO.setAnchorUserId(inputVO.getAnchorUserId());
        // Deletion must run before the inserts; otherwise the fresh rows would match the status-0
        // filter and be removed as well.
        deleteVlProductsListWithTx(mpIdsVO);

        List<Long> mpIdList = CommonUtil.transferToLongArray(CommonUtil.getArrayBySeparator(inputVO.getMpIds(),","));
        if(mpIdList != null && mpIdList.size() > 0){
            List<VlProductsInVO> insertList = new ArrayList<>();
            for(Long mpId:mpIdList){
                if(mpId != null){
                    VlProductsInVO vlMp = new VlProductsInVO();
                    vlMp.setMpId(mpId);
                    vlMp.setVlId(inputVO.getVlId());
                    vlMp.setAnchorUserId(inputVO.getAnchorUserId());
                    vlMp.setCompanyId(inputVO.getCompanyId());
                    insertList.add(vlMp);
                }
            }
            if(insertList != null && insertList.size() > 0){
                createVlProductsBatchWithTx(insertList);
            }
            // The count is the parsed list size, including any null entries skipped above.
            return new ApiResponse(ApiResponse.Status.SUCCESS,mpIdList.size());
        }
        return new ApiResponse(ApiResponse.Status.SUCCESS);
    }

    /**
     * Removes only the listed products from the session and returns how many rows were
     * soft-deleted. For mpIds "5,6" where only 5 is attached, one row is deleted and the count is
     * 1. An empty parsed list returns SUCCESS with no count.
     */
    @Override
    public ApiResponse<Integer> removeVlProductsWithTx(VlMpsInputVO inputVO) throws BusinessException {

        checkAddOrRemove(inputVO);

        List<Long> mpIdList = CommonUtil.transferToLongArray(CommonUtil.getArrayBySeparator(inputVO.getMpIds(),","));

        if(mpIdList != null && mpIdList.size() > 0){
            VlProductsIdsVO mpIdsVO = new VlProductsIdsVO();
            mpIdsVO.setCompanyId(inputVO.getCompanyId());
            mpIdsVO.setVlId(inputVO.getVlId());
            mpIdsVO.setAnchorUserId(inputVO.getAnchorUserId());
            mpIdsVO.setMpIds(mpIdList);
            List<VlProductsVO> videoLiveGoods = findListByVO(mpIdsVO);
            int count = 0;
            for(VlProductsVO vlProduct:videoLiveGoods){
                //只移除传入的商品
                if(!mpIdList.contains(vlProduct.getMpId())){
                    continue;
                }
                // Each match is soft-deleted by id, which re-reads the row and sets isDeleted to
                // 1. Rows of any status are affected, unlike the status-0 bulk delete used when
                // replacing.
                deleteVlProductsWithTx(vlProduct.getId());
                count++;
            }
            return new ApiResponse(ApiResponse.Status.SUCCESS,count);
        }
        return new ApiResponse(ApiResponse.Status.SUCCESS);
    }

    /**
     * 新增-功能：直播商品新增
     *
     * @param inputVO
     * @return Long
     */
    @Override
    public Long createVlProductsWithTx(VlProductsInVO inputVO) throws BusinessException {
        // CREATE requires vlId, mpId and companyId; the id is not required.
        checkParameters(inputVO, ManageOperation.CREATE);

        SnsVlProductsPO inputPo = new SnsVlProductsPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        //初始化状态，0：正常
        inputPo.setStatus((byte)0);
        snsVlProductsDao.insert(inputPo);
        // The id is read from the PO after the DAO insert, so it is whatever value the insert left
        // in that field.
        return inputPo.getId();
    }

    /**
     * 新增-功能：直播商品批量新增
     *
     * @param listVO
     * @return int
     */
    @Override
    public int createVlProductsBatchWithTx(List<VlProductsInVO> listVO) throws BusinessException {
        // Only null is rejected here. An empty list would fail at get(0) with
        // IndexOutOfBoundsException, so callers pass a non-empty list, as both callers in this
        // class do.
        Assert.notNull(listVO, I18nUtils.translate("输入参数不能为空"));

        checkParameters(listVO.get(0), ManageOperation.CREATE);

        List<SnsVlProductsPO> listPo = new ArrayList<>(listVO.size());
        for (VlProductsInVO inputVO : listVO) {
            SnsVlProductsPO inputPo = new SnsVlProductsPO();
            BeanUtils.copyProperties(inputVO, inputPo);
            // Status is set after the property copy, so any status carried by the input cannot
            // override the initial 0.
            inputPo.setStatus((byte)0);
            listPo.add(inputPo);
        }
        return snsVlProductsDao.insert(listPo);
    }

    /**
     * 查询-功能：根据传入条件(集合)查询直播商品
     *
     * @param inputVO
     * @return List<VlProductsVO>
     */
    @Override
    public List<VlProductsVO> findListByVO(VlProductsInVO inputVO) throws BusinessException {

        checkParameters(inputVO, ManageOperation.QUERY);

        // Each non-null field adds an equality condition joined by AND; with every field null the
        // query returns all rows, newest create_time first.
        SnsVlProductsPOExample example = new SnsVlProductsPOExample();
        example.setOrderByClause(" create_time desc ");
        SnsVlProductsPOExample.Criteria criteria = example.createCriteria();
        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            // The ids list exists only on the VlProductsIdsVO subtype, so it is applied only when
            // the caller passes that type.
            if (inputVO instanceof VlProductsIdsVO){
                VlProductsIdsVO vo = (VlProductsIdsVO)inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if (inputVO.getVlId() != null) {
                criteria.andVlIdEqualTo(inputVO.getVlId());
            }

            if (inputVO.getMpId() != null) {
                criteria.andMpIdEqualTo(inputVO.getMpId());
            }
            if (inputVO.getAnchorUserId() != null) {
                criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
            }

            if (inputVO.getStatus() != null) {
                criteria.andStatusEqualTo(inputVO.getStatus());
            }
        }

        List<SnsVlProductsPO> poList = snsVlProductsDao.selectByExample(example);

        List<VlProductsVO> voList = new ArrayList<>(poList.size());
        if (poList != null) {
            for (SnsVlProductsPO po : poList) {
                VlProductsVO vo = new VlProductsVO();
                BeanUtils.copyProperties(po, vo);
                voList.add(vo);
            }
        }

        return voList;
    }

    /**
     * 更新-功能：直播商品更新
     *
     * @param inputVO
     * @return int
     */
    @Override
    public int updateVlProductsWithTx(VlProductsVO inputVO) throws BusinessException {
        // Only the id is validated, through a throwaway VlProductsInVO because checkParameters
        // takes that type. The update is selective, so null fields in inputVO leave their columns
        // unchanged.
        VlProductsInVO inVO = new VlProductsInVO();
        inVO.setId(inputVO.getId());
        checkParameters(inVO, ManageOperation.UPDATE);
        SnsVlProductsPO inputPo = new SnsVlProductsPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        return snsVlProductsDao.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * 删除-功能：直播商品删除
     *
     * @param id 主键
     * @return int
     */
    @Override
    public int deleteVlProductsWithTx(Long id) throws BusinessException {

        VlProductsInVO inVO = new VlProductsInVO();
        inVO.setId(id);
        checkParameters(inVO, ManageOperation.DELETE);

        //查询后逻辑删除
        SnsVlProductsPO inputPo = snsVlProductsDao.selectByPrimaryKey(id);
        // The whole loaded row is written back selectively, so isDeleted is the only value that
        // changes.
        inputPo.setIsDeleted(1);
        return snsVlProductsDao.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * 删除-功能：直播商品删除
     *
     * @param inputVO
     * @return int
     */
    @Override
    public int deleteVlProductsListWithTx(VlProductsInVO inputVO) throws BusinessException {
        // Unlike the query, this requires anchorUserId, vlId and companyId, so the delete is
        // always scoped to one anchor's session in one company.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));

        Assert.notNull(inputVO.getAnchorUserId(), I18nUtils.translate("主播")+"ID"+I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播活动")+"ID"+I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));

        SnsVlProductsPOExample example = new SnsVlProductsPOExample();
        SnsVlProductsPOExample.Criteria criteria = example.createCriteria();
        //只删除正常状态的记录
        criteria.andStatusEqualTo((byte)0);
        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            if (inputVO instanceof VlProductsIdsVO){
                VlProductsIdsVO vo = (VlProductsIdsVO)inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if (inputVO.getVlId() != null) {
                criteria.andVlIdEqualTo(inputVO.getVlId());
            }

            if (inputVO.getMpId() != null) {
                criteria.andMpIdEqualTo(inputVO.getMpId());
            }
            if (inputVO.getAnchorUserId() != null) {
                criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
            }
        }

        // Matching rows are selected first and the list is handed to the DAO delete; the return
        // value is the DAO's result for that list.
        List<SnsVlProductsPO> poList = snsVlProductsDao.selectByExample(example);

        return snsVlProductsDao.delete(poList);
    }

    /**
     * UPDATE and DELETE need an id, CREATE needs vlId, mpId and companyId, and QUERY needs only a
     * non-null VO. Failures throw IllegalArgumentException from Assert; otherwise the result is
     * always true.
     */
    private static boolean checkParameters(VlProductsInVO inputVO,ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));

        if (type == ManageOperation.DELETE
                || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
        }

        if (type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播活动") + "ID" + I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getMpId(),I18nUtils.translate("直播商品")+"ID"+I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getCompanyId(),I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
        }
        return true;
    }

    /**
     *
     * 描述：检查添加、移除商品方法参数
     *
     * @param inputVO
     */
    public static boolean checkAddOrRemove(VlMpsInputVO inputVO) {

       // Only nulls are rejected: company, session and the mpIds string must be present. An empty
       // mpIds string passes, and anchorUserId is not checked here.
       Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));

       Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
       Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播间")+"ID"+I18nUtils.translate("不能为空"));
       Assert.notNull(inputVO.getMpIds(), I18nUtils.translate("商品")+"ID"+I18nUtils.translate("不能为空"));

       return true;
    }

}
