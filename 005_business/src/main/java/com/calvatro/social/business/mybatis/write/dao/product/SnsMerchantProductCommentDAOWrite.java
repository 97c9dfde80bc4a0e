/*
 * Batch insert of merchant product comments. The list is bound under the name poList, which is the
 * name the mapped statement uses to refer to it.
 */
package com.calvatro.social.business.mybatis.write.dao.product;

import com.calvatro.social.model.po.SnsMerchantProductCommentPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("snsMerchantProductCommentDAOWrite")
public interface SnsMerchantProductCommentDAOWrite {

    /**
     * 插入评论数据
     *
     * @param commentList
     * @return
     */
    Integer insertMpComment(@Param("poList") List<SnsMerchantProductCommentPO> commentList);

}
