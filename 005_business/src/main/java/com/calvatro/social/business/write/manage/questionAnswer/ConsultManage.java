/*
 * Declares the operations on product consultations, all taking a MerchantProdConsultVO. They cover
 * creating, deleting and answering entries; changing and auditing their status; paged lists of
 * consultations, answers, a user's own items and items still to answer; and one detail lookup.
 * Some list and insert calls also take the current UserInfo.
 */
package com.calvatro.social.business.write.manage.questionAnswer;

import com.calvatro.page.PageResult;
import com.calvatro.social.model.po.MechantProdConsultItemsPO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.text.ParseException;
import java.util.HashSet;

public interface ConsultManage {
    void insertNewConsultWithTx(MerchantProdConsultVO merchantProdConsultvo, UserInfo user) throws Exception;

    void deleteConsultWithTx(MerchantProdConsultVO merchantProdConsultvo) throws Exception;

    PageResult<MerchantProdConsultVO> getConsultList(MerchantProdConsultVO merchantProdConsultvo, UserInfo user) throws Exception;

    void updateConsultStatusWithTx(MerchantProdConsultVO merchantProdConsultvo);

    PageResult<MerchantProdConsultVO> getConsultAnswerList(MerchantProdConsultVO merchantProdConsultvo);

    void answerTheConsultWithTx(MerchantProdConsultVO merchantProdConsultvo);

    PageResult<MechantProdConsultItemsPO> getOwnerConsultAndQaList(MerchantProdConsultVO merchantProdConsultvo);

    MerchantProdConsultVO getQaDetailList(MerchantProdConsultVO merchantProdConsultvo);

    PageResult<MechantProdConsultItemsPO> getToAnswerlist(MerchantProdConsultVO merchantProdConsultvo);

    /**
     * Takes the answerer ids as a HashSet, so each id appears at most once in what is passed in.
     */
    void batchInsertAnswerer(MerchantProdConsultVO merchantProdConsultvo, HashSet<Long> answererSet);

    void auditStatus(MerchantProdConsultVO consultvo) throws ParseException;
}
