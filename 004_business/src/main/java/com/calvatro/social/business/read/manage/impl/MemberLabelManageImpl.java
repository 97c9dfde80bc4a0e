/*
 * Wraps CRM and promotion remote services for internal-purchase member labels. It covers three
 * operations: looking up a user's labels, fetching a purchase identity's details, and binding a
 * user to an identity. Each method puts a request object into an InputDTO before making the remote
 * call. Identity ids arrive as Base64 text whose decoded UTF-8 content must be a decimal number,
 * which is parsed into the Long the services expect. Identity details combine the CRM label record
 * with a lowest-discount value. That value comes from the promotion service, using the same
 * request.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.project.exception.VisibleException;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.read.manage.MemberLabelManage;
import com.calvatro.social.model.remote.member.MemberLableInfoDTO;
import com.calvatro.social.model.remote.member.MemberUserGetDetailDTO;
import com.calvatro.social.model.remote.member.UserLableDTO;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.request.MemberLabelDetailRequest;
import ody.soa.crm.request.MemberUserAddRequest;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.response.MemberLabelDetailResponse;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.promotion.InternalPurchaseMemberRead;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class MemberLabelManageImpl implements MemberLabelManage {

    /**
     * crm 远程服务
     */
    @Resource
    private MemberLabelUserService memberLabelUserService;

    /**
     * 促销 远程服务
     */
    @Resource
    private InternalPurchaseMemberRead internalPurchaseMemberRead;

    /**
     * 获取内购用户详情信息
     *
     * @param labeType 用户标签类型
     * @param userId   用户id
     * @return
     */
    @Override
    public List<MemberUserGetDetailDTO> getMemberUserDetailById(Integer labeType, Long userId) {
        InputDTO<MemberUserGetDetailRequest> inputMemberDTO = new InputDTO<>();
        MemberUserGetDetailRequest memberUserGetDetailRequest = new MemberUserGetDetailRequest();
        memberUserGetDetailRequest.setUserId(userId);
        memberUserGetDetailRequest.setLabeType(labeType);
        inputMemberDTO.setData(memberUserGetDetailRequest);
        // The remote result's data list is mapped element by element through
        // convertMemberUserGetDetailDTO.
        OutputDTO<List<MemberUserGetDetailResponse>> outputDTO = memberLabelUserService.getDetailById(inputMemberDTO);
        List<MemberUserGetDetailResponse> data = outputDTO.getData();
        // An empty or null data list yields a new empty list, so callers never receive null from
        // this method.
        if (CollectionUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        return data.stream().map(MemberLabelManageImpl::convertMemberUserGetDetailDTO).collect(Collectors.toList());
    }

    /**
     * 获取内购身份详情
     *
     * @param purchaseIdenty 内购身份id
     * @param jkAppId        小程序来源
     * @return
     */
    @Override
    public MemberLableInfoDTO getPurchaseIdentyInfo(String purchaseIdenty, String jkAppId) {
        MemberLableInfoDTO memberLableInfoDTO = new MemberLableInfoDTO();
        InputDTO<MemberLabelDetailRequest> inputMemberDTO = new InputDTO<>();
        MemberLabelDetailRequest memberLabelDetailRequest = new MemberLabelDetailRequest();
        memberLabelDetailRequest.setMemberLabelId(purchaseIdenty);
        // The raw Base64 text is sent as the label id, and its decoded numeric form is sent as the
        // identity id. For example, if the text decodes to the characters 42, the identity id is
        // 42. Malformed Base64 or decoded text that is not a number throws before any remote call
        // is made.
        Long memberLabelId = Long.valueOf(new String(Base64.getDecoder().decode(purchaseIdenty), StandardCharsets.UTF_8));
        memberLabelDetailRequest.setMemberIndentyId(memberLabelId);
        // A blank app id leaves the platform null. Any other value must parse as an int, or a
        // NumberFormatException is thrown.
        Integer platform = StringUtils.isBlank(jkAppId) ? null : Integer.valueOf(Integer.parseInt(jkAppId));
        memberLabelDetailRequest.setPlatform(platform);
        inputMemberDTO.setData(memberLabelDetailRequest);
        OutputDTO<MemberLabelDetailResponse> memberLabelDetail = memberLabelUserService.getMemberLabelDetail(inputMemberDTO);
        MemberLabelDetailResponse data = memberLabelDetail.getData();
        // A missing label detail stops the method with a user-visible error, and the discount
        // lookup is skipped.
        if (data == null) {
            throw new VisibleException("内购身份不存在");
        }
        BeanUtils.copyProperties(data, memberLableInfoDTO);
        // The promotion service receives the same InputDTO built for the CRM call. The discount
        // set next replaces any discount value that copyProperties may have copied from the CRM
        // response.
        OutputDTO<BigDecimal> internalIdentyLowDiscount = internalPurchaseMemberRead.getInternalIdentyLowDiscount(inputMemberDTO);
        BigDecimal discount = internalIdentyLowDiscount.getData();
        memberLableInfoDTO.setDiscount(discount);
        return memberLableInfoDTO;
    }

    /**
     * 绑定内购身份
     *
     * @param userLableDTO 用户标签信息
     */
    @Override
    public void bindPurchaseIdentity(UserLableDTO userLableDTO) {
        InputDTO<MemberUserAddRequest> inputDTO = new InputDTO<>();
        MemberUserAddRequest memberUserAddRequest = new MemberUserAddRequest();
        memberUserAddRequest.setUserId(userLableDTO.getUserId());
        // The label id is decoded the same way as in getPurchaseIdentyInfo: Base64 text to UTF-8
        // digits, then to a Long. Invalid input throws before add is called.
        Long memberLabelId = Long.valueOf(new String(Base64.getDecoder().decode(userLableDTO.getMemberLabelId()), StandardCharsets.UTF_8));
        memberUserAddRequest.setMemberLabelId(memberLabelId);
        memberUserAddRequest.setLabeType(userLableDTO.getLabeType());
        inputDTO.setData(memberUserAddRequest);
        // The OutputDTO returned by add is discarded, so this method reports no outcome from the
        // remote service.
        memberLabelUserService.add(inputDTO);
    }

    /**
     * A null response still produces a DTO, with every field left unset. Because of this, the
     * mapped list always has the same length as the remote list.
     */
    public static MemberUserGetDetailDTO convertMemberUserGetDetailDTO(MemberUserGetDetailResponse dto) {
        MemberUserGetDetailDTO memberUserGetDetailDTO = new MemberUserGetDetailDTO();
        Optional.ofNullable(dto).ifPresent(p -> {
            memberUserGetDetailDTO.setId(p.getId());
            memberUserGetDetailDTO.setLabelName(p.getLabelName());
            memberUserGetDetailDTO.setDescription(p.getDescription());
            memberUserGetDetailDTO.setEffectDeadline(p.getEffectDeadline());
            memberUserGetDetailDTO.setEffectTime(p.getEffectTime());
            memberUserGetDetailDTO.setEffectUnit(p.getEffectUnit());
            memberUserGetDetailDTO.setLabeType(p.getLabeType());
        });
        return memberUserGetDetailDTO;
    }
}
