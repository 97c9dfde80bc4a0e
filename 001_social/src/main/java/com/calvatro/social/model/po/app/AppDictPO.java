/*
 * Describes one app entry: a numeric id, a generated unique code, the app name, the platform type,
 * an update flag, and the latest and force-update version strings. It is a plain holder with
 * getters and setters, with no base class and no Serializable marker, unlike the social PO types.
 */
package com.calvatro.social.model.po.app;

public class AppDictPO {
	
    /** 主键，跟硬件跟App通信心跳时的三方传过来当前app应用唯一标识 */
    private Long id;
    /** 自己生成的应用唯一标识 */
    private String uniqueCode;
    /** App应用名称 */
    private String appName;
    /** 应用类型0:IOS、1:Android */
    private Integer platformType;
    /** 1需更新2不需更新 */
    private Integer needUpdateType;
    /** 冗余的最新版本号 */
    private String latestVersion;
    /** 冗余的强制更新版本 */
    private String forceUpdateVersion;
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUniqueCode() {
        return uniqueCode;
    }
    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    /**
     * Values other than 0 and 1 pass through unchecked.
     */
    public Integer getPlatformType() {
        return platformType;
    }
    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }
	/**
	 * This flag uses 1 and 2, not 0 and 1, and null means neither was set.
	 */
	public Integer getNeedUpdateType() {
		return needUpdateType;
	}
	public void setNeedUpdateType(Integer needUpdateType) {
		this.needUpdateType = needUpdateType;
	}
	/**
	 * Versions are kept as text, so comparing them as strings orders "10.0" before "9.0"; parse
	 * them before comparing.
	 */
	public String getLatestVersion() {
		return latestVersion;
	}
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}
	public String getForceUpdateVersion() {
		return forceUpdateVersion;
	}
	public void setForceUpdateVersion(String forceUpdateVersion) {
		this.forceUpdateVersion = forceUpdateVersion;
	}
    
    
}
