/*
 * Mapper for consultation type rows. The generator-style methods take a MechantProdConsultTypePO
 * or an Example. Four custom methods take a ConsultTypeVO to list, update, delete and insert
 * types.
 */
package com.calvatro.social.business.mybatis.write.dao.questionAnswer;

import com.calvatro.social.model.po.MechantProdConsultTypePO;
import com.calvatro.social.model.po.MechantProdConsultTypePOExample;
import com.calvatro.social.model.vo.ConsultTypeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MechantProdConsultTypePOMapper {
    long countByExample(MechantProdConsultTypePOExample example);

    int deleteByExample(MechantProdConsultTypePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(MechantProdConsultTypePO record);

    int insertSelective(MechantProdConsultTypePO record);

    List<MechantProdConsultTypePO> selectByExample(MechantProdConsultTypePOExample example);

    MechantProdConsultTypePO selectByPrimaryKey(Long id);

    /**
     * Two arguments, so MyBatis refers to them in the statement by the names record and example.
     */
    int updateByExampleSelective(@Param("record") MechantProdConsultTypePO record, @Param("example") MechantProdConsultTypePOExample example);

    int updateByExample(@Param("record") MechantProdConsultTypePO record, @Param("example") MechantProdConsultTypePOExample example);

    int updateByPrimaryKeySelective(MechantProdConsultTypePO record);

    int updateByPrimaryKey(MechantProdConsultTypePO record);

    List<MechantProdConsultTypePO> getConsultTypeList(ConsultTypeVO consultTypeVO);

    /**
     * This write and the next two return void, so callers cannot see how many rows changed.
     */
    void updateConsultType(ConsultTypeVO consultTypeVO);

    void deleteConsultType(ConsultTypeVO consultTypeVO);

    void insertNewConsultType(ConsultTypeVO consultTypeVO);
}
