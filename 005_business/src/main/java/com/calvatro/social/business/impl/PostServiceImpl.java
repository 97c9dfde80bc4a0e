/*
 * Implements the post service on top of PostMapper and the generic OdyEntityService helpers.
 * Create and update check required fields and screen title and content for sensitive words before
 * writing. Reads pull attachments and topic links through sibling services and merge them into the
 * view objects by post id, using one batched query per kind. Other operations toggle top and
 * status, audit batches, adjust counters through the mapper, and count posts. Create and audit
 * publish one search-index update message per post id after their writes.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.sms.mp.util.ProduceUtil;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.dao.PostMapper;
import com.calvatro.social.business.service.PostAttachService;
import com.calvatro.social.business.service.PostExtendService;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.business.service.PostTopicRelationService;
import com.calvatro.social.business.service.PostTopicService;
import com.calvatro.social.business.utils.SensitiveWord.SensitivewordFilter;
import com.calvatro.social.business.utils.Utilities;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.constants.PostConstant;
import com.calvatro.social.model.dto.PostAuditDTO;
import com.calvatro.social.model.dto.PostDTO;
import com.calvatro.social.model.dto.PostExtendDTO;
import com.calvatro.social.model.dto.PostRelationTopicDTO;
import com.calvatro.social.model.dto.UserAllPostNumDTO;
import com.calvatro.social.model.dto.UserPostIsLikeDTO;
import com.calvatro.social.model.dto.comment.input.SensitiveWordMatchType;
import com.calvatro.social.model.enums.ProducerMqTopicEnum;
import com.calvatro.social.model.enums.SocialUpdateType;
import com.calvatro.social.model.po.PostExtendPO;
import com.calvatro.social.model.po.PostPO;
import com.calvatro.social.model.remote.other.dto.SocialUpdateMessage;
import com.calvatro.social.model.vo.PostAttachResponseVO;
import com.calvatro.social.model.vo.PostAttachVO;
import com.calvatro.social.model.vo.PostCountVO;
import com.calvatro.social.model.vo.PostTopicRelationVO;
import com.calvatro.social.model.vo.PostTopicVO;
import com.calvatro.social.model.vo.PostVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.UserAllPostNumVO;
import com.calvatro.social.model.vo.UserPostLikeVO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PostServiceImpl extends OdyEntityService<PostPO, PostVO, PageQueryArgs, QueryArgs, PostMapper>
        implements PostService {
    /**
     * Used directly for the custom queries (paged lists, counts, counter updates), and also
     * returned by getMapper.
     */
    @Resource
    private PostMapper postMapper;

    public PostMapper getPostMapper() {
        return postMapper;
    }

    @Resource
    private PostAttachService postAttachService;

    @Resource
    private PostExtendService postExtendService;

    @Resource
    private PostTopicService postTopicService;

    @Resource
    private PostTopicRelationService postTopicRelationService;

    /**
     * Screens title and content in create and update; a non-empty result set means a hit.
     */
    @Resource
    private SensitivewordFilter sensitiveWordFilter;


    /**
     * Only sendSearchUpdateMessage logs through this logger; the paged-list and count methods use
     * the inherited logger field.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PostServiceImpl.class);

    /**
     * Validates the DTO and copies it into a PO with the four counters set to the default. It
     * screens the text, inserts the post, then adds attachments, topic links and a search message.
     * Returns the new id.
     */
    @Override
    public Long createPostWithTx(PostDTO dto) throws Exception {

        // Validation runs before any write, so a blank title or content fails with nothing stored.
        validatePost(dto);

        PostPO po = BeanUtils.copyProperties(dto, PostPO.class);
        // The counters are set after the copy, so a new post starts from the default value
        // whatever the DTO held.
        po.setCommentCount(SocialConstants.POST_DEFAULT_VALUE);
        po.setShareCount(SocialConstants.POST_DEFAULT_VALUE);
        po.setLikeCount(SocialConstants.POST_DEFAULT_VALUE);
        po.setCollectionCount(SocialConstants.POST_DEFAULT_VALUE);

        Set<String> sensitiveTitle = sensitiveWordFilter.getSensitiveWord(dto.getTitle(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());
        Set<String> sensitiveContent = sensitiveWordFilter.getSensitiveWord(dto.getContent(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());

        if (!sensitiveTitle.isEmpty() || !sensitiveContent.isEmpty()) {
            // A hit on a type-1 post rejects the call with 020605. Any other type is stored with
            // audit status 1 and a fixed remark, which postCount reports as waiting.
            if (dto.getType().equals(PostConstant.POST_TYPE_1)) {
                throw OdyExceptionFactory.businessException("020605");
            }
            po.setAuditStatus(PostConstant.POST_AUDIT_STATUS_1);
            po.setRemarks("用户发帖内含违规信息，请检查！");
        }

        // The insert must come first because the attachment and topic steps both need the
        // generated id.
        Long id = (Long) addWithTx(po);

        postAttachService.batchCreateAttachWithTx(id, dto.getAttachs());

        // Topic links are made only for type-2 posts that have a non-empty topicIds list; other
        // types ignore topicIds.
        if (dto.getType().equals(PostConstant.POST_TYPE_2) && CollectionUtils.isNotEmpty(dto.getTopicIds())) {
            PostRelationTopicDTO postRelationTopicDTO = new PostRelationTopicDTO();
            postRelationTopicDTO.setPostId(id);
            postRelationTopicDTO.setTopicIds(dto.getTopicIds());
            postTopicService.addRelationTopicWithTx(postRelationTopicDTO);
        }

        // The message goes out last, after the post, attachments and topic links are all written.
        sendSearchUpdateMessage(id);

        return id;
    }

    /**
     * Updates only title, content, showStyle and channelCode, plus replaces attachments. Audit
     * status is set to 1 with a remark when sensitive words are found. Counters are untouched,
     * and no search message is sent here.
     */
    @Override
    public void updatePostWithTx(PostDTO dto) throws Exception {

        validatePost(dto);

        // The existence check runs before screening and writing, so an unknown id fails with
        // 020617 and leaves nothing changed.
        fieldNotNull(dto, "id");
        checkPostExists(dto.getId());

        Set<String> sensitiveTitle = sensitiveWordFilter.getSensitiveWord(dto.getTitle(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());
        Set<String> sensitiveContent = sensitiveWordFilter.getSensitiveWord(dto.getContent(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());
        boolean sensitiveHit = !sensitiveTitle.isEmpty() || !sensitiveContent.isEmpty();
        // Calling equals on the constant means a null type skips the rejection instead of failing.
        if (sensitiveHit && PostConstant.POST_TYPE_1.equals(dto.getType())) {
            throw OdyExceptionFactory.businessException("020605");
        }

        updateFieldsWithTx(dto, "id", "title", "content", "showStyle", "channelCode");

        // Audit status is written only on a hit. A clean update leaves the stored status and
        // remark as they were.
        if (sensitiveHit) {
            updateFieldsByParamWithTx(new UpdateFieldParam("auditStatus", PostConstant.POST_AUDIT_STATUS_1, "remarks", "用户发帖内含违规信息，请检查！")
                    .in("id", Lists.newArrayList(dto.getId())));
        }

        postAttachService.batchUpdateAttachWithTx(dto.getId(), dto.getAttachs());
    }

    /**
     * Rejects a null DTO, a blank title, content or channel code, or a null showStyle, each with
     * its own business error code. Create and update both call it first.
     */
    private void validatePost(PostDTO dto) throws Exception {
        notNull(dto);

        if (StringUtils.isBlank(dto.getTitle())) {
            throw OdyExceptionFactory.businessException("020618");
        }

        if (StringUtils.isBlank(dto.getContent())) {
            throw OdyExceptionFactory.businessException("020619");
        }

        if (dto.getShowStyle() == null) {
            throw OdyExceptionFactory.businessException("020619");
        }

        if (StringUtils.isBlank(dto.getChannelCode())) {
            throw OdyExceptionFactory.businessException("020620");
        }
    }

    /**
     * Loads one post by id and fails with 020617 when it is absent. It then adds the post's
     * attachments and, if any topic relations exist, the full topic records.
     */
    @Override
    public PostVO getPostInfo(PostDTO dto, UserInfo user) throws Exception {
        notNull(dto);
        fieldNotNull(dto, "id");
        Long postId = dto.getId();
        PostPO po = postMapper.getForEntity(new EQ(PostPO.class)
                .selectAll()
                .eq("id", postId));

        if (po == null) throw OdyExceptionFactory.businessException("020617");

        PostVO vo = BeanUtils.copyProperties(po, PostVO.class);

        final List<Long> postIdList = Lists.newArrayList(postId);

        Map<Long, List<PostAttachResponseVO>> attachMap;
        // The map is built for this single id. A missing key means the post has no attachments, so
        // attachDTOList keeps whatever the copy put there.
        if ((attachMap = buildAttachMap(postIdList)).containsKey(vo.getId())) {
            vo.setAttachDTOList(attachMap.get(vo.getId()));
        }

        List<PostTopicRelationVO> topicRelation = postTopicRelationService.list(new Q(
                new String[]{"id", "postId", "topicId"})
                .eq("postId", postId));

        // With no relations the VO is returned without postTopicList being set.
        if (CollectionUtils.isEmpty(topicRelation)) return vo;

        List<Long> topicIds = topicRelation.stream().map(PostTopicRelationVO::getTopicId).collect(Collectors.toList());

        List<PostTopicVO> topicInfo = postTopicService.list(new Q().in("id", topicIds).selectAll());
        vo.setPostTopicList(topicInfo);
        return vo;
    }

    /**
     * Decorates each post in place. It sets the like and collection flags for a logged-in user,
     * adds attachments from one batched query, and cuts content to 140 using
     * Utilities.getSubString. Flags are only ever set to true; posts without a match keep their
     * existing values.
     */
    @Override
    public void setPostUserInfo(final List<PostVO> list, UserInfo user) {

        // For an anonymous user both id lists stay null, so the loop skips both flags and only
        // handles attachments and content.
        Long userId = user != null ? user.getUserId() : null;

        List<Long> postIdList = list.stream().map(BaseVO::getId).collect(Collectors.toList());

        List<Long> selfLikePostIds = null;
        List<Long> selfCollectionPostIdByUserId = null;

        if (userId != null) {
            selfLikePostIds = findSelfLikePostIds(postIdList, userId);
            selfCollectionPostIdByUserId = findSelfCollectionPostIds(postIdList, userId);
        }

        Map<Long, List<PostAttachResponseVO>> attachMap = buildAttachMap(postIdList);

        for (PostVO item : list) {

            if (selfLikePostIds != null && selfLikePostIds.contains(item.getId())) {
                item.setSelfLike(CommonConstant.INT_TRUE);
            }

            if (selfCollectionPostIdByUserId != null && selfCollectionPostIdByUserId.contains(item.getId())) {
                item.setSelfCollection(CommonConstant.INT_TRUE);
            }

            if (attachMap.containsKey(item.getId())) {
                item.setAttachDTOList(attachMap.get(item.getId()));
            }

            //转换文本长度
            item.setContent(Utilities.getSubString(item.getContent(), 140));
        }
    }

    /**
     * Sets only the like and collection flags, each from its own query limited to this one post.
     * Attachments and content are left untouched, and nothing happens for an anonymous user.
     */
    @Override
    public void setPostUserInfo(PostVO postVO, UserInfo user) {
        Long userId = user != null ? user.getUserId() : null;

        if (userId != null) {

            List<Long> postIds = findSelfLikePostIds(Lists.newArrayList(postVO.getId()), userId);
            if (CollectionUtils.isNotEmpty(postIds)) {
                postVO.setSelfLike(CommonConstant.INT_TRUE);
            }

            List<Long> selfCollectionPostIdByUserId = findSelfCollectionPostIds(Lists.newArrayList(postVO.getId()), userId);
            if (CollectionUtils.isNotEmpty(selfCollectionPostIdByUserId)) {
                postVO.setSelfCollection(CommonConstant.INT_TRUE);
            }

        }
    }

    /**
     * Fetches the attachments of all given posts in one query sorted by sortValue ascending, then
     * groups them by postId in that order. Example: A(post 1, sort 2), B(post 2, sort 1) and
     * C(post 1, sort 5) come back as B, A, C and give {2:[B], 1:[A, C]}. Posts without attachments
     * get no key.
     */
    private Map<Long, List<PostAttachResponseVO>> buildAttachMap(List<Long> postIdList) {
        Map<Long, List<PostAttachResponseVO>> map = new HashMap<>();

        List<PostAttachVO> attachs = null;
        List<PostAttachResponseVO> attachList = null;

        if (CollectionUtils.isNotEmpty(attachs = postAttachService.list(
                new Q(new String[]{"id", "postId", "type", "url", "imageUrl"}).in("postId", postIdList)
                        .asc("sortValue")
        ))) {
            attachList = BeanUtils.copyList(attachs, PostAttachResponseVO.class);

        }

        if (attachList != null) {
            attachList.forEach(item -> {
                List<PostAttachResponseVO> attachVOList = null;
                // The first attachment seen for a post creates its list. Later ones append to it,
                // which keeps the sortValue order within each post.
                if (!map.containsKey(item.getPostId())) {
                    attachVOList = Lists.newArrayList();
                    map.put(item.getPostId(), attachVOList);
                } else {
                    attachVOList = map.get(item.getPostId());
                }

                attachVOList.add(item);
            });
        }
        return map;
    }

    /**
     * Returns the ids from postIdList for which the user has a LIKE record in status NEW. Only
     * postId is selected, so the returned POs carry nothing else.
     */
    private List<Long> findSelfLikePostIds(List<Long> postIdList, Long userId) {
        QueryParam q = new Q(new String[]{"postId"}).in("postId", postIdList)
                .eq("userId", userId)
                .eq("type", SocialConstants.PostOperationEnum.LIKE.getType())
                .eq("status", SocialConstants.PostOperationStatus.NEW);
        List<PostExtendPO> postExtends = postExtendService.listPO(q);

        return postExtends.stream().map(PostExtendPO::getPostId).collect(Collectors.toList());
    }

    /**
     * Same lookup as findSelfLikePostIds, but for COLLECTION records.
     */
    private List<Long> findSelfCollectionPostIds(List<Long> postIdList, Long userId) {

        QueryParam q = new Q(new String[]{"postId"}).in("postId", postIdList)
                .eq("userId", userId)
                .eq("type", SocialConstants.PostOperationEnum.COLLECTION.getType())
                .eq("status", SocialConstants.PostOperationStatus.NEW);
        List<PostExtendPO> postExtends = postExtendService.listPO(q);

        return postExtends.stream().map(PostExtendPO::getPostId).collect(Collectors.toList());

    }

    /**
     * Runs the mapper's paged post query for the current company, then attaches topic lists to the
     * posts on the page using two batched queries.
     */
    @Override
    public Page<PostVO> listPage(PostDTO dto, UserInfo user) {
        dto.setCompanyId(com.calvatro.user.client.api.DomainContainer.getCompanyId());
        // PageHelper paginates the next query run on this thread. The DTO changes in between run
        // no query, so listPageForPost is the one that gets paged.
        PageHelper.startPage(dto.getPage(), dto.getLimit());
        // When the requested author is the caller, the auditStatus filter is cleared. Lists of
        // other authors keep the filter the DTO carried.
        if (dto.getUserId() != null && dto.getUserId().equals(user.getUserId())) {
            dto.setAuditStatus(null);
        }
        dto.setCreateUserid(dto.getUserId());
        Page<PostVO> pageInfo = null;
        if ((pageInfo = (Page<PostVO>) postMapper.listPageForPost(dto)) != null && CollectionUtils.isNotEmpty(pageInfo.getResult())) {
            List<PostVO> result = pageInfo.getResult();
            List<Long> postIds = result.stream().map(BaseVO::getId).collect(Collectors.toList());

            List<PostTopicRelationVO> relList = postTopicRelationService.list(new Q(new String[]{"id", "topicId", "postId"}).in("postId", postIds));
            logger.info("需要补充的话题信息为：" + JSON.toJSONString(relList));
            // If no post on the page has a topic relation, the page is returned without
            // enrichment.
            if (CollectionUtils.isEmpty(relList)) return pageInfo;
            List<Long> relTopicIds = relList.stream().map(PostTopicRelationVO::getTopicId).collect(Collectors.toList());

            List<PostTopicVO> topicList = postTopicService.list(new Q().in("id", relTopicIds).selectAll());

            for (PostVO item : result) {
                Long postId = item.getId();
                // Each post takes its own relations from the batch. Example: relations (p1,t7),
                // (p1,t9), (p2,t7) give p1 topics 7 and 9 and p2 topic 7. A post with no relation
                // is skipped and keeps postTopicList unset.
                List<Long> thisTopicIds = relList.stream().filter(x -> x.getPostId().equals(postId)).map(PostTopicRelationVO::getTopicId).collect(Collectors.toList());
                if (CollectionUtils.isEmpty(thisTopicIds)) continue;

                List<PostTopicVO> topicInfo = topicList.stream().filter(x -> thisTopicIds.contains(x.getId())).collect(Collectors.toList());

                item.setPostTopicList(topicInfo);
            }
            logger.info("补充话题信息后：" + JSON.toJSONString(pageInfo));
        }
        return pageInfo;
    }

    @Override
    public Page<PostVO> listPageExtend(PostDTO dto) {
        dto.setCompanyId(com.calvatro.user.client.api.DomainContainer.getCompanyId());
        dto.setChannelCode(com.calvatro.user.client.api.DomainContainer.getChannelCode());
        PageHelper.startPage(dto.getPage(), dto.getLimit());

        Page<PostVO> pageInfo = null;
        pageInfo = (Page<PostVO>) postMapper.listPageForPostExtend(dto);

        return pageInfo;
    }

    /**
     * Requires id and isTop, checks the post exists, then writes only isTop.
     */
    @Override
    public void changeTopWithTx(PostDTO dto) throws Exception {
        notNull(dto);
        fieldNotNull(dto, "isTop");
        fieldNotNull(dto, "id");
        checkPostExists(dto.getId());
        updateFieldsWithTx(dto, "id", "isTop");
    }

    /**
     * Requires id and status, checks the post exists, then writes only status.
     */
    @Override
    public void changeStatusWithTx(PostDTO dto) throws Exception {
        notNull(dto);
        fieldNotNull(dto, "status");
        fieldNotNull(dto, "id");
        checkPostExists(dto.getId());
        updateFieldsWithTx(dto, "id", "status");
    }

    /**
     * Only postId and type are required; status may be null. It stamps the current company id and
     * hands the whole DTO to postMapper.updateCountByTyp.
     */
    @Override
    public void updateCountByTypWithTx(PostExtendDTO dto) {
        if (dto.getPostId() == null || dto.getType() == null) {
            throw new SocialException(SocialErrorCode.PARAM_NULL);
        }
        dto.setCompanyId(DomainContainer.getCompanyId());
        postMapper.updateCountByTyp(dto);
    }

    /**
     * Convenience form that builds the DTO and goes through the same checks.
     */
    @Override
    public void updateCountByTypWithTx(Long postId, Integer type, Integer status) {
        PostExtendDTO dto = new PostExtendDTO();
        dto.setPostId(postId);
        dto.setType(type);
        dto.setStatus(status);
        updateCountByTypWithTx(dto);
    }

    /**
     * An empty id list or a null type is rejected with PARAM_NULL; status is not checked. All ids
     * go to the mapper in one batch call.
     */
    @Override
    public void batchUpdateCountByTypWithTx(List<Long> postIds, Integer type, Integer status) {
        if (CollectionUtils.isEmpty(postIds) || type == null) {
            throw new SocialException(SocialErrorCode.PARAM_NULL);
        }

        PostExtendDTO dto = new PostExtendDTO();
        dto.setPostIds(postIds);
        dto.setType(type);
        dto.setStatus(status);
        dto.setCompanyId(DomainContainer.getCompanyId());
        postMapper.batchUpdateCountByTyp(dto);
    }


    /**
     * Shared existence check for update, changeTop and changeStatus; a missing row fails with
     * 020617.
     */
    private void checkPostExists(Long postId) throws Exception {

        if (!exists(new Q().eq("id", postId))) {
            throw OdyExceptionFactory.businessException("020617");
        }
    }

    /**
     * Applies one audit status and remark to a batch of posts. The target must be in
     * POST_AUDIT_STATUS_LIST, and every existing post must be in an allowed current status. Each
     * id then gets its own search update message.
     */
    @Override
    public void auditPostWithTx(PostAuditDTO u) {

        Integer auditStatus = u.getAuditStatus();
        if (!PostConstant.POST_AUDIT_STATUS_LIST.contains(auditStatus)) {
            throw OdyExceptionFactory.businessException("020603");
        }

        // Status 1 is always an allowed source. Status 2 is also allowed when the target is 4.
        // Example: target 4 on posts in statuses 1 and 2 passes, while target 3 on a post in
        // status 2 fails with 020604.
        List<Integer> queryStatus = new ArrayList<>();
        queryStatus.add(PostConstant.POST_AUDIT_STATUS_1);

        if (u.getAuditStatus().equals(PostConstant.POST_AUDIT_STATUS_4)) {
            queryStatus.add(PostConstant.POST_AUDIT_STATUS_2);
        }

        List<PostVO> list = null;
        // If any listed post is outside the allowed statuses, the whole batch fails before any
        // update. Ids with no row are not returned by this query, so they do not block the check.
        if (CollectionUtils.isNotEmpty(list = list(new Q(new String[]{"id"}).in("id", u.getIds())
                .notIn("auditStatus", queryStatus)))
        ) {
            throw OdyExceptionFactory.businessException("020604");
        }

        updateFieldsByParamWithTx(new UpdateFieldParam("auditStatus", u.getAuditStatus(), "remarks", u.getRemarks())
                .in("id", u.getIds()));

        // Messages are sent only after the batch update, one per id.
        for (Long itemId : u.getIds()) {
            sendSearchUpdateMessage(itemId);
        }

    }

    /**
     * The mapper returns rows holding auditStatus and num. Statuses 1 to 4 fill wait, pass, noPass
     * and close, and any other status is ignored. Example: rows {2,15} and {1,3} give pass 15 and
     * wait 3. A status with no row leaves its field at the PostCountVO default.
     */
    @Override
    public PostCountVO postCount(PostDTO dto) {
        List<Map<String, Object>> postCount = postMapper.postCount(dto);

        logger.debug("count数量合计：" + JSON.toJSONString(postCount));

        PostCountVO postCountVO = new PostCountVO();
        if (postCount != null && CollectionUtils.isNotEmpty(postCount)) {
            for (Map<String, Object> item : postCount) {

                // Rows missing either value are skipped. The values are parsed through toString,
                // so any numeric type the mapper returns works if its text is an integer.
                if (item.get("auditStatus") == null || item.get("num") == null) continue;

                String asStr = item.get("auditStatus").toString();
                String numStr = item.get("num").toString();
                Integer auditStatus = Integer.valueOf(asStr);
                Integer num = Integer.valueOf(numStr);

                if (auditStatus.equals(PostConstant.POST_AUDIT_STATUS_1)) {
                    postCountVO.setWait(num);
                }
                if (auditStatus.equals(PostConstant.POST_AUDIT_STATUS_2)) {
                    postCountVO.setPass(num);
                }
                if (auditStatus.equals(PostConstant.POST_AUDIT_STATUS_3)) {
                    postCountVO.setNoPass(num);
                }

                if (auditStatus.equals(PostConstant.POST_AUDIT_STATUS_4)) {
                    postCountVO.setClose(num);
                }

            }
        }

        return postCountVO;
    }

    /**
     * Sums likeCount over every post the user created and returns 0 when there are none. Example:
     * posts with 3 and 5 likes give 8.
     */
    @Override
    public Long getLikeNum(Long userId) {
        Long result = 0L;
        List<PostVO> postVOS = null;
        if (CollectionUtils.isNotEmpty(
                postVOS = list(new Q(new String[]{"like_count","id"})
                        .eq("createUserid", userId))
        )) {
            result = postVOS.stream().mapToLong(PostVO::getLikeCount).sum();
        }
        return result;
    }

    @Override
    public List<UserAllPostNumVO> getUserAllPostNum(UserAllPostNumDTO dto) {
        List<UserAllPostNumVO> userAllPostNum = postMapper.getUserAllPostNum(dto);
        return userAllPostNum;
    }


    /**
     * Builds a one-id POST update message stamped with the company id from SystemContext. It logs
     * the message, sends it to the SEARCH_CACHE_UPDATE topic through ProduceUtil, and logs once
     * the send call returns.
     */
    private void sendSearchUpdateMessage(Long id) {
        SocialUpdateMessage params = new SocialUpdateMessage(ImmutableList.of(id), SocialUpdateType.POST, SystemContext.getCompanyId());
        LOGGER.info("通知搜索更新帖子索引 topic:{}, params:{}",
                ProducerMqTopicEnum.SEARCH_CACHE_UPDATE.getCode(),
                JSON.toJSONString(params));
        ProduceUtil.sendMq(ProducerMqTopicEnum.SEARCH_CACHE_UPDATE.getCode(), params);
        LOGGER.info("通知搜索更新帖子索引完成");
    }


    /**
     * Returns one entry per requested id, in input order, with like set to true when the user has
     * an active like on it. Example: ids [4, 9] where only 9 is liked give (4,false), (9,true). A
     * null param or an empty id list gives an empty list without querying.
     */
    @Override
    public List<UserPostLikeVO> getUserIsLikePost(UserPostIsLikeDTO param, Long userId) {
        List<UserPostLikeVO> returnList = new ArrayList<>();
        if (param == null || CollectionUtils.isEmpty(param.getPostIds())) {
            return returnList;
        }
        List<Long> selfLikePostIdByUserId = findSelfLikePostIds(param.getPostIds(), userId);
        UserPostLikeVO userPostLikeVO;
        for (Long postId : param.getPostIds()) {
            userPostLikeVO = new UserPostLikeVO();
            userPostLikeVO.setPostId(postId);
            if (selfLikePostIdByUserId != null && selfLikePostIdByUserId.contains(postId)) {
                userPostLikeVO.setLike(Boolean.TRUE);
            } else {
                userPostLikeVO.setLike(Boolean.FALSE);
            }
            returnList.add(userPostLikeVO);
        }
        return returnList;
    }

    /**
     * Returns the same injected PostMapper as getPostMapper.
     */
    @Override
    public BaseSelectMapper getMapper() {
        return getPostMapper();
    }
}
