/*
 * Declares a single import of comments for a company id from one input object, returning a list of
 * result objects.
 */
package com.calvatro.social.business.write.manage.product;

import com.calvatro.social.model.vo.input.product.SocialMpCommentImportOutputVO;
import com.calvatro.social.model.vo.input.product.SocialMpCommentImpoutInputVO;

import java.util.List;

public interface SocialMpCommentWriteManage {

    List<SocialMpCommentImportOutputVO> importMpCommentWithTx(Long companyId, SocialMpCommentImpoutInputVO socialMpCommentImpoutInputVO);

   
}
