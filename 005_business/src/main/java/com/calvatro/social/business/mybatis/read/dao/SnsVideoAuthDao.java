/*
 * Declares the MyBatis mapper for video-auth rows. Beside the generated CRUD set over
 * SnsVideoAuthPO and its Example, it looks rows up by lists of user ids or record ids, runs a
 * query-DTO search with a count twin, and offers batch update, insert and upsert calls. Only the
 * single-record insertOrUpdate has a body: it wraps the record and delegates to the list form, so
 * single and batch upserts run through one mapped statement.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.dto.SnsVideoAuthQueryDTO;
import com.calvatro.social.model.example.SnsVideoAuthPOExample;
import com.calvatro.social.model.po.SnsVideoAuthPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsVideoAuthDao {
    long countByExample(SnsVideoAuthPOExample example);

    int deleteByExample(SnsVideoAuthPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsVideoAuthPO record);

    int insertSelective(SnsVideoAuthPO record);

    List<SnsVideoAuthPO> selectByExample(SnsVideoAuthPOExample example);

    SnsVideoAuthPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsVideoAuthPO record, @Param("example") SnsVideoAuthPOExample example);

    int updateByExample(@Param("record") SnsVideoAuthPO record, @Param("example") SnsVideoAuthPOExample example);

    int updateByPrimaryKeySelective(SnsVideoAuthPO record);

    int updateByPrimaryKey(SnsVideoAuthPO record);

    /**
     * userId查询达人列表
     * @param userIds
     * @return
     */
    List<SnsVideoAuthPO> selectVideoAuthByUserId(List<Long> userIds);

    /**
     * 公共查询
     * @param queryDTO
     * @return
     */
    List<SnsVideoAuthPO> selectBySnsVideoAuthQueryDTO(SnsVideoAuthQueryDTO queryDTO);

    /**
     * 公共查询，返回总数
     * @param queryDTO
     * @return
     */
    Integer selectCountBySnsVideoAuthQueryDTO(SnsVideoAuthQueryDTO queryDTO);

    /**
     * 查询达人信息
     * @param ids
     * @return
     */
    List<SnsVideoAuthPO> selectVideoAuthById(List<Long> ids);

    /**
     * 批量更新video auth
     * @param records
     */
    void batchUpdateVideoAuth(List<SnsVideoAuthPO> records);

    /**
     * 更新video auth
     * @param record
     */
    boolean updateVideoAuth(SnsVideoAuthPO record);

    /**
     * 单条更新达人，如果记录不存在则插入
     * @return
     */
    default boolean insertOrUpdate(SnsVideoAuthPO record) {
        // List.of builds an immutable one-element list and throws NullPointerException on a null
        // record. Overload resolution picks the List version, so this does not recurse. The result
        // is true when the batch call returns at least one id: for example, [7] gives true and []
        // gives false.
        return !insertOrUpdate(List.of(record)).isEmpty();
    }

    /**
     * 批量更新达人，如果记录不存在则插入
     */
    List<Long> insertOrUpdate(List<SnsVideoAuthPO> records);

    /**
     * 批量插入达人信息
     * @param records
     */
    List<Long> batchInsert(List<SnsVideoAuthPO> records);
}
