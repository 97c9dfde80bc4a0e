/*
 * Serializable bean holding id, a single category, a word and a list categorys; each is set on its
 * own and is null until set.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class SensitiveWordInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // id and category reach the stored word through a bean copy on insert and update
    private Long id;
    /**
     * Nothing keeps category and categorys in step: a bean may carry one, both or neither, and
     * callers pick which to read.
     */
    private Integer category;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }
}
