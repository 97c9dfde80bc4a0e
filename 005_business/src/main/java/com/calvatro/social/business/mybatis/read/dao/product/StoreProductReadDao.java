package com.calvatro.social.business.mybatis.read.dao.product;

import org.springframework.stereotype.Repository;

/**
 * Reads the products of stores. StoreProductReadManageImpl holds it but calls no method of it yet.
 */
@Repository("storeProductReadDao")
public interface StoreProductReadDao {
}
