/*
 * MyBatis write mapper for trial template group rows, covering single insert, update by primary
 * key and batch insert.
 */
package com.calvatro.social.business.mybatis.write.dao.trial;

import com.calvatro.social.model.po.TrialTemplateGroupPO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("trialTemplateGroupWriteDAO")
public interface TrialTemplateGroupWriteDAO {
    int insert(TrialTemplateGroupPO po);

    int updateByPrimaryKey(TrialTemplateGroupPO po);

    int batchInsert(List<TrialTemplateGroupPO> list);
}
