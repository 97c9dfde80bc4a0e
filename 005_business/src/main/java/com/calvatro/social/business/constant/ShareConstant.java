/*
 * Marked deprecated. Each share type is copied from the matching share enum entry's bizType when
 * the class initializes.
 */
package com.calvatro.social.business.constant;

import com.calvatro.social.model.share.enums.ShareEnum;

@Deprecated
public class ShareConstant {

    public final static Integer SHARE_TYPE_HOME_PAGE = ShareEnum.SHARE_TYPE_HOMEPAGE.getBizType();
    public final static Integer SHARE_TYPE_MP_DETAIL = ShareEnum.SHARE_TYPE_DETAIL_PAGE.getBizType();
    public final static Integer SHARE_TYPE_BRAND_PAGE = ShareEnum.SHARE_TYPE_BRAND_PAGE.getBizType();
    public static final Integer SHARE_TYPE_CMS_ARTICLE = ShareEnum.SHARE_TYPE_CMS_ARTICLE.getBizType();

}
