/*
 * Answers a product search without calling any remote service. With no merchant ids it returns an
 * empty page with a total of 0; otherwise it returns a page whose data list is null and whose
 * total is never set.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.social.business.remote.GuideSearchRemoteService;
import com.calvatro.social.model.vo.GuidePageResult;
import com.calvatro.social.model.vo.search.GSearchMerchantProductVO;
import com.calvatro.social.model.vo.search.ShopSearchParam;

import java.util.ArrayList;

import org.springframework.stereotype.Service;

@Service("guideSearchRemoteService")
public class GuideSearchRemoteServiceImpl implements GuideSearchRemoteService {
	@Override
	public GuidePageResult<GSearchMerchantProductVO> queryPageProductListWithSearch(ShopSearchParam param,
			Long companyId) {
		GuidePageResult<GSearchMerchantProductVO> result = new GuidePageResult<>();
		// param must be non-null; a null or an empty merchant id list both count as no merchants.
		if (param.getMerchantIdList() == null || param.getMerchantIdList().size() == 0) {
			result.setTotalNum(0L);
			result.setDataList(new ArrayList<>());
			return result;
		}
		result.setDataList(null);
		return result;
	}
}
