/*
 * Carries online figures: the number of virtual users online, the total number of users online and
 * how many times virtual users were added. Every field starts at zero rather than null, so a field
 * that was never set reads as 0.
 */
package com.calvatro.social.model.live.dto;

public class VirtualUserOutPutDTO {
    /**
     * 虚拟用户在线人数
     */
    private Integer virtualUserCount = 0;

    /**
     * 总的在线人数
     */
    private Integer totalUserCount = 0;

    /**
     * 虚拟用户添加次数
     */
    private Long addTimes = 0L;

    public Integer getVirtualUserCount() {
        return virtualUserCount;
    }

    public void setVirtualUserCount(Integer virtualUserCount) {
        this.virtualUserCount = virtualUserCount;
    }

    public Integer getTotalUserCount() {
        return totalUserCount;
    }

    public void setTotalUserCount(Integer totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public Long getAddTimes() {
        return addTimes;
    }

    public void setAddTimes(Long addTimes) {
        this.addTimes = addTimes;
    }
}
