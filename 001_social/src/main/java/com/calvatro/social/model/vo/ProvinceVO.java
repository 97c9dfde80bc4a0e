/*
 * Serializable record of one province: an Integer id and code, a name and a letter string, with
 * plain accessors and no validation.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class ProvinceVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer provinceId;
    /**
     * The code is an Integer, so a code written with leading zeros loses them: "011" is held as
     * 11.
     */
    private Integer provinceCode;
    private String provinceName;
    private String letter;

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
