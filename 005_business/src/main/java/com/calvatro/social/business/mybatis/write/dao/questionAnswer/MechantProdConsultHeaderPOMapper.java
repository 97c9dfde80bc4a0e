/*
 * Mapper for consultation header rows. The Example-based and primary-key methods follow the
 * MyBatis Generator layout. The last three take a MerchantProdConsultVO instead, to insert a
 * consultation, count consultations and change their status.
 */
package com.calvatro.social.business.mybatis.write.dao.questionAnswer;

import com.calvatro.social.model.po.MechantProdConsultHeaderPO;
import com.calvatro.social.model.po.MechantProdConsultHeaderPOExample;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MechantProdConsultHeaderPOMapper {
    long countByExample(MechantProdConsultHeaderPOExample example);

    int deleteByExample(MechantProdConsultHeaderPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(MechantProdConsultHeaderPO record);

    int insertSelective(MechantProdConsultHeaderPO record);

    List<MechantProdConsultHeaderPO> selectByExample(MechantProdConsultHeaderPOExample example);

    MechantProdConsultHeaderPO selectByPrimaryKey(Long id);

    /**
     * With two arguments, MyBatis needs the names record and example to tell them apart in the
     * statement.
     */
    int updateByExampleSelective(@Param("record") MechantProdConsultHeaderPO record, @Param("example") MechantProdConsultHeaderPOExample example);

    int updateByExample(@Param("record") MechantProdConsultHeaderPO record, @Param("example") MechantProdConsultHeaderPOExample example);

    int updateByPrimaryKeySelective(MechantProdConsultHeaderPO record);

    int updateByPrimaryKey(MechantProdConsultHeaderPO record);

    int insertNewConsultPO(MerchantProdConsultVO mechantProdConsultHeaderPO);

    /**
     * Integer rather than int, so a null result reaches the caller as null instead of MyBatis
     * rejecting it for a primitive return type.
     */
    Integer selectCount(MerchantProdConsultVO consultVO);

    void updateConsultStatus(MerchantProdConsultVO consultVO);
}
