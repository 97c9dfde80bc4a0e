/*
 * Looks up domain records from the remote domain info service and picks the one matching a channel
 * code and a label. Both lookups send a request with no filters set and search the whole returned
 * list in memory, stopping at the first match. getCurrentDomainInfoByCompanyId matches the h5
 * label and returns the whole record, while getAccessDomain matches the key of a DomainTypeEnum
 * and returns only the access URL.
 */
package com.calvatro.social.business.remote.newRemote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.enums.DomainTypeEnum;

import java.util.Collections;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.ouser.request.DomainGetDomainInfoListRequest;
import ody.soa.ouser.response.DomainGetDomainInfoListResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Classname DomainReadRemoteService
 * @PackageName com.calvatro.social.business.remote.newRemote
 */
@Service
public class DomainReadRemoteService {

    private static final Logger logger = LoggerFactory.getLogger(DomainReadRemoteService.class);

    private static final String H5_LABLE = "h5";

    /**
     * 获取当前渠道公司h5所在域名
     *
     * @param channelCode
     * @return
     */
    public DomainGetDomainInfoListResponse getCurrentDomainInfoByCompanyId(String channelCode) {
        try {
            DomainGetDomainInfoListRequest request = new DomainGetDomainInfoListRequest();

            List<DomainGetDomainInfoListResponse> responses = SoaSdk.invoke(request);
            DomainGetDomainInfoListResponse result = null;
            if (CollectionUtils.isNotEmpty(responses)) {
                for (DomainGetDomainInfoListResponse domainInfo : responses) {
                    // Records without a channel code are skipped; channelCode itself must not be
                    // null, because equals is called on it.
                    if (domainInfo.getBusinessChannelCode() == null) {
                        continue;
                    }
                    if (channelCode.equals(domainInfo.getBusinessChannelCode()) && H5_LABLE.equals(domainInfo.getLable())) {
                        result = domainInfo;
                        break;
                    }
                }
            }
            return result;
        } catch (SoaSdkException.SoaSdkResponseException e) {
            OdyExceptionFactory.log(e);
            return null;
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020075");
        }
    }

    public List<DomainGetDomainInfoListResponse> getDomainInfoList() {
        DomainGetDomainInfoListRequest request = new DomainGetDomainInfoListRequest();
        List<DomainGetDomainInfoListResponse> responses = SoaSdk.invoke(request);
        // A null service response becomes an empty list; SDK exceptions are not caught here and
        // reach the caller.
        return responses != null ? responses : Collections.emptyList();
    }

    public String getAccessDomain(String channelCode, DomainTypeEnum domainTypeEnum) {
        List<DomainGetDomainInfoListResponse> domainList = getDomainInfoList();
        if (CollectionUtils.isNotEmpty(domainList)) {
            for (DomainGetDomainInfoListResponse domain : domainList) {
                if (channelCode.equals(domain.getBusinessChannelCode())
                        && domainTypeEnum.getKey().equals(domain.getLable())) {
                    return domain.getAccessDomainUrl();
                }
            }
        }

        // Returned when nothing matches; a matching record whose URL is null returns null instead.
        return "";
    }



}
