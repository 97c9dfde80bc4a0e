package com.calvatro.social.business.mybatis.read.dao;

/**
 * Generic single-row read contract. Implementations return null for an unknown id rather than
 * throwing.
 */
public interface BaseReadDao<T> {

    /**
     * 根据主键查询
     * @param id
     * @return
     */
    T selectByPrimaryKey(Long id);
}
