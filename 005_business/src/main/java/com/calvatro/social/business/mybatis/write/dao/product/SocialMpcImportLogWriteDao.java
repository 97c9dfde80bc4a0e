/*
 * Insert and update of SnsMerchantProductCommentImportLogPO rows, which record comment imports.
 * Each method takes the PO as its only, unnamed argument, so the statements read its properties
 * directly and return an Integer.
 */
package com.calvatro.social.business.mybatis.write.dao.product;

import com.calvatro.social.model.po.product.SnsMerchantProductCommentImportLogPO;

import org.springframework.stereotype.Repository;

@Repository("socialMpcImportLogWriteDao")
public interface SocialMpcImportLogWriteDao {

    /**
     * 插入导入记录
     *
     * @param snsMerchantProductCommentImportLogPO
     * @return
     */
    Integer insertMpcImportLog(SnsMerchantProductCommentImportLogPO snsMerchantProductCommentImportLogPO);

    /**
     * 更新导入记录
     *
     * @param snsMerchantProductCommentImportLogPO
     * @return
     */
    Integer updateMpcImportLog(SnsMerchantProductCommentImportLogPO snsMerchantProductCommentImportLogPO);

}
