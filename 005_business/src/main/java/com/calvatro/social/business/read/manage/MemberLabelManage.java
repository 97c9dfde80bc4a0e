/*
 * Declares member label operations: user details looked up by label type and user id, label info
 * for a purchase identity and app id, and binding a user label.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.remote.member.MemberLableInfoDTO;
import com.calvatro.social.model.remote.member.MemberUserGetDetailDTO;
import com.calvatro.social.model.remote.member.UserLableDTO;
import java.util.List;

/**
 * Methods of the MemberLabelManage beans.
 */
public interface MemberLabelManage {

    List<MemberUserGetDetailDTO> getMemberUserDetailById(Integer labeType, Long userId);

    MemberLableInfoDTO getPurchaseIdentyInfo(String purchaseIdenty, String jkAppId);

    void bindPurchaseIdentity(UserLableDTO userLableDTO);
}
