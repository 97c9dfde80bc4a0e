/*
 * Records one user's operation on a merchant product comment and, when that operation succeeds,
 * credits points to the comment's author. likeOperationWithTx first checks that the comment
 * exists, passed review and is top-level. It then inserts or updates a single operation row keyed
 * by comment, type and user, and updates the comment's up count through the write manager. Only
 * after that does it price the operation with getAddPoint, which asks a remote rule service, and
 * send an account request built by buildUserAccountRequest. The one injected extend mapper is
 * returned by both getCommentExtendMapper and getMapper.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.BaseSelectMapper;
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
public class ProductCommentExtendServiceImpl extends OdyEntityService<SnsMerchantProductCommentExtendPO, SnsMerchantProductCommentExtendVO, PageQueryArgs, QueryArgs, SnsMerchantProductCommentExtendMapper> implements SnsMerchantProductCommentExtendService {


    @Resource
    private SnsMerchantProductCommentExtendMapper commentExtendMapper;

    @Autowired
    private SnsMerchantProductCommentReadManage commentReadManage;

    @Autowired
    private SnsMerchantProductCommentWriteManage commentWriteManage;

    /**
     * A parent id of 0 marks a first-level comment, and only those can be operated on. A null
     * parent id fails the equals test and is rejected too.
     */
    private static final Long ROOT_PARENT_ID = 0L;


    protected SnsMerchantProductCommentExtendMapper getCommentExtendMapper() {
        return this.commentExtendMapper;
    }

    /**
     *  赞操作逻辑
     *  1、根据commentId查找出评论表对应的记录
     *  2、记录不存在、审核未通过或不是一级评论则抛出异常
     *  3、根据userId、type、commentId查找是否已存在操作记录
     *  4、判断是新增记录还是修改记录
     *  5、更新评论表upNum字段
     *  6、根据upNum和配置的规则调用积分增加接口
     *
     */
    @Override
    public void likeOperationWithTx(UserInfo user, SnsMerchantProductCommentExtendDTO snsMerchantProductCommentExtendDTO) throws Exception {
        Long commentId = snsMerchantProductCommentExtendDTO.getCommentId();
        notNull(commentId);
        Long userId = user == null ? null : user.getUserId();
        // A missing user or user id ends the call quietly, with no exception and nothing written.
        if (userId == null) {
            return;
        }

        //查找出评论信息对象
        MpCommentVO mpCommentVO = commentReadManage.getMPCommentById(commentId);
        logger.debug("查询出来的mpCommentVo为:{}", JsonUtils.objectToJsonString(mpCommentVO));
        // A result without an id is handled the same as no comment at all.
        if (mpCommentVO == null || mpCommentVO.getId() == null) {
            throw OdyExceptionFactory.businessException("020133");
        }
        //audit逻辑
        Integer status = mpCommentVO.getCheckFlag();
        // A null check flag, or either of the two manual-review states, rejects the operation. Any
        // other flag value lets it through.
        if (status == null || status.equals(CommentCheckFlagEnum.WAIT_ARTIFICIAL_PASS.getType()) || status.equals(CommentCheckFlagEnum.ARTIFICIAL_NO_PASS.getType())) {
            throw OdyExceptionFactory.businessException("020134");
        }
        Long parentId = mpCommentVO.getParentId();
        if (!ROOT_PARENT_ID.equals(parentId)) {
            throw OdyExceptionFactory.businessException("020135");
        }
        // Only id, status and type are selected, matched on comment, type and user. The insert
        // branch below runs only when no such row exists, so this method keeps one row per user,
        // comment and type.
        SnsMerchantProductCommentExtendPO po = commentExtendMapper.get(new Q("id", "status", "type").eq("commentId", commentId).eq("type", snsMerchantProductCommentExtendDTO.getType()).eq("userId", userId));
        if (po == null) {
            //尚未点过赞，新增一条记录
            SnsMerchantProductCommentExtendPO addPO = BeanUtils.copyProperties(snsMerchantProductCommentExtendDTO, SnsMerchantProductCommentExtendPO.class);
            addPO.setUserId(userId);
            addPO.setCommentId(commentId);
            commentExtendMapper.add(new InsertParam<>(addPO));
        } else {
            // Sending the status the row already holds returns here, before the up count changes
            // or any points are sent. Repeating the same operation changes nothing.
            if (Objects.equals(snsMerchantProductCommentExtendDTO.getStatus(), po.getStatus())) {
                //如果操作状态没有发生变化，则什么都不做
                return;
            }
            commentExtendMapper.updateField(new UF("status", snsMerchantProductCommentExtendDTO.getStatus()).eq("id",po.getId()));
        }

        //更新评论表中的点赞数量
        commentWriteManage.updateUpNumWithTx(snsMerchantProductCommentExtendDTO);

        if (SocialConstants.COMMENT_OPERATION_STATUS_SUCCESS.equals(snsMerchantProductCommentExtendDTO.getStatus())) {
            //只有操作状态为成功才需要送积分
            Integer upNum = mpCommentVO.getUpNum() == null ? 0 : mpCommentVO.getUpNum() + 1;

            BigDecimal point = getAddPoint(upNum);
            // A null or non-positive point value, for example 0 from the matched rule, means no
            // account call is made.
            if (point == null || BigDecimal.ZERO.compareTo(point) >= 0) {
                logger.debug("不需要调发积分接口,评论ID为:{}", mpCommentVO.getId());
                return;
            }
            // The unique identification joins the like prefix, comment id, points and count. For
            // comment 12 with 5 points at count 5 it is the prefix followed by "12_5_5", so the
            // same combination always yields the same key. The points go to the comment's author,
            // not to the user who liked it.
            UserAccountProcessUserAccountRequest userAccountDTO = buildUserAccountRequest(SocialConstants.ProductOperationEnum.LIKE.getUniqueIdentification() + commentId + "_" + point + "_" + upNum, SocialConstants.ProductOperationEnum.LIKE.getPointType(), mpCommentVO.getUserId(), point);
            //调用处理积分接口
            logger.debug("调用UserAccountRemoteService.processUserAccount接口入参为:{}", JsonUtils.objectToJsonString(userAccountDTO));
            try {
                Object response = SoaSdk.invoke(userAccountDTO);
                logger.debug("调用UserAccountRemoteService.processUserAccount接口出参为:{}", JsonUtils.objectToJsonString(response));
            } catch (SoaSdkException.SoaSdkResponseException e) {
                // Only the response code "010123" is swallowed. Every other response error
                // propagates to the caller.
                if (!Objects.equals(e.getCode(), "010123")) {
                    throw e;
                }
            }
        } else {
            logger.debug("不需要送积分");
        }
    }


    @Override
    public BigDecimal getAddPoint(Integer upNum) throws Exception {
        if (upNum == null) {
            return null;
        }
        RuleMatchPointRuleRequest matchRuleDTO = new RuleMatchPointRuleRequest();
        JSONObject param = new JSONObject();
        param.put("likeCount", upNum);
        matchRuleDTO.setParam(param);
        //积分类型
        matchRuleDTO.setType(SocialConstants.OUSER_POINT_TYPE);
        //目标类型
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
     * Builds the account request from the amount, the user as entity, the point ref id constant,
     * the unique key and the process type. It also adds a processDetail JSON holding only the
     * current channel code.
     */
    private UserAccountProcessUserAccountRequest buildUserAccountRequest(String uniqueIdentification, Integer operationType, Long userId, BigDecimal amount) {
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

    protected BaseSelectMapper getMapper() {
        return getCommentExtendMapper();
    }
}
