/*
 * Holds the options for one upload: a watermark flag, an auto-naming flag, a pool name, a size
 * limit and an optional Ksyun config. The size limit is resolved in three steps: the object's own
 * value, then the Ksyun config's value, then a default of 10240 KB. getMaxSizeBites turns that
 * resolved limit into bytes.
 */
package com.calvatro.social.utils.upload;

import com.calvatro.architecture.caddy.common.utils.ProjectUtil;
import com.calvatro.social.model.KsyunUploadConfig;

public class UploadConfig {
    private Boolean withWaterMark = false;
    private Boolean useAutoName = true;
    /**
     * The pool name defaults to ProjectUtil's project name, or to "na" when that name is null;
     * ProjectUtil is called once for the check and again for the value.
     */
    private String poolName = ProjectUtil.getProjectName() == null ? "na" : ProjectUtil.getProjectName();
    private Integer maxSizeKB;
    private KsyunUploadConfig ksyunUploadConfig;

    public UploadConfig(){

    }

    public UploadConfig(Integer maxSizeKB){
        this.maxSizeKB = maxSizeKB;
    }

    public Boolean getWithWaterMark() {
        return withWaterMark;
    }

    public void setWithWaterMark(Boolean withWaterMark) {
        this.withWaterMark = withWaterMark;
    }

    public Boolean getUseAutoName() {
        return useAutoName;
    }

    public void setUseAutoName(Boolean useAutoName) {
        this.useAutoName = useAutoName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * 优先使用自身配置，其次金山云配置，默认10MB
     */
    public Integer getMaxSizeKB() {
        if(maxSizeKB!=null){
            return maxSizeKB;
        }
        if(getKsyunUploadConfig()!=null && getKsyunUploadConfig().getMaxSizeKB()!=null){
            return getKsyunUploadConfig().getMaxSizeKB();
        }
        // Example: with maxSizeKB null and no Ksyun config, the result is 1024*10 = 10240 KB.
        return 1024*10;
    }

    public Long getMaxSizeBites() {
        Integer maxSize = getMaxSizeKB();
        if (maxSize != null) {
            // The 1024L literal makes the multiplication use long arithmetic, so large KB values
            // cannot overflow int; for example, 10240 KB gives 10485760 bytes.
            return maxSize * 1024L;
        }
        return null;
    }

    public void setMaxSizeKB(Integer maxSizeKB) {
        this.maxSizeKB = maxSizeKB;
    }

    public KsyunUploadConfig getKsyunUploadConfig() {
        return ksyunUploadConfig;
    }

    public void setKsyunUploadConfig(KsyunUploadConfig ksyunUploadConfig) {
        this.ksyunUploadConfig = ksyunUploadConfig;
    }

    @Override
    public String toString() {
        // Prints the raw maxSizeKB field rather than the resolved limit, so a null here can still
        // mean a 10240 KB limit; the Ksyun config is left out.
        return "UploadConfig{" +
                "withWaterMark=" + withWaterMark +
                ", useAutoName=" + useAutoName +
                ", poolName='" + poolName + '\'' +
                ", maxSizeKB=" + maxSizeKB +
                '}';
    }
}
