/*
 * Finds or creates share codes in the share code table. Both methods first look for an existing
 * code matching the request and reuse the first one found. Only when none exists do they store a
 * new 32-character code made from a random UUID without hyphens. Any exception inside that work is
 * logged and rethrown as the business exception with code "020098".
 */
package com.calvatro.social.business.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.ShareCodeDAO;
import com.calvatro.social.business.share.exception.ShareException;
import com.calvatro.social.business.share.write.manage.ShareWriteManageSocial;
import com.calvatro.social.model.example.ShareCodePOExample;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.model.share.enums.ShareRefEnum;
import com.calvatro.social.model.share.po.ShareCodePO;
import com.calvatro.social.model.share.vo.ShareCodeVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分销分享服务
 */
@Service(value = "shareWriteManageSocial")
public class ShareWriteManageSocialImpl implements ShareWriteManageSocial {
    private static final Logger logger = LoggerFactory.getLogger(ShareWriteManageSocialImpl.class);

    @Autowired
    private ShareCodeDAO shareCodeDao;

    @Resource(name="dataCache")
    protected BaseProxy dataCache;


    //分销
    @Override
    @Deprecated
    public ShareCodeVO createShareCodeWithTx(Long userId, Long companyId) throws ShareException {
        // Distribution variant: looks up codes of the distribution ref type by user and company,
        // newest first, so repeated calls return the same code once one exists.
        try {
            ShareCodeVO result = new ShareCodeVO();
            result.setUserId(userId);
            //先查询是否已经有了改用户产生的分享码(默认取第一条)，没有就生产新的分享码
            ShareCodePOExample example = new ShareCodePOExample();
            ShareCodePOExample.Criteria criteria = example.createCriteria();
            criteria.andRefTypeEqualTo(ShareRefEnum.SHARE_REF_DIST.getRefType()); //分销
            criteria.andUserIdEqualTo(userId).andCompanyIdEqualTo(companyId);
            example.setOrderByClause(" create_time DESC");
            List<ShareCodePO> shareCodeList = shareCodeDao.selectByExample(example);
            // Only the code is copied from an existing row; the user id was already set above.
            if (Collections3.isNotEmpty(shareCodeList)) {
                //已经有了分销码
                ShareCodePO shareCode = shareCodeList.get(0);
                result.setShareCode(shareCode.getShareCode());
            } else {
                //生产新的分享码
                UUID uuid = UUID.randomUUID();
                ShareCodePO shareCodePo = new ShareCodePO();
                // A UUID string has 36 characters including four hyphens; removing them leaves 32
                // hex characters.
                shareCodePo.setShareCode(uuid.toString().replaceAll("-", ""));
                shareCodePo.setCompanyId(companyId);
                shareCodePo.setIsAvailable(1);
                shareCodePo.setIsDeleted(0);
                shareCodePo.setVersionNo(0);
                shareCodePo.setRefType(ShareRefEnum.SHARE_REF_DIST.getRefType());
                // Business type 0 with no business value marks a distribution code.
                shareCodePo.setBizType(0);

                //分销比较关键的字段
                shareCodePo.setUserId(userId);
                shareCodePo.setCreateUserid(userId);

                shareCodeDao.insert(shareCodePo);
                //返回创建的分享码
                if(shareCodePo.getId()>0){
                    result.setShareCode(shareCodePo.getShareCode());
                    result.setDistributorId(shareCodePo.getDistributorId());
                    result.setUserId(shareCodePo.getUserId());
                    //关联id
                    result.setRefId(shareCodePo.getBizValue());
                    result.setRefType(shareCodePo.getRefType());
                }
            }
            return result;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020098");
        }
    }

    /**
     * 创建分享码
     */
    @Override
    public ShareCodeOutputDTO createShareCodeWithTx(ShareCodeInfoInputDTO inputDTO) throws ShareException {
        // These checks run outside the try block, so their failures are thrown as they are and not
        // wrapped in "020098".
        GlobalAssert.allNotNull(I18nUtils.translate("缺少必要参数"), inputDTO);
        GlobalAssert.allNotNull(I18nUtils.translate("用户")+"id"+I18nUtils.translate("不能为空"), inputDTO.getUserId());
        ShareCodePO shareCodePoJava = new ShareCodePO();
        // A missing business type falls back to the default share type's value.
        shareCodePoJava.setBizType(inputDTO.getBizType()==null?ShareEnum.getDefaultShareEnum().getBizType():inputDTO.getBizType().getBizType());
        shareCodePoJava.setUserId(inputDTO.getUserId());
        shareCodePoJava.setDistributorId(inputDTO.getDistributorId());
        shareCodePoJava.setBizValue(inputDTO.getBizValue());
        // The company comes from the request context, not from the input, so the same input can
        // give different codes per company.
        shareCodePoJava.setCompanyId(SystemContext.getCompanyId());
        try {
            ShareCodeOutputDTO bean = null;
            // The partly filled PO is passed as the lookup criteria; at this point it holds type,
            // user, distributor, value and company but no code.
            List<ShareCodePO> shareCodePoList = shareCodeDao.getShareCode(shareCodePoJava);
            if(null!=shareCodePoList && shareCodePoList.size()>0){
                bean = new ShareCodeOutputDTO();
                bean.setShareCode(shareCodePoList.get(0).getShareCode());
                bean.setUserId(shareCodePoList.get(0).getUserId());
                bean.setDistributorId(shareCodePoList.get(0).getDistributorId());
                bean.setBizValue(shareCodePoList.get(0).getBizValue());
                // A reused code leaves refId unset, unlike a newly created one.
                bean.setBizType(shareCodePoList.get(0).getBizType());
            }else {
                //生产新的分享码
                UUID uuid = UUID.randomUUID();
                // The row id comes from SEQUtil, while the share code comes from a separate random
                // UUID.
                shareCodePoJava.setId(SEQUtil.getUUID());
                shareCodePoJava.setShareCode(uuid.toString().replaceAll("-", ""));
                shareCodePoJava.setCreateTime(new Date());
                shareCodePoJava.setCreateUserid(inputDTO.getUserId());
                shareCodePoJava.setIsAvailable(1);
                shareCodePoJava.setIsDeleted(0);
                shareCodePoJava.setVersionNo(0);
                Integer row = shareCodeDao.createShareCode(shareCodePoJava);
                // If no row is reported as written, bean stays null and the method returns null.
                if(null!=row && row >0){
                    bean = new ShareCodeOutputDTO();
                    bean.setShareCode(shareCodePoJava.getShareCode());
                    bean.setUserId(shareCodePoJava.getUserId());
                    bean.setDistributorId(shareCodePoJava.getDistributorId());
                    bean.setRefId(shareCodePoJava.getBizValue());
                    bean.setBizValue(shareCodePoJava.getBizValue());
                    bean.setBizType(shareCodePoJava.getBizType());
                }
            }
            return bean;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"020098");
        }
    }
}
