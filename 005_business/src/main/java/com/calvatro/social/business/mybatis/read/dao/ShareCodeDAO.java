/*
 * MyBatis access to share code rows keyed by shareId, plus hand-written lookups, a count and a
 * create statement. Its ShareCodePO is the type in the share.po package, not the one
 * ShareCodeMapper uses.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.ShareCodePOExample;
import com.calvatro.social.model.share.po.ShareCodePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ShareCodeDAO {
    long countByExample(ShareCodePOExample example);

    int deleteByExample(ShareCodePOExample example);

    int deleteByPrimaryKey(Long shareId);

    int insert(ShareCodePO record);

    int insertSelective(ShareCodePO record);

    List<ShareCodePO> selectByExample(ShareCodePOExample example);

    ShareCodePO selectByPrimaryKey(Long shareId);

    int updateByExampleSelective(@Param("record") ShareCodePO record, @Param("example") ShareCodePOExample example);

    int updateByExample(@Param("record") ShareCodePO record, @Param("example") ShareCodePOExample example);

    int updateByPrimaryKeySelective(ShareCodePO record);

    int updateByPrimaryKey(ShareCodePO record);

    List<ShareCodePO> getShareCode(ShareCodePO shareCodePO);

    /**
     * Takes the same ShareCodePO filter type as getShareCode, so one object can give a list and
     * its count.
     */
    Integer getShareCodeCount(ShareCodePO shareCodePO);

    /**
     * The SQL sees the four arguments as distributorId, userId, companyId and ref_type; it is a
     * single result, so more than one matching row raises an exception.
     */
    ShareCodePO getShareCodeByDistIdUserIdCompanyId(@Param("distributorId") Long distributorId,@Param("userId") Long userId,
                                           @Param("companyId") Long companyId, @Param("ref_type") String refType);

    Integer createShareCode(ShareCodePO shareCodePO);
}
