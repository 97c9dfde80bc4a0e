/*
 * Read side for share codes, backed by ShareCodeDAO and SocialCacheUtils. One lookup fetches the
 * available, undeleted record for a share code within a company, and queryShareInfoByShareCode
 * reduces that record to its ref type, user and ref id. The paged query counts the matching
 * records first and loads a page only when the count is positive. The lookup by distributor, user
 * and company checks the cache before the database and caches only records it finds.
 */
package com.calvatro.social.business.share.read.manage.impl;

import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.mybatis.read.dao.ShareCodeDAO;
import com.calvatro.social.business.share.exception.ShareException;
import com.calvatro.social.business.share.read.manage.ShareReadManageSocial;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.SocialCachePrefixEnum;
import com.calvatro.social.business.utils.SocialCacheTimeEnum;
import com.calvatro.social.business.utils.SocialCacheUtils;
import com.calvatro.social.model.example.ShareCodePOExample;
import com.calvatro.social.model.share.dto.ShareCodeInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.dto.ShareInfoOutputDTO;
import com.calvatro.social.model.share.enums.ShareRefEnum;
import com.calvatro.social.model.share.po.ShareCodePO;
import com.calvatro.social.model.share.vo.ShareCodeVO;
import com.calvatro.social.model.vo.input.SocialPageInputVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 社交分销读逻辑
 *
 */
@Service("shareReadManageSocial")
public class ShareReadManageSocialImpl implements ShareReadManageSocial {

	private static final Logger logger = LoggerFactory.getLogger(ShareReadManageSocialImpl.class);

	@Autowired
	private ShareCodeDAO shareCodeDAO;
	
	@Autowired
	private SocialCacheUtils socialCacheUtils;

	/**
	 * 根据分享码查询分销商信息
	 *
	 * @param shareCode
	 * @param companyId
	 * @return
	 */
	@Override
	public ShareCodeVO queryDistributorByShareCode(String shareCode, Long companyId) throws ShareException {
		// When CommonUtil.hasNull reports a null share code or company id, business error 020022
		// is thrown before any query runs.
		if (CommonUtil.hasNull(shareCode, companyId)) {
			throw OdyExceptionFactory.businessException("020022");
		}
		ShareCodePOExample testExample = new ShareCodePOExample();
		// Only rows with isAvailable 1 and isDeleted 0 match, so a disabled or soft-deleted code
		// gives a null result.
		testExample.createCriteria()
				.andShareCodeEqualTo(shareCode)
				.andCompanyIdEqualTo(companyId)
				.andIsAvailableEqualTo(1)
				.andIsDeletedEqualTo(0);
		List<ShareCodePO> list = shareCodeDAO.selectByExample(testExample);
		ShareCodeVO shareCodeVO = new ShareCodeVO();
		// When there are several matches only the first is copied, and since no order clause is
		// set, the database decides which row comes first.
		if(CollectionUtils.isNotEmpty(list)){
			BeanMapper.copy(list.get(0), shareCodeVO);
			return shareCodeVO;
		}
		return null;
	}

