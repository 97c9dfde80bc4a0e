// Stand-in for the product service's API: request StockListMulStoreAvailableStockNumByParamRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.request.model.StockListMulStoreAvailableStockNumByParamDTO;
import ody.soa.product.response.StockListMulStoreAvailableStockNumByParamResponse;

public class StockListMulStoreAvailableStockNumByParamRequest implements SoaSdkRequest.Typed<Object, List<StockListMulStoreAvailableStockNumByParamResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<StockListMulStoreAvailableStockNumByParamDTO> value;

    public List<StockListMulStoreAvailableStockNumByParamDTO> getValue() {
        return value;
    }

    public StockListMulStoreAvailableStockNumByParamRequest setValue(List<StockListMulStoreAvailableStockNumByParamDTO> value) {
        this.value = value;
        return this;
    }
}
