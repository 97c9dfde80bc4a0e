/*
 * Holds one sensitive word with an Integer category. It stores the word as given and does no
 * matching, trimming or case folding, and nothing here stops two rows holding the same word.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SnsSensitiveWordPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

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
