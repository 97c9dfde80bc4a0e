/*
 * Manages post topics through the generic entity service: adding and renaming topics with a
 * name-uniqueness check, setting the top flag and availability, deleting topics, and syncing which
 * topics a post is linked to. Post-to-topic links are kept by a separate relation service. Closing
 * or deleting a topic also removes its relation rows. Linking a post rejects any requested topic
 * whose availability equals the closed value, and soft-deletes links that are no longer requested.
 */
package com.calvatro.social.business.impl;

import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.dao.PostTopicMapper;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.business.service.PostTopicRelationService;
import com.calvatro.social.business.service.PostTopicService;
import com.calvatro.social.model.constants.PostConstant;
import com.calvatro.social.model.dto.PostRelationTopicDTO;
import com.calvatro.social.model.dto.PostTopicDTO;
import com.calvatro.social.model.dto.PostTopicDelDTO;
import com.calvatro.social.model.po.PostTopicPO;
import com.calvatro.social.model.vo.PostTopicRelationVO;
import com.calvatro.social.model.vo.PostTopicVO;
import com.calvatro.social.model.vo.PostVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class PostTopicServiceImpl extends OdyEntityService<PostTopicPO, PostTopicVO, PageQueryArgs, QueryArgs, PostTopicMapper> implements PostTopicService {
    @Resource
    private PostTopicMapper postTopicMapper;

    @Resource
    private PostService postService;

    @Resource
    private PostTopicRelationService postTopicRelationService;

    /**
     * Mapper accessor; getMapper returns it so the generic base service can reach the topic table.
     */
    protected PostTopicMapper getPostTopicMapper() {
        return this.postTopicMapper;
    }

    @Override
    public void updateTopicInfoWithTx(PostTopicDTO u) {
        String topicName = u.getTopicName();
        // Passing the topic's own id excludes it from the duplicate check, so saving a topic under
        // its unchanged name does not fail.
        checkTopicNameUnique(topicName, u.getId());
        updateWithTx(u);
    }

    /**
     * Selects only ids of topics whose topicName equals the name, skipping the row with the given
     * id unless the id is null or -1. Any match throws business error 020600; for example,
     * renaming topic 7 to a name held by topic 9 finds topic 9 and throws.
     */
    private void checkTopicNameUnique(String name, Long id) {
        QueryParam eq = new Q("id").eq("topicName", name);
        if (id != null && id != -1) {
            eq.neq("id", id);
        }
        List<PostTopicVO> list = list(eq);
        if (CollectionUtils.isNotEmpty(list)) {
            throw OdyExceptionFactory.businessException("020600");
        }
    }

    @Override
    public Long addTopicInfoWithTx(PostTopicDTO u) {
        String topicName = u.getTopicName();
        checkTopicNameUnique(topicName, null);
        // New topics always start closed and not on top, overriding whatever the DTO carried.
        u.setIsAvailable(PostConstant.TOPIC_CLOSE);
        u.setIsTop(PostConstant.TOP_0);
        return addWithTx(u);
    }

    @Override
    public void changeTopicTopWithTx(PostTopicDTO u) {
        // Writes only the isTop field, by the DTO's id; other fields in the DTO are not written.
        updateFieldsByIdWithTx(u, "isTop");
    }

    @Override
    public void addRelationTopicWithTx(PostRelationTopicDTO u) {
        Long postId = u.getPostId();
        List<Long> topicIds = u.getTopicIds();
        // The post must exist; otherwise error 020617 is thrown before any relation is touched.
        PostVO byId = postService.getById(postId);
        if (byId == null) {
            throw OdyExceptionFactory.businessException("020617");
        }
        // A null or empty topic list means unlink everything: every relation row of the post is
        // flagged isDeleted = 1 and nothing else runs.
        if (CollectionUtils.isEmpty(topicIds)) {
            postTopicRelationService.updateFieldsByParamWithTx(new UpdateFieldParam("isDeleted", "1").eq("postId", postId));
            return;
        }
        checkTopicInvalid(topicIds);

        List<Long> relationedList = new ArrayList<>();
        // Topic ids already related to the post; they decide which requested topics are new and
        // which existing links are stale.
        List<PostTopicRelationVO> ptrList = postTopicRelationService.list(new Q().eq("postId", postId).selectAll());
        if (CollectionUtils.isNotEmpty(ptrList)) {
            relationedList = ptrList.stream().map(PostTopicRelationVO::getTopicId).collect(Collectors.toList());
        }

        // Only requested ids that exist as topics take part; if none exist, error 020601 is
        // thrown.
        List<PostTopicVO> topicList = list(new Q().in("id", topicIds).selectAll());
        if (CollectionUtils.isEmpty(topicList)) {
            throw OdyExceptionFactory.businessException("020601");
        }
        List<Long> addTopicIds = topicList.stream().map(BaseVO::getId).collect(Collectors.toList());
        List<PostTopicRelationVO> addList = new ArrayList<>();
        List<Long> delIds = new ArrayList<>();
        // A relation row is built only for found topics not already related, so repeated ids
        // already linked are not added again.
        for (PostTopicVO vo : topicList) {
            Long id = vo.getId();
            boolean contains = relationedList.contains(id);
            if (!contains) {
                PostTopicRelationVO postTopicRelationVO = new PostTopicRelationVO();
                postTopicRelationVO.setPostId(postId);
                postTopicRelationVO.setTopicId(id);
                addList.add(postTopicRelationVO);
            }
        }
        // Related topics not among the found ones are stale and get soft-deleted. Example:
        // existing links {1,2}, request {2,3}, both found: topic 3 is added, link 1 is flagged
        // deleted, link 2 stays.
        delIds = relationedList.stream().filter(x -> !addTopicIds.contains(x)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(addList)) {
            postTopicRelationService.batchAddWithTx(addList);
        }
        if (CollectionUtils.isNotEmpty(delIds)) {
            postTopicRelationService.updateFieldsByParamWithTx(new UpdateFieldParam("isDeleted", "1").eq("postId", postId).in("topicId", delIds));
        }
    }

    @Override
    public void changeStatusWithTx(PostTopicDTO dto) {
        // The topic must exist, else error 020601.
        boolean exists = exists(new Q().eq("id", dto.getId()));
        if (!exists) {
            throw OdyExceptionFactory.businessException("020601");
        }
        // Updates only the named fields, so other DTO fields are left untouched.
        updateFieldsWithTx(dto, "id", "isAvailable");
        // Closing a topic removes all its relation rows through deletesWithTx, rather than the
        // isDeleted flag used when relinking a post.
        if (dto.getIsAvailable().equals(PostConstant.TOPIC_CLOSE)) {
            postTopicRelationService.deletesWithTx(new WhereParam().eq("topicId", dto.getId()));
        }
    }

    @Override
    public void delTopicInfoWithTx(PostTopicDelDTO u) {
        List<Long> ids = u.getIds();
        // Relation rows of the topics are removed first, then the topics themselves by id.
        postTopicRelationService.deletesWithTx(new WhereParam().in("topicId", ids));
        Long[] dels = ids.toArray(new Long[0]);
        deletesWithTx(dels);
    }

    @Override
    public void checkTopicInvalid(List<Long> topicIds) {
        if (CollectionUtils.isEmpty(topicIds)) {
            return;
        }
        List<PostTopicVO> list = list(new Q("id").in("id", topicIds).eq("isAvailable", PostConstant.TOPIC_CLOSE));
        if (CollectionUtils.isNotEmpty(list)) {
            throw OdyExceptionFactory.businessException("020602");
        }
    }

    @Override
    protected BaseSelectMapper getMapper() {
        return this.getPostTopicMapper();
    }
}
