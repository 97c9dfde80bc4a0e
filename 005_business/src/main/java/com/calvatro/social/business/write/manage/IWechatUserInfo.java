/*
 * A Runnable that also offers getWhatInfoByNextOpenId for one WechatAppIDConfigPo.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.social.model.po.WechatAppIDConfigPo;

public interface IWechatUserInfo extends Runnable{

    void getWhatInfoByNextOpenId(WechatAppIDConfigPo whatConfig);
}
