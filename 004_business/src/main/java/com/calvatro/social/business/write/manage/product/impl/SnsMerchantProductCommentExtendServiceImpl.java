/*
 * Records a user's like or unlike on a product comment and, when the operation is a successful
 * like, grants points to the comment's author. likeOperationWithTx first checks the comment: it
 * must exist, must not be waiting for or have failed manual review, and must be top-level. It then
 * inserts or updates the caller's operation record and adjusts the comment's like count through
 * the comment write manage. Finally it asks the rule service for a point amount via getAddPoint
 * and sends an account request built by getInputDTO. Repeating the stored status returns early, so
 * counts and points are not applied twice.
 */
package com.calvatro.social.business.write.manage.product.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.write.dao.product.SnsMerchantProductCommentExtendMapper;
import com.calvatro.social.business.read.manage.SnsMerchantProductCommentReadManage;
import com.calvatro.social.business.write.manage.SnsMerchantProductCommentWriteManage;
import com.calvatro.social.business.write.manage.product.SnsMerchantProductCommentExtendService;
import com.calvatro.social.model.dto.SnsMerchantProductCommentExtendDTO;
import com.calvatro.social.model.enums.CommentCheckFlagEnum;
import com.calvatro.social.model.po.product.SnsMerchantProductCommentExtendPO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.input.product.SnsMerchantProductCommentExtendVO;
import com.calvatro.social.model.vo.sns.MpCommentVO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.crm.request.RuleMatchPointRuleRequest;
import ody.soa.crm.response.RuleMatchPointRuleResponse;
import ody.soa.ouser.request.UserAccountProcessUserAccountRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SnsMerchantProductCommentExtendServiceImpl extends OdyEntityService<
        SnsMerchantProductCommentExtendPO,
        SnsMerchantProductCommentExtendVO,
        PageQueryArgs,
        QueryArgs,
        SnsMerchantProductCommentExtendMapper>
        implements SnsMerchantProductCommentExtendService {



    @Resource
    private SnsMerchantProductCommentExtendMapper mapper;

    @Autowired
    private SnsMerchantProductCommentReadManage commentReadManage;

    @Autowired
    private SnsMerchantProductCommentWriteManage commentWriteManage;


    @Override
    protected SnsMerchantProductCommentExtendMapper getMapper() {
        return mapper;
    }

    /**
     * A parentId of 0 marks a top-level comment; a null parentId also fails the equals check below
     * and is rejected.
     */
    private static final Long PARENT_ID = 0L;

    /**
     * 评论的操作的逻辑记录
     */
    @Override
    public void likeOperationWithTx(UserInfo user, SnsMerchantProductCommentExtendDTO dto) throws Exception {
        Long commentId = dto.getCommentId();
        notNull(commentId);
        // A null user or user id returns silently, so nothing is recorded, counted or rewarded for
        // anonymous calls.
        Long userId = user == null ? null : user.getUserId();

        if (userId == null) {
            return;
        }
        //1.准备判断是否需要给予积分

        //1.1根据评论id,查询评论通过了审批
        //目前只支持通过了审批的评论的“点赞”
        //商家评论,电商平台评论 它们的评论表
        MpCommentVO mpCommentVO = commentReadManage.getMPCommentById(commentId);
        logger.debug("查询出来的mpCommentVo为:{}", JsonUtils.objectToJsonString(mpCommentVO));
        if (mpCommentVO == null || mpCommentVO.getId() == null) {
            //评论不存在
            throw OdyExceptionFactory.businessException("020133");
        }

        Integer status = mpCommentVO.getCheckFlag();
        // A null check flag is treated the same as the two rejected review states; every other
        // flag value is allowed to be liked.
        if (status == null || status.equals(CommentCheckFlagEnum.WAIT_ARTIFICIAL_PASS.getType())
                || status.equals(CommentCheckFlagEnum.ARTIFICIAL_NO_PASS.getType())) {
            //评论没有审批通过
            throw OdyExceptionFactory.businessException("020134");
        }

        Long parentId = mpCommentVO.getParentId();
        if (!PARENT_ID.equals(parentId)) {
            //要点赞的评论必须是主评论
            //商家回复评论，是子评论
            throw OdyExceptionFactory.businessException("020135");
        }

        //2.记录操作
        /*
         *  记录SnsMerchantProductCommentExtendPO
         *  查询之前的点赞历史
         */
        SnsMerchantProductCommentExtendPO po = mapper.get(new Q(new String[]{"id", "status", "type"}).eq("commentId", commentId).eq("type", dto.getType()).eq("userId", userId));
        if (po == null) {
            //添加一条记录
            SnsMerchantProductCommentExtendPO addPO = (SnsMerchantProductCommentExtendPO) BeanUtils.copyProperties(dto, SnsMerchantProductCommentExtendPO.class);
            addPO.setUserId(userId);
            addPO.setCommentId(commentId);
            mapper.add(new InsertParam(addPO));
        } else {
            //之前操作记录的状态，比至此时操作的状态一致，无需操作
            if (Objects.equals(dto.getStatus(), po.getStatus())) {
                // Returning here matters: without it a repeated like would raise the count again
                // and grant points a second time.
                return;
            }

            //修改操作记录
            mapper.updateField(new UF("status", dto.getStatus()).eq("id", po.getId()));
        }
        //3.处理点赞数
        //修改赞数
        commentWriteManage.updateUpNumWithTx(dto);
        //4.处理积分
        if (SocialConstants.COMMENT_OPERATION_STATUS_SUCCESS.equals(dto.getStatus())) {
            //点赞则增加积分,没有确认与修改数据库的upnum,需要使用数据库里的upnum+1，却不是0
            Integer upNum = (mpCommentVO.getUpNum() == null ? 0 : mpCommentVO.getUpNum().intValue()) + 1;
            // The comment was read before the count update, so its upNum is the old value; stored
            // 4 gives likeCount 5 for rule matching.
            BigDecimal point = getAddPoint(upNum);
            // A null, zero or negative point amount means no rule applies, and no account call is
            // made.
            if (point == null || BigDecimal.ZERO.compareTo(point) >= 0) {
                logger.debug("不需要调发积分接口,评论ID为:{}", mpCommentVO.getId());
                return;
            }

            // Points go to the comment's author, not the liker. The key is the LIKE identifier,
            // then commentId, point and upNum joined by underscores, e.g. comment 88, point 10,
            // upNum 5 gives the prefix followed by 88_10_5.
            UserAccountProcessUserAccountRequest userAccountDTO = getInputDTO(SocialConstants.ProductOperationEnum.LIKE.getUniqueIdentification() + commentId + "_" + point + "_" + upNum, SocialConstants.ProductOperationEnum.LIKE.getPointType(), mpCommentVO.getUserId(), point);
            logger.debug("调用UserAccountRemoteService.processUserAccount接口入参为:{}", JsonUtils.objectToJsonString(userAccountDTO));
            try {
                Object response = SoaSdk.invoke(userAccountDTO);
                logger.debug("调用UserAccountRemoteService.processUserAccount接口出参为:{}", JsonUtils.objectToJsonString(response));
            } catch (SoaSdkException.SoaSdkResponseException se) {
                // Only a response error with code 010123 is swallowed; any other response error
                // propagates to the caller.
                if (!Objects.equals(se.getCode(), "010123")) {
                    throw se;
                }
            }

        } else {
            logger.debug("不需要送积分");
        }
    }

    /**
     * 获取需要增加的积分
     */
    @Override
    public BigDecimal getAddPoint(Integer upNum) throws Exception {
        // Sends the like count as the likeCount rule parameter with the fixed point type, entity
        // type and LIKE subtype, and returns the matched point or null when there is no response.
        if (upNum == null) {
            return null;
        }
        RuleMatchPointRuleRequest matchRuleDTO = new RuleMatchPointRuleRequest();
        JSONObject param = new JSONObject();
        param.put("likeCount", upNum);
        matchRuleDTO.setParam(param);
        matchRuleDTO.setType(SocialConstants.OUSER_POINT_TYPE);
        matchRuleDTO.setEntityType(SocialConstants.OUSER_POINT_USER_TYPE);
        matchRuleDTO.setSubType(SocialConstants.ProductOperationEnum.LIKE.getSubType());

        logger.debug("调用RuleRemoteService.matchPointRule入参为:{}", JsonUtils.objectToJsonString(matchRuleDTO));
        RuleMatchPointRuleResponse response = SoaSdk.invoke(matchRuleDTO);

        logger.debug("调用RuleRemoteService.matchPointRule出参为:{}", JsonUtils.objectToJsonString(response));
        if (response == null) {
            return null;
        }

        return response.getPoint();
    }


    /**
     * Builds a point-account request for the given entity and amount, recording the current
     * channel code in processDetail and a fixed relId.
     */
    private UserAccountProcessUserAccountRequest getInputDTO(String uniqueIdentification, Integer operationType, Long userId, BigDecimal amount) {
        UserAccountProcessUserAccountRequest userAccountDTO = new UserAccountProcessUserAccountRequest();
        userAccountDTO.setAmount(amount);
        userAccountDTO.setEntityId(userId);
        Map<String, Object> map = Maps.newHashMap();
        map.put("channelCode", DomainContainer.getChannelCode());
        userAccountDTO.setProcessDetail(new JSONObject(map));
        userAccountDTO.setRelId(SocialConstants.OUSER_POINT_REFID);
        userAccountDTO.setUniqueIdentification(uniqueIdentification);
        userAccountDTO.setProcessType(operationType);
        return userAccountDTO;
    }
}
