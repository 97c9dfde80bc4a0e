/*
 * Extends SnsArticleCategoryPO without adding fields, so it carries the same id and name under its
 * own type.
 */
package com.calvatro.social.model.live.po.ext;

import com.calvatro.social.model.live.po.SnsArticleCategoryPO;
import java.io.Serializable;

public class ArticleCategoryPO extends SnsArticleCategoryPO implements Serializable {
    private static final long serialVersionUID = 1L;

}
