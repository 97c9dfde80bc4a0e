/*
 * Creates, queries and updates fan-point rows, each linking a fanUserId to an anchorUserId within
 * a company, with a vlId and a point value. The follow, share and in-out entry points each copy
 * the same five fields from their own VO into a FanPointVO and pass it to createFanPointWithTx.
 * All three therefore share its CREATE validation and insert path. checkParameters throws
 * IllegalArgumentException from Spring's Assert on a null required value. Queries combine all
 * non-null fields of the input as equality filters, ordered newest first.
 */
package com.calvatro.social.business.write.manage.impl;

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
public class SnsFanPointWriteManageImpl implements SnsFanPointWriteManage {

    private Logger logger = LoggerFactory.getLogger(SnsFanPointWriteManage.class);

    @Autowired
    private SnsFanPointDao snsFanPointDao;

    @Override
    public Long createFanPointWithTx(FanPointVO inputVO) throws BusinessException {
        // CREATE requires fanUserId, anchorUserId and companyId. The input is copied to the PO
        // unchanged, with no timestamp set here, and the id is read from the PO after the insert.
        checkParameters(inputVO, ManageOperation.CREATE);
        
        SnsFanPointPO inputPo = new SnsFanPointPO();
        BeanUtils.copyProperties(inputVO,inputPo);
        snsFanPointDao.insert(inputPo);
        
        return inputPo.getId();
    }

    @Override
    public List<FanPointVO> findListByVO(FanPointVO inputVO) throws BusinessException {
    	checkParameters(inputVO, ManageOperation.QUERY);

        SnsFanPointPOExample example = new SnsFanPointPOExample();
        example.setOrderByClause(" create_time desc ");
        SnsFanPointPOExample.Criteria criteria = example.createCriteria();
        if (inputVO != null) {
        	if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
        	// An id list on the FanPointIdsVO subtype adds an IN condition only when it is
        	// non-empty. It is ANDed with the other filters, including a single id if one is also
        	// set.
        	if (inputVO instanceof FanPointIdsVO) {
        		FanPointIdsVO vo = (FanPointIdsVO)inputVO;
        		if(vo.getIds()!=null && vo.getIds().size() > 0){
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
        	// point is matched exactly, not as a range, so a query with point 10 returns only rows
        	// whose point is exactly 10.
        	if (inputVO.getPoint() != null) {
        		criteria.andPointEqualTo(inputVO.getPoint());
        	}
        	if (inputVO.getStatus() != null) {
        		criteria.andStatusEqualTo(inputVO.getStatus());
        	}
		}
        List<SnsFanPointPO> poList = snsFanPointDao.selectByExample(example);
		List<FanPointVO> voList = new ArrayList<>(poList.size());
		if (poList != null) {
			for (SnsFanPointPO po:poList){
				FanPointVO vo = new FanPointVO();
				BeanUtils.copyProperties(po,vo);
				
				voList.add(vo);
            }
		}
        return voList;
    }

    @Override
    public int updateFanPointWithTx(FanPointVO inputVO) throws BusinessException {
        // UPDATE requires only the id, and no update time is set. The returned int is the row
        // count reported by the DAO.
        checkParameters(inputVO, ManageOperation.UPDATE);
        SnsFanPointPO inputPo = new SnsFanPointPO();
        BeanUtils.copyProperties(inputVO,inputPo);
        
        return snsFanPointDao.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * DELETE and UPDATE require an id, CREATE requires the fan, anchor and company ids, and QUERY
     * only requires a non-null input. The result is true whenever the method returns, because a
     * failed check throws instead.
     */
    private static boolean checkParameters(FanPointVO inputVO,ManageOperation type){
    	Assert.notNull(inputVO,I18nUtils.translate("输入参数不能为空"));
    	if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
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
        // Only these five fields are carried over and the new FanPointVO's other fields stay null.
        // The null checks on the fan, anchor and company ids happen later, inside
        // createFanPointWithTx.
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
        // Uses the same five-field mapping as the follow case, applied to a share event's VO.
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
        // Uses the same five-field mapping for an in-out event, and the returned id is whatever
        // createFanPointWithTx returns.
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
