// Replacement for the platform's query framework: an entity with a Long primary key "id".
package com.calvatro.db.mybatis.base;

public interface IBaseId {
    Long getId();

    void setId(Long id);
}
