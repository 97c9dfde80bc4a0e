/*
 * Handles post comments: front-end paging with up to three replies per comment, creation with
 * length, quota and sensitive-word checks, a back-office search, and batch auditing. Creating and
 * auditing both feed the post's comment count and the author's points through the post and
 * post-extension services, but only for top-level comments. A comment with sensitive words is
 * stored as NEW, and the post's count changes only when an audit later moves it on.
 */
package com.calvatro.social.business.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamConverter;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.mybatis.dao.PostCommentMapper;
import com.calvatro.social.business.service.PostCommentService;
import com.calvatro.social.business.service.PostExtendService;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.business.utils.SensitiveWord.SensitivewordFilter;
import com.calvatro.social.model.dto.PostCommentDTO;
import com.calvatro.social.model.dto.comment.input.SensitiveWordMatchType;
import com.calvatro.social.model.dto.trial.utils.AESUtil;
import com.calvatro.social.model.po.PostCommentPO;
import com.calvatro.social.model.vo.PostCommentVO;
import com.calvatro.social.model.vo.SocialConstants;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PostCommentServiceImpl extends OdyEntityService<PostCommentPO, PostCommentVO, PageQueryArgs, QueryArgs, PostCommentMapper> implements PostCommentService {

	@Resource
	private PostCommentMapper postCommentMapper;

	@Resource
	private SensitivewordFilter sensitiveWordFilter;

	@Resource
    private PostExtendService postExtendService;

	@Resource
    private PostService postService;
	
	/**
	 * Per-user cap on comments for one post. The check rejects only when existing comments exceed
	 * the cap, so with a cap of 5 a user who already has 5 may still add a sixth.
	 */
	@Value("#{messageConfigProp['user.post.comment.msx.limit']}")
	private Integer commentLimit;

	public PostCommentMapper getPostCommentMapper() {
		return postCommentMapper;
	}

	@Override
	public PageVO<PostCommentVO> frontListPage(QueryParam queryParam, int page, int limit, boolean subQuery) {
		PageVO<PostCommentVO> listPage = super.listPage((AbstractQueryFilterParam) queryParam.selects(SocialConstants.SELECTS), page, limit);

		// Replies are loaded only when asked for and the page has rows, which costs one extra
		// query per comment.
		if (CollectionUtils.isNotEmpty(listPage.getList()) && subQuery) {
			for (PostCommentVO vo : listPage.getList()) {
				// Each comment gets its first three replies with status 1, oldest first, plus the
				// total reply count.
				final PageQueryArgs args = new PageQueryArgs(1, 3);
				args.getFilters().put("parentCommentId", vo.getId());
				args.getFilters().put("status", 1);
				args.withSort(Sort.asc("createTime"));
				final QueryParamConverter queryParamConverter = args.getConverter();
				final QueryParam param = queryParamConverter.buildQueryParam();
				PageVO<PostCommentVO> subPageVO = super.listPage((AbstractQueryFilterParam) param.selects(SocialConstants.SELECTS), 1, 3);
				vo.setSubTotal(subPageVO.getTotal());
				vo.setSubList(subPageVO.getList());
			}
		}

		return listPage;
	}

	@Override
	public BigDecimal saveWithTx(PostCommentDTO dto) throws Exception {
		// Content must be non-blank and at most 100 characters, otherwise error 020614 is thrown.
		if (StringUtils.isBlank(dto.getContent()) || dto.getContent().length() > 100) {
            throw OdyExceptionFactory.businessException("020614");
		}
        Long postId = dto.getPostId();
        // Counts this user's existing comments on the post before the insert, replies included.
        QueryParam countParam = (QueryParam) new Q("id").eq("postId", postId).eq("userId", dto.getUserId());
        Integer count = getPostCommentMapper().count(countParam);
        if (count > commentLimit) {
            throw OdyExceptionFactory.businessException("020615");
        }
        //校验内容是否存在敏感词
        Set<String> sensitiveWords = sensitiveWordFilter.getSensitiveWord(dto.getContent(), SensitiveWordMatchType.BREAK_ON_FIND.getMatchType());
        boolean flag = !sensitiveWords.isEmpty();
        // Any sensitive-word hit leaves the comment at NEW for audit; otherwise it is approved at
        // once.
        dto.setStatus(flag ? SocialConstants.PostOperationStatus.NEW: SocialConstants.PostOperationStatus.AUDIT_SUCCESS);

        Long id = (Long) super.addWithTx(dto);
        BigDecimal point = BigDecimal.ZERO;
        // Replies earn no points and do not change the post's comment count.
        if (dto.getParentCommentId() != null) {
            return point;
        }
        // Points go only to the user's first comment on this post, because count was taken before
        // the insert.
        if (count == null || count == 0) {
            point = postExtendService.addPoint(id, SocialConstants.PostOperationEnum.COMMENT.getType(), dto.getUserId());//执行评论积分
        }
        // Flagged comments are left out of the count here; batchAuditWithTx updates the count when
        // their status moves to NEW or AUDIT_SUCCESS.
        if (Objects.equals(dto.getStatus(), SocialConstants.PostOperationStatus.AUDIT_SUCCESS)) {
            postService.updateCountByTypWithTx(postId, SocialConstants.PostOperationEnum.COMMENT.getType(), dto.getStatus());//更新评论数
        }
        return point;
	}

	@Override
	public PageVO<PostCommentVO> backListPage(PageQueryArgs args) {
		PageVO<PostCommentVO> page = new PageVO<>();
		
		Map<String, Object> filters = args.getFilters();
		
        String mobile = "mobile";
        
        // The current company overrides any companyId the caller passed.
        filters.put("companyId", SystemContext.getCompanyId());
        
		// A non-blank mobile filter is replaced by its AES-encrypted form before querying.
		if (filters.get(mobile) != null && StringUtils.isNotBlank(filters.get(mobile).toString())) {
			filters.replace(mobile, AESUtil.encrypt(filters.get(mobile).toString()));
		}		
		
		// The total is counted first, and rows are fetched only when it is positive.
		int count = postCommentMapper.backListCount(filters);
		
		List<PostCommentVO> list = Collections.emptyList();
		
		if (count > 0) {
			// Page is passed minus one, so page 1 becomes 0.
			filters.put("page", args.getPage() - 1);
			filters.put("limit", args.getLimit());
			list = postCommentMapper.backListPage(args.getFilters());
		}
		
		page.setTotal(count);
		page.setList(list);
		
		return page;
	}

	/**
	 * 批量审核
	 *
	 * @param ids
	 * @param newStatus
	 * @param oldStatus
	 */
	@Override
	public void batchAuditWithTx(List<Long> ids, int newStatus, int oldStatus, Long userId, String remarks) throws Exception {
        // Only rows listed in ids that still hold oldStatus are updated.
        final UpdateFieldParam uf = (UpdateFieldParam) new UF("status", newStatus).in("id", ids).eq("status", oldStatus);
        // Remarks are written only for a failed audit.
        if (SocialConstants.PostOperationStatus.AUDIT_FAILURE.equals(newStatus)) {
            //审核失败，备注理由
            uf.update("remarks", remarks);
        }
		int row = updateFieldsByParamWithTx(uf);
        // If any id was missing or not in oldStatus, the whole batch fails with 020613; for
        // example, 3 ids with only 2 rows updated.
        if (row != ids.size()) {
            throw OdyExceptionFactory.businessException("020613");
        }

        //评论成功更新回复数 和 累加积分
        QueryParam queryParam = (QueryParam) new Q("postId", "id", "userId").in("id", ids).nvl("parentCommentId");//排除回复的评论
        List<PostCommentPO> firstCommentPOs = postCommentMapper.list((AbstractQueryFilterParam) queryParam);
        if (CollectionUtils.isEmpty(firstCommentPOs)) {
            return;
        }
        // A post appears once per audited comment on it, and duplicates are passed on as they are.
        List<Long> postIds = firstCommentPOs.stream().map(PostCommentPO::getPostId).collect(Collectors.toList());//帖子id
        // Comment counts change for moves to NEW or AUDIT_SUCCESS, and the new status is passed
        // along.
        if (Objects.equals(newStatus, SocialConstants.PostOperationStatus.NEW) || Objects.equals(newStatus, SocialConstants.PostOperationStatus.AUDIT_SUCCESS)) {
            //帖子id更新回复数
            postService.batchUpdateCountByTypWithTx(postIds, SocialConstants.PostOperationEnum.COMMENT.getType(), newStatus);
        }

		//累加积分
		if (Objects.equals(newStatus, SocialConstants.PostOperationStatus.AUDIT_SUCCESS)) {
			for (PostCommentPO firstCommentPO : firstCommentPOs) {
				// Points go to the comment's author, once per approved top-level comment. A comment
				// stored without an author earns none.
				if (firstCommentPO.getUserId() != null) {
					postExtendService.addPoint(firstCommentPO.getId(), SocialConstants.PostOperationEnum.COMMENT.getType(), firstCommentPO.getUserId());
				}
			}
		}

	}

    /**
     * Hands the same mapper to the base class for its generic queries.
     */
    @Override
    public BaseSelectMapper getMapper() {
        return this.getPostCommentMapper();
    }
}
