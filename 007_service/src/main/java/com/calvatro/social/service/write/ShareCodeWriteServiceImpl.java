/*
 * Serves share-code operations over RPC. getShareCodeByUserId looks up a user's existing code and
 * creates one only when the lookup returns null. Its distributor step always lands in its
 * fallback, so the lookup uses distributor id -1. getShareCodeByUserAndType goes straight to
 * creation from the request fields, and getShareInfoByCode resolves a code back to its share
 * information. Bad input and ShareException become error results, while other failures during
 * lookup or creation surface as a business exception with code 020098.
 */
package com.calvatro.social.service.write;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.service.ShareCodeService;
import com.calvatro.social.business.share.exception.ShareException;
import com.calvatro.social.business.share.read.manage.ShareReadManageSocial;
import com.calvatro.social.business.share.write.manage.ShareWriteManageSocial;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.remote.other.dto.DistributorDTO;
import com.calvatro.social.model.share.dto.ShareCodeInfoInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.vo.ShareCodeVO;

import javax.annotation.Resource;

import ody.soa.social.ShareCodeWriteService;
import ody.soa.social.request.ShareCodeGetShareCodeByUserAndTypeRequest;
import ody.soa.social.response.ShareCodeGetShareCodeByUserAndTypeResponse;
import ody.soa.social.response.ShareCodeGetShareCodeByUserIdResponse;
import ody.soa.social.response.ShareCodeGetShareInfoByCodeResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分享码写入服务
 */
@Service("shareCodeWriteSerivce")
@SoaServiceRegister(desc = "分享码写服务", interfaceClass = ShareCodeWriteService.class)
public class ShareCodeWriteServiceImpl implements ShareCodeWriteService {
    private static final Logger log = LoggerFactory.getLogger(ShareCodeWriteServiceImpl.class);

    /**
     * Creation goes through the write manager and per-user lookup through the read manager, while
     * code-to-info resolution uses shareCodeService.
     */
    @Autowired
    private ShareWriteManageSocial shareWriteManageSocial;
    @Autowired
    private ShareReadManageSocial shareReadManageSocial;

    @Resource
    public ShareCodeService shareCodeService;


    @SoaMethodRegister(desc = " 据用户id获取分享码")
    @Override
    public OutputDTO<ShareCodeGetShareCodeByUserIdResponse> getShareCodeByUserId(InputDTO<Long> param) {
        // A missing user id or company id yields an error result whose message includes the
        // serialized request.
        if (CommonUtil.hasNull(param, param.getData(), param.getCompanyId())) {
            log.warn("getShareCodeByUserId param is null, param {}", JSON.toJSONString(param));
            return SoaUtil.resultError("getShareCodeByUserId param is null, param : " + JSON.toJSONString(param));
        }
        // 1.查询分销商
        Long userId = param.getData();
        try {
            DistributorDTO distributorDTO = null;
            Long distributorId = null;
            // This block always throws, so the catch always runs: it logs the exception and sets
            // distributorId to -1, the value passed to the share-code lookup below.
            try {
                throw new com.amazonaws.services.kms.model.UnsupportedOperationException("业务不再支持");
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                log.warn("can't find distributorDTO by user {}", userId);

                distributorId = -1L;
            }
            ShareCodeVO shareCodeVO;
            // Any exception from lookup or creation, ShareException included, is caught here and
            // rethrown as a business exception with code 020098.
            try {
                // 2.查询分享码
                shareCodeVO = shareReadManageSocial.geShareCodeByUserId(distributorId, userId, param.getCompanyId());
                // An existing code is returned as found; a new one is created for the user and
                // company only when the lookup yields null.
                if (null != shareCodeVO) {
                    return SoaUtil.resultSucess(new ShareCodeGetShareCodeByUserIdResponse().copyFrom(shareCodeVO));
                }
                // 3.创建分享码
                shareCodeVO = shareWriteManageSocial.createShareCodeWithTx(userId, param.getCompanyId());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                log.error("create share code failed, userId {}, companyId {}", param.getData(), param.getCompanyId(), e);
                throw OdyExceptionFactory.businessException(e, "020098");
            }
            // A newly created code goes through the same response conversion as a found one, so
            // both paths return the same shape.
            return SoaUtil.resultSucess(new ShareCodeGetShareCodeByUserIdResponse().copyFrom(shareCodeVO));
        } catch (ShareException e) {
            OdyExceptionFactory.log(e);
            log.error("*** getShareCodeByUserId is error, userId {}", param.getData(), e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    /**
     * Always throws a business exception with code 020154 and never reads its arguments.
     */
    private ShareCodeVO getShareCodeByUserId(Long userId, Long companyId) {
        throw OdyExceptionFactory.businessException("020154");
    }

    @SoaMethodRegister(desc = " 据用户id和类型获取分享码")
    @Override
    public OutputDTO<ShareCodeGetShareCodeByUserAndTypeResponse> getShareCodeByUserAndType(InputDTO<ShareCodeGetShareCodeByUserAndTypeRequest> param) {
        // 1.参数校验
        if (CommonUtil.hasNull(param, param.getData(), param.getCompanyId())) {
            log.error("getShareCodeByUserAndType param is null, param {}", JSON.toJSONString(param));
            return SoaUtil.resultError("getShareCodeByUserAndType param is null, param : " + JSON.toJSONString(param));
        }

        // There is no lookup here: each call goes to creation with the request copied into a
        // ShareCodeInfoInputDTO. Only ShareException becomes an error result; anything else
        // propagates to the caller.
        try {
            // 2.创建分享码
            ShareCodeOutputDTO shareCodeOutputDTO =
                    shareWriteManageSocial.createShareCodeWithTx(param.getData().copyTo(ShareCodeInfoInputDTO.class));
            return SoaUtil.resultSucess(new ShareCodeGetShareCodeByUserAndTypeResponse().copyFrom(shareCodeOutputDTO));
        } catch (ShareException e) {
            OdyExceptionFactory.log(e);
            log.error("*** getShareCodeByUserAndType is error", e);
            return SoaUtil.resultError(e.getMessage());
        }
    }

    @SoaMethodRegister(desc = "根据分享码获得分享信息")
    @Override
    public OutputDTO<ShareCodeGetShareInfoByCodeResponse> getShareInfoByCode(InputDTO<String> param) {
        // A null request, or a code that is null, empty or only whitespace, gets the "share code
        // must not be empty" error. A code with no match gets the "no share information" error.
        if(param != null && !StringUtils.isBlank(param.getData())) {
            // The lookup returns a ShareCodeVO from a different package than the one used above,
            // hence the fully qualified name.
            com.calvatro.social.model.vo.ShareCodeVO vo = shareCodeService.getShareInfoByShareCode(param.getData());
            if(vo == null){
                return SoaUtil.resultError("没有相应分享信息");
            }
            return SoaUtil.resultSucess(new ShareCodeGetShareInfoByCodeResponse().copyFrom(vo));
        } else {
            return SoaUtil.resultError("分享码不能为空");
        }
    }

}
