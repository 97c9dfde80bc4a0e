/*
 * Resolves share codes to distributor and sharing data through ShareReadManageSocial and adapts
 * the results into SOA response types. Three methods take the company id from the InputDTO, while
 * getShareInfoByShareCode uses SystemContext. Missing results are reported as error results
 * carrying a message rather than thrown.
 */
package com.calvatro.social.service.read;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.share.read.manage.ShareReadManageSocial;
import com.calvatro.social.model.share.dto.ShareCodeInputDTO;
import com.calvatro.social.model.share.dto.ShareCodeOutputDTO;
import com.calvatro.social.model.share.dto.ShareInfoOutputDTO;
import com.calvatro.social.model.share.vo.ShareCodeVO;
import com.calvatro.social.utils.GlobalAssert;

import ody.soa.social.ShareCodeReadService;
import ody.soa.social.request.ShareCodeGetShareInfoByShareCodeRequest;
import ody.soa.social.request.ShareCodeQueryShareCodeInfoRequest;
import ody.soa.social.response.ShareCodeGetShareInfoByShareCodeResponse;
import ody.soa.social.response.ShareCodeQueryShareCodeInfoResponse;
import ody.soa.social.response.ShareCodeQueryUserByShareCodeResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 接口服务实现类
 */

@SoaServiceRegister(desc = "分享码", interfaceClass = ShareCodeReadService.class)
@Service("shareCodeReadService")
public class ShareCodeReadServiceImpl implements ShareCodeReadService {
    /**
     * Logger used only when the share-info lookup fails.
     */
    private Logger log = LoggerFactory.getLogger(ShareCodeReadServiceImpl.class);
    @Autowired
    private ShareReadManageSocial shareReadManageSocial;

    @Override
    @SoaMethodRegister(desc = "根据分享码获取分销商Id")
    public OutputDTO<Long> queryDistributorByShareCode(InputDTO<String> inputDTO) {
        // The request data is the bare share code string.
        String shareCode = inputDTO.getData();
        Long companyId = inputDTO.getCompanyId();
        ShareCodeVO shareCodeVO = shareReadManageSocial.queryDistributorByShareCode(shareCode, companyId);
        // An unknown share code yields an error result, not an exception.
        if (null != shareCodeVO) {
            return SoaUtil.resultSucess(shareCodeVO.getDistributorId());
        } else {
            return SoaUtil.resultError(" sharecode does not exist! ");
        }
    }

    @Override
    @SoaMethodRegister(desc = "根据分享码获取分销商+用户数据")
    public OutputDTO<ShareCodeQueryUserByShareCodeResponse> queryUserByShareCode(InputDTO<String> inputDTO) {
        // Performs the same lookup as queryDistributorByShareCode but returns the whole
        // ShareCodeVO copied into the response, not just the distributor id.
        String shareCode = inputDTO.getData();
        Long companyId = inputDTO.getCompanyId();
        ShareCodeVO shareCodeVO = shareReadManageSocial.queryDistributorByShareCode(shareCode, companyId);
        if (null != shareCodeVO) {
            return SoaUtil.resultSucess(new ShareCodeQueryUserByShareCodeResponse().copyFrom(shareCodeVO));
        } else {
            return SoaUtil.resultError(" sharecode does not exist! ");
        }
    }

    @Override
    @SoaMethodRegister(desc = "通过shareCode获取分享信息，如亲密付等")
    public OutputDTO<ShareCodeGetShareInfoByShareCodeResponse> getShareInfoByShareCode(InputDTO<ShareCodeGetShareInfoByShareCodeRequest> inputDTO) {
        // These assertions run outside the try block, so their failures propagate to the caller
        // instead of becoming an error result.
        GlobalAssert.notNull(inputDTO, "入参不能为空");
        GlobalAssert.notNull(inputDTO.getData(), "入参不能为空");
        GlobalAssert.notNull(inputDTO.getData().getShareCode(), "分享码不能为空");
        OutputDTO resultDTO = new OutputDTO();
        // The company id here comes from the current SystemContext, not from inputDTO.
        Long companyId = SystemContext.getCompanyId();
        try {
            ShareInfoOutputDTO shareInfoDTO = shareReadManageSocial.queryShareInfoByShareCode(inputDTO.getData().getShareCode(), companyId);
            return SoaUtil.resultSucess(new ShareCodeGetShareInfoByShareCodeResponse().copyFrom(shareInfoDTO));
        } catch (Exception e) {
            // Any exception from the lookup is recorded twice, once through OdyExceptionFactory
            // and once in this class's log, and then returned as an error result with a fixed
            // message.
            OdyExceptionFactory.log(e);
            log.error("查询分享信息失败", e);
            return SoaUtil.resultError("查询分享信息失败");
        }
    }

    @Override
    @SoaMethodRegister(desc = "批量根据分享码获取分销商Id")
    public OutputDTO<PageResponse<ShareCodeQueryShareCodeInfoResponse>> queryShareCodeInfo(InputDTO<ShareCodeQueryShareCodeInfoRequest> inputDTO) {
        // The request is copied into the manager's ShareCodeInputDTO. The page's list is
        // deep-copied into response objects, and its total is carried over so callers can still
        // page.
        PageResult<ShareCodeOutputDTO> pageOutputVo = shareReadManageSocial.queryShareCodeInfo((ShareCodeInputDTO)inputDTO.getData().copyTo(ShareCodeInputDTO.class), inputDTO.getCompanyId());
        if (null != pageOutputVo) {
            return SoaUtil.resultSucess(new PageResponse<>(DeepCopier.copy(pageOutputVo.getListObj(), ShareCodeQueryShareCodeInfoResponse.class)).withTotal(pageOutputVo.getTotal()));
        } else {
            return SoaUtil.resultError(" sharecode does not exist! ");
        }
    }
}
