/*
 * Declares the product-comment mapper that Spring registers as a repository. The interface has no
 * bodies: at runtime MyBatis backs it with a proxy that runs the mapped statement bound to each
 * method name, so the SQL and result mapping live outside this code. The first block is the
 * generated CRUD set over SnsMerchantProductCommentPO and its Example criteria object. The
 * remaining methods take Ext, PO-ext or DTO inputs to count, list and update comments, their
 * add-on comments, replies and commenting users. Several list queries have a count twin that takes
 * the same input, so one filter object can drive both a page and its total.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.SnsMerchantProductComment;
import com.calvatro.social.model.dto.SnsMerchantProductCommentExtendDTO;
import com.calvatro.social.model.dto.comment.CommentReplyDTO;
import com.calvatro.social.model.example.SnsMerchantProductCommentPOExample;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.po.product.ext.SnsMerchantProductCommentPOExt;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/***
 * 描述：商品评论
 **/
@Repository
public interface SnsMerchantProductCommentDao {
    /**
     * Counts the rows matching the criteria built into the Example without loading them. Pass the
     * same Example to selectByExample to get a total alongside the list.
     */
    long countByExample(SnsMerchantProductCommentPOExample example);

    int deleteByExample(SnsMerchantProductCommentPOExample example);

    /**
     * Returns the affected-row count, so 0 means no comment had that id; it is not an error.
     */
    int deleteByPrimaryKey(Long id);

    int insert(SnsMerchantProductCommentPO record);

    /**
     * Returns long where insert returns int. When this is mapped as an insert, MyBatis gives the
     * affected-row count here, not a generated id.
     */
    long insertSelective(SnsMerchantProductCommentPO record);

    List<SnsMerchantProductCommentPO> selectByExample(SnsMerchantProductCommentPOExample example);

