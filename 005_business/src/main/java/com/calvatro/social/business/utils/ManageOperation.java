package com.calvatro.social.business.utils;

/**
 * Kind of operation a manage method checks its input for.
 */
public enum ManageOperation {
    CREATE,
    UPDATE,
    DELETE,
    QUERY,
    /**
     * Query of a single record by its id, as apart from QUERY.
     */
    QUERY_BYID
}
