/*
 * Binds IBaseService to Long keys, ApplyActivityPO and ApplyActivityVO. On top it adds back-office
 * paging, closing by id, a boolean apply check by id, and a second paged listing.
 */
package com.calvatro.social.business.service;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.po.ApplyActivityPO;
import com.calvatro.social.model.vo.ApplyActivityVO;

public interface ApplyActivityService extends IBaseService<Long, ApplyActivityPO, IEntity, ApplyActivityVO, PageQueryArgs, QueryArgs> {

    PageVO<ApplyActivityVO> listBackPage(PageQueryArgs pageQueryArgs);

    void closeWithTx(Long id);

    /**
     * Takes only the activity id and returns a primitive boolean, so the answer can never be null.
     */
    boolean canApply(Long id);

    PageVO<ApplyActivityVO> listUserApplyPage(PageQueryArgs args);
}
