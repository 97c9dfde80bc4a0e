/*
 * MyBatis write mapper for trial application rows: plain inserts and updates plus several bulk
 * status updates. Each method runs the mapped statement of the same name, and int results are
 * affected-row counts.
 */
package com.calvatro.social.business.mybatis.write.dao.trial;

import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("trialApplicedWriteDAO")
public interface TrialApplicedWriteDAO {
    int insert(TrialApplicedPO po);

    int updateByPrimaryKey(TrialApplicedPO po);

    int batchInsert(List<TrialApplicedPO> list);

    /**
     * 批量更新没中签的试用申请报名状态
     * @param ids
     * @param trialActivityId
     * @param applicedStatus
     */
    void updateApplicedNoPass(@Param("list") ArrayList<Long> ids, @Param("trialActivityId") Long trialActivityId, @Param("applicedStatus") int applicedStatus);

    /**
     * 修改状态
     * @param list
     * @param po
     * @return
     */
    int updateApplicedStatus(@Param("list") List<TrialApplicedPO> list, @Param("po") TrialApplicedPO po);

    /**
     * [mp + trialActivityId] 更新状态
     * @param vo
     * @param applicedStatus
     * @return
     */
    int updateApplicedByActivityAndMpId(@Param("vo") TrialApplicedVO vo,@Param("applicedStatus") int applicedStatus);

    void updateByCondition(TrialApplicedPOExt po);
}
