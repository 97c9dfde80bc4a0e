/*
 * Mapper for fan-follow rows. Next to the standard example-based and key-based calls, two list
 * queries take an extended example and return FanFollowListOutputVO rows, so their results are
 * shaped for output rather than as stored records.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsFanFollowPOExample;
import com.calvatro.social.model.po.SnsFanFollowPO;
import com.calvatro.social.model.po.ext.SnsFanFollowExtPOExample;
import com.calvatro.social.model.vo.sns.FanFollowListOutputVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsFanFollowDAO {
    long countByExample(SnsFanFollowPOExample example);

    int deleteByExample(SnsFanFollowPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsFanFollowPO record);

    int insertSelective(SnsFanFollowPO record);

    List<SnsFanFollowPO> selectByExample(SnsFanFollowPOExample example);

    SnsFanFollowPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsFanFollowPO record, @Param("example") SnsFanFollowPOExample example);

    int updateByExample(@Param("record") SnsFanFollowPO record, @Param("example") SnsFanFollowPOExample example);

    int updateByPrimaryKeySelective(SnsFanFollowPO record);

    int updateByPrimaryKey(SnsFanFollowPO record);
    
    /**
     * Shares its input type with findListFollowByPO; only the mapped statement behind each name
     * decides which side of the relation is listed.
     */
    List<FanFollowListOutputVO> findListFanByPO(SnsFanFollowExtPOExample record);
    
    List<FanFollowListOutputVO> findListFollowByPO(SnsFanFollowExtPOExample record);
}
