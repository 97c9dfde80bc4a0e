/*
 * Generator-style mapper for answer-user rows typed as MerchantProductConsultAnswerUserPO. It adds
 * getToAnswerlist, which takes and returns MerchantProdConsultVO.
 */
package com.calvatro.social.business.mybatis.write.dao.questionAnswer;

import com.calvatro.social.model.po.MerchantProductConsultAnswerUserPO;
import com.calvatro.social.model.po.MerchantProductConsultAnswerUserPOExample;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Default bean name is merchantProductConsultAnswerUserPOMapper. It is distinct from
 * mechantProdConsultAnswerUserPOMapper, whose PO type is spelt differently.
 */
@Repository
public interface MerchantProductConsultAnswerUserPOMapper {
    long countByExample(MerchantProductConsultAnswerUserPOExample example);

    int deleteByExample(MerchantProductConsultAnswerUserPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(MerchantProductConsultAnswerUserPO record);

    int insertSelective(MerchantProductConsultAnswerUserPO record);

    List<MerchantProductConsultAnswerUserPO> selectByExample(MerchantProductConsultAnswerUserPOExample example);

    MerchantProductConsultAnswerUserPO selectByPrimaryKey(Long id);

    /**
     * Two arguments, so the statement needs the names record and example to tell them apart.
     */
    int updateByExampleSelective(@Param("record") MerchantProductConsultAnswerUserPO record, @Param("example") MerchantProductConsultAnswerUserPOExample example);

    int updateByExample(@Param("record") MerchantProductConsultAnswerUserPO record, @Param("example") MerchantProductConsultAnswerUserPOExample example);

    int updateByPrimaryKeySelective(MerchantProductConsultAnswerUserPO record);

    int updateByPrimaryKey(MerchantProductConsultAnswerUserPO record);

    /**
     * The items mapper has a method with the same name that returns MechantProdConsultItemsPO.
     * This one returns VOs, so callers choose the mapper by the result type they need.
     */
    List<MerchantProdConsultVO> getToAnswerlist(MerchantProdConsultVO merchantProdConsultVO);
}
