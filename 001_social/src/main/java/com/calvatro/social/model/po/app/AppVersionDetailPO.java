/*
 * Holds one release of an app, linked to an app entry through dictId: its version code, download
 * location, package size and two codes that set update behaviour. It is a plain data holder with
 * no id of its own.
 */
package com.calvatro.social.model.po.app;

public class AppVersionDetailPO {

    /** 应用唯一ID */
    private Long dictId;
    /** 版本号 */
    private String verisonCode;
    /** 获取地址 */
    private String obtainUrl;
    /** 包大小m单位 */
    private String packageSize;
    /** 提示更新1:再次提醒（默认）、2：提醒一次（当前版本不再提醒） */
    private Integer promptUpdate;
    /** 0:自定义、1：立即更新(直接跳去应用商店，最终依赖客户端)、2:后台下载更新(ios依赖客户端) */
    private Integer updateType;
    
    public Long getDictId() {
        return dictId;
    }
    public void setDictId(Long dictId) {
        this.dictId = dictId;
    }
    public String getVerisonCode() {
        return verisonCode;
    }
    public void setVerisonCode(String verisonCode) {
        this.verisonCode = verisonCode;
    }
    public String getObtainUrl() {
        return obtainUrl;
    }
    public void setObtainUrl(String obtainUrl) {
        this.obtainUrl = obtainUrl;
    }
    /**
     * Size is text in megabytes, such as "12.5", so it must be parsed before any arithmetic.
     */
    public String getPackageSize() {
        return packageSize;
    }
    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }
    public Integer getPromptUpdate() {
        return promptUpdate;
    }
    public void setPromptUpdate(Integer promptUpdate) {
        this.promptUpdate = promptUpdate;
    }
    /**
     * Accepts any Integer; nothing here limits it to 0, 1 or 2.
     */
    public Integer getUpdateType() {
        return updateType;
    }
    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

}
