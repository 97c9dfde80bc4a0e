// Stand-in for the promotion service's API: request PatchGrouponQueryPatchGrouponMpByPatchIdRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PatchGrouponQueryPatchGrouponMpByPatchIdResponse;

public class PatchGrouponQueryPatchGrouponMpByPatchIdRequest implements SoaSdkRequest.Typed<Object, Map<Long,List<PatchGrouponQueryPatchGrouponMpByPatchIdResponse>>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long areaCode;
    private List<String> channelCodes;
    private Long companyId;
    private List<Long> ids;
    private Date startDate;
    private List<Integer> statusList;

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }
}
