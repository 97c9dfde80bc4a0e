/*
 * Generic write mapper contract for record type T with a Long primary key. Its int results are
 * affected-row counts.
 */
package com.calvatro.social.business.mybatis.write.dao;

public interface BaseWriteDao<T> {
    int insert(T record);

    int insertSelective(T record);

    T selectByPrimaryKey(Long prikey);

    int updateByPrimaryKeySelective(T record);

    int updateByPrimaryKey(T record);
}
