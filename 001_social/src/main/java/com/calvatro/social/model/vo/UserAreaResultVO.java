/*
 * Holds an area result as five parallel levels, named one through fiv, each with an address
 * string, an integer code, a Long id and an abbreviation. The class is a plain serializable bean:
 * every field has a getter and setter, nothing is validated or derived, and the levels are set
 * independently, so any of them may stay null.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class UserAreaResultVO implements Serializable {
	/**
	 * Fixed serial version, so serialized copies still load after edits to the class; after
	 * incompatible field changes, stored instances can fail to deserialize.
	 */
	private static final long serialVersionUID = 2159103785897506329L;

	/**
	 * Each level groups the same four fields in the order address, code, id, abbreviation.
	 */
	private String oneAddress;
	/**
	 * Codes are boxed Integer and ids boxed Long, so an unfilled level reads as null rather than
	 * zero, and callers must check before unboxing.
	 */
	private Integer oneCode;
	private Long oneid;
	private String oneAbbreviation;

	private String twoAddress;
	private Integer twoCode;
	private Long twoid;
	private String twoAbbreviation;

	private String thrAddress;
	private Integer thrCode;
	private Long thrid;
	private String thrAbbreviation;

	private String fouAddress;
	private Integer fouCode;
	private Long fouid;
	private String fouAbbreviation;
	
	/**
	 * The fiv level has the same four fields; its accessors sit at the end of the class, after the
	 * other levels' abbreviation accessors.
	 */
	private String fivAddress;
	private Integer fivCode;
	private Long fivid;
	private String fivAbbreviation;
	
	public String getOneAddress() {
		return oneAddress;
	}

	public void setOneAddress(String oneAddress) {
		this.oneAddress = oneAddress;
	}

	public Integer getOneCode() {
		return oneCode;
	}

	public void setOneCode(Integer oneCode) {
		this.oneCode = oneCode;
	}

	public String getTwoAddress() {
		return twoAddress;
	}

	public void setTwoAddress(String twoAddress) {
		this.twoAddress = twoAddress;
	}

	public Integer getTwoCode() {
		return twoCode;
	}

	public void setTwoCode(Integer twoCode) {
		this.twoCode = twoCode;
	}

	public String getThrAddress() {
		return thrAddress;
	}

	public void setThrAddress(String thrAddress) {
		this.thrAddress = thrAddress;
	}

	public Integer getThrCode() {
		return thrCode;
	}

	public void setThrCode(Integer thrCode) {
		this.thrCode = thrCode;
	}

	public String getFouAddress() {
		return fouAddress;
	}

	public void setFouAddress(String fouAddress) {
		this.fouAddress = fouAddress;
	}

	public Integer getFouCode() {
		return fouCode;
	}

	public void setFouCode(Integer fouCode) {
		this.fouCode = fouCode;
	}

	/**
	 * The id accessors for the first four levels are grouped apart from their address and code
	 * accessors.
	 */
	public Long getOneid() {
		return oneid;
	}

	public void setOneid(Long oneid) {
		this.oneid = oneid;
	}

	public Long getTwoid() {
		return twoid;
	}

	public void setTwoid(Long twoid) {
		this.twoid = twoid;
	}

	public Long getThrid() {
		return thrid;
	}

	public void setThrid(Long thrid) {
		this.thrid = thrid;
	}

	public Long getFouid() {
		return fouid;
	}

	public void setFouid(Long fouid) {
		this.fouid = fouid;
	}

	public String getOneAbbreviation() {
		return oneAbbreviation;
	}

	public void setOneAbbreviation(String oneAbbreviation) {
		this.oneAbbreviation = oneAbbreviation;
	}

	public String getTwoAbbreviation() {
		return twoAbbreviation;
	}

	public void setTwoAbbreviation(String twoAbbreviation) {
		this.twoAbbreviation = twoAbbreviation;
	}

	public String getThrAbbreviation() {
		return thrAbbreviation;
	}

	public void setThrAbbreviation(String thrAbbreviation) {
		this.thrAbbreviation = thrAbbreviation;
	}

	public String getFouAbbreviation() {
		return fouAbbreviation;
	}

	public void setFouAbbreviation(String fouAbbreviation) {
		this.fouAbbreviation = fouAbbreviation;
	}

	public String getFivAddress() {
		return fivAddress;
	}

	public void setFivAddress(String fivAddress) {
		this.fivAddress = fivAddress;
	}

	public Integer getFivCode() {
		return fivCode;
	}

	public void setFivCode(Integer fivCode) {
		this.fivCode = fivCode;
	}

	public Long getFivid() {
		return fivid;
	}

	public void setFivid(Long fivid) {
		this.fivid = fivid;
	}

	public String getFivAbbreviation() {
		return fivAbbreviation;
	}

	public void setFivAbbreviation(String fivAbbreviation) {
		this.fivAbbreviation = fivAbbreviation;
	}

	
	
}
