/*
 * Writes answerer records for product consultations, either one at a time or as a batch list. It
 * also counts the records that match a given PO.
 */
package com.calvatro.social.business.mybatis.write.dao.questionAnswer;

import com.calvatro.social.model.po.MechantProdConsultAnswerUserPO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MechantProdConsultAnswerUserPOMapper {
    void insert(MechantProdConsultAnswerUserPO answerUserPO);

    Integer getCount(MechantProdConsultAnswerUserPO answerUserPO);

    void batchInsertAnswerer(List<MechantProdConsultAnswerUserPO> answerList);
}
