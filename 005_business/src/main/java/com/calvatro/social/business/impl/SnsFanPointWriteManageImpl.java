/*
 * Stores and reads fan point records, each tying a fan user and an anchor user within a company to
 * a vlId and a point value. The follow, share and in/out create methods each copy the same five
 * fields into a FanPointVO and go through createFanPointWithTx, so all creation shares one
 * validation and insert path. createFanPointWithTx, findListByVO and updateFanPointWithTx first
 * run validateInput, which throws IllegalArgumentException through Spring's Assert when a required
 * value is null. Lists are filtered by whichever fields are set and come back newest first.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsFanPointDao;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.write.manage.SnsFanPointWriteManage;
import com.calvatro.social.model.example.SnsFanPointPOExample;
import com.calvatro.social.model.po.SnsFanPointPO;
import com.calvatro.social.model.vo.sns.FanFollowVO;
import com.calvatro.social.model.vo.sns.FanInoutVO;
import com.calvatro.social.model.vo.sns.FanPointIdsVO;
import com.calvatro.social.model.vo.sns.FanPointVO;
import com.calvatro.social.model.vo.sns.FanShareVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("snsFanPointWriteManage")
public class SnsFanPointWriteManageImpl implements SnsFanPointWriteManage{

	private Logger logger = LoggerFactory.getLogger(SnsFanPointWriteManage.class);
	@Autowired
	private SnsFanPointDao snsFanPointDao;

	@Override
	public Long createFanPointWithTx(FanPointVO inputVO) throws BusinessException {
		// Creation requires the fan, anchor and company ids; every other field may be null.
		validateInput(inputVO,ManageOperation.CREATE);
		SnsFanPointPO inputPo = new SnsFanPointPO();
		BeanUtils.copyProperties(inputVO,inputPo);
		snsFanPointDao.insert(inputPo);
		// Returns whatever id the PO holds after the insert.
		return inputPo.getId();
	}

	@Override
	public List<FanPointVO> findListByVO(FanPointVO inputVO) throws BusinessException {
		// Only a null input is rejected for queries; an input with every field null matches all
		// rows.
		validateInput(inputVO,ManageOperation.QUERY);
		SnsFanPointPOExample example = new SnsFanPointPOExample();
		// Sorting on create_time descending puts the newest records first.
		example.setOrderByClause(" create_time desc ");
		SnsFanPointPOExample.Criteria criteria = example.createCriteria();
		// Each field that is set adds an equality condition, all joined with AND. For example,
		// anchorUserId 7 with status 1 selects that anchor's records with status 1.
		if(inputVO!=null){
			if (inputVO.getId()!=null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			// A FanPointIdsVO with a non-empty id list also restricts results to those ids. A null
			// or empty list adds no condition, and a single id that is set narrows the result
			// further.
			if(inputVO instanceof FanPointIdsVO){
				FanPointIdsVO vo = (FanPointIdsVO)inputVO;
				if (vo.getIds()!=null && vo.getIds().size()>0) {
					criteria.andIdIn(vo.getIds());
				}
			}
			if (inputVO.getAnchorUserId() != null) {
				criteria.andAnchorUserIdEqualTo(inputVO.getAnchorUserId());
			}
			if (inputVO.getFanUserId() != null) {
				criteria.andFanUserIdEqualTo(inputVO.getFanUserId());
			}
			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getVlId() != null) {
				criteria.andVlIdEqualTo(inputVO.getVlId());
			}
			if (inputVO.getPoint() != null) {
				criteria.andPointEqualTo(inputVO.getPoint());
			}
			if (inputVO.getStatus() != null) {
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
		}
		List<SnsFanPointPO> poList=snsFanPointDao.selectByExample(example);
		List<FanPointVO> voList = new ArrayList<FanPointVO>(poList.size());
		if(poList!=null){
			// Each row is copied into a new FanPointVO, keeping the query order.
			for(SnsFanPointPO po:poList){
				FanPointVO vo = new FanPointVO();
				BeanUtils.copyProperties(po,vo);
				voList.add(vo);
			}
		}
		return voList;
	}


	@Override
	public int updateFanPointWithTx(FanPointVO inputVO) throws BusinessException {
		// An update needs an id. The selective update writes only the PO's non-null fields and
		// returns the affected row count, which is 0 when no row has that id.
		validateInput(inputVO,ManageOperation.UPDATE);
		SnsFanPointPO inputPo= new SnsFanPointPO();
		BeanUtils.copyProperties(inputVO,inputPo);
		return snsFanPointDao.updateByPrimaryKeySelective(inputPo);
	}

	/**
	 * A null value throws IllegalArgumentException with a translated message. DELETE and UPDATE
	 * require the id, CREATE requires the fan, anchor and company ids, and QUERY needs only a
	 * non-null input. The method returns true whenever it does not throw, and its callers ignore
	 * the result.
	 */
	private static boolean validateInput(FanPointVO inputVO,ManageOperation type){
		Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
		if(type==ManageOperation.DELETE || type == ManageOperation.UPDATE){
			Assert.notNull(inputVO.getId(),"ID"+I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
			Assert.notNull(inputVO.getFanUserId(),I18nUtils.translate("粉丝")+"ID"+I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getAnchorUserId(),I18nUtils.translate("主播")+"ID"+I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getCompanyId(),I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
		}
		return true;
	}

	@Override
	public Long createFanFollowPointWithTx(FanFollowVO inputVO) throws BusinessException {
		// Only vlId, the fan, anchor and company ids, and point are carried over from the follow
		// input; the record is then validated and inserted like any other.
		FanPointVO fanPointVO = new FanPointVO();
		fanPointVO.setVlId(inputVO.getVlId());
		fanPointVO.setFanUserId(inputVO.getFanUserId());
		fanPointVO.setAnchorUserId(inputVO.getAnchorUserId());
		fanPointVO.setCompanyId(inputVO.getCompanyId());
		fanPointVO.setPoint(inputVO.getPoint());
		Long id = createFanPointWithTx(fanPointVO);
		return id;
	}

	@Override
	public Long createFanSharePointWithTx(FanShareVO inputVO) throws BusinessException {
		// Same five-field mapping as the follow variant, taken from a share input.
		FanPointVO fanPointVO = new FanPointVO();
		fanPointVO.setVlId(inputVO.getVlId());
		fanPointVO.setFanUserId(inputVO.getFanUserId());
		fanPointVO.setAnchorUserId(inputVO.getAnchorUserId());
		fanPointVO.setCompanyId(inputVO.getCompanyId());
		fanPointVO.setPoint(inputVO.getPoint());
		Long id = createFanPointWithTx(fanPointVO);
		return id;
	}

	@Override
	public Long createFanInoutPointWithTx(FanInoutVO inputVO) throws BusinessException {
		// Same five-field mapping again, taken from an in/out input.
		FanPointVO fanPointVO = new FanPointVO();
		fanPointVO.setVlId(inputVO.getVlId());
		fanPointVO.setFanUserId(inputVO.getFanUserId());
		fanPointVO.setAnchorUserId(inputVO.getAnchorUserId());
		fanPointVO.setCompanyId(inputVO.getCompanyId());
		fanPointVO.setPoint(inputVO.getPoint());
		Long id = createFanPointWithTx(fanPointVO);
		return id;
	}
}
