// Stand-in for the promotion service's API: the service interface InternalPurchaseMemberRead (the service is not part of this project).
package ody.soa.promotion;

import java.math.BigDecimal;
import java.util.List;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.crm.request.MemberLabelDetailRequest;
import ody.soa.promotion.request.InternalPurchaseMemberMpidsRequest;
import ody.soa.promotion.request.InternalPurchasePriceListRequest;
import ody.soa.promotion.response.InternalPurchaseMemberResponse;
import ody.soa.promotion.response.InternalPurchasePriceResponse;

public interface InternalPurchaseMemberRead {

    OutputDTO<BigDecimal> getInternalIdentyLowDiscount(InputDTO<MemberLabelDetailRequest> inputDTO);

    OutputDTO<List<InternalPurchaseMemberResponse>> getInternalPurchaseMpIds(InputDTO<InternalPurchaseMemberMpidsRequest> inputDTO);

    OutputDTO<InternalPurchasePriceResponse> getInternalPurchasePrice(InputDTO<InternalPurchasePriceListRequest> inputDTO);
}
