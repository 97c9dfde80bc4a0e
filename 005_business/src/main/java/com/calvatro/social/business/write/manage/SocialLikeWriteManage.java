/*
 * Declares like and unlike operations for an app id; both take a SocialLikeInputVo and declare the
 * broad checked Exception.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.social.model.vo.SocialLikeInputVo;

public interface SocialLikeWriteManage {
    public void doLikeWithTx(Long appId, SocialLikeInputVo socialLikeInputVo) throws Exception;

    public void doUnLikeWithTx(Long appId, SocialLikeInputVo socialLikeInputVo) throws Exception;

}
