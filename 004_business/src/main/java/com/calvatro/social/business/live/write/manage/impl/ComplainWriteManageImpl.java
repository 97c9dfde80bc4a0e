/*
 * Writes complaint records. It can create, update, soft-delete, delete in batches and store reply
 * text. The ...ByVO and list methods wrap the plain write methods and turn input VOs into
 * SnsComplainPO rows through BeanUtils.copyProperties. A complaint created from a ComplainInputVO
 * can also get one SnsComplainShinePO row, which holds up to ten picture names split from a
 * comma-separated string. Validation runs through checkParameters before any DAO call. Its Spring
 * Assert calls throw IllegalArgumentException. No state is kept between calls beyond the injected
 * collaborators.
 */
package com.calvatro.social.business.live.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.write.manage.ComplainWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsComplainDAO;
import com.calvatro.social.business.mybatis.read.dao.SnsComplainShineDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.live.po.SnsComplainPO;
import com.calvatro.social.model.live.po.SnsComplainShinePO;
import com.calvatro.social.model.live.vo.ComplainIdsVO;
import com.calvatro.social.model.live.vo.ComplainInputVO;
import com.calvatro.social.model.live.vo.ComplainReplayInputVO;
import com.calvatro.social.model.live.vo.ComplainVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("complainWriteManage")
public class ComplainWriteManageImpl implements ComplainWriteManage {

    private static final Logger logger=LoggerFactory.getLogger(ComplainWriteManage.class);
    @Autowired
    private SnsComplainDAO snsComplainDAO;
    @Autowired
    private SnsComplainShineDAO snsComplainShineDAO;

    @Autowired
    private  UserInfoReadManage userInfoReadManage;

    /**
     * Returns the stored complaint copied into a new VO, or null when no row has that id. A null
     * id fails the Assert before the DAO is called.
     */
    private ComplainVO findById(Long id) throws BusinessException{
        Assert.notNull(id, "ID" + I18nUtils.translate("不能为空"));
        SnsComplainPO po = snsComplainDAO.selectByPrimaryKey(id);
        if(po != null){
            ComplainVO vo = new ComplainVO();
            BeanUtils.copyProperties(po, vo);
            return vo;
        }
        return null;
    }


