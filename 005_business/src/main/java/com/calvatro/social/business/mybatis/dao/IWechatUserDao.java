/*
 * MyBatis statements for WeChat user rows: an insert that reports success as a boolean, and
 * single-row and list lookups that take a WechatUserPo as filter.
 */
package com.calvatro.social.business.mybatis.dao;

import com.calvatro.social.model.po.WechatUserPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface IWechatUserDao {

    boolean insertWechatDaoImpl(WechatUserPo wechatUserPo);


    WechatUserPo getWecharUserInfo(WechatUserPo parameter);

    List<WechatUserPo> selectWechatUsers(WechatUserPo parameter);
}
