/*
 * Declares WeChat user operations: handling a batch of open ids for one app config, looking up by
 * a single open id or by union id, and reading a token string.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.soa.InputDTO;
import com.calvatro.social.model.po.WechatAppIDConfigPo;
import com.calvatro.social.model.po.WechatUserPo;
import com.calvatro.wechat.user.WechatOpenId;
import com.calvatro.wechat.user.WechatOpenIds;

public interface IWechatUserManage {

    /**
     * The open-id batch arrives wrapped in an InputDTO together with the app config it is paired
     * with, and the outcome is a plain boolean.
     */
    boolean getWechatUserWithTx(InputDTO<WechatOpenIds> param, WechatAppIDConfigPo whatConfig);

    boolean getUserInfoByOpenId(WechatOpenId paramsOpenId);

    WechatUserPo getOpenIdByUnionId(WechatUserPo whatUserPo);

    String getToken();
}
