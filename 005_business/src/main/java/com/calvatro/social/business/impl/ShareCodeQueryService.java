/*
 * Reads share-code records for a company. One lookup finds the active, undeleted record for a
 * share code, and it is reused to build a smaller share-info result. A paged query counts matching
 * records before it fetches one page. A lookup by distributor and user checks the social cache
 * first, falls back to the DAO, and fills the cache only when a record is found.
 */
package com.calvatro.social.business.impl;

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

@Service("shareReadManageSocial")
public class ShareCodeQueryService implements ShareReadManageSocial {

    private static final Logger logger = LoggerFactory.getLogger(ShareCodeQueryService.class);

    @Autowired
    private ShareCodeDAO shareCodeDao;

    @Autowired
    private SocialCacheUtils socialCacheUtils;

    /**
     * 根据分享码查询分销商
     * @param shareCode 分享码
     * @param companyId 公司ID
     * @return 分销商/用户信息
     */
    @Override
    public ShareCodeVO queryDistributorByShareCode(String shareCode, Long companyId) throws ShareException {
        // If either argument is null, the method raises the business exception with code 020022
        // instead of querying.
        if (CommonUtil.hasNull(shareCode, companyId)) {
            throw OdyExceptionFactory.businessException("020022");
        }
        ShareCodePOExample example = new ShareCodePOExample();
        example.createCriteria().andShareCodeEqualTo(shareCode).andCompanyIdEqualTo(companyId)
                .andIsAvailableEqualTo(1).andIsDeletedEqualTo(0);
        List<ShareCodePO> list = shareCodeDao.selectByExample(example);
        ShareCodeVO shareCodeVO = new ShareCodeVO();
        // When several rows match the filter, only the first row returned by the DAO is copied; no
        // match returns null, not the empty VO built above.
        if (CollectionUtils.isNotEmpty(list)) {
            BeanMapper.copy(list.get(0), shareCodeVO);
            return shareCodeVO;
        }
        return null;
    }

    @Override
    public PageResult<ShareCodeOutputDTO> queryShareCodeInfo(ShareCodeInputDTO inputDTO, Long companyId) throws ShareException {
        if (CommonUtil.hasNull(inputDTO) || CommonUtil.hasNull(companyId)) {
            throw OdyExceptionFactory.businessException("020022");
        }
        PageResult<ShareCodeOutputDTO>pageOutputDTO = new PageResult<>();
        // The PO serves as the filter for both the count and the page query; the input refId is
        // stored in bizValue, and every other field keeps its own name.
        ShareCodePO shareCodePo = new ShareCodePO();
        shareCodePo.setBizValue(inputDTO.getRefId());
        shareCodePo.setRefType(inputDTO.getRefType());
        shareCodePo.setBizType(inputDTO.getBizType());
        shareCodePo.setUserId(inputDTO.getUserId());
        shareCodePo.setShareCode(inputDTO.getShareCode());
        shareCodePo.setCompanyId(companyId);

        Integer count = shareCodeDao.getShareCodeCount(shareCodePo);
        pageOutputDTO.setTotal(count);
        // With no matching rows, the result carries only the total, which is zero or less, and no
        // list is set.
        if( count <= 0){
            return pageOutputDTO;
        }
        List<ShareCodeOutputDTO> shareCodeOutputDtos = new ArrayList<>();

        // Offset and limit are added to the same PO only after the count call, so the count query
        // receives them unset; the offset comes from SocialPageInputVo.getStartItem with pageNum
        // and pageSize.
        shareCodePo.setStartNum(SocialPageInputVo.getStartItem(inputDTO.getPageNum(), inputDTO.getPageSize()));
        shareCodePo.setLimitNum(inputDTO.getPageSize());
        List<ShareCodePO> shareCodePoList = shareCodeDao.getShareCode(shareCodePo);
        for (ShareCodePO po : shareCodePoList) {
            ShareCodeOutputDTO shareCodeOutputDTO = new ShareCodeOutputDTO();
            // Both refId and bizValue are filled from the stored bizValue, so a caller reading
            // either one gets the same value.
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

    @Override
    public ShareCodeVO geShareCodeByUserId(Long distributorId, Long userId, Long companyId) throws ShareException {
        Map<String, Object> paramMap = Maps.newHashMap();
        paramMap.put("distributorId", distributorId);
        paramMap.put("userId", userId);
        paramMap.put("companyId", companyId);
        // The cache key is built from the prefix, this class, the method name and the three IDs,
        // so each combination of distributor, user and company is cached separately.
        ShareCodeVO shareCodeVO = (ShareCodeVO) socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_GENERATE_PREFIX, ShareCodeQueryService.class, "geShareCodeByUserId", paramMap);
        if ( null != shareCodeVO) {
            return shareCodeVO;
        }

        // The last argument is a single string that lists the distributor and user ref types
        // joined by a comma and a space; the DAO receives it as it is.
        ShareCodePO shareCode = shareCodeDao.getShareCodeByDistIdUserIdCompanyId(distributorId, userId, companyId,
                ShareRefEnum.SHARE_REF_DIST.getRefType() + ", "
                + ShareRefEnum.SHARE_REF_USER.getRefType());
        if ( null != shareCode) {
            shareCodeVO = new ShareCodeVO();
            shareCodeVO.setShareCode(shareCode.getShareCode());
            shareCodeVO.setDistributorId(shareCode.getDistributorId());
            shareCodeVO.setUserId(shareCode.getUserId());
            shareCodeVO.setRefId(shareCode.getBizValue());
            shareCodeVO.setRefType(shareCode.getRefType());
            shareCodeVO.setBizType(shareCode.getBizType());

            // Only found records are cached; a lookup with no record returns null and reaches the
            // DAO again on every call.
            socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_GENERATE_PREFIX, ShareCodeQueryService.class,
                    "geShareCodeByUserId", paramMap, shareCodeVO, SocialCacheTimeEnum.CACHE_TIME_NORMAL);
        }
        return shareCodeVO;
    }

    @Override
    public ShareInfoOutputDTO queryShareInfoByShareCode(String shareCode, Long companyId) {
        // Null arguments raise the same business exception as in queryDistributorByShareCode, and
        // an unmatched code returns null here too.
        ShareCodeVO shareCodeVO = queryDistributorByShareCode(shareCode, companyId);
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
