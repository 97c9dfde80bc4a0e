/*
 * Serializable bean of id, word and category with the same names and types as in
 * SensitiveWordInputVO, so BeanMapper copies those three between the two and leaves categorys
 * behind.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class SensitiveWordVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // filled from the stored word by a bean copy
    private Long id;
    private String word;
    private Integer category;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }
}
