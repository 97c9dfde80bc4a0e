/*
 * MyBatis write mapper for SocialObjectCountPO counters keyed by refId. It provides example-based
 * and primary-key reads and updates, batch inserts, and like-count increments and decrements
 * scoped by company.
 */
package com.calvatro.social.business.mybatis.write.dao;

import com.calvatro.social.model.po.SocialObjectCountPO;
import com.calvatro.social.model.po.SocialObjectCountPOExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * With no name given, Spring uses the default bean name socialObjectCountDao.
 */
@Repository
public interface SocialObjectCountDao {
    long countByExample(SocialObjectCountPOExample example);

    int insert(SocialObjectCountPO record);

    int insertSelective(@Param("record") SocialObjectCountPO record, @Param("selective") SocialObjectCountPO.Column ... selective);

    List<SocialObjectCountPO> selectByExample(SocialObjectCountPOExample example);

    /**
     * The primary key of these rows is refId, not a separate id.
     */
    SocialObjectCountPO selectByPrimaryKey(Long refId);

    /**
     * The selective columns are bound under selective next to the record and example, so the SQL
     * can limit which columns it sets.
     */
    int updateByExampleSelective(@Param("record") SocialObjectCountPO record, @Param("example") SocialObjectCountPOExample example, @Param("selective") SocialObjectCountPO.Column ... selective);

    int updateByExample(@Param("record") SocialObjectCountPO record, @Param("example") SocialObjectCountPOExample example);

    int updateByPrimaryKeySelective(@Param("record") SocialObjectCountPO record, @Param("selective") SocialObjectCountPO.Column ... selective);

    int updateByPrimaryKey(SocialObjectCountPO record);

	int batchInsert(@Param("list") List<SocialObjectCountPO> list);

	int batchInsertSelective(@Param("list") List<SocialObjectCountPO> list, @Param("selective") SocialObjectCountPO.Column ... selective);

	/**
	 * Integer result from the increment statement for refId in companyId. Any failure surfaces as
	 * the declared Exception.
	 */
	Integer addLikes(@Param("refId")Long refId, @Param("companyId")Long companyId)throws Exception;

    /**
     * Counterpart of addLikes for the same refId and companyId pair.
     */
    Integer subtractLikes(@Param("refId")Long refId, @Param("companyId")Long companyId)throws Exception;



}
