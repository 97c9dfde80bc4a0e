/*
 * Declares writes of rating entries for a comment id from a list of input records: a combined
 * insert-or-update, plus separate insert and update calls, each returning an Integer.
 */
package com.calvatro.social.business.write.manage.product;

import com.calvatro.social.model.vo.input.product.SocialMpCommentInfoInputVO;

import java.util.List;

public interface SocialMpCommentRatingWriteManage {

    Integer insertOrUpdateMpcRating(Long commentId, List<SocialMpCommentInfoInputVO> ratingInputdata);

    Integer insertMpcRatingWithTx(Long id, List<SocialMpCommentInfoInputVO> socialMpCommentInfoInputVOList);

    Integer updateMpcRatingWithTx(Long id, List<SocialMpCommentInfoInputVO> socialMpCommentInfoInputVOList);

    
}
