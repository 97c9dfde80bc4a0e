/*
 * MyBatis write mapper for trial blacklist rows: single insert, update by key and batch insert.
 */
package com.calvatro.social.business.mybatis.write.dao.trial;

import com.calvatro.social.model.po.TrialBlackPO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("trialBlackWriteDAO")
public interface TrialBlackWriteDAO {
    int insert(TrialBlackPO po);

    int updateByPrimaryKey(TrialBlackPO po);

    int batchInsert(List<TrialBlackPO> list);
}