    /**
     * Runs as a single-row select: it returns null when no row matches, and MyBatis throws
     * TooManyResultsException if more than one does.
     */
    SnsMerchantProductCommentPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsMerchantProductCommentPO record, @Param("example") SnsMerchantProductCommentPOExample example);

    int updateByExample(@Param("record") SnsMerchantProductCommentPO record, @Param("example") SnsMerchantProductCommentPOExample example);

    int updateByPrimaryKeySelective(SnsMerchantProductCommentPO record);

    int updateByPrimaryKey(SnsMerchantProductCommentPO record);

    /**
     * Returns Integer, so a caller that unboxes it must allow for null, which MyBatis returns when
     * the statement yields no row.
     */
    Integer getCountForMPCommentReview(SnsMerchantProductCommentExt po);

    List<SnsMerchantProductCommentExt> queryTemplateList(SnsMerchantProductCommentExt input);

    /**
     * Takes the same Ext type as getCountForMPComment, so one filled-in input can fetch a page and
     * its total.
     */
    List<SnsMerchantProductCommentExt> queryMPCommentList(SnsMerchantProductCommentExt input);

    Integer getCountForMPComment(SnsMerchantProductCommentExt input);

    List<SnsMerchantProductCommentExt> queryAddMPCommentList(SnsMerchantProductCommentExt input);

    /**
     * Single-row lookup by comment id: null when nothing matches, and TooManyResultsException when
     * the statement yields more than one row.
     */
    SnsMerchantProductCommentExt queryCommentWithPic(Long mpCommentId);

    /**
     * 返回商品评论信息
     */
    SnsMerchantProductCommentExt getProductCommentById(Long id);

    /**
     * Takes the order item id as a String, while getMPCommentPOListBySoItemIds takes Long ids, so
     * a caller holding a Long must convert it first. The Integer result is null when no row comes
     * back.
     */
    Integer queryIsRated(String soItemId);

    /**
     * If this is mapped as an update, MyBatis turns the affected-row count into true when at least
     * one row changed and false when none did.
     */
    Boolean updateCommentByfilterArgs(SnsMerchantProductCommentExt input);

    Integer getCountAddMPComment(SnsMerchantProductCommentExt po);

    /**
     * MyBatis returns an empty list, not null, when no child rows match.
     */
    List<SnsMerchantProductCommentExt> queryChildComment(Long commentId);

    /**
     * 获取商品评论数量
     * @param mpIds
     * @param companyId
     * @param type 参考 MerchantProductCommentEnum
     * @return
     * @throws Exception
     */
    @MapKey("mpId")
    Map<Long,SnsMerchantProductComment> queryMapSnsMerchantProductCommentNum(List<Long>mpIds,Long companyId,Integer type) throws Exception;

    /**
     * 通过订单项IDLIST  获取评论列表
     * @param userId
     * @param soItemIds
     * @param companyId
     * @param channelCode
     * @return
     */
    List<SnsMerchantProductCommentPOExt> getMPCommentPOListBySoItemIds(@Param("userId") Long userId,@Param("soItemIds") List<Long> soItemIds, @Param("companyId") Long companyId, @Param("channelCode") String channelCode);
    /**
     * 通过添加评论ID 获取添加评论
     * @param commentId
     * @param companyId
     * @return
     */
    List<SnsMerchantProductCommentPOExt> getAddMPCommnet(@Param("id") Long commentId, @Param("companyId") Long companyId);

    /**
     * 通过第三方评论IDLIST  获取评论列表
     * @param thirdCommentIds
     * @return
     */
    List<SnsMerchantProductCommentPOExt> getMPCommentPOListByThirdCommentIds(@Param("companyId") Long companyId, @Param("thirdCommentIds") List<String> thirdCommentIds);

    /**
     * 通过用户ID和时间 或者 商品MPId和时间 获取评论列表
     * @param po
     * @return
     */
    List<SnsMerchantProductCommentPOExt> getMPCommentPOListByUserId(SnsMerchantProductCommentPOExt po);

    /**
     * 通过用户ID和时间 或者 商品MPId和时间 获取评论总条数
     * @param po
     * @return
     */
    Integer getMPCommentPOCountByUserId(SnsMerchantProductCommentPOExt po);

    /**
     * 累计可修改评论数
     * @param companyId
     * @param userId
     * @return
     */
    Integer getMpCommentCountCanEdit(@Param("companyId") Long companyId, @Param("userId") Long userId);

    /**
     * 获取商品的评论用户数目
     * @param mpId
     * @param goodRateOnly
     * @return
     */
    Integer getCommentUserCount(@Param("mpId") Long mpId, @Param("goodRateOnly") boolean goodRateOnly,
                                @Param("companyId") Long companyId, @Param("channelCode") String channelCode);

    /**
     * 根据条件分页查询评论的用户UserId
     * @param mpId
     * @param goodRateOnly
     * @param start
     * @param pageSize
     * @return
     */
    List<Long> getCommentUserList(@Param("mpId")Long mpId,@Param("goodRateOnly") boolean goodRateOnly,
                                  @Param("start") int start,@Param("pageSize") int pageSize,
                                  @Param("companyId") Long companyId, @Param("channelCode") String channelCode);

    /**
     * 查询用户指定商品的评价
     * @param mpId
     * @param userId
     * @return
     */
    Integer getCommentUserRate(@Param("mpId")Long mpId,@Param("userId")Long userId,@Param("companyId") Long companyId);

    /**
     * 查询用户商品评论,带有前端过滤
     * @param userId
     * @param commentId
     * @return
     */
    SnsMerchantProductCommentExt  getMPCommentById(@Param("userId")Long userId,@Param("id") long commentId,@Param("companyId") Long companyId);
    /**
     * Returns void, so the affected-row count is dropped and the caller cannot tell whether any
     * row changed.
     */
    void updateUpNum(SnsMerchantProductCommentExtendDTO snsMerchantProductCommentExtendDTO);

    /**
     * 批量设置商品评论的isCommentatorSee
     * @param userId
     * @param companyId
     * @param commentIdList
     * @param isCommentatorSee
     * @param opName
     * @return
     */
    boolean batchSetIsCommentatorSee(@Param("userId") Long userId,@Param("companyId") Long companyId,
                                     @Param("ids") List<Long> commentIdList,
                                     @Param("isCommentatorSee")Integer isCommentatorSee,
                                     @Param("operationName") String opName);

    /**
     * 批量获取商品评论的回复内容
     * @param commentIdList
     * @return
     */
    List<CommentReplyDTO> listReplyByCommentIds(@Param("commentIds") List<Long> commentIdList);
}
