/*
 * Serializable record of one scheduling lock condition: its id, keyValue, executeNum count,
 * palnIp, nextNum cap per fetch and companyId, each with a plain getter and setter. It holds
 * values only; any locking or counting is done by code that reads and writes these fields.
 */
package com.calvatro.social.model.po.schedule;

import java.io.Serializable;

/**
 * <p>Title: KeyLockPO.java<／p>
 * <p>Description: 任务调度条件枷锁加锁的实体<／p>
 *
 */
public class KeyLockPO implements Serializable {

	
	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = -963666097034531963L;
	/** 主键  **/
    private Long id;
	/** 条件值  **/
    private String keyValue;
	/** 已执行条件数量  **/
    private Long executeNum;
	/** 计划ip  **/
    private String palnIp;
    /** 条件每次最大获取数量  **/
    private Integer nextNum;
    /**条件获取公司ID */
    private Long companyId;

    public Long getId() {
       return id;
    }
    public void setId(Long id){
       this.id = id;
    }

    public Long getExecuteNum() {
       return executeNum;
    }
    /**
     * Boxed Long, null until set; unboxing it while unset throws NullPointerException.
     */
    public void setExecuteNum(Long executeNum){
       this.executeNum = executeNum;
    }

    public String getKeyValue() {
       return keyValue;
    }
    public void setKeyValue(String keyValue){
       this.keyValue = keyValue;
    }

    public String getPalnIp() {
       return palnIp;
    }
    public void setPalnIp(String palnIp){
       this.palnIp = palnIp;
    }
	public Integer getNextNum() {
		return nextNum;
	}
	public void setNextNum(Integer nextNum) {
		this.nextNum = nextNum;
	}

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
