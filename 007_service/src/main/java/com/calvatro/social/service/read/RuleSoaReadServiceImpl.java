/*
 * Exposes rule lookups over SOA, each built on RuleService.getByType. The gift-card withdrawal
 * charge method builds its lookup key from RuleTypeEnum.GIFT_CARD_SERVICE_CHARGE and reads a
 * decimal out of the rule's JSON param. The generic getByType copies a validated request into a
 * RuleDTO and copies the resulting RuleVO into the response type.
 */
package com.calvatro.social.service.read;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.rule.RuleService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.RuleDTO;
import com.calvatro.social.model.enums.RuleTypeEnum;
import com.calvatro.social.model.vo.RuleVO;
import com.calvatro.social.utils.GlobalAssert;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.social.RuleSoaReadService;
import ody.soa.social.request.RuleSoaGetByTypeRequest;
import ody.soa.social.response.RuleSoaGetByTypeResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@SoaServiceRegister(desc = "规则soa接口",interfaceClass = RuleSoaReadService.class)
@Service("ruleSoaReadService")
public class RuleSoaReadServiceImpl implements RuleSoaReadService {
    @Resource
    private RuleService ruleService;

    @Override
    @SoaMethodRegister(desc = "获取礼品卡提现手续费")
    public OutputDTO<BigDecimal> getGiftCardServiceCharge(InputDTO<Void> request) {
        // The rule is identified by the combination of type, entityType and subType, all taken
        // from the one enum constant.
        RuleDTO param = new RuleDTO();
        param.setType(RuleTypeEnum.GIFT_CARD_SERVICE_CHARGE.getType());
        param.setEntityType(RuleTypeEnum.GIFT_CARD_SERVICE_CHARGE.getEntityType());
        param.setSubType(RuleTypeEnum.GIFT_CARD_SERVICE_CHARGE.getSubType());
        RuleVO rule = ruleService.getByType(param);
        // A charge is returned only when the rule exists, its status is not
        // CommonConstant.INT_FALSE and its param is non-blank. For example, a param of
        // {"value":0.5} yields 0.5, while a missing, disabled or empty rule yields
        // BigDecimal.ZERO.
        if (null != rule && !Objects.equals(rule.getStatus(), CommonConstant.INT_FALSE) && !StringUtils.isBlank(rule.getParam())) {
            BigDecimal charge = JSONObject.parseObject(rule.getParam()).getBigDecimal("value");
            return SoaUtil.resultSucess(charge);
        }
        return SoaUtil.resultSucess(BigDecimal.ZERO);
    }

    @Override
    public OutputDTO<RuleSoaGetByTypeResponse> getByType(InputDTO<RuleSoaGetByTypeRequest> inputDTO) {
        // The checks run in this order, so the first missing piece decides which error message is
        // raised. A request without type, subType or entityType never reaches the rule service.
        GlobalAssert.notNull(inputDTO,SocialErrorCode.PARAM_NULL.getMsg());
        GlobalAssert.notNull(inputDTO.getData(),SocialErrorCode.PARAM_NULL.getMsg());
        GlobalAssert.notNull(inputDTO.getData().getType(),SocialErrorCode.RULE_TYPE_IS_NOT_NULL.getMsg());
        GlobalAssert.notNull(inputDTO.getData().getSubType(),SocialErrorCode.RULE_SUB_TYPE_IS_NOT_NULL.getMsg());
        GlobalAssert.notNull(inputDTO.getData().getEntityType(),SocialErrorCode.RULE_ENTITY_TYPE_IS_NOT_NULL.getMsg());

        // The request's fields are mapped into a RuleDTO by copyTo, and the found rule is then
        // mapped back through copyFrom.
        RuleDTO param = inputDTO.getData().copyTo(RuleDTO.class);
        RuleVO rule = ruleService.getByType(param);
        return SoaUtil.resultSucess(new RuleSoaGetByTypeResponse().copyFrom(rule));
    }


}
