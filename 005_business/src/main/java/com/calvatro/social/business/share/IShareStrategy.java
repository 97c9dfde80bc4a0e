/*
 * Strategy contract for share handling: one call builds share info from a share code DTO, and the
 * other runs the business step when a user opens a share link.
 */
package com.calvatro.social.business.share;

import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.vo.ShareCodeVO;
import com.calvatro.social.model.vo.ShareInfoVO;
import com.calvatro.user.client.model.dto.UserInfo;

public interface IShareStrategy {

    ShareInfoVO getShareInfo(ShareCodeDTO shareCodeDTO);

    /**
     * <p>
     * 用户点击分享链接时的业务处理
     * </p>
     *
     * @param shareCodeVO 分享码对象
     */
    void receive(ShareCodeVO shareCodeVO, UserInfo userInfo);
}
