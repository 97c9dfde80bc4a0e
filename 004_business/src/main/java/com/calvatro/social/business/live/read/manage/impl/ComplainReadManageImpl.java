/*
 * Searches and shows complaint and suggestion records for the read side. findListByVO turns a
 * query object into one filtered, newest-first complaint query and counts the matches with the
 * same filters. For each row it runs a separate lookup of the picture row and attaches that row's
 * pictures. complainDetail loads a single complaint through findByID, adds its pictures and sets a
 * content title by its reference type. complainInit returns the fixed list of reference types that
 * complainDetail recognises, so the two must change together.
 */
package com.calvatro.social.business.live.read.manage.impl;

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

/***
 * 投诉建议列表实现类
 */
@Service("complainReadManage")
public class ComplainReadManageImpl implements
		ComplainReadManage {

	/**
	 * 匿名提交
	 */
	private static final String COMMIT_ANONYMOUS = "0";
	
	/**
	 * Value of isAnonymous that keeps only submissions that have a creator id.
	 */
	private static final String COMMIT_NOT_ANONYMOUS = "1";

	/**
	 * Logs under the interface's name, not this class's name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ComplainReadManage.class);

	/**
	 * Reads the main complaint rows.
	 */
	@Autowired
	private SnsComplainDAO snsComplainDAO;

	/**
	 * Reads the picture rows, which are linked to a complaint by its complain id.
	 */
	@Autowired
	private SnsComplainShineDAO snsComplainShineDAO;

	@Autowired
	private DataDictionaryReadManage dataDictionaryReadManage;
	
	/**
	 * Every non-null field of inputVO adds one AND condition, so an empty query returns all
	 * complaints, newest first, in pages if asked.
	 */
	@Override
	public PageResult<ComplainVO> findListByVO(ComplainQueryVO inputVO) throws BusinessException {
		
		// Fails with IllegalArgumentException when inputVO is null, so the null check further down
		// always passes.
		checkParameters(inputVO, ManageOperation.QUERY);
		
		PageResult<ComplainVO> pageResult = new PageResult<ComplainVO>();
		
		SnsComplainPOExample example = new SnsComplainPOExample();
		example.setOrderByClause(" create_time desc ");
		SnsComplainPOExample.Criteria criteria = example.createCriteria();
		
		if(inputVO != null){
			
			if(inputVO.getId() != null){
				criteria.andIdEqualTo(inputVO.getId());
			}
			if(inputVO instanceof ComplainIdsVO){
				ComplainIdsVO vo = (ComplainIdsVO)inputVO;
				if(vo.getIds() != null && vo.getIds().size() > 0){
					criteria.andIdIn(vo.getIds());
				}
			}
			if(inputVO.getCompanyId() != null){
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if(inputVO.getStatus() != null){
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
			
			if(inputVO.getAppCode() != null){
				criteria.andAppCodeEqualTo(inputVO.getAppCode());
			}

			if(inputVO.getCreateUserid() != null){
				criteria.andCreateUseridEqualTo(inputVO.getCreateUserid());
			}
			if(inputVO.getContactName() != null){
				// Contact name, contact phone and creator name match as substrings, so "13"
				// matches any phone number containing "13".
				criteria.andContactNameLike("%"+inputVO.getContactName()+"%");
			}
			if(inputVO.getContactPhone() != null){
				criteria.andContactPhoneLike("%"+inputVO.getContactPhone()+"%");
			}
			if(inputVO.getPlatformId() != null) {
				criteria.andPlatformIdEqualTo(inputVO.getPlatformId());
			}
			if(inputVO.getReferenceType() != null) {
				criteria.andReferenceTypeEqualTo(inputVO.getReferenceType());
			}
			if (inputVO.getCreateNameQuery() != null){
				criteria.andCreateUsernameLike("%"+inputVO.getCreateNameQuery()+"%");
			}
			// Null and empty time strings are skipped; any other string must parse in
			// stringForDate, or the whole query fails with a business exception.
			if (inputVO.getStartTimeStrQuery() != null && !"".equals(inputVO.getStartTimeStrQuery())){
				criteria.andCreateTimeGreaterThanOrEqualTo(stringForDate(inputVO.getStartTimeStrQuery()));
			}
			if (inputVO.getEndTimeStrQuery() != null && !"".equals(inputVO.getEndTimeStrQuery())){
				criteria.andCreateTimeLessThanOrEqualTo(stringForDate(inputVO.getEndTimeStrQuery()));
			}
				//添加是否匿名参数 create_userid == null表示匿名
			if(COMMIT_ANONYMOUS.equals(inputVO.getIsAnonymous())){
				// "0" keeps only rows whose creator id is null; "1" keeps only rows that have one;
				// any other value, null included, adds no creator filter.
				criteria.andCreateUseridIsNull();
			}else if (COMMIT_NOT_ANONYMOUS.equals(inputVO.getIsAnonymous())){
				criteria.andCreateUseridIsNotNull();
			}

			// Paging applies only when both page number and page size are non-zero; if either is
			// zero, every matching row comes back.
			if(inputVO.getPageNo().intValue() != 0 && inputVO.getPageSize().intValue() != 0){
				example.setOffset(inputVO.initLimitStart().longValue());
				example.setLimit(inputVO.getPageSize());
			}
			
		}
		List<SnsComplainPO> poList =  snsComplainDAO.selectByExample(example);
		// The total uses the same filters as the page query, so it counts all matches rather than
		// the rows on this page.
		int total = snsComplainDAO.countByExample(example,false);

		List<ComplainVO> voList = new ArrayList<ComplainVO>(poList.size());
		if(poList != null){
			for(SnsComplainPO po : poList){
				ComplainVO vo = new ComplainVO();
				BeanUtils.copyProperties(po, vo);

				// Runs one picture query for each complaint on the page, so a page of 20 rows
				// makes 20 further queries.
				SnsComplainShinePOExample shineExample = new SnsComplainShinePOExample();
				SnsComplainShinePOExample.Criteria shineCriteria = shineExample.createCriteria();
				shineCriteria.andComplainIdEqualTo(vo.getId());
				List<SnsComplainShinePO> picPoList =  snsComplainShineDAO.selectByExample(shineExample);

				// Only the first picture row is used; any further rows for the same complaint are
				// ignored.
				if(picPoList != null && picPoList.size() > 0){
					SnsComplainShinePO shinePo = picPoList.get(0);
					vo.setPicList(getPic(shinePo));
				}
				vo.setContentTitle(ComplainTitleEnum.CONTENT_TITLE.getDesc());
				// The reply title is set only when a reply exists and is not empty; otherwise it
				// stays unset.
				if(null != vo.getReplayContent()){
					if(vo.getReplayContent().length() > 0){
						vo.setReplayContentTitle(ComplainTitleEnum.REPLAY_CONTEN_TTITLE.getDesc());
					}
				}
				voList.add(vo);
			}
		}
		
		pageResult.setListObj(voList);
		pageResult.setTotal(total);
		
		return pageResult;
	}
	
	/**
	 * QUERY needs only a non-null inputVO, while DELETE and UPDATE also need an id. Failures throw
	 * from Assert rather than returning false, so the result is always true.
	 */
	private static boolean checkParameters(ComplainQueryVO inputVO,ManageOperation type){
		Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
		if(type == ManageOperation.DELETE || type == ManageOperation.UPDATE){
			Assert.notNull(inputVO.getId(),"ID"+I18nUtils.translate("不能为空"));
		}
		if(type == ManageOperation.CREATE){
			
		}
		return true;
	}

	/**
	 * A null page or a null list still gives SUCCESS, but with no data, so callers must check the
	 * body instead of the status.
	 */
	@Override
	public ApiResponse<PageResult<ComplainVO>> findComplainList(ComplainQueryVO inputVO) throws BusinessException {
		PageResult<ComplainVO> pageResult = findListByVO(inputVO);
		if(null == pageResult || null == pageResult.getListObj()){//判断是否为空
			logger.info("未找到对应的投诉列表, inputVO={}",JSON.toJSONString(inputVO));
			return new ApiResponse<>(ApiResponse.Status.SUCCESS);
		}
		return new ApiResponse<>(ApiResponse.Status.SUCCESS, pageResult);
	}

	/**
	 * Replaces the generic title that findByID sets with the description of the matching reference
	 * type. Unknown types get a translated default title. A missing complaint is logged and still
	 * returns SUCCESS with no data.
	 */
	@Override
	public ApiResponse<ComplainVO> complainDetail(ComplainVO inputVO) throws BusinessException {
		ComplainVO complainVo = findByID(inputVO.getId());
		if(null != complainVo){
			//投诉图片
			SnsComplainShinePOExample example = new SnsComplainShinePOExample();
			SnsComplainShinePOExample.Criteria criteria = example.createCriteria();
			criteria.andComplainIdEqualTo(complainVo.getId());

			List<SnsComplainShinePO> picPoList = snsComplainShineDAO.selectByExample(example);

			if(picPoList != null && picPoList.size() > 0){
				SnsComplainShinePO shinePo = picPoList.get(0);
				complainVo.setPicList(getPic(shinePo));
			}
			//内容标头
			if(complainVo.getReferenceType().equals(ReferenceTypeEnum.TOUSUWEIQUAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.TOUSUWEIQUAN.getDesc());
			}else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.GONGNENGJIANYI.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.GONGNENGJIANYI.getDesc());
			}else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.YEMIANYIJIAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.YEMIANYIJIAN.getDesc());
			}else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.CAOZUOYIJIAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.CAOZUOYIJIAN.getDesc());
			}else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.CHANPINGYIJIAN.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.CHANPINGYIJIAN.getDesc());
			}else if(complainVo.getReferenceType().equals(ReferenceTypeEnum.QITA.getCode())){
				complainVo.setContentTitle(ReferenceTypeEnum.QITA.getDesc());
			}else {
				// Codes not among the six types handled above end up here.
				complainVo.setContentTitle(I18nUtils.translate("反馈内容"));
			}
			return new ApiResponse<>(ApiResponse.Status.SUCCESS, complainVo);
		}else {
			logger.info("未找到对应的投诉, inputVO={}",JSON.toJSONString(inputVO));
		}
		return new ApiResponse<>(ApiResponse.Status.SUCCESS);
	}

	/**
	 * Returns the six reference types as code and description pairs, in the same order as the
	 * checks in complainDetail.
	 */
	@Override
	public ApiResponse<List<ReferenceTypeVO>> complainInit() throws BusinessException {
		List<ReferenceTypeVO> referenceTypeVoList = new ArrayList<>();
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.TOUSUWEIQUAN.getCode(),ReferenceTypeEnum.TOUSUWEIQUAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.GONGNENGJIANYI.getCode(),ReferenceTypeEnum.GONGNENGJIANYI.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.YEMIANYIJIAN.getCode(),ReferenceTypeEnum.YEMIANYIJIAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.CAOZUOYIJIAN.getCode(),ReferenceTypeEnum.CAOZUOYIJIAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.CHANPINGYIJIAN.getCode(),ReferenceTypeEnum.CHANPINGYIJIAN.getDesc()));
		referenceTypeVoList.add(new ReferenceTypeVO(ReferenceTypeEnum.QITA.getCode(),ReferenceTypeEnum.QITA.getDesc()));
		return new ApiResponse<>(ApiResponse.Status.SUCCESS,referenceTypeVoList);
	}
	
	/**
	 * Reads the complaint by primary key and sets the same titles as findListByVO. It does not
	 * load pictures. It returns null when no row exists.
	 */
	@Override
	public ComplainVO findByID(Long id) throws BusinessException{
		
		SnsComplainPOExample example = new SnsComplainPOExample();

		SnsComplainPO po =  snsComplainDAO.selectByPrimaryKey(id);

		if(po != null){
			ComplainVO vo = new ComplainVO();
			BeanUtils.copyProperties(po, vo);
			vo.setContentTitle(ComplainTitleEnum.CONTENT_TITLE.getDesc());
			if(null != vo.getReplayContent()){
				if(vo.getReplayContent().length() > 0){
					vo.setReplayContentTitle(ComplainTitleEnum.REPLAY_CONTEN_TTITLE.getDesc());
				}
			}

			return vo;
		} else {
			return null;
		}
	}

	/**
	 * Input must be in the form "yyyy-MM-dd HH:mm:ss". A date with no time part fails to parse and
	 * is rethrown as business exception "020022".
	 */
	public Date stringForDate(String dateStr) throws BusinessException{
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe, so
		// none is shared between requests.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			throw OdyExceptionFactory.businessException(e, "020022" );
		}
		return date;
	}

	/**
	 * 图片塞进集合
	 * @param shinePo
	 */
	private List<String> getPic(SnsComplainShinePO shinePo) {
		// Collects pic1 to pic10 in order and skips the null ones, so a row with only pic1 and
		// pic3 gives a list of two entries, [pic1, pic3]. Empty strings are kept.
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
