// Replacement for the platform's JDBC DAO: runs parameterised SQL (named :params or ? args) through Spring's JdbcTemplate.
package com.calvatro.db.jdbc;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class JdbcDao {
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate namedTemplate;

    public JdbcDao(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        this.namedTemplate = new NamedParameterJdbcTemplate(jdbcTemplate);
    }

    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    public NamedParameterJdbcTemplate getNamedTemplate() {
        return namedTemplate;
    }

    public DataSource getDataSource() {
        return jdbcTemplate.getDataSource();
    }

    public List<Map<String, Object>> queryForList(String sql, Map<String, ?> params) {
        return namedTemplate.queryForList(sql, params == null ? Collections.emptyMap() : params);
    }

    public <T> List<T> queryForList(String sql, Map<String, ?> params, Class<T> type) {
        Map<String, ?> p = params == null ? Collections.emptyMap() : params;
        if (type.getName().startsWith("java.")) {
            return namedTemplate.queryForList(sql, p, type);
        }
        return namedTemplate.query(sql, p, new BeanPropertyRowMapper<>(type));
    }

    public <T> T queryForObject(String sql, Map<String, ?> params, Class<T> type) {
        List<T> list = queryForList(sql, params, type);
        return list.isEmpty() ? null : list.get(0);
    }

    public Map<String, Object> queryForMap(String sql, Map<String, ?> params) {
        List<Map<String, Object>> list = queryForList(sql, params);
        return list.isEmpty() ? null : list.get(0);
    }

    public int update(String sql, Map<String, ?> params) {
        return namedTemplate.update(sql, params == null ? Collections.emptyMap() : params);
    }

    public List<Map<String, Object>> queryForList(String sql, Object... args) {
        return jdbcTemplate.queryForList(sql, args);
    }

    public int update(String sql, Object... args) {
        return jdbcTemplate.update(sql, args);
    }
}
