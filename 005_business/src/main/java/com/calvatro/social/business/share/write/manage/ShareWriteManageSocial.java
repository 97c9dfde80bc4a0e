/*
 * Write-side contract for creating share codes, either from a merchant and user pair or from one
 * input DTO, with both forms able to throw ShareException.
 */
package com.calvatro.social.business.share.write.manage;

import com.calvatro.social.business.share.exception.ShareException;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.vo.ShareCodeVO;

public interface ShareWriteManageSocial {

    /**
     * 根据merchantId和userId获取分享码,新增分享码
     * @param merchantId
     * @param userId
     * @return
     * @throws ShareException
     */
    public ShareCodeVO createShareCodeWithTx(Long merchantId, Long userId) throws ShareException;

    /**
     * Unlike the merchant-and-user overload, this one returns an output DTO instead of a VO.
     */
    public ShareCodeOutputDTO createShareCodeWithTx(ShareCodeInfoInputDTO inputDTO) throws ShareException;

}
