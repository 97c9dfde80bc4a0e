/*
 * Reads activity-applicant count rows through a MyBatis example query and returns them as value
 * objects. findListByVO validates the input with checkParameters, then turns each non-null field
 * of the input into an equality condition. When the input is the ids subtype, it also adds IN
 * conditions. Each matching persistence object is copied into a fresh value object, so an
 * unmatched query yields an empty list rather than null.
 */
package com.calvatro.social.business.live.read.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsCountReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityApplicantsCountDAO;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsActivityApplicantsCountPOExample;
import com.calvatro.social.model.live.po.SnsActivityApplicantsCountPO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountIdsVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("activityApplicantsCountReadManage")
public class ActivityApplicantsCountReadManageImpl implements ActivityApplicantsCountReadManage {

	private Logger logger = LoggerFactory.getLogger(ActivityApplicantsCountReadManage.class);
	
	@Autowired
	private SnsActivityApplicantsCountDAO snsActivityApplicantsCountDAO;

	@Override
    public  List<ActivityApplicantsCountVO> findListByVO(ActivityApplicantsCountVO inputVO) throws BusinessException {
	    // Spring's Assert throws IllegalArgumentException when inputVO is null, so a null input
	    // stops here before any query is built.
	    checkParameters(inputVO, ManageOperation.QUERY);
	    SnsActivityApplicantsCountPOExample example = new SnsActivityApplicantsCountPOExample();
	    SnsActivityApplicantsCountPOExample.Criteria criteria = example.createCriteria();
	    if (inputVO != null) {
	        if(inputVO.getId()!=null) {
	        	criteria.andIdEqualTo(inputVO.getId());
			}
			// A null or empty id list adds no IN condition at all. Conditions on one generated
			// criteria combine with AND, so each set filter narrows the others.
			if(inputVO instanceof ActivityApplicantsCountIdsVO) {
				ActivityApplicantsCountIdsVO vo = (ActivityApplicantsCountIdsVO) inputVO;
				if(vo.getIds()!=null && vo.getIds().size()>0) {
					criteria.andIdIn(vo.getIds());
				}
				if(vo.getUserIds()!= null && vo.getUserIds().size()>0) {
					// The user ids are matched against the applicant id column, not the row id.
					criteria.andApplicantIdIn(vo.getUserIds());
				}
			}
			if(inputVO.getCompanyId()!=null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if(inputVO.getApplicantId()!=null) {
				criteria.andApplicantIdEqualTo(inputVO.getApplicantId());
			}
	    }

	    // With no filter set, the example has no conditions and every row is selected.
	    List<SnsActivityApplicantsCountPO> poList = snsActivityApplicantsCountDAO.selectByExample(example);
	    List<ActivityApplicantsCountVO> voList = new ArrayList<>(poList.size());
	    if (!CollectionUtils.isEmpty(poList)) {
	        for (SnsActivityApplicantsCountPO po : poList) {
	            ActivityApplicantsCountVO vo = new ActivityApplicantsCountVO();
	            // Same-named properties are copied from the persistence object into the value
	            // object.
	            BeanUtils.copyProperties(po, vo);
	            voList.add(vo);
	        }
	}

	    return voList;
	}
	
    /**
     * Only QUERY reaches this from the code shown, which requires just a non-null input. DELETE
     * and UPDATE also require an id, and CREATE adds no check. It returns true whenever it
     * returns, since failures surface as exceptions.
     */
    private static boolean checkParameters(ActivityApplicantsCountVO inputVO,  ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {

        }

        return true;
    }
}
