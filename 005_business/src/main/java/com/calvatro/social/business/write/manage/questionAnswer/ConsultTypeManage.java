/*
 * Declares create, delete and update operations on consultation types from a ConsultTypeVO, each
 * able to throw any Exception, and a paged list of type records filtered by a ConsultTypeVO.
 */
package com.calvatro.social.business.write.manage.questionAnswer;

import com.calvatro.page.PageResult;
import com.calvatro.social.model.po.MechantProdConsultTypePO;
import com.calvatro.social.model.vo.ConsultTypeVO;

public interface ConsultTypeManage {
    void insertNewConsultTypeWithTx(ConsultTypeVO consultTypeVO) throws Exception;

    void deleteConsultTypeWithTx(ConsultTypeVO consultTypeVO) throws Exception;

    void updateConsultTypeWithTx(ConsultTypeVO consultTypeVO) throws Exception;

    PageResult<MechantProdConsultTypePO> getConsultTypeList(ConsultTypeVO type);
}
