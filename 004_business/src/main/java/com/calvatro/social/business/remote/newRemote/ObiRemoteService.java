/*
 * Fetches the user profiles for the given group ids from the remote group service and converts
 * them to the local UserProfileDTO type with DeepCopier. The request is built once, sent once, and
 * logged as JSON when the call fails.
 */
package com.calvatro.social.business.remote.newRemote;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.dto.UserProfileDTO;

import java.util.Collections;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.obi.request.GroupManagementReadGetGroupMemberRequest;
import ody.soa.obi.response.GroupManagementReadGetGroupMemberResponse;
import ody.soa.util.DeepCopier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Classname ObiRemoteService
 * @PackageName com.calvatro.social.business.remote.newRemote
 */
@Service
public class ObiRemoteService {
    private Logger logger = LoggerFactory.getLogger(ObiRemoteService.class);

    /**
     * 通过分组id获取用户
     *
     * @param userGroupIds 用户分组id
     * @return
     */
    public List<UserProfileDTO> getGroupMember(List<Long> userGroupIds) {
        GroupManagementReadGetGroupMemberRequest groupManagementPo = new GroupManagementReadGetGroupMemberRequest();
        groupManagementPo.setGroupIdList(userGroupIds);
        // Only page 1 is requested with up to 10000 items per page, so members past that count are
        // not fetched by this method.
        groupManagementPo.setCurrentPage(1);
        groupManagementPo.setItemPerPage(10000);
        groupManagementPo.setConditionalRelation("must");
        try {
            GroupManagementReadGetGroupMemberResponse response = SoaSdk.invoke(groupManagementPo);
            // A null response gives an empty list; any SDK exception is logged with the request
            // and rethrown as a business exception.
            return response != null ?
                    DeepCopier.copy(response.getUserProfileDTOList(), UserProfileDTO.class) : Collections.emptyList();
        } catch (SoaSdkException e) {
            logger.error("查询分组用户列表异常, {}", JSON.toJSONString(groupManagementPo));
            throw OdyExceptionFactory.businessException(e, "020111");
        }
    }
}
