/*
 * Declares three operations keyed by a config id: one taking a code and openid, two taking an
 * idfa.
 */
package com.calvatro.social.business.write.manage.app;

import com.calvatro.social.model.vo.output.SocialOperatorOutputVo;

public interface PandaPlayWriteManage {

    String click(String code, String openid, Long configId);

    String submit(String idfa, Long configId);

    SocialOperatorOutputVo activateIdfa(String idfa, Long configId);
}
