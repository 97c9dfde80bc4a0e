package com.calvatro.social.business.read.manage;

import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.vo.GuideInputVO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

/**
 * 好友邀请接口类
 *
 */
public interface ShareReadManage {

    /**
     * 获取分享图片地址
     *
     * @return
     */
    public String getShareImg(Integer channelType, Long companyId, Long productId, Integer moduleId);

    /**
     * 生成邀请码，返回邀请码对象
     *
     *@param language 语言环境
     * @param companyId
     * @param codeType
     * @return
     */
    public ShareCodeOutputDTO generateShareCodeWithTx(Long companyId, Integer codeType,String language);


    /**
     * 根据邀请码，获取邀请码信息
     *
     * @param guideInputVO
     * @return
     */
    public String getInfoByShareCode(GuideInputVO guideInputVO) throws BusinessException;

    /**
     * 根据分享类型，持久化分享记录，并返回分享链接
     *
     * @param channelType
     * @param host
     * @param companyId
     * @param params
     * @return
     */
    public String generateShareLinkUrl(Integer channelType, String host, Long companyId, String params, Integer moduleId, String language);

    /**
     * 从分享码中获取分享信息
     *  @param shareCode 分享码信息
     * @return
     */
    public ShareInfoVO getShareInfo(ShareCodeDTO shareCode);


    /**
     * Takes a share code for the given user. Its name places it in the read interface even though
     * it is called receive.
     */
    void receive(ShareCodeVO shareCodeVO, UserInfo userInfo);
}
