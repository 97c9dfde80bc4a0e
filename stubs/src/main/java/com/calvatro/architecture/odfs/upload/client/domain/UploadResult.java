// Stand-in for the platform's file storage client: the result of one upload call.
package com.calvatro.architecture.odfs.upload.client.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadResult implements Serializable {

    private int successCount;
    private String exception;
    private List<Object> resultDetail = new ArrayList<>();

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public List<Object> getResultDetail() {
        return resultDetail;
    }

    public void setResultDetail(List<Object> resultDetail) {
        this.resultDetail = resultDetail;
    }
}
