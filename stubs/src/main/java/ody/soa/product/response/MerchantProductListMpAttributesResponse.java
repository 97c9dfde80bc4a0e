// Stand-in for the product service's API: response MerchantProductListMpAttributesResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;
import java.util.List;

public class MerchantProductListMpAttributesResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MerchantProductAttNameOutDTO> merchantProductAttNameOutDTOS;

    public List<MerchantProductAttNameOutDTO> getMerchantProductAttNameOutDTOS() {
        return merchantProductAttNameOutDTOS;
    }

    public void setMerchantProductAttNameOutDTOS(List<MerchantProductAttNameOutDTO> merchantProductAttNameOutDTOS) {
        this.merchantProductAttNameOutDTOS = merchantProductAttNameOutDTOS;
    }

    public static class MerchantProductAttNameOutDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private String attName;
        private String attValue;

        public String getAttName() {
            return attName;
        }

        public void setAttName(String attName) {
            this.attName = attName;
        }

        public String getAttValue() {
            return attValue;
        }

        public void setAttValue(String attValue) {
            this.attValue = attValue;
        }
    }
}
