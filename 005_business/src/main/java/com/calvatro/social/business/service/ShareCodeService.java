/*
 * Binds IBaseService to Long keys, ShareCodePO and ShareCodeVO, and adds a lookup of share
 * information by its String code rather than by id.
 */
package com.calvatro.social.business.service;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.po.ShareCodePO;
import com.calvatro.social.model.vo.ShareCodeVO;

public interface ShareCodeService extends IBaseService<Long, ShareCodePO, IEntity, ShareCodeVO, PageQueryArgs, QueryArgs> {

    ShareCodeVO getShareInfoByShareCode(String code);

}
