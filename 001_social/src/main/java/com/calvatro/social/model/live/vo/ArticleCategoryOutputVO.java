package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class ArticleCategoryOutputVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
