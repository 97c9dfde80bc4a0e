/*
 * Extends SnsBasePO with an id, a status code, a key lock's id and string key, a Long startNum and
 * endNum pair, and a type code. Each is a plain getter-and-setter field with no checks.
 */
package com.calvatro.social.model.po.schedule;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

public class KeyLockExecuteLogPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Bean-property mappers see this property as dataStauts, so any column or JSON key matched by
     * name must use that exact spelling.
     */
    private Integer dataStauts;
    private Long keyLockId;
    private String keyLockKey;
    /**
     * Long here, wider than the Integer paging pairs in other classes. Nothing here requires
     * startNum to be at most endNum.
     */
    private Long startNum;
    private Long endNum;
    /**
     * type is a nullable Integer code with no values defined here.
     */
    private Integer type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDataStauts() {
        return dataStauts;
    }

    public void setDataStauts(Integer dataStauts) {
        this.dataStauts = dataStauts;
    }

    public Long getKeyLockId() {
        return keyLockId;
    }

    public void setKeyLockId(Long keyLockId) {
        this.keyLockId = keyLockId;
    }

    public String getKeyLockKey() {
        return keyLockKey;
    }

    public void setKeyLockKey(String keyLockKey) {
        this.keyLockKey = keyLockKey;
    }

    public Long getStartNum() {
        return startNum;
    }

    public void setStartNum(Long startNum) {
        this.startNum = startNum;
    }

    public Long getEndNum() {
        return endNum;
    }

    public void setEndNum(Long endNum) {
        this.endNum = endNum;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
