package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class SensitiveWordInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String word;
    private List<Integer> categorys;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<Integer> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<Integer> categorys) {
        this.categorys = categorys;
    }
}