    /**
     * 查询商品的分销码信息
     *
     * @param inpuDTO   查询条件
     * @param companyId 公司id
     * @return
     */
    @Override
    public PageResult<ShareCodeOutputDTO> queryShareCodeInfo(ShareCodeInputDTO inpuDTO, Long companyId) throws ShareException {
        // A null input or company id raises error 020022, the same code used by the lookup above.
        if (CommonUtil.hasNull(inpuDTO) || CommonUtil.hasNull(companyId)) {
            throw OdyExceptionFactory.businessException("020022");
        }
        PageResult<ShareCodeOutputDTO> pageOutputDTO = new PageResult<>();

        ShareCodePO shareCodePo = new ShareCodePO();
        shareCodePo.setBizValue(inpuDTO.getRefId());
        shareCodePo.setRefType(inpuDTO.getRefType());
        shareCodePo.setBizType(inpuDTO.getBizType());
        shareCodePo.setUserId(inpuDTO.getUserId());
        shareCodePo.setShareCode(inpuDTO.getShareCode());
        shareCodePo.setCompanyId(companyId);
        // The count uses the same filter object as the page query below, so the total and the page
        // rows are selected by the same conditions.
        Integer count = shareCodeDAO.getShareCodeCount(shareCodePo);
        pageOutputDTO.setTotal(count);
        // A count of zero returns a result with total 0 and no list set, which skips the second
        // query.
        if (count <= 0 ) {
            return pageOutputDTO;
        }
        List<ShareCodeOutputDTO> shareCodeOutputDtos = new ArrayList<>();
        // startNum comes from SocialPageInputVo.getStartItem using pageNum and pageSize, and
        // limitNum is the page size.
        shareCodePo.setStartNum(SocialPageInputVo.getStartItem(inpuDTO.getPageNum(), inpuDTO.getPageSize()));
        shareCodePo.setLimitNum(inpuDTO.getPageSize());
        List<ShareCodePO> shareCodePoList = shareCodeDAO.getShareCode(shareCodePo);
        for (ShareCodePO po : shareCodePoList) {
            ShareCodeOutputDTO shareCodeOutputDTO = new ShareCodeOutputDTO();
            // refId and bizValue are both filled from the stored bizValue.
            shareCodeOutputDTO.setRefId(po.getBizValue());
            shareCodeOutputDTO.setBizValue(po.getBizValue());
            shareCodeOutputDTO.setRefType(po.getRefType());
            shareCodeOutputDTO.setShareCode(po.getShareCode());
            shareCodeOutputDTO.setUserId(po.getUserId());
            shareCodeOutputDTO.setBizType(po.getBizType());
            shareCodeOutputDTO.setDistributorId(po.getDistributorId());
            shareCodeOutputDtos.add(shareCodeOutputDTO);
        }
        pageOutputDTO.setListObj(shareCodeOutputDtos);
        return pageOutputDTO;
    }

	/**
	 * 根据分销商id,用户id,公司id获取分享码信息
	 * 
	 * @param distributorId
	 * @param userId
	 * @param companyId
	 * @return
	 */
	@Override
	public ShareCodeVO geShareCodeByUserId(Long distributorId, Long userId, Long companyId) throws ShareException{
		// The three ids, together with the cache prefix, this class and the method name, form the
		// cache key, so each combination is cached on its own.
		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("distributorId", distributorId);
		paramMap.put("userId", userId);
		paramMap.put("companyId", companyId);
		ShareCodeVO shareCodeVO = (ShareCodeVO) socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_GENERATE_PREFIX, ShareReadManageSocialImpl.class, "geShareCodeByUserId", paramMap);
		if (null != shareCodeVO) {
			return shareCodeVO;
		}
		// Both the distributor ref type and the user ref type are accepted; they are passed as one
		// string joined with ", ".
		ShareCodePO shareCode = shareCodeDAO.getShareCodeByDistIdUserIdCompanyId(distributorId, userId, companyId, ShareRefEnum.SHARE_REF_DIST.getRefType()+", "+ShareRefEnum.SHARE_REF_USER.getRefType());
		if (null != shareCode) {
			shareCodeVO = new ShareCodeVO();
			shareCodeVO.setShareCode(shareCode.getShareCode());
			shareCodeVO.setDistributorId(shareCode.getDistributorId());
			shareCodeVO.setUserId(shareCode.getUserId());
			shareCodeVO.setRefId(shareCode.getBizValue());
			shareCodeVO.setRefType(shareCode.getRefType());
			shareCodeVO.setBizType(shareCode.getBizType());
			// Only a found record is cached, so a miss returns null and goes to the database again
			// on the next call.
			socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_GENERATE_PREFIX, ShareReadManageSocialImpl.class, "geShareCodeByUserId", paramMap,shareCodeVO, SocialCacheTimeEnum.CACHE_TIME_NORMAL);
		}
		return shareCodeVO;
	}
	
	/**
	 * 根据分享码查询分享信息
	 *
	 * @param shareCode
	 * @param companyId
	 * @return
	 */
	@Override
	public ShareInfoOutputDTO queryShareInfoByShareCode(String shareCode, Long companyId){
		//查询分享码，ref_id，ref_type，userId
		ShareCodeVO shareCodeVO = queryDistributorByShareCode(shareCode,companyId);
		// The result is null when no available code matches; null inputs throw 020022 from
		// queryDistributorByShareCode instead.
		if (shareCodeVO != null) {
			ShareInfoOutputDTO outputDTO = new ShareInfoOutputDTO();
			outputDTO.setRefType(shareCodeVO.getRefType());
			outputDTO.setUserId(shareCodeVO.getUserId());
			outputDTO.setRefId(shareCodeVO.getRefId());
			return outputDTO;
		}

		return null;
	}
}
