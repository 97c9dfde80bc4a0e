/*
 * MyBatis write mapper for trial report rows. Each method runs the statement of the same name and
 * returns affected-row counts.
 */
package com.calvatro.social.business.mybatis.write.dao.trial;

import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.vo.trial.TrialReportVO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("trialReportWriteDAO")
public interface TrialReportWriteDAO {
    int insert(TrialReportPO po);

    int updateByPrimaryKey(TrialReportPO po);

    int batchInsert(List<TrialReportPO> list);

    /**
     * Takes a VO rather than the PO.
     */
    int updateStatus (TrialReportVO vo);
}