    /**
     * Stamps createTime on the caller's own VO before copying it, so the caller sees it too. A
     * null platformId or referenceType gets a fixed default. The returned id is whatever the
     * insert leaves on the PO.
     */
    @Override
    public Long createComplainWithTx(ComplainVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.CREATE);
        inputVO.setCreateTime(new Date());
        SnsComplainPO inputPo = new SnsComplainPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        if (null == inputPo.getPlatformId()) {
            inputPo.setPlatformId(1L);
        }
        if (null == inputPo.getReferenceType()) {
            inputPo.setReferenceType(6);
        }
        snsComplainDAO.insert(inputPo);
        return inputPo.getId();
    }


    /**
     * Requires a non-null id. The update time is set on the caller's VO, and the DAO's
     * affected-row count is returned unchanged.
     */
    @Override
    public int updateComplainWithTx(ComplainVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());
        SnsComplainPO inputPo = new SnsComplainPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        return snsComplainDAO.updateByPrimaryKeySelective(inputPo);
    }


    /**
     * Soft delete. The id is wrapped in a VO only so checkParameters can enforce that it is
     * non-null. The stored row is then loaded, flagged isDeleted = 1 and written back.
     */
    @Override
    public int deleteComplainWithTx(Long id) throws BusinessException {
        ComplainVO complainVo=new ComplainVO();
        complainVo.setId(id);
        checkParameters(complainVo, ManageOperation.DELETE);
        SnsComplainPO inputPo = snsComplainDAO.selectByPrimaryKey(id);
        inputPo.setIsDeleted(1);
        return snsComplainDAO.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * Shared validator. Every operation needs a non-null VO, UPDATE and DELETE also need an id,
     * and CREATE needs companyId and content. A failed Assert throws, so the method returns true
     * whenever it returns.
     */
    private static boolean checkParameters(ComplainVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getContent(), I18nUtils.translate("投诉内容不能为空"));
        }
        return true;
    }

    /**
     * Creates the complaint first so its new id can link the picture row. The response carries
     * SUCCESS and no body.
     */
    @Override
    public ApiResponse<ComplainVO> createComplainByVOWithTx(ComplainInputVO inputVO) throws BusinessException {
        ComplainVO vo = new ComplainVO();
        BeanUtils.copyProperties(inputVO, vo);
        Long id = createComplainWithTx(vo);
        inputVO.setId(id);
        // A null or blank picStr skips the picture row. The trim is used only for this check, so
        // names split below keep any spaces around the commas.
        if(null != inputVO.getPicStr() && inputVO.getPicStr().trim().length()>0 )
        {

            String[] arrayStr = inputVO.getPicStr().split(",");
            List<String> list = Arrays.asList(arrayStr);
            // Arrays.asList is fixed-size, so the names are copied into an ArrayList because
            // initShineData consumes them with remove(0). For example, "a.jpg,b.jpg" gives pic1 =
            // a.jpg and pic2 = b.jpg. The list set on inputVO is that same list, so the taken
            // names are gone from it afterwards.
            List arrayList = new ArrayList(list);
            inputVO.setPicList(arrayList);
            SnsComplainShinePO mpcShine = new SnsComplainShinePO();
            initShineData(inputVO.getCompanyId(), id,mpcShine,inputVO.getPicList());
            snsComplainShineDAO.insert(mpcShine);
        }
        return new ApiResponse<>(ApiResponse.Status.SUCCESS);
    }

    /**
     * Loads the stored complaint, overlays the input's properties onto it and updates through
     * updateComplainWithTx, which requires the id. The merged VO is returned.
     */
    @Override
    public ApiResponse<ComplainVO> updateComplainByVOWithTx(ComplainInputVO inputVO) throws BusinessException {

        ComplainVO vo =findById(inputVO.getId());
        BeanUtils.copyProperties(inputVO, vo);

        updateComplainWithTx(vo);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
    }

    /**
     * Null or empty ids return 0 without a DAO call. Otherwise each id becomes a PO carrying only
     * the id and the shared updateUserid, and the DAO's count is returned.
     */
    @Override
    public int deleteListWithTx(ComplainIdsVO inputVO) throws BusinessException {
        if (!CollectionUtils.isEmpty(inputVO.getIds())) {
            List<SnsComplainPO> poList = new ArrayList<>();
            for (Long id : inputVO.getIds()) {
                SnsComplainPO po = new SnsComplainPO();
                po.setId(id);
                po.setUpdateUserid(inputVO.getUpdateUserid());
                poList.add(po);
            }
            return snsComplainDAO.delete(poList);
        }
        return 0;
    }

    /**
     * Drops the count from deleteListWithTx and answers SUCCESS even when nothing matched.
     */
    @Override
    public ApiResponse<Integer> deleteComplainListWithTx(ComplainIdsVO inputVO) throws BusinessException {
        deleteListWithTx(inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS);
    }

    /**
     * Stores reply text and reply time on an existing complaint. A missing input or id is logged
     * and thrown as a business exception, and a missing row gives false. The result is true only
     * when the update reports at least one row.
     */
    @Override
    public boolean replayComplainWithTx(ComplainReplayInputVO inputVO) throws BusinessException {
        if (null == inputVO || null == inputVO.getId()) {
            logger.error("ComplainWriteManageImpl.replayComplain.PARAM_ERROR: {}", JSON.toJSONString(inputVO));
            throw OdyExceptionFactory.businessException("020022");
        }
        SnsComplainPO complainPo = snsComplainDAO.selectByPrimaryKey(inputVO.getId());
        if (null == complainPo || null == complainPo.getId()) {
            return false;
        }
        complainPo.setReplayContent(inputVO.getReplayContent());
        complainPo.setReplayTime(new Date());
        Integer flag = snsComplainDAO.updateByPrimaryKeySelective(complainPo);
        if (null != flag && flag > 0) {
            return true;
        }
        return false;
    }


    /**
     * Marks the shine row as available and not deleted, then moves names off the head of picList
     * in order into pic1 through pic10. Names past the tenth stay in the list and are not stored.
     */
    private void initShineData(Long companyId,Long complainId,SnsComplainShinePO shinePo, List<String> picList){

        shinePo.setCompanyId(companyId);
        shinePo.setComplainId(complainId);

        shinePo.setIsAvailable(1);
        shinePo.setIsDeleted(0);
        shinePo.setCreateTime(new Date());

        if (picList.size() > 0) {
            shinePo.setPic1(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic2(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic3(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic4(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic5(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic6(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic7(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic8(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic9(picList.remove(0));
        }
        if (picList.size() > 0) {
            shinePo.setPic10(picList.remove(0));
        }
    }


}
