/*
 * Loads a CMS page by id from the remote CMS service and copies the response into a CmsPageVO.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.vo.cms.CmsPageVO;

import ody.soa.SoaSdk;
import ody.soa.cms.request.CmsGetPageInfoRequest;
import ody.soa.cms.response.CmsGetPageInfoResponse;

import org.springframework.stereotype.Service;

@Service("cmsRemoteService")
public class CmsRemoteService {

    public CmsPageVO getPageInfo(Long pageId) {
        CmsGetPageInfoRequest data = new CmsGetPageInfoRequest();
        data.setId(pageId);
        // There is no catch here, so any SoaSdk failure propagates to the caller unchanged.
        CmsGetPageInfoResponse response = SoaSdk.invoke(data);
        return (CmsPageVO) response.copyTo(CmsPageVO.class);
    }
}
