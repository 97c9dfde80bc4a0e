/*
 * Binds IBaseService to Long keys, ApplyActivityUserPO and ApplyActivityUserVO. It adds an export
 * listing, apply and cancel operations on one VO, and back-office paging.
 */
package com.calvatro.social.business.service;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.po.ApplyActivityUserPO;
import com.calvatro.social.model.vo.ApplyActivityUserExportVO;
import com.calvatro.social.model.vo.ApplyActivityUserVO;

import java.util.List;

public interface ApplyActivityUserService extends IBaseService<Long, ApplyActivityUserPO, IEntity, ApplyActivityUserVO, PageQueryArgs, QueryArgs> {

    /**
     * Takes plain QueryArgs and returns a List instead of a PageVO, so the export is not paged.
     */
    List<ApplyActivityUserExportVO> listForExport(QueryArgs queryArgs);

    /**
     * Apply and cancel take the same VO type and return nothing.
     */
    void cancelApplyWithTx(ApplyActivityUserVO applyActivityUserVO);

    void applyActivityWithTx(ApplyActivityUserVO applyActivityUserVO);

    PageVO<ApplyActivityUserVO> listBackPage(PageQueryArgs pageQueryArgs);
}
