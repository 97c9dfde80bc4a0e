/*
 * MyBatis write mapper for trial template rows: single insert, update by key and batch insert.
 */
package com.calvatro.social.business.mybatis.write.dao.trial;

import com.calvatro.social.model.po.TrialTemplatePO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("trialTemplateWriteDAO")
public interface TrialTemplateWriteDAO {
    int insert(TrialTemplatePO po);

    int updateByPrimaryKey(TrialTemplatePO po);

    int batchInsert(List<TrialTemplatePO> list);
}
