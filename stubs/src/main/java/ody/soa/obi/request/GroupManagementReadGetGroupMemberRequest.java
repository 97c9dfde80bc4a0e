// Stand-in for the BI service's API: request GroupManagementReadGetGroupMemberRequest (the service is not part of this project).
package ody.soa.obi.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.obi.response.GroupManagementReadGetGroupMemberResponse;

public class GroupManagementReadGetGroupMemberRequest implements SoaSdkRequest.Typed<Object, GroupManagementReadGetGroupMemberResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String conditionalRelation;
    private Integer currentPage;
    private List<Long> groupIdList;
    private Integer itemPerPage;

    public String getConditionalRelation() {
        return conditionalRelation;
    }

    public void setConditionalRelation(String conditionalRelation) {
        this.conditionalRelation = conditionalRelation;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public List<Long> getGroupIdList() {
        return groupIdList;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }
}
