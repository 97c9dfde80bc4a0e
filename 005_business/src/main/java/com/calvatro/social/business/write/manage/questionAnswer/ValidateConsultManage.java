/*
 * Declares checks on a consultation: its content, yielding a Boolean; the invite rules, yielding a
 * set of Long ids; and the user's permissions, yielding a ValidateRuleVo. The latter two may throw
 * ParseException.
 */
package com.calvatro.social.business.write.manage.questionAnswer;

import com.calvatro.social.model.vo.ValidateRuleVo;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.text.ParseException;
import java.util.HashSet;

public interface ValidateConsultManage {

    public Boolean validateContent(MerchantProdConsultVO vo);

    public HashSet<Long> validateInviteRuleWithTx(MerchantProdConsultVO merchantProdConsultvo, UserInfo user) throws ParseException;

    public ValidateRuleVo validateUserPermissions(UserInfo user, MerchantProdConsultVO vo) throws ParseException;
}
