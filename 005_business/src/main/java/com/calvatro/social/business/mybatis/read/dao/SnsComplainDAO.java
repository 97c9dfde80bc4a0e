package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsComplainPOExample;
import com.calvatro.social.model.live.po.SnsComplainPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for complaint rows. It has three overloads of countByExample that all share one statement
 * id; the one-argument form passes its example on to the two-argument call.
 */
@Repository
public interface SnsComplainDAO {
    default long countByExample(SnsComplainPOExample example) {
        return countByExample(example, false);
    }

    int deleteByExample(SnsComplainPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsComplainPO record);

    int insertSelective(SnsComplainPO record);

    List<SnsComplainPO> selectByExample(SnsComplainPOExample example);

    SnsComplainPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsComplainPO record, @Param("example") SnsComplainPOExample example);

    int updateByExample(@Param("record") SnsComplainPO record, @Param("example") SnsComplainPOExample example);

    int updateByPrimaryKeySelective(SnsComplainPO record);

    int updateByPrimaryKey(SnsComplainPO record);
    
    int countByExample(SnsComplainPOExample example,boolean flag);//flag为true,取唯一不重复数

	/**
	 * Same statement id again, with a third positional argument. The shared SQL has to work for
	 * the one-, two- and three-argument calls.
	 */
	int countByExample(SnsComplainPOExample example, boolean flag,
			int showStatus);//flag为true,取唯一不重复数  showStatus为show表相关属性

	/**
	 * A batch delete over a list. An empty list has to be handled by the mapped SQL.
	 */
	int delete(List<SnsComplainPO> lists);
}
