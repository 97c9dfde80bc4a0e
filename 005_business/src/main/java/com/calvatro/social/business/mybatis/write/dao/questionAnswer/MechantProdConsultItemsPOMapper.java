/*
 * Mapper for consultation item rows. The generator-style methods take a PO or a
 * MechantProdConsultItemsPOExample. The custom methods below take a MerchantProdConsultVO, whose
 * properties act as both filter and row data, and return VOs, DTOs or POs depending on the query.
 */
package com.calvatro.social.business.mybatis.write.dao.questionAnswer;

import com.calvatro.social.model.dto.ConsultAndQaDTO;
import com.calvatro.social.model.po.MechantProdConsultItemsPO;
import com.calvatro.social.model.po.MechantProdConsultItemsPOExample;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MechantProdConsultItemsPOMapper {
    long countByExample(MechantProdConsultItemsPOExample example);

    int deleteByExample(MechantProdConsultItemsPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(MechantProdConsultItemsPO record);

    int insertSelective(MechantProdConsultItemsPO record);

    /**
     * By MyBatis Generator convention, the WithBLOBs variants also read or write the large text
     * columns that the plain variants leave out.
     */
    List<MechantProdConsultItemsPO> selectByExampleWithBLOBs(MechantProdConsultItemsPOExample example);

    List<MechantProdConsultItemsPO> selectByExample(MechantProdConsultItemsPOExample example);

    MechantProdConsultItemsPO selectByPrimaryKey(Long id);

    /**
     * With two arguments, the statement refers to them by the names record and example.
     */
    int updateByExampleSelective(@Param("record") MechantProdConsultItemsPO record, @Param("example") MechantProdConsultItemsPOExample example);

    int updateByExampleWithBLOBs(@Param("record") MechantProdConsultItemsPO record, @Param("example") MechantProdConsultItemsPOExample example);

    int updateByExample(@Param("record") MechantProdConsultItemsPO record, @Param("example") MechantProdConsultItemsPOExample example);

    int updateByPrimaryKeySelective(MechantProdConsultItemsPO record);

    int updateByPrimaryKeyWithBLOBs(MechantProdConsultItemsPO record);

    int updateByPrimaryKey(MechantProdConsultItemsPO record);

    /**
     * The list queries differ in result type: VOs here, ConsultAndQaDTO for the owner variant, and
     * item POs for the content list and getConsultAndQaList1.
     */
    List<MerchantProdConsultVO> getConsultList(MerchantProdConsultVO prodConsultVO);

    List<ConsultAndQaDTO> getOnwerConsultAndQaList(MerchantProdConsultVO prodConsultVO);

    List<MerchantProdConsultVO> getConsultAndQaList(MerchantProdConsultVO prodConsultVO);

    List<MechantProdConsultItemsPO> getConsultAndQaContentList(MerchantProdConsultVO prodConsultVO);

    MerchantProdConsultVO getQaDetail(MerchantProdConsultVO merchantProdConsultVO);

    List<MerchantProdConsultVO> selectAnswerList(MerchantProdConsultVO merchantProdConsultVO);

    /**
     * Integer rather than int, so a null result reaches the caller instead of MyBatis rejecting
     * null for a primitive return type.
     */
    Integer getMaxSortValue(MerchantProdConsultVO merchantProdConsultVO);

    void insertAnswerTheConsult(MerchantProdConsultVO answerPO);

    void updateIsAnswer(MerchantProdConsultVO merchantProdConsultVO);

    /**
     * Same name and argument type as the header mapper's method, but each binds to its own
     * mapper's statement.
     */
    int insertNewConsultPO(MerchantProdConsultVO mechantProdConsultVO);

    void updateConsultStatus(MerchantProdConsultVO consultVO);

    void deleteConsult(MerchantProdConsultVO consultVO);

    Integer selectCount(MerchantProdConsultVO consultVO);

    List<MechantProdConsultItemsPO> getConsultAndQaList1(MerchantProdConsultVO prodConsultVO);

    Integer getAnswerCount(MerchantProdConsultVO merchantProdConsultVO);

    List<MechantProdConsultItemsPO> getToAnswerlist(MerchantProdConsultVO merchantProdConsultVO);

    MerchantProdConsultVO selectConsult(MerchantProdConsultVO consultVO);
}
