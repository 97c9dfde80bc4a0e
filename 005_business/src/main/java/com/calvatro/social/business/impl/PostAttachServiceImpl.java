/*
 * Stores the attachments of a post through the batch helpers inherited from OdyEntityService.
 * Creation copies each DTO into a PostAttachPO bound to the post id and adds them all in one
 * batch. Updating reconciles the submitted list against the post's stored rows by id: items
 * without an id are added, known ids whose image URL or sort value changed are updated, and stored
 * rows missing from the list are soft-deleted.
 */
package com.calvatro.social.business.impl;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.dao.PostAttachMapper;
import com.calvatro.social.business.service.PostAttachService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.PostAttachDTO;
import com.calvatro.social.model.po.PostAttachPO;
import com.calvatro.social.model.vo.PostAttachVO;
import com.calvatro.util.BeanUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class PostAttachServiceImpl extends OdyEntityService<PostAttachPO, PostAttachVO, PageQueryArgs, QueryArgs, PostAttachMapper> implements PostAttachService {
    @Resource
    private PostAttachMapper postAttachMapper;
    public PostAttachMapper getPostAttachMapper(){
          return this.postAttachMapper;
    }

    @Override
    public void batchCreateAttachWithTx(Long postId, List<PostAttachDTO> attachDTOS) throws Exception {
        // A missing post id is rejected with business error "020022" before any database access.
        if (postId == null) {
            throw OdyExceptionFactory.businessException("020022");
        }
        // A null or empty list is a no-op, so nothing is written.
        if (CollectionUtils.isEmpty(attachDTOS)) {
            return;
        }
        List<PostAttachPO> attachs = BeanUtils.copyList(attachDTOS, PostAttachPO.class);
        // Every copy is stamped with the given post id, whatever value the copy carried before.
        attachs.forEach(item -> item.setPostId(postId));
        batchAddWithTx(attachs);
    }

    @Override
    public void batchUpdateAttachWithTx(Long postId, List<PostAttachDTO> attachDTOS) throws Exception {
        if (postId == null) {
            throw OdyExceptionFactory.businessException("020022");
        }
        List<PostAttachPO> addAttachList = Lists.newArrayList();
        List<PostAttachPO> updateAttachList = Lists.newArrayList();
        List<PostAttachPO> deleteAttachList = Lists.newArrayList();
        // Loads only the listed columns of every stored attachment of this post; these rows are
        // the baseline the submitted list is compared against.
        List<PostAttachPO> dbAttachs = postAttachMapper.list(new Q("id", "postId", "type", "url", "imageUrl", "sortValue")
                .eq("postId", postId));
        // Keyed by id, and every id still in this map after the loop below marks a row to
        // soft-delete. A duplicate id would make toMap throw IllegalStateException.
        Map<Long, PostAttachPO> dbMap = dbAttachs.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
        // With a null or empty list this block is skipped, so every stored attachment ends up
        // soft-deleted.
        if (CollectionUtils.isNotEmpty(attachDTOS)) {
            attachDTOS.forEach(item -> {
                // 新增
                if (item.getId() == null) {
                    PostAttachPO addPO = BeanUtils.copyProperties(item, PostAttachPO.class);
                    addPO.setPostId(postId);
                    addAttachList.add(addPO);
                } else {
                    // 更新
                    PostAttachPO dbPO = dbMap.get(item.getId());
                    if (dbPO == null) {
                        // Acts as continue inside the lambda: an id that is not among this post's
                        // stored rows is neither updated nor added.
                        return;
                    }
                    // Only image URL and sort value are compared, so a change to type or url alone
                    // writes nothing. For example, a stored sortValue of 1 against a submitted 2
                    // queues an update carrying id, imageUrl and sortValue.
                    if (!Objects.equals(dbPO.getImageUrl(), item.getImageUrl()) || !Objects.equals(dbPO.getSortValue(), item.getSortValue())) {
                        PostAttachPO updatePO = new PostAttachPO();
                        updatePO.setId(item.getId());
                        updatePO.setSortValue(item.getSortValue());
                        updatePO.setImageUrl(item.getImageUrl());
                        updateAttachList.add(updatePO);
                    }
                    // 找出需要删除的
                    dbMap.remove(item.getId());
                }
            });
        }
        // Example: with stored ids 10, 11 and 12, and a submission of 10 with a new image, 12
        // unchanged and one item without an id, the result is one add, one update of 10 and a soft
        // delete of 11.
        deleteAttachList.addAll(dbMap.values());

        if (CollectionUtils.isNotEmpty(addAttachList)) {
            batchAddWithTx(addAttachList);
        }
        if (CollectionUtils.isNotEmpty(updateAttachList)) {
            batchUpdateFieldsWithTx(updateAttachList, "id", "imageUrl", "sortValue");
        }
        if (CollectionUtils.isNotEmpty(deleteAttachList)) {
            // Rows stay in the table and are marked with CommonConstant.INT_TRUE in isDeleted
            // rather than removed.
            deleteAttachList.forEach(item -> item.setIsDeleted(CommonConstant.INT_TRUE));
            batchUpdateFieldsWithTx(deleteAttachList, "id", "isDeleted");
        }


    }

    @Override
    public BaseSelectMapper getMapper() {
        return getPostAttachMapper();
    }

        }
