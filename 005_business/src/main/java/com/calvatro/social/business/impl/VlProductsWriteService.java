/*
 * Maintains the list of products attached to a live-video room for an anchor and company. The
 * three room-level operations parse a comma-separated product ID string and then use the
 * single-row helpers in this class. Adding re-enables or inserts rows, replacing clears the room's
 * status-0 rows and inserts afresh, and removing marks each matching row deleted. Lookups go
 * through findListByVO. Create, single-row update and single-row delete first run
 * validateProductOperation, which throws IllegalArgumentException through Spring Assert when a
 * required field is null.
 */
package com.calvatro.social.business.impl;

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
 * 直播商品Service接口实现类
 */
@Service("snsVlProductsWriteManage")
public class VlProductsWriteService implements SnsVlProductsWriteManage {

    private Logger logger = LoggerFactory.getLogger(SnsVlProductsWriteManage.class);

    @Autowired
    private SnsVlProductsDao snsVlProductsDao;

    @Override
    public ApiResponse<Integer> addVlProductsWithTx(VlMpsInputVO inputVO) throws BusinessException {
        // validateInput rejects a null input, company ID, room ID or product ID string before any
        // parsing.
        validateInput(inputVO);

        // The ID string is split on commas and converted to longs; if that yields nothing, the
        // method falls through to the error response at the end without touching the database.
        List<Long> mpIdArr = CommonUtil.transferToLongArray(CommonUtil.getArrayBySeparator(inputVO.getMpIds(), ","));
        if(mpIdArr != null && mpIdArr.size() > 0) {
            VlProductsIdsVO search = new VlProductsIdsVO();
            search.setCompanyId(inputVO.getCompanyId());
            search.setVlId(inputVO.getVlId());
            search.setAnchorUserId(inputVO.getAnchorUserId());
            search.setMpIds(mpIdArr);
            // The search sets no status, so it finds rows in any status for these product IDs in
            // this room, anchor and company, newest first.
            List<VlProductsVO> videoLiveGoodsHistory = findListByVO(search);
            //获取历史直播商品MAP（根据商品ID获取）
            Map<Long, VlProductsVO> videoLiveGoodsMap = Collections3.extractToMap(videoLiveGoodsHistory, "mpId");
            List<VlProductsInVO> insertList = new ArrayList<>();
            List<VlProductsVO>  updateList = new ArrayList<>();
            // Example: mpIds "3,5,7", with history rows for 5 at status 1 and for 7 at status 0,
            // inserts 3, updates 5 to status 0, leaves 7 alone and returns 3.
            for(Long mpId : mpIdArr) {
                //如果新的直播商品ID重复
                if(videoLiveGoodsMap.containsKey(mpId))  {
                    VlProductsVO outVO = videoLiveGoodsMap.get(mpId);
                    // A row with null or 1 status is switched to 0 and queued for a selective
                    // update; a row in any other status is left as it is.
                    if(outVO.getStatus() == null || outVO.getStatus().byteValue() == 1) {
                        outVO.setStatus((byte) 0);
                        //更新记录为可用数据
                        updateList.add(outVO);
                    }
                    continue;
                } else {
                    VlProductsInVO vlMp = new VlProductsInVO();
                    vlMp.setMpId(mpId);
                    vlMp.setVlId(inputVO.getVlId());
                    vlMp.setAnchorUserId(inputVO.getAnchorUserId());
                    vlMp.setCompanyId(inputVO.getCompanyId());
                    //添加新的直播商品
                    insertList.add(vlMp);
                }
            }
            // Inserts run before updates; the success count is the number of parsed IDs, not the
            // number of rows written.
            if(insertList != null && insertList.size() > 0) {
                createVlProductsBatchWithTx(insertList);
            }
            for(VlProductsVO vlMp : updateList) {
                updateVlProductsWithTx(vlMp);
            }
            return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS, mpIdArr.size());
        }
        return new ApiResponse<Integer>(ApiResponse.Status.ERROR, I18nUtils.translate("参数") + "ID" + I18nUtils.translate("异常") );
    }

    @Override
    public ApiResponse<Integer> updateVlProductsWithTx(VlMpsInputVO inputVO) throws BusinessException {
        validateInput(inputVO);

        //删除直播间所有的历史数据
        VlProductsIdsVO search = new VlProductsIdsVO();
        search.setCompanyId(inputVO.getCompanyId());
        search.setVlId(inputVO.getVlId());
        search.setAnchorUserId(inputVO.getAnchorUserId());
        // Clears the room's current rows first. deleteVlProductsListWithTx matches only status-0
        // rows, so rows in other statuses stay. This step also requires an anchor ID, which
        // validateInput does not check.
        deleteVlProductsListWithTx(search);
        List<Long> mpIdArr = CommonUtil.transferToLongArray(CommonUtil.getArrayBySeparator(inputVO.getMpIds(), ","));
        if(mpIdArr != null && mpIdArr.size() > 0) {
            //直播商品
            List<VlProductsInVO> insertList = new ArrayList<>();
            //通过直播商品ID和直播间ID和直播创建人ID添加直播商品
            for (Long mpId : mpIdArr) {
                // Null entries from the parsed list are skipped here, but the returned count is
                // still the full parsed size.
                if(mpId != null) {
                    VlProductsInVO vlMp = new VlProductsInVO();
                    vlMp.setMpId(mpId);
                    vlMp.setVlId(inputVO.getVlId());
                    vlMp.setAnchorUserId(inputVO.getAnchorUserId());
                    vlMp.setCompanyId(inputVO.getCompanyId());
                    //添加新的直播商品
                    insertList.add(vlMp);
                }
            }
            if(insertList != null && insertList.size() > 0) {
                createVlProductsBatchWithTx(insertList);
            }
            return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS, mpIdArr.size());
        }
        // When the ID string parses to nothing, the room is left emptied and success is returned
        // with no count.
        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS);
    }

    @Override
    public ApiResponse<Integer> removeVlProductsWithTx(VlMpsInputVO inputVO) throws BusinessException {
        validateInput(inputVO);

        List<Long> mpIdArr = CommonUtil.transferToLongArray(CommonUtil.getArrayBySeparator(inputVO.getMpIds(), ","));
        if(mpIdArr != null && mpIdArr.size() > 0) {
            VlProductsIdsVO search = new VlProductsIdsVO();
            search.setCompanyId(inputVO.getCompanyId());
            search.setVlId(inputVO.getVlId());
            search.setAnchorUserId(inputVO.getAnchorUserId());
            search.setMpIds(mpIdArr);
            // Only rows found for the listed product IDs are touched; IDs with no row are ignored,
            // so the count can be smaller than the number of IDs given.
            List<VlProductsVO> videoLiveGoods = findListByVO(search);
            int count = 0;
            for(VlProductsVO vlProduct : videoLiveGoods) {
                // Each row is soft-deleted one at a time through deleteVlProductsWithTx, which
                // reloads it by ID and sets isDeleted to 1.
                deleteVlProductsWithTx(vlProduct.getId());
                count ++;
            }
            return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS, count);
        }
        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS);
    }

    @Override
    public Long createVlProductsWithTx(VlProductsInVO inputVO) throws BusinessException {
        validateProductOperation(inputVO, ManageOperation.CREATE);
        SnsVlProductsPO inputPo = new SnsVlProductsPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        // Status is forced to 0 whatever the input holds, and the returned ID is whatever the DAO
        // insert leaves on the PO.
        inputPo.setStatus((byte) 0);
        snsVlProductsDao.insert(inputPo);
        return inputPo.getId();
    }

    @Override
    public int createVlProductsBatchWithTx(List<VlProductsInVO> listVO) throws BusinessException {
        Assert.notNull(listVO, I18nUtils.translate("输入参数不能为空"));
        // Only the first element is validated; both callers in this class pass a non-empty list
        // built from the same room, anchor and company values.
        validateProductOperation(listVO.get(0), ManageOperation.CREATE);
        List<SnsVlProductsPO> listPo = new ArrayList<>(listVO.size());
        for (VlProductsInVO inputVO: listVO) {
            SnsVlProductsPO inputPo = new SnsVlProductsPO();
            BeanUtils.copyProperties(inputVO, inputPo);
            inputPo.setStatus((byte) 0);
            listPo.add(inputPo);
        }
        return snsVlProductsDao.insert(listPo);
    }


    @Override
    public List<VlProductsVO> findListByVO(VlProductsInVO inputVO) throws BusinessException {
        validateProductOperation(inputVO, ManageOperation.QUERY);

        SnsVlProductsPOExample example = new SnsVlProductsPOExample();
        // Results are ordered newest first by create_time.
        example.setOrderByClause(" create_time desc ");
        SnsVlProductsPOExample.Criteria criteria = example.createCriteria();
        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            // ID lists from VlProductsIdsVO add IN conditions, and every non-null scalar field
            // adds an equality; an input with no fields set returns all rows.
            if(inputVO instanceof VlProductsIdsVO) {
                VlProductsIdsVO vo = (VlProductsIdsVO)inputVO;
                if(vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
                if(vo.getMpIds() != null && vo.getMpIds().size() > 0) {
                    criteria.andMpIdIn(vo.getMpIds());
                }
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getVlId() != null) {
                criteria.andVlIdEqualTo(inputVO.getVlId());
            }
            if(inputVO.getMpId() != null) {
                criteria.andMpIdEqualTo(inputVO.getMpId());
            }
            if(inputVO.getAnchorUserId() != null) {
                criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
            }
            // Status is filtered only when given, so callers that leave it null see rows in every
            // status.
            if(inputVO.getStatus() != null) {
                criteria.andStatusEqualTo(inputVO.getStatus());
            }
        }

        List<SnsVlProductsPO> poList = snsVlProductsDao.selectByExample(example);
        List<VlProductsVO> voList = new ArrayList<>(poList.size());
        if (poList != null) {
            for (SnsVlProductsPO po: poList) {
                VlProductsVO vo = new VlProductsVO();
                BeanUtils.copyProperties(po, vo);
                voList.add(vo);
            }
        }
        return voList;
    }

    @Override
    public int updateVlProductsWithTx(VlProductsVO inputVO) throws BusinessException {
        // A throwaway VlProductsInVO carries only the ID so the UPDATE check can require it; the
        // update itself is selective and writes only the non-null properties copied from the
        // input.
        VlProductsInVO inVO = new VlProductsInVO();
        inVO.setId(inputVO.getId());
        validateProductOperation(inVO, ManageOperation.UPDATE);
        SnsVlProductsPO inputPo = new SnsVlProductsPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        return snsVlProductsDao.updateByPrimaryKeySelective(inputPo);
    }

    @Override
    public int deleteVlProductsWithTx(Long id) throws BusinessException {
        VlProductsInVO inVO = new VlProductsInVO();
        inVO.setId(id);
        validateProductOperation(inVO, ManageOperation.DELETE);
        // The row is loaded first so the selective update writes it back with isDeleted set to 1;
        // the row stays in the table.
        SnsVlProductsPO inputPo = snsVlProductsDao.selectByPrimaryKey(id);
        inputPo.setIsDeleted(1);
        return snsVlProductsDao.updateByPrimaryKeySelective(inputPo);

    }

    @Override
    public int deleteVlProductsListWithTx(VlProductsInVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getAnchorUserId(), I18nUtils.translate("主播") + "ID" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播活动") + "ID" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        SnsVlProductsPOExample example = new SnsVlProductsPOExample();
        SnsVlProductsPOExample.Criteria criteria = example.createCriteria();
        // Only status-0 rows are matched; the other filters are added for whichever fields are
        // set, and anchor, room and company are required above.
        criteria.andStatusEqualTo((byte) 0);
        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            if(inputVO instanceof VlProductsIdsVO) {
                VlProductsIdsVO vo = (VlProductsIdsVO)inputVO;
                if(vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getVlId() != null) {
                criteria.andVlIdEqualTo(inputVO.getVlId());
            }
            if(inputVO.getMpId() != null) {
                criteria.andMpIdEqualTo(inputVO.getMpId());
            }
            if(inputVO.getAnchorUserId() != null) {
                criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
            }
        }

        // Matching rows are loaded, and the whole list is handed to the DAO's delete, whose return
        // value is passed back.
        List<SnsVlProductsPO> poList = snsVlProductsDao.selectByExample(example);
        return snsVlProductsDao.delete(poList);

    }


    /**
     * 直播商品参数校验
     * @param inputVO 入参
     * @return 是否有效
     */
    private static boolean validateProductOperation(VlProductsInVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        // DELETE and UPDATE need only the ID; CREATE needs room, product and company IDs; QUERY
        // checks nothing beyond a non-null input. The result is always true, since a failed check
        // throws instead.
        if(type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空") );
        }
        if(type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播活动") + "ID" + I18nUtils.translate("不能为空")  );
            Assert.notNull(inputVO.getMpId(), I18nUtils.translate("直播商品") + "ID" + I18nUtils.translate("不能为空")  );
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空") );
        }
        return true;
    }

    /**
     * 检查数据合法性
     * @param inputVO 输入参数
     * @return 是否有效
     */
    public static boolean validateInput(VlMpsInputVO inputVO) {
        // Each failed check throws IllegalArgumentException from Spring Assert with a translated
        // message, so the method only ever returns true.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空") );
        Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空") );
        Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播间") + "ID" + I18nUtils.translate("不能为空")   );
        Assert.notNull(inputVO.getMpIds(), I18nUtils.translate("商品") + "ID" + I18nUtils.translate("不能为空")  );
        return true;
    }


}
