/*
 * MyBatis write mapper for trial activity rows. Each method runs the mapped statement of the same
 * name, and int results are affected-row counts.
 */
package com.calvatro.social.business.mybatis.write.dao.trial;

import com.calvatro.social.model.po.TrialActivityPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("trialActivityWriteDAO")
public interface TrialActivityWriteDAO {
    int insert(TrialActivityPO po);

    int updateByPrimaryKey(TrialActivityPO po);

    int batchInsert(List<TrialActivityPO> list);

    /**
     * The statement refers to its two arguments by the names list and po.
     */
    int batchUpdate(@Param("list") List<TrialActivityPO> list, @Param("po") TrialActivityPO po);

}
