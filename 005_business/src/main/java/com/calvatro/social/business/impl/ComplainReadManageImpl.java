/*
 * Reads complaint and feedback records for list and detail views. findListByVO turns a
 * ComplainQueryVO into an example query with optional filters and paging and loads the matching
 * rows. For each row it runs a second query for the picture record and flattens that record
 * through buildPicList. complainDetail loads one record through findByID, adds pictures the same
 * way, and sets a content title from its reference type. findComplainList and complainDetail wrap
 * results in an ApiResponse with SUCCESS status even when nothing is found, and complainInit
 * returns the fixed list of reference types.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ComplainReadManage;
import com.calvatro.social.business.live.read.manage.DataDictionaryReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsComplainDAO;
import com.calvatro.social.business.mybatis.read.dao.SnsComplainShineDAO;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ComplainTitleEnum;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.utils.ReferenceTypeEnum;
import com.calvatro.social.model.example.SnsComplainPOExample;
import com.calvatro.social.model.example.SnsComplainShinePOExample;
import com.calvatro.social.model.live.po.SnsComplainPO;
import com.calvatro.social.model.live.po.SnsComplainShinePO;
import com.calvatro.social.model.live.vo.ComplainIdsVO;
import com.calvatro.social.model.live.vo.ComplainQueryVO;
import com.calvatro.social.model.live.vo.ComplainVO;
import com.calvatro.social.model.live.vo.ReferenceTypeVO;
import com.calvatro.social.utils.I18nUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("complainReadManage")
public class ComplainReadManageImpl implements ComplainReadManage {
	
	/**
	 * Compared with isAnonymous: "0" selects rows with no creating user id and "1" selects rows
	 * that have one; any other value adds no filter.
	 */
	private static final String ANONYMOUS_FLAG = "0";
	private static final String NON_ANONYMOUS_FLAG = "1";

	private static final Logger logger = LoggerFactory.getLogger(ComplainReadManage.class);

	@Autowired
	private SnsComplainDAO snsComplainDAO;
	
	@Autowired
	private SnsComplainShineDAO snsComplainShineDAO;
	
	@Autowired
	private DataDictionaryReadManage dataDictionaryReadManage;
	
	@Override
	public PageResult<ComplainVO> findListByVO(ComplainQueryVO inputVO) throws BusinessException {
		// Assert throws IllegalArgumentException when inputVO is null, so the query below is only
		// built from a non-null input.
		validateQueryParam(inputVO, ManageOperation.QUERY);
		PageResult<ComplainVO> pageResult = new PageResult<ComplainVO>();
		
		SnsComplainPOExample example = new SnsComplainPOExample();
		// Newest records come first, and this ordering also decides which rows fall into each
		// page.
		example.setOrderByClause(" create_time desc ");
		SnsComplainPOExample.Criteria criteria = example.createCriteria();
		if (inputVO != null) {
			if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
			}
            // A ComplainIdsVO with a non-empty id list narrows the query to those ids. The
            // criteria are ANDed, so when getId is also set, both conditions must hold.
            if ((inputVO instanceof ComplainIdsVO) && ((ComplainIdsVO) inputVO).getIds() != null && ((ComplainIdsVO) inputVO).getIds().size() > 0 ) {
                criteria.andIdIn(((ComplainIdsVO) inputVO).getIds());
            }

            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            
			if (inputVO.getStatus() != null) {
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
			if (inputVO.getAppCode() != null) {
				criteria.andAppCodeEqualTo(inputVO.getAppCode());
			}
			if (inputVO.getCreateUserid() != null) {
				criteria.andCreateUseridEqualTo(inputVO.getCreateUserid());
			}
			// The name, phone and creator-name filters match substrings: "Li" becomes "%Li%" and
			// matches any value that contains it.
			if (inputVO.getContactName() != null) {
				criteria.andContactNameLike("%" + inputVO.getContactName() + "%");
			}
			if (inputVO.getContactPhone() != null) {
				criteria.andContactPhoneLike("%" + inputVO.getContactPhone() + "%");
			}
			if (inputVO.getPlatformId() != null) {
				criteria.andPlatformIdEqualTo(inputVO.getPlatformId());
			}
			if (inputVO.getReferenceType() != null) {
				criteria.andReferenceTypeEqualTo(inputVO.getReferenceType());
			}
			if (inputVO.getCreateNameQuery() != null) {
				criteria.andCreateUsernameLike("%" + inputVO.getCreateNameQuery() + "%");
			}
			// Empty strings count as absent bounds. A non-empty value must follow "yyyy-MM-dd
			// HH:mm:ss", or parseDateTime throws. Both bounds are inclusive.
			if(null != inputVO.getStartTimeStrQuery() && !"".equals(inputVO.getStartTimeStrQuery())){
				criteria.andCreateTimeGreaterThanOrEqualTo(parseDateTime(inputVO.getStartTimeStrQuery()));
			}
			if(null != inputVO.getEndTimeStrQuery() && !"".equals(inputVO.getEndTimeStrQuery())){
				criteria.andCreateTimeLessThanOrEqualTo(parseDateTime(inputVO.getEndTimeStrQuery()));
			}
			if(ANONYMOUS_FLAG.equals(inputVO.getIsAnonymous())){
				criteria.andCreateUseridIsNull();
			}
			else if(NON_ANONYMOUS_FLAG.equals(inputVO.getIsAnonymous())){
				criteria.andCreateUseridIsNotNull();
			}
            // Paging applies only when both pageNo and pageSize are non-zero; otherwise every
            // matching row is returned. The offset comes from initLimitStart on the query.
            if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
                example.setOffset(Long.valueOf(inputVO.initLimitStart()));
                example.setLimit(inputVO.getPageSize());
            }
		}
		List<SnsComplainPO> poList = snsComplainDAO.selectByExample(example);
		int total = snsComplainDAO.countByExample(example, false);
		List<ComplainVO> voList =  new ArrayList<ComplainVO>(poList.size());
		if(poList!=null){
			for(SnsComplainPO po : poList){
				ComplainVO vo = new ComplainVO();
                BeanUtils.copyProperties(po,vo);
                
                // Each listed row costs one extra query, and only the first picture record found
                // for a complaint is used.
                SnsComplainShinePOExample sidExample = new SnsComplainShinePOExample();
    			SnsComplainShinePOExample.Criteria sidCriteria = sidExample.createCriteria();
    			sidCriteria.andComplainIdEqualTo(vo.getId());
    			List<SnsComplainShinePO> picPoList = snsComplainShineDAO.selectByExample(sidExample);
    			if(picPoList != null && picPoList.size()>0){
    				SnsComplainShinePO shinePo = picPoList.get(0);
					vo.setPicList(buildPicList(shinePo));
    			}
                
				vo.setContentTitle(ComplainTitleEnum.CONTENT_TITLE.getDesc());
				// The reply title is set only when a non-empty reply exists, so records without a
				// reply leave it unset.
				if(null != vo.getReplayContent() && vo.getReplayContent().length()>0){
					vo.setReplayContentTitle(ComplainTitleEnum.REPLAY_CONTEN_TTITLE.getDesc());
				}
                voList.add(vo);
			}
		}
		pageResult.setListObj(voList);
		pageResult.setTotal(total);
		return pageResult;
	}
	
	/**
	 * Only DELETE and UPDATE require an id; QUERY, as findListByVO uses it, only requires the
	 * input itself. The method returns true whenever it returns at all, and failures surface as
	 * exceptions.
	 */
	private static boolean validateQueryParam(ComplainQueryVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
		}
		return true;
	}
	
	@Override
	public ApiResponse<PageResult<ComplainVO>> findComplainList(ComplainQueryVO inputVO) throws BusinessException {

		PageResult<ComplainVO> pageResult = findListByVO(inputVO);
		// An empty list still returns the page as data. The else branch, taken when the page or
		// its list is null, logs the query and returns SUCCESS with no data.
		if(null != pageResult && pageResult.getListObj()!=null){
			return new ApiResponse<PageResult<ComplainVO>>(ApiResponse.Status.SUCCESS, pageResult);
		}else{
			logger.info("未找到对应的投诉列表, inputVO={}", JSON.toJSONString(inputVO));
			return new ApiResponse<PageResult<ComplainVO>>(ApiResponse.Status.SUCCESS);
		}
	}

	@Override
	public ApiResponse<ComplainVO> complainDetail(ComplainVO inputVO) throws BusinessException {

		// inputVO must be non-null, since its id is read directly.
		ComplainVO complainVo = findByID(inputVO.getId());
		if(null != complainVo){
			SnsComplainShinePOExample sidExample = new SnsComplainShinePOExample();
			SnsComplainShinePOExample.Criteria sidCriteria = sidExample.createCriteria();
			sidCriteria.andComplainIdEqualTo(complainVo.getId());
			List<SnsComplainShinePO> picPoList = snsComplainShineDAO.selectByExample(sidExample);
			if(picPoList != null && picPoList.size()>0){
				SnsComplainShinePO shinePo = picPoList.get(0);
				complainVo.setPicList(buildPicList(shinePo));
			}
			
			// Replaces the generic title set by findByID with the description of the matching
			// reference type; unknown codes fall back to the translated default title.
			if(complainVo.getReferenceType().equals(ReferenceTypeEnum.TOUSUWEIQUAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.TOUSUWEIQUAN.getDesc());
			}
			else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.GONGNENGJIANYI.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.GONGNENGJIANYI.getDesc());
			}
			else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.YEMIANYIJIAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.YEMIANYIJIAN.getDesc());
			}
			else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.CAOZUOYIJIAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.CAOZUOYIJIAN.getDesc());
			}
			else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.CHANPINGYIJIAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.CHANPINGYIJIAN.getDesc());
			}
			else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.QITA.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.QITA.getDesc());
			}
			else {
				complainVo.setContentTitle(I18nUtils.translate("反馈内容"));
			}
			return new ApiResponse<ComplainVO>(ApiResponse.Status.SUCCESS, complainVo);
		}else{
			logger.info("未找到对应的投诉, inputVO={}", JSON.toJSONString(inputVO));
			return new ApiResponse<ComplainVO>(ApiResponse.Status.SUCCESS);
		}
	}

	@Override
	public ApiResponse<List<ReferenceTypeVO>> complainInit() throws BusinessException {

		// Clients receive the types in this order, which matches the order of the branches in
		// complainDetail.
		List<ReferenceTypeVO> referenceTypeVoList = new ArrayList<ReferenceTypeVO>();
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.TOUSUWEIQUAN.getCode(), ReferenceTypeEnum.TOUSUWEIQUAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.GONGNENGJIANYI.getCode(), ReferenceTypeEnum.GONGNENGJIANYI.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.YEMIANYIJIAN.getCode(), ReferenceTypeEnum.YEMIANYIJIAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.CAOZUOYIJIAN.getCode(), ReferenceTypeEnum.CAOZUOYIJIAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.CHANPINGYIJIAN.getCode(), ReferenceTypeEnum.CHANPINGYIJIAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.QITA.getCode(), ReferenceTypeEnum.QITA.getDesc()));
		
		return new ApiResponse<List<ReferenceTypeVO>>(ApiResponse.Status.SUCCESS, referenceTypeVoList);
	}

	
	@Override
	public ComplainVO findByID(Long id) throws BusinessException {
		ComplainVO vo;
		SnsComplainPOExample example = new SnsComplainPOExample();
		// A null from the primary-key lookup makes this method return null, which complainDetail
		// treats as not found.
		SnsComplainPO po = snsComplainDAO.selectByPrimaryKey(id);
		if (po != null) {
			vo = new ComplainVO();
            BeanUtils.copyProperties(po,vo);
			vo.setContentTitle(ComplainTitleEnum.CONTENT_TITLE.getDesc());
			if(null != vo.getReplayContent() && vo.getReplayContent().length()>0){
				vo.setReplayContentTitle(ComplainTitleEnum.REPLAY_CONTEN_TTITLE.getDesc());
			}
			return vo;
		} else {
			return null;
		}
	}
	
	public Date parseDateTime(String dateStr) throws BusinessException
	{
		// A new SimpleDateFormat is built on each call because that class is not thread-safe, and
		// this service method can run on concurrent requests.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		try
		{
			return sdf.parse(dateStr);
		}
		catch(ParseException e)
		{
            // A parse failure becomes a BusinessException with code "020022", which findListByVO
            // passes on to its caller.
            throw OdyExceptionFactory.businessException(e, "020022" );
		}
	}
	
	/**
	 * Collects pic1 through pic10 in order and skips nulls: with only pic1 and pic3 set, the
	 * result is [pic1, pic3], and with none set it is an empty list.
	 */
	private List<String> buildPicList(SnsComplainShinePO shinePo){
		List<String> picList = new ArrayList<>();
		if(null != shinePo.getPic1()){
			picList.add(shinePo.getPic1());
		}
		
		if(null != shinePo.getPic2()){
			picList.add(shinePo.getPic2());
		}
		
		if(null != shinePo.getPic3()){
			picList.add(shinePo.getPic3());
		}
		
		if(null != shinePo.getPic4()){
			picList.add(shinePo.getPic4());
		}
		
		if(null != shinePo.getPic5()){
			picList.add(shinePo.getPic5());
		}
		
		if(null != shinePo.getPic6()){
			picList.add(shinePo.getPic6());
		}
		
		if(null != shinePo.getPic7()){
			picList.add(shinePo.getPic7());
		}
		
		if(null != shinePo.getPic8()){
			picList.add(shinePo.getPic8());
		}
		
		if(null != shinePo.getPic9()){
			picList.add(shinePo.getPic9());
		}
		
		if(null != shinePo.getPic10()){
			picList.add(shinePo.getPic10());
		}
		return picList;
	}
}
