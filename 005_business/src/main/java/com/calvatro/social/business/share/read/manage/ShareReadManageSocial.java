/*
 * Read-side contract for share codes: it resolves a share code to its distributor or share info
 * within a chain, pages through share code records for a company, and fetches a user's share code
 * in a chain, adding one when the user has none, as its own comment states.
 */
package com.calvatro.social.business.share.read.manage;

import com.calvatro.page.PageResult;
import com.calvatro.social.business.share.exception.ShareException;
import com.calvatro.social.model.share.dto.ShareCodeInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.dto.ShareInfoOutputDTO;
import com.calvatro.social.model.share.vo.ShareCodeVO;

/**
 * Lookups by share code take a chainId, while the paged query takes a companyId, and two of the
 * four methods declare ShareException.
 */
public interface ShareReadManageSocial {
    /**
     * 查询分享码信息
     * @param shareCode
     * @return
     */
    public ShareCodeVO queryDistributorByShareCode(String shareCode,Long chainId) throws ShareException;

    /**
     * 查询分享码信息
     * @param queryCondition
     * @param companyId
     * @return
     */
    public PageResult<ShareCodeOutputDTO> queryShareCodeInfo(ShareCodeInputDTO queryCondition,Long companyId) throws ShareException;

    /**
     * 查询分享信息
     *
     * @return
     */
    public ShareInfoOutputDTO queryShareInfoByShareCode(String shareCode,Long chainId);
    
    /**
     * 根据userId和chainId获取分享码,新增分享码
     * @param chainId
     * @param userId
     * @param platformId
     * @return
     * @throws ShareException
     */
    public ShareCodeVO geShareCodeByUserId(Long chainId,Long userId,Long platformId) throws ShareException;
}
