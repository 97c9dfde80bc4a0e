/*
 * Bundles a base QueryDTO with a MongoExtensionQueryDTO into one query object. Both start null and
 * are set independently, so either may be null when read.
 */
package com.calvatro.social.model.log.dto;

import golog.model.QueryDTO;

public class MongoQueryDTO {
    private QueryDTO baseQuery;
    private MongoExtensionQueryDTO extensionQuery;

    public QueryDTO getBaseQuery() {
        return baseQuery;
    }

    public void setBaseQuery(QueryDTO baseQuery) {
        this.baseQuery = baseQuery;
    }

    public MongoExtensionQueryDTO getExtensionQuery() {
        return extensionQuery;
    }

    public void setExtensionQuery(MongoExtensionQueryDTO extensionQuery) {
        this.extensionQuery = extensionQuery;
    }
}
