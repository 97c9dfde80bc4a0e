/*
 * Records a fan entering or leaving a live room: who, which live id and anchor, the direction,
 * timestamps, watch time, status and points. inOut holds a byte from the nested InOutStatus enum,
 * and parse turns a stored byte back into the enum.
 */
package com.calvatro.social.model.vo.sns;

import com.calvatro.social.model.vo.BasicInputVO;

import java.util.Date;

public class FanInoutVO extends BasicInputVO {

    private Long id;

    private Long fanUserId;

    private Long vlId;

    /**
     * Holds InOutStatus.value(): 1 for entering the room, 2 for leaving it.
     */
    private Byte inOut;

    private Date createTime;

    private Date updateTime;

    private Long watchTime;

    private Byte status;

    private Long anchorUserId;

    /**
     * The field is named Point with a capital P, but its accessors are getPoint/setPoint, so
     * bean-based mapping sees the property as "point".
     */
    private Integer Point;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFanUserId() {
        return fanUserId;
    }

    public void setFanUserId(Long fanUserId) {
        this.fanUserId = fanUserId;
    }

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public Byte getInOut() {
        return inOut;
    }

    public void setInOut(Byte inOut) {
        this.inOut = inOut;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Long watchTime) {
        this.watchTime = watchTime;
    }

    public Integer getPoint() {
        return Point;
    }

    public void setPoint(Integer point) {
        this.Point = point;
    }

    /**
     * 粉丝出入方向
     */
    public enum InOutStatus {
        /**
         * IN maps to byte 1 and OUT to byte 2; the trailing comma before the semicolon is allowed
         * and adds no constant.
         */
        IN((byte) 1, "进直播间"), OUT((byte) 2, "出直播间"),;

        private byte value;

        private String descr;

        private InOutStatus(byte value, String descr) {
            this.value = value;
            this.descr = descr;
        }

        /**
         * Scans the constants in declaration order and returns the first whose byte matches; any
         * other value, such as 0 or 3, returns null, so callers must check for null before use.
         */
        public static InOutStatus parse(byte value) {
            for (InOutStatus type : InOutStatus.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Gives the raw byte to store in inOut, the reverse of parse.
         */
        public byte value() {
            return value;
        }

        public String descr() {
            return this.descr;
        }
    }
}
