// Stand-in for the log library's base log query: time range, trace and paging.
package golog.model;

import java.io.Serializable;
import java.util.Date;

public class QueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String traceId;
    private Long userId;
    private Date startTime;
    private Date endTime;
    private int pageNo = 1;
    private int pageSize = 20;

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
