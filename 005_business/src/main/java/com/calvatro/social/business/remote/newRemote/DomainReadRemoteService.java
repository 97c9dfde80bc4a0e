/*
 * Looks up domain records from the user SOA service and picks the one that matches a business
 * channel code and a label. Both lookup methods fetch the whole domain list on every call and scan
 * it in order, returning the first match. getAccessDomain goes through getDomainInfoList, so a
 * null list from the service becomes an empty one.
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

@Service
public class DomainReadRemoteService {

	private static final Logger logger = LoggerFactory.getLogger(DomainReadRemoteService.class);
	/**
	 * The label value that getCurrentDomainInfoByCompanyId requires, compared with getLable of
	 * each record.
	 */
	private static final String h5Label = "h5";

	public DomainGetDomainInfoListResponse getCurrentDomainInfoByCompanyId(String channelCode) {
		try {
			List<DomainGetDomainInfoListResponse> domainInfoList = SoaSdk.invoke(new DomainGetDomainInfoListRequest());
			DomainGetDomainInfoListResponse domainInfo = null;
			if (CollectionUtils.isNotEmpty(domainInfoList)) {
				for (DomainGetDomainInfoListResponse item : domainInfoList) {
					if (item.getBusinessChannelCode() != null) {
						//从soa返回的domainInfoList里面寻找出业务渠道编码对应的H5域名，有则立即返回，否则返回null给业务调用方自行决策有需要的情况下是否抛出自定义异常
						if (channelCode.equals(item.getBusinessChannelCode()) && h5Label.equals(item.getLable())) {
							domainInfo = item;
							break;
						}
					}
				}
			}
			return domainInfo;
		} catch (SoaSdkException.SoaSdkResponseException e) {
			OdyExceptionFactory.log(e);
		} catch (SoaSdkException e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e, "020075", new Object[0]);
		}
		return null;
	}

	public List<DomainGetDomainInfoListResponse> getDomainInfoList() {
		List<DomainGetDomainInfoListResponse> domainInfoList = SoaSdk.invoke(new DomainGetDomainInfoListRequest());
		if (domainInfoList != null) {
			return domainInfoList;
		}
		return Collections.emptyList();
	}

	/**
	 * Returns the access URL of the first record whose channel code and label equal the arguments.
	 * An empty string, not null, means nothing matched. channelCode must be non-null because
	 * equals is called on it.
	 */
	public String getAccessDomain(String channelCode, DomainTypeEnum domainTypeEnum) {
		List<DomainGetDomainInfoListResponse> domainList = getDomainInfoList();
		if (CollectionUtils.isNotEmpty(domainList)) {
			for (DomainGetDomainInfoListResponse domain : domainList) {
				if (channelCode.equals(domain.getBusinessChannelCode()) && domainTypeEnum.getKey().equals(domain.getLable())) {
					return domain.getAccessDomainUrl();
				}
			}
		}

		return "";
	}
}
