/*
 * Serializable pair of product codes, code and thirdCode, both held as text.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class ProductExcelImportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * Stored independently of code; no link, uniqueness or format check between the two exists
     * here.
     */
    private String thirdCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }
}
