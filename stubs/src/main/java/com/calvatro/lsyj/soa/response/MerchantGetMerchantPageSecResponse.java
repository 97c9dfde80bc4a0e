// Stand-in for the merchant service's SOA answer: one merchant of a merchant page query.
package com.calvatro.lsyj.soa.response;

import java.io.Serializable;

public class MerchantGetMerchantPageSecResponse implements Serializable {
}
