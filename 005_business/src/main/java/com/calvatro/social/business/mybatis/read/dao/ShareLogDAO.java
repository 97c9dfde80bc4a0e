/*
 * MyBatis mapper for share-log rows, registered with Spring through @Repository; each call
 * resolves to the mapped statement whose id matches the method name, and callers pass a criteria
 * example, a primary key or a whole record.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.ShareLogPOExample;
import com.calvatro.social.model.share.po.ShareLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ShareLogDAO {
    long countByExample(ShareLogPOExample example);

    int deleteByExample(ShareLogPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(ShareLogPO record);

    int insertSelective(ShareLogPO record);

    List<ShareLogPO> selectByExample(ShareLogPOExample example);

    ShareLogPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") ShareLogPO record, @Param("example") ShareLogPOExample example);

    int updateByExample(@Param("record") ShareLogPO record, @Param("example") ShareLogPOExample example);

    int updateByPrimaryKeySelective(ShareLogPO record);

    int updateByPrimaryKey(ShareLogPO record);
}
