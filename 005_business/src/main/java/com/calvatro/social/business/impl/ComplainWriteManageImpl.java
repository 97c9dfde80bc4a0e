/*
 * Writes complaint records and their attached pictures. The plain create, update and delete
 * methods check input through validateComplain and stamp times before calling the complaint DAO.
 * The ...ByVO methods wrap them for API input. Create also splits a comma-separated picture string
 * into one picture row filled by fillComplainShine. Single deletes are soft: they set isDeleted to
 * 1, while a list of ids goes to the DAO's batch delete. replayComplainWithTx writes a reply onto
 * an existing complaint.
 */
package com.calvatro.social.business.impl;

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

	private static final Logger logger = LoggerFactory.getLogger(ComplainWriteManage.class);


	@Autowired
	private SnsComplainDAO complainDAO;
	
	@Autowired
	private SnsComplainShineDAO complainShineDAO;
	
	@Autowired
	private UserInfoReadManage userInfoReadManage;
	
	private ComplainVO loadComplainVO(Long id) throws BusinessException {
        // Returns null rather than throwing when no row has this id; a null id fails the assertion
        // first.
        Assert.notNull(id, "ID" + I18nUtils.translate("不能为空"));

		SnsComplainPO po = complainDAO.selectByPrimaryKey(id);
        if (po != null) {
        	ComplainVO vo = new ComplainVO();
		    BeanUtils.copyProperties(po, vo);
	        return vo;
        } else {
        	return null;
        }
	}

	@Override
	public Long createComplainWithTx(ComplainVO inputVO) throws BusinessException {
        //验证参数
        validateComplain(inputVO, ManageOperation.CREATE);

        // The create time is set on the caller's VO before copying, so the caller sees it too.
        inputVO.setCreateTime(new Date());

	    SnsComplainPO inputPo = new SnsComplainPO();
	    BeanUtils.copyProperties(inputVO, inputPo);
	    // An unset platform id and reference type get the defaults 1 and 6; values already given
	    // are kept.
	    if (null == inputPo.getPlatformId())inputPo.setPlatformId(1L);
	    if (null == inputPo.getReferenceType())inputPo.setReferenceType(6);

	    complainDAO.insert(inputPo);
		// Returns the id the PO holds after insert; the caller's VO is not given the id here.
		return inputPo.getId();
	}
	
	@Override
	public int updateComplainWithTx(ComplainVO inputVO) throws BusinessException {
        //验证参数
        validateComplain(inputVO, ManageOperation.UPDATE);

        inputVO.setUpdateTime(new Date());

	    SnsComplainPO inputPo = new SnsComplainPO();
	    BeanUtils.copyProperties(inputVO, inputPo);

        // A selective update writes only non-null PO fields, so fields left null keep their stored
        // values. It returns the count of affected rows.
        int retVal = complainDAO.updateByPrimaryKeySelective(inputPo);
		return retVal;
	}
	
	@Override
	public int deleteComplainWithTx(Long id) throws BusinessException {
        // The id is wrapped in a VO only so that validateComplain can apply the DELETE rule that
        // the id is not null.
        ComplainVO inputVo = new ComplainVO();
        inputVo.setId(id);

        //验证参数
        validateComplain(inputVo, ManageOperation.DELETE);

        // This is a soft delete: the row is read back and written again with isDeleted 1 instead
        // of being removed.
        SnsComplainPO inputPo = complainDAO.selectByPrimaryKey(id);
        inputPo.setIsDeleted(1);
        int retVal = complainDAO.updateByPrimaryKeySelective(inputPo);
		return retVal;
	}
	
	/**
     * 校验
     */
    private static boolean validateComplain(ComplainVO inputVO, ManageOperation type) {
    	// Each failed check throws IllegalArgumentException with a translated message. CREATE
    	// needs a company id and content, and UPDATE and DELETE need an id.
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

    @Override
	public ApiResponse<ComplainVO> createComplainByVOWithTx(ComplainInputVO inputVO) throws BusinessException {
    	ComplainVO vo = new ComplainVO();
		BeanUtils.copyProperties(inputVO, vo);
		// The new id is copied back to the input so that the picture row can refer to the
		// complaint.
		Long id = this.createComplainWithTx(vo);
        inputVO.setId(id);
        if(null != inputVO.getPicStr() && inputVO.getPicStr().trim().length() > 0){
        	List<String> list = Arrays.asList(inputVO.getPicStr().split(","));
        	// Arrays.asList gives a fixed-size list, and fillComplainShine removes items from it,
        	// so it is copied into an ArrayList. For "a.jpg,b.jpg" the list is [a.jpg, b.jpg].
        	List<String> arrayList = new ArrayList<String>(list);
        	inputVO.setPicList(arrayList);
            SnsComplainShinePO mpcShine = new SnsComplainShinePO();
            // All pictures go into one picture row, and only the first ten are stored.
            fillComplainShine(inputVO.getCompanyId(),id,mpcShine,inputVO.getPicList());
            complainShineDAO.insert(mpcShine);
        }
		return new ApiResponse<>(ApiResponse.Status.SUCCESS);
	}
	
    @Override
	public ApiResponse<ComplainVO> updateComplainByVOWithTx(ComplainInputVO inputVO) throws BusinessException {
		// The stored row is loaded first and the input is copied over it, so the update starts
		// from the current values.
		ComplainVO vo = this.loadComplainVO(inputVO.getId());
		BeanUtils.copyProperties(inputVO, vo);
		this.updateComplainWithTx(vo);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
	}
    
    /*
	 * 删除清单
	 */
	@Override
	public int deleteListWithTx(ComplainIdsVO inputVO) throws BusinessException {
		// A null or empty id list deletes nothing and returns 0. Otherwise each id becomes a PO
		// carrying the same updateUserid, and the result of the DAO's batch delete is returned.
		if(!CollectionUtils.isEmpty(inputVO.getIds())){
			List<SnsComplainPO> poList = new ArrayList<SnsComplainPO>();
			for(Long id : inputVO.getIds()){
				SnsComplainPO po = new SnsComplainPO();
				po.setId(id);
				po.setUpdateUserid(inputVO.getUpdateUserid());
				poList.add(po);
			}
			return complainDAO.delete(poList);
		}
		return 0;
	}
	
	@Override
	public ApiResponse<Integer> deleteComplainListWithTx(ComplainIdsVO inputVO)
			throws BusinessException {
		// The delete count is dropped; the response reports success whenever no exception is
		// thrown.
		this.deleteListWithTx(inputVO);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS);
	}

	@Override
	public boolean replayComplainWithTx(ComplainReplayInputVO inputVO) throws BusinessException {
		// A missing input or id is logged as JSON and rejected with business exception code
		// 020022.
		if(null == inputVO || null == inputVO.getId()){
			logger.error("ComplainWriteManageImpl.replayComplain.PARAM_ERROR: {}", JSON.toJSONString(inputVO));
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}
		SnsComplainPO complainPo = complainDAO.selectByPrimaryKey(inputVO.getId());
		// A missing complaint gives false rather than an exception. The result is true only when
		// the selective update touched at least one row.
		if (null != complainPo && null != complainPo.getId()) {
			complainPo.setReplayContent(inputVO.getReplayContent());
			complainPo.setReplayTime(new Date());
			Integer flag = complainDAO.updateByPrimaryKeySelective(complainPo);
			if(null != flag && flag > 0){
				return true;
			}
		}
		return false;
	}
	
	private void fillComplainShine(Long companyId,Long complainId,SnsComplainShinePO shinePo,List<String> picList){
		// Every call marks the row as available and not deleted, with a fresh create time.
		shinePo.setCompanyId(companyId);
		shinePo.setComplainId(complainId);
		shinePo.setIsAvailable(1);
		shinePo.setIsDeleted(0);
		shinePo.setCreateTime(new Date());
		// Each step moves the head of the list into the next slot, so pictures keep their order:
		// three items fill pic1 to pic3 and leave the list empty. The passed list loses up to ten
		// items, and any past the tenth stay in it unstored.
		if(picList.size() > 0){
			shinePo.setPic1(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic2(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic3(picList.remove(0));	
		}
		if(picList.size() > 0){
			shinePo.setPic4(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic5(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic6(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic7(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic8(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic9(picList.remove(0));
		}
		if(picList.size() > 0){
			shinePo.setPic10(picList.remove(0));
		}
	}
}
