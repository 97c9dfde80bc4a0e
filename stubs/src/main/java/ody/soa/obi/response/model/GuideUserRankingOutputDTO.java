// Stand-in for the BI service's API: data GuideUserRankingOutputDTO, a part of its requests and responses.
package ody.soa.obi.response.model;

import java.io.Serializable;

import ody.soa.util.PageResponse;

public class GuideUserRankingOutputDTO<T> extends PageResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;
}
