/*
 * Fetches the user profiles that belong to a set of user groups through the obi group-management
 * service, copying the response into local UserProfileDTO objects.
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

@Service
public class ObiRemoteService {

    private Logger logger = LoggerFactory.getLogger(ObiRemoteService.class);

    public List <UserProfileDTO> getGroupMember(List<Long> userGroupIds) {
        GroupManagementReadGetGroupMemberRequest groupManagementPo= new GroupManagementReadGetGroupMemberRequest();
        groupManagementPo.setGroupIdList(userGroupIds);
        // Only page 1 is requested, with up to 10000 entries per page. The "must" relation is
        // passed to the service as given.
        groupManagementPo.setCurrentPage(1);
        groupManagementPo.setItemPerPage(10000);
        groupManagementPo.setConditionalRelation("must");
        GroupManagementReadGetGroupMemberResponse queryResult;
        try {
            queryResult = SoaSdk.invoke(groupManagementPo);
            // A null response yields an empty list. On an SDK failure the request is logged as
            // JSON and rethrown as business exception 020111.
            if (queryResult != null) {
                return DeepCopier.copy(queryResult.getUserProfileDTOList(), UserProfileDTO.class);
            }
            return Collections.emptyList();
        } catch (SoaSdkException e) {
            logger.error("查询分组用户列表异常, {}", JSON.toJSONString(groupManagementPo));
            throw OdyExceptionFactory.businessException(e, "020111", new Object[0]);
        }
    }
}
