/*
 * Declares two rule reads: one answers a decimal amount from a request that carries no data
 * (Void), the other a rule chosen by type.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.math.BigDecimal;

import ody.soa.social.request.RuleSoaGetByTypeRequest;
import ody.soa.social.response.RuleSoaGetByTypeResponse;

/**
 * 规则soa接口
 */
public interface RuleSoaReadService {

    /** 获取礼品卡提现手续费 */
    OutputDTO<BigDecimal> getGiftCardServiceCharge(InputDTO<Void> request);

    OutputDTO<RuleSoaGetByTypeResponse> getByType(InputDTO<RuleSoaGetByTypeRequest> inputDTO);
}
