/*
 * Carries the counters and the success and failure lists of a batch operation, and merges the
 * result of a later step into an earlier one. Setting a list also sets its matching count from the
 * list size, with a null list counting as zero.
 */
package com.calvatro.social.model.live.dto;

import java.util.ArrayList;
import java.util.List;

public class BatchOperateRetDTO {

    private int totalCount = 0;

    private int invalidCount = 0;

    private int successCount = 0;

    private int failCount = 0;

    private List successList = new ArrayList();

    private List failList = new ArrayList();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getInvalidCount() {
        return invalidCount;
    }

    public void setInvalidCount(int invalidCount) {
        this.invalidCount = invalidCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public List getSuccessList() {
        return successList;
    }

    public void setSuccessList(List successList) {
        this.successList = successList;
        this.successCount =  successList == null ? 0 : successList.size();
    }

    public List getFailList() {
        return failList;
    }

    public void setFailList(List failList) {
        this.failList = failList;
        this.failCount =  failList == null ? 0 : failList.size();
    }

    // Add up the invalid count and take over the lists and counts of the next step
    public void appendMoreStep(BatchOperateRetDTO nextStepData){
        // Invalid counts add up across steps: 2 here plus 3 in the next step gives 5, while
        // totalCount is left unchanged.
        this.setInvalidCount(this.getInvalidCount()+nextStepData.getInvalidCount());
        this.setSuccessList(nextStepData.getSuccessList());
        this.setFailList(nextStepData.getFailList());
        // These calls come after the list setters, so they overwrite the sizes those setters
        // derived with the next step's stored counts. Those stored counts can differ from the list
        // sizes if they were set directly.
        this.setSuccessCount(nextStepData.getSuccessCount());
        this.setFailCount(nextStepData.getFailCount());
    }
}
