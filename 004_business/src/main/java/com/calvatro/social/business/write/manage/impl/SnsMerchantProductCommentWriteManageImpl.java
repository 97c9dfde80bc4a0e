/*
 * Saves buyer reviews of merchant products, shop and store ratings, follow-up reviews, review
 * edits and like counts. saveMPCommentWithTx checks its input, fills store ids in O2O mode and
 * skips the whole request if a matching review already exists. It then loads the user's profile
 * and sends each entry by comment type to a product, shop or store save. The product path builds
 * the row in initUserMPCommentData and handleCommentCommonData, which set the audit flag and award
 * points. It then inserts the review and its picture row, refreshes the rating aggregate and marks
 * the order item as commented. saveAddMPCommentWithTx inserts follow-ups linked to a parent review
 * by parentId, and updateMPCommentWithTx sends edits through the matching update methods.
 */
package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.application.plugin.annotaion.Plugable;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentShineDao;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.remote.UserPointRemoteService;
import com.calvatro.social.business.utils.ChickFlagEnum;
import com.calvatro.social.business.utils.CommentPicEnum;
import com.calvatro.social.business.utils.CommentPlatformEnum;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.LabelFlagEnum;
import com.calvatro.social.business.utils.OscProductTypeUtils;
import com.calvatro.social.business.utils.SensitiveWord.SensitivewordFilter;
import com.calvatro.social.business.write.manage.SnsMerchantProductCommentWriteManage;
import com.calvatro.social.business.write.manage.SnsMerchantProductRatingWriteManage;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.dto.SnsMerchantProductCommentExtendDTO;
import com.calvatro.social.model.dto.comment.input.SensitiveWordMatchType;
import com.calvatro.social.model.dto.order.OrderDetailDTO;
import com.calvatro.social.model.enums.CommentCanEdit;
import com.calvatro.social.model.enums.CommentTypeEnum;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.enums.OrderCommentStatus;
import com.calvatro.social.model.example.SnsMerchantProductCommentPOExample;
import com.calvatro.social.model.example.SnsMerchantProductCommentShinePOExample;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.SnsMerchantProductCommentShinePO;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.remote.order.OrderItem;
import com.calvatro.social.model.vo.constant.SocialPointRuleTypeCode;
import com.calvatro.social.model.vo.remote.PointMainInputVO;
import com.calvatro.social.model.vo.sns.MpAttrVO;
import com.calvatro.social.model.vo.sns.UserAddMPCommentInputVO;
import com.calvatro.social.model.vo.sns.UserAddMPCommentVO;
import com.calvatro.social.model.vo.sns.UserMPCommentInputVO;
import com.calvatro.social.model.vo.sns.UserMPCommentVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("snsMerchantProductCommentWriteManage")
public class SnsMerchantProductCommentWriteManageImpl implements SnsMerchantProductCommentWriteManage {

	/**
	 * Shared by all instances; log messages name the public method even when logged from a helper.
	 */
	private static Logger logger = LoggerFactory.getLogger(SnsMerchantProductCommentWriteManageImpl.class);

	/**
	 * Reads and writes review rows; the shop rating, store rating, product review and follow-up
	 * paths all store into this one table and are told apart by commentType and isAdd.
	 */
	@Resource(name = "snsMerchantProductCommentDao")
	private SnsMerchantProductCommentDao snsMerchantProductCommentDao;

	/**
	 * Stores the picture row of a review, with one column for each of up to ten pictures, keyed by
	 * mpCommentId.
	 */
	@Resource(name = "snsMerchantProductCommentShineDao")
	private SnsMerchantProductCommentShineDao snsMerchantProductCommentShineDao;

	/**
	 * Refreshes product rating aggregates after a product review is saved or edited, unless the
	 * review is held for audit.
	 */
	@Resource(name = "snsMerchantProductRatingWriteManage")
	private SnsMerchantProductRatingWriteManage snsMerchantProductRatingWriteManage;

	/**
	 * Decides whether review text must be held for manual audit when the config switch does not
	 * already hold every review.
	 */
	@Resource
	private SensitivewordFilter sensitivewordFilter;

	/**
	 * Receives point-award requests for positive reviews; its failures are logged and never stop a
	 * save.
	 */
	@Autowired
	private UserPointRemoteService userPointRemoteService;
	
	/**
	 * Used only in O2O mode, to find the store that sells each reviewed product.
	 */
	@Autowired
	private ProductRemoteService productRemoteService;

	@Autowired
	private UserInfoRemoteService userInfoRemoteService;

	/**
	 * Supplies order details (creation time, parent order code) and receives the per-item comment
	 * status updates.
	 */
	@Autowired
	OrderRemoteService orderRemoteService;

	/**
	 * Supplies the product attributes that are stored as JSON on a new product review.
	 */
	@Autowired
    private MerchantProductRemoteService merchantProductRemoteService;

	/**
	 * Any exception, checked or not, rolls back the database writes made in this call because
	 * rollbackFor names Exception. Returns false only when the list is empty. It returns true both
	 * when everything was saved and when an existing review stopped the request early.
	 */
	@Override
	@Transactional(rollbackFor = {Exception.class}, transactionManager = "transactionManager")
	@Plugable
	public boolean saveMPCommentWithTx(Long userId, Long companyId, UserInfo userCache, UserMPCommentInputVO userMpcInputVo) throws BusinessException, SQLException {
		// userCache is not part of this null check, although later steps write to it.
		if (CommonUtil.hasNull(new Object[]{userId, companyId, userMpcInputVo})) {
			logger.info("SnsMerchantProductCommentWriteManageImpl.saveMPComment PARAMS has null. userId:{},companyId:{},userMPCInputVO:{}", new Object[]{userId, companyId, userMpcInputVo});
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}

		List<UserMPCommentVO> inputVoList = userMpcInputVo.getUserMPCommentVOList();

		// An empty or null list is not an error: the caller gets false and nothing is written.
		if (CollectionUtils.isEmpty(inputVoList)) {
			logger.info("SnsMerchantProductCommentWriteManageImpl.saveMPComment PARAMS has null. inputVOList:{}", new Object[]{inputVoList});
			return false;
		}

		// A set, so a product that appears in several entries is sent once in the batched store
		// lookup.
		Set<Long> itemIds = new HashSet<>();

		/**
		 * SaaS o2o 处理
		 */
		if (OscProductTypeUtils.isO2O()) {
			/**填充shopId**/
			for (UserMPCommentVO inputVO : inputVoList) {
				itemIds.add(inputVO.getMpId());
			}
			// Single remote call for all products; the result is keyed by mpId so each entry can
			// find its store in constant time.
			List<MerchantProductListMerchantProductByPageResponse> result =productRemoteService.queryStoreProductList(Lists.newArrayList(itemIds));

			Map<Long,MerchantProductListMerchantProductByPageResponse> storeMpMap = Collections3.extractToMap(result, "mpId");
			for (UserMPCommentVO inputVO : inputVoList) {
				// Entries whose product is missing from the result keep whatever shopId they
				// arrived with.
				MerchantProductListMerchantProductByPageResponse outDTO = storeMpMap.get(inputVO.getMpId());
				if(outDTO != null){
					inputVO.setShopId(outDTO.getStoreId());
				}
			}
		}

		// Duplicate guard: one existing row with the same order code and user makes the whole
		// request return true, and no entry is saved. soItemId and mpId narrow the match only when
		// present, so an entry with both null matches any review this user left on that order.
		for(UserMPCommentVO mpCommentVO:inputVoList){
			SnsMerchantProductCommentPOExample example = new SnsMerchantProductCommentPOExample();
			SnsMerchantProductCommentPOExample.Criteria criteria = example.createCriteria();
			criteria.andOrderCodeEqualTo(mpCommentVO.getOrderCode());
			criteria.andUserIdEqualTo(userId);
			if(mpCommentVO.getSoItemId()!=null){
				criteria.andSoItemIdEqualTo(mpCommentVO.getSoItemId());
			}
			if(mpCommentVO.getMpId()!=null){
				criteria.andMpIdEqualTo(mpCommentVO.getMpId());
			}
			List<SnsMerchantProductCommentPO> productCommentPos = this.snsMerchantProductCommentDao.selectByExample(example);
			if(CollectionUtils.isNotEmpty(productCommentPos)){
				return true;
			}
		}

		List<Long> useId = Lists.newArrayList();
		useId.add(userId);
		// Loads the profile by user and company. Only the first result is used, and its picture,
		// names and mobile overwrite the cached user when it is not null.
		List<UserOutDTO> userOutDtoList = userInfoRemoteService.getUserInfo(useId, companyId);
		if(CollectionUtils.isNotEmpty(userOutDtoList)){
			UserOutDTO user = userOutDtoList.get(0);
			if(user!=null) {
				userCache.setHeadPicUrl(user.getHeadPicUrl());
				userCache.setUsername(user.getUsername());
				userCache.setNickname(user.getNickname());
				userCache.setMobile(user.getMobile());
			}
		}
		for (Iterator<UserMPCommentVO> iterator = inputVoList.iterator(); iterator.hasNext(); ) {
			UserMPCommentVO inputVO = iterator.next();
			// useConverter is false, so only properties with the same name and type are copied
			// from the request entry into the new row.
			final BeanCopier bc = BeanCopier.create(UserMPCommentVO.class, SnsMerchantProductCommentPO.class, false);
			SnsMerchantProductCommentPO mpcPo = new SnsMerchantProductCommentPO();
			bc.copy(inputVO, mpcPo, null);
			// The channel comes from the current DomainContainer context, not from the request.
			mpcPo.setChannelCode(DomainContainer.getChannelCode());
			userCache.setUsername(null);
			userCache.setNickname(null);
			userCache.setMobile(null);
			// The comment type picks the path: PRODUCT reviews the item, while SHOP and STORE rows
			// store only a rating and carry zeroed product fields.
			switch (CommentTypeEnum.convert2Enum(inputVO.getCommentType())) {
				case PRODUCT:
					saveProductRate(mpcPo, inputVO, userMpcInputVo, userCache, companyId);
					break;
				case SHOP:
					saveMerchantRate(companyId, inputVO, inputVO.getCommentType(), userCache);
					break;
				case STORE:
					saveLogisticsRate(companyId, inputVO, inputVO.getCommentType(), userCache);
					break;
			}
		}
		return true;
	}

	/**
	 * Returns false when the row has no usable primary key, and that value becomes the result of
	 * updateMPCommentWithTx. updateByPrimaryKeySelective writes only the non-null fields, so
	 * fields missing from the edit keep their stored values.
	 */
	private boolean updateProductComment(SnsMerchantProductCommentPO mpcPo, UserMPCommentVO inputVO, UserMPCommentInputVO userMpcInputVO, UserInfo user, Long companyId) throws BusinessException {
		if ((mpcPo.getId() != null) && (mpcPo.getId() != 0L)) {
			int shineSize = CollectionUtils.isNotEmpty(inputVO.getMpcPicList()) ? inputVO.getMpcPicList().size() : 0;
			// Runs the same audit and point logic as a new review, so an edit that stays positive
			// sends the point award again.
			initUserMPCommentUpdateData(user.getUserId(), companyId, userMpcInputVO.getIsHideUserName(), user, mpcPo, shineSize);
			mpcPo.setChannelCode(DomainContainer.getChannelCode());
			snsMerchantProductCommentDao.updateByPrimaryKeySelective(mpcPo);
			snsMerchantProductRatingWriteManage.updateMpRatingWithTx(user.getUserId(), companyId, mpcPo);
		} else {
			logger.error("SnsMerchantProductCommentWriteManageImpl.updateProductComment:param_error:", "修改商品评论无主键id");
			return false;
		}

		return true;
	}

	/**
	 * Saves one PRODUCT entry, but first scans the whole request list. Entries that carry an id
	 * are treated as existing reviews: each is locked against further edits, and its picture row
	 * is inserted or updated. Those entries are then dropped from a local copy, and the method
	 * ends early when no entry without an id is left.
	 */
	private void saveProductRate(SnsMerchantProductCommentPO mpcPo, UserMPCommentVO inputVO, UserMPCommentInputVO userMpcInputVO, UserInfo user, Long companyId) throws BusinessException,
			SQLException {
		// A missing soItemId or one whose text is "0" rejects the entry, because the order item
		// status update at the end needs a real item.
		if ((inputVO.getSoItemId() == null) || ("0".equals(inputVO.getSoItemId().toString()))) {
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}

		List<UserMPCommentVO> commentVoList = new ArrayList<UserMPCommentVO>();

		// Copy, so removing entries below does not change the caller's list.
		commentVoList.addAll(userMpcInputVO.getUserMPCommentVOList());
		if (CollectionUtils.isNotEmpty(commentVoList)) {
			for (Iterator<UserMPCommentVO> iterator = commentVoList.iterator(); iterator.hasNext(); ) {
				UserMPCommentVO commentVO = (UserMPCommentVO) iterator.next();

				if (commentVO.getId() != null) {
					iterator.remove();
					SnsMerchantProductCommentPO record = new SnsMerchantProductCommentPO();
					BeanUtils.copyProperties(commentVO, record);
					record.setCanEdit(Integer.valueOf(0));
					snsMerchantProductCommentDao.updateByPrimaryKeySelective(record);
					SnsMerchantProductCommentShinePO mpcShine = new SnsMerchantProductCommentShinePO();
					// Pictures come from the current product entry's list, not from commentVO.
					// initMPCShineData removes what it takes from that list, so later reads of
					// that list see fewer items.
					initMPCShineData(user.getUserId(), companyId, commentVO.getId(), mpcShine, inputVO.getMpcPicList());
					SnsMerchantProductCommentShinePOExample example = new SnsMerchantProductCommentShinePOExample();
					SnsMerchantProductCommentShinePOExample.Criteria criteria = example.createCriteria();
					criteria.andMpCommentIdEqualTo(commentVO.getId());
					List<SnsMerchantProductCommentShinePO> shinePos = snsMerchantProductCommentShineDao.selectByExample(example);
					// Insert or update decided by whether a picture row already exists for this
					// review id.
					if (CollectionUtils.isEmpty(shinePos)) {
						this.snsMerchantProductCommentShineDao.insert(mpcShine);
					} else {
						this.snsMerchantProductCommentShineDao.updateByExampleSelective(mpcShine, example);
					}
				}
			}
			// Because this method runs once for each PRODUCT entry, entries with an id are
			// rewritten again for every product entry in the request.
			if (CollectionUtils.isEmpty(commentVoList)) {
				return;
			}
		}
		// Picture count feeds hasPic and the choice of point rule. For example, 3 pictures on a
		// positive review selects the POSITIVEANDSHINE rule.
		int shineSize = CollectionUtils.isNotEmpty(inputVO.getMpcPicList()) ? inputVO.getMpcPicList().size() : 0;
		initUserMPCommentData(user.getUserId(), companyId, userMpcInputVO.getIsHideUserName(), user, mpcPo, shineSize);
		mpcPo.setMpCode(inputVO.getMpCode());
		Long count = this.snsMerchantProductCommentDao.insertSelective(mpcPo);
		// The picture row is linked through mpcPo.getId() read after the insert, and is written
		// only when the insert reported at least one row.
		if ((CollectionUtils.isNotEmpty(inputVO.getMpcPicList())) && (count > 0L)) {
			SnsMerchantProductCommentShinePO mpcShine = new SnsMerchantProductCommentShinePO();
			initMPCShineData(user.getUserId(), companyId, mpcPo.getId(), mpcShine, inputVO.getMpcPicList());
			this.snsMerchantProductCommentShineDao.insertSelective(mpcShine);
		}
		// Reviews held for audit do not yet count toward the product rating.
		if (!ChickFlagEnum.NEEDCHICK.getCode().equals(mpcPo.getCheckFlag())) {
			snsMerchantProductRatingWriteManage.updateMpRatingWithTx(user.getUserId(), companyId, mpcPo);
		}
		OrderItem orderItem = new OrderItem();
		orderItem.setId(inputVO.getSoItemId());
		/* 更新订单商品评论状态*/
		orderRemoteService.updateCommentStatusByOrderCodeAndUserId(inputVO.getOrderCode(), user.getUserId(),companyId, Lists.newArrayList(orderItem), OrderCommentStatus.HAS_COMMENT_STATUS.getStatus());
	}

	/**
	 * Edits a shop rating: only id, rate, rate flag and platform are set, and the content is
	 * cleared.
	 */
	private void updateMerchantRate(Long companyId, UserMPCommentVO inputVO, Integer commentType,
			UserInfo user) throws BusinessException {
		SnsMerchantProductCommentPO mpcPo = initMerchantOrLogisticsUpateData(companyId, inputVO, commentType, user);
		this.snsMerchantProductCommentDao.updateByPrimaryKeySelective(mpcPo);

	}

	/**
	 * saveMerchantRate and saveLogisticsRate have the same body; the stored commentType passed in
	 * is the only thing that tells shop and store ratings apart.
	 */
	private void saveMerchantRate(Long companyId, UserMPCommentVO inputVO, Integer commentType,
			UserInfo user) throws BusinessException {
		SnsMerchantProductCommentPO mpcPo = initMerchantOrLogisticsData(companyId, inputVO, commentType, user);
		this.snsMerchantProductCommentDao.insertSelective(mpcPo);
	}

	private void updateLogisticsRate(Long companyId, UserMPCommentVO inputVO, Integer commentType,
			UserInfo user) throws BusinessException {
		SnsMerchantProductCommentPO mpcPo = initMerchantOrLogisticsUpateData(companyId, inputVO, commentType, user);
		this.snsMerchantProductCommentDao.updateByPrimaryKeySelective(mpcPo);
	}

	private void saveLogisticsRate(Long companyId, UserMPCommentVO inputVO, Integer commentType, UserInfo user) throws BusinessException {
		SnsMerchantProductCommentPO mpcPo = initMerchantOrLogisticsData(companyId, inputVO, commentType, user);
		this.snsMerchantProductCommentDao.insertSelective(mpcPo);
	}

	/**
	 * Builds a partial row for a selective update. The rate flag is derived from the new rate, and
	 * a missing platform defaults to H5.
	 */
	private SnsMerchantProductCommentPO initMerchantOrLogisticsUpateData(Long companyId, UserMPCommentVO inputVO, Integer commentType, UserInfo user) {
		SnsMerchantProductCommentPO mpcPo = new SnsMerchantProductCommentPO();
		mpcPo.setId(inputVO.getId());
		mpcPo.setRate(inputVO.getRate());
		mpcPo.setRateFlag(LabelFlagEnum.getRateFlag(inputVO.getRate()));
		if (null != inputVO.getPlatformId())
			mpcPo.setPlatformId(inputVO.getPlatformId());
		else {
			mpcPo.setPlatformId(CommentPlatformEnum.H5.getType());
		}
		mpcPo.setContent("");
		mpcPo.setContentLength(Integer.valueOf(0));
		mpcPo.init();
		return mpcPo;
	}

	/**
	 * Builds a shop or store rating row. All product, category and order item fields are set to 0
	 * or empty because such a rating is not tied to one product.
	 */
	private SnsMerchantProductCommentPO initMerchantOrLogisticsData(Long companyId, UserMPCommentVO inputVO, Integer commentType, UserInfo user) {
		SnsMerchantProductCommentPO mpcPo = new SnsMerchantProductCommentPO();
		mpcPo.setCommentType(commentType);
		if (null != inputVO.getPlatformId())
			mpcPo.setPlatformId(inputVO.getPlatformId());
		else {
			mpcPo.setPlatformId(CommentPlatformEnum.H5.getType());
		}
		mpcPo.setMpId(Long.valueOf(0L));
		mpcPo.setSoItemId(Long.valueOf(0L));
		mpcPo.setMpName("");
		mpcPo.setMainMpId(Long.valueOf(0L));
		mpcPo.setMerchantId(Long.valueOf(0L));
		mpcPo.setMpCode("");
		mpcPo.setCategoryId(Long.valueOf(0L));
		mpcPo.setCategoryLevel1(Long.valueOf(0L));
		mpcPo.setCategoryLevel2(Long.valueOf(0L));
		// Falls back to the mobile number when the username is null or empty.
		if (StringUtils.isEmpty(user.getUsername()))
			mpcPo.setUserUsername(user.getMobile());
		else {
			mpcPo.setUserUsername(user.getUsername());
		}
		mpcPo.setUserImg(user.getHeadPicUrl());
		mpcPo.setUserId(user.getUserId());
		mpcPo.setCreateUserid(user.getUserId());
		mpcPo.setContent("");
		mpcPo.setContentLength(Integer.valueOf(0));
		mpcPo.setContentAdd("");
		mpcPo.setOrderCreateTime(null);
		mpcPo.setMpAttr("");
		mpcPo.setAddTime(null);
		mpcPo.setUpNum(Integer.valueOf(0));
		mpcPo.setTopflag(Integer.valueOf(0));
		mpcPo.setCheckFlag(Integer.valueOf(0));
		// orderId is first set to 0 and later replaced by the request's orderId, so the request
		// value wins.
		mpcPo.setOrderId(Long.valueOf(0L));
		mpcPo.setOrderItemId(Long.valueOf(0L));
		mpcPo.setHasPic(Integer.valueOf(0));
		mpcPo.setHasReply(Integer.valueOf(0));
		mpcPo.setIsHideUserName(Integer.valueOf(0));
		mpcPo.setSysSource("");
		mpcPo.setIsAdd(Integer.valueOf(0));
		mpcPo.setParentId(Long.valueOf(0L));
		mpcPo.setThirdCommentId("");
		mpcPo.setCompanyId(companyId);
		mpcPo.setOrderCode(inputVO.getOrderCode());
		mpcPo.setOrderId(inputVO.getOrderId());
		mpcPo.setRate(inputVO.getRate());
		mpcPo.setRateFlag(LabelFlagEnum.getRateFlag(inputVO.getRate()));
		mpcPo.setAuditorName("0");
		mpcPo.setAuditorId(Long.valueOf(0L));
		mpcPo.setAuditTime(new Date());
		// canEdit 0 and checkFlag 0 are written directly; the sensitive-word check and the audit
		// switch are not applied to these rows.
		mpcPo.setCanEdit(0);
		mpcPo.init();
		return mpcPo;
	}

	/**
	 * Edit path: shared audit and point logic first, then the hide-name choice. The user profile
	 * fields are not touched here.
	 */
	private void initUserMPCommentUpdateData(Long userId, Long companyId, Integer isisHideUserName, UserInfo user, SnsMerchantProductCommentPO snsMpComment, int shineSize) {
		handleCommentCommonData(userId, companyId, snsMpComment, shineSize);
		snsMpComment.setIsHideUserName(isisHideUserName);
		snsMpComment.init();
	}

	/**
	 * Shared by new and edited product reviews. It forces the PRODUCT type, defaults the platform
	 * to H5 and the main order code to an empty string, and derives hasPic from the picture count
	 * and the rate flag from the rate. It then sets the audit flag and sends a point award for
	 * positive reviews.
	 */
	private void handleCommentCommonData(Long userId, Long companyId, SnsMerchantProductCommentPO snsMpComment, int shineSize) {
		snsMpComment.setCommentType(CommentTypeEnum.PRODUCT.getType());
		if (null != snsMpComment.getPlatformId())
			snsMpComment.setPlatformId(snsMpComment.getPlatformId());
		else {
			snsMpComment.setPlatformId(CommentPlatformEnum.H5.getType());
		}
		snsMpComment.setAuditorId(Long.valueOf(0L));
		snsMpComment.setAuditorName("0");
		snsMpComment.setAuditTime(new Date());
		if (StringUtils.isNotEmpty(snsMpComment.getMainOrderCode()))
			snsMpComment.setMainOrderCode(snsMpComment.getMainOrderCode());
		else
			snsMpComment.setMainOrderCode("");
		snsMpComment.setHasPic(Integer.valueOf(CommentPicEnum.convert2Code(shineSize)));
		snsMpComment.setRateFlag(LabelFlagEnum.getRateFlag(snsMpComment.getRate()));

		if (null != snsMpComment.getContent()) {
			// Length is counted after trimming, so content " nice " stores 4.
			snsMpComment.setContentLength(Integer.valueOf(snsMpComment.getContent().trim().length()));
			// When this config value is explicitly false, every review with content is held for
			// audit. When it is missing or true, the sensitive-word filter decides.
			Boolean auditSwitch = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG,
					"comment.config.default.pass");
			if (auditSwitch != null && !auditSwitch) {
				snsMpComment.setCheckFlag(ChickFlagEnum.NEEDCHICK.getCode());
			} else {
				boolean hasSensitiveWord = sensitivewordFilter.isContaintSensitiveWord(
						snsMpComment.getContent(),
						SensitiveWordMatchType.FIND_ALL.getMatchType());
				if (hasSensitiveWord)
					snsMpComment.setCheckFlag(ChickFlagEnum.NEEDCHICK.getCode());
				else {
					snsMpComment.setCheckFlag(ChickFlagEnum.SYSPASS.getCode());
				}
			}
		} else {
			snsMpComment.setCheckFlag(ChickFlagEnum.SYSPASS.getCode());
			snsMpComment.setContentLength(Integer.valueOf(0));
		}
		// Only POSITIVE reviews earn points: with pictures the POSITIVEANDSHINE rule applies, and
		// without them the POSITIVE1 rule. Neutral and negative reviews send no request.
		if ((snsMpComment.getRateFlag().equals(LabelFlagEnum.POSITIVE.getCode())) && (shineSize > 0)) {
			PointMainInputVO inputVO = new PointMainInputVO();
			inputVO.setUserId(userId);
			inputVO.setCompanyId(companyId);
			inputVO.setRuleType(SocialPointRuleTypeCode.POSITIVEANDSHINE.getCode());
			try {
				userPointRemoteService.getMatchPointAndAddPoint(inputVO);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("用户评论送积分失败", e);
			}
		} else if ((snsMpComment.getRateFlag().equals(LabelFlagEnum.POSITIVE.getCode())) && (shineSize <= 0)) {
			PointMainInputVO inputVO = new PointMainInputVO();
			inputVO.setUserId(userId);
			inputVO.setCompanyId(companyId);
			inputVO.setRuleType(SocialPointRuleTypeCode.POSITIVE1.getCode());
			try {
				userPointRemoteService.getMatchPointAndAddPoint(inputVO);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("用户评论送积分失败", e);
			}
		}
	}

	/**
	 * New product review: sets ownership, identity fields and the no-edit state, then the shared
	 * audit and points logic. Order data and attributes come last.
	 */
	private void initUserMPCommentData(Long userId, Long companyId, Integer isisHideUserName, UserInfo user, SnsMerchantProductCommentPO snsMpComment, int shineSize) {
		snsMpComment.setCanEdit(CommentCanEdit.NOT.getStatus());
		snsMpComment.setUserId(userId);
		snsMpComment.setCompanyId(companyId);
		// The username falls back to the mobile number when it is empty.
		snsMpComment.setUserUsername(StringUtils.isEmpty(user.getUsername()) ? user.getMobile() : user.getUsername());
		snsMpComment.setUserNickname(user.getNickname());
		snsMpComment.setUserImg(user.getHeadPicUrl());
		snsMpComment.setCreateUserid(userId);
		handleCommentCommonData(userId, companyId, snsMpComment, shineSize);

		if (StringUtils.isNotBlank(snsMpComment.getOrderCode())) {
			// Runs after handleCommentCommonData, so a found order replaces the empty main order
			// code with the parent order code and sets the order creation time.
			OrderDetailDTO orderDetaileDTO = orderRemoteService.queryOrderByOrderCode(snsMpComment.getOrderCode());
			if (null != orderDetaileDTO) {
				snsMpComment.setOrderCreateTime(orderDetaileDTO.getOrderCreateTime());
				snsMpComment.setMainOrderCode(orderDetaileDTO.getParentOrderCode());
			}
		}
		snsMpComment.setIsHideUserName(isisHideUserName);
		snsMpComment.setChannelCode(DomainContainer.getChannelCode());


		// 商品属性以JSON保存
		List<MpAttrVO> mpAttrList = this.merchantProductRemoteService.getMpAttr(snsMpComment.getMpId());
		// Attributes are stored only when the product has any; otherwise mpAttr keeps the value
		// copied from the request.
		if(CollectionUtils.isNotEmpty(mpAttrList)){
			snsMpComment.setMpAttr(JSON.toJSONString(mpAttrList));
		}

		snsMpComment.init();
	}

	/**
	 * Moves pictures from the front of shineList into pic1 through pic10 in order, removing each
	 * one, so the caller's list is changed. For example, 3 pictures fill pic1 to pic3 and leave
	 * the list empty, while 12 fill all ten columns and leave 2 in the list. The audit status
	 * starts at 0.
	 */
	private void initMPCShineData(Long userId, Long companyId, Long mpCommentId, SnsMerchantProductCommentShinePO mpcShine, List<String> shineList) {
		mpcShine.setCompanyId(companyId);
		mpcShine.setMpCommentId(mpCommentId);

		mpcShine.setMpId(mpcShine.getMpId());
		mpcShine.setAuditStatus(Integer.valueOf(0));
		mpcShine.init();
		mpcShine.setCreateUserid(userId);
		if (shineList.size() > 0) {
			mpcShine.setPic1((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic2((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic3((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic4((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic5((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic6((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic7((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic8((String) shineList.remove(0));
		}
		if (shineList.size() > 0) {
			mpcShine.setPic9((String) shineList.remove(0));
		}
		if (shineList.size() > 0)
			mpcShine.setPic10((String) shineList.remove(0));
	}

	/**
	 * Saves follow-up reviews. Shop, merchant and platform are copied from the parent review named
	 * by the first entry's mpCommentId, and product and order fields come from each entry's own
	 * parent. Blank entries are skipped, and one status update marks every saved item with the
	 * additional-comment status.
	 */
	@Override
	public boolean saveAddMPCommentWithTx(Long userId, Long companyId, UserInfo user, UserAddMPCommentInputVO addMpcInputVo) throws BusinessException {
		if ((null == userId) || (null == companyId) || (null == addMpcInputVo)) {
			logger.info("SnsMerchantProductCommentWriteManageImpl.saveMPComment PARAMS has null. userId:{},companyId:{},userMPCInputVO:{}", new Object[]{userId, companyId, addMpcInputVo});
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}

		List<UserAddMPCommentVO> inputVoList = addMpcInputVo.getUserAddMPCommentVOList();

		if ((null == inputVoList) || (inputVoList.size() <= 0)) {
			logger.info("SnsMerchantProductCommentWriteManageImpl.saveAddMPCommentWithTx PARAMS has null. inputVOList:{}", new Object[]{inputVoList});
			return false;
		}
		List<SnsMerchantProductCommentExt> mpcExtPoList = new ArrayList<SnsMerchantProductCommentExt>();
		// The parent is looked up only from the first entry; its shop, merchant and platform are
		// applied to every follow-up in the list.
		if (null != ((UserAddMPCommentVO) inputVoList.get(0)).getMpCommentId()) {
			SnsMerchantProductCommentExt mpCommentExt = new SnsMerchantProductCommentExt();
			mpCommentExt.setId(((UserAddMPCommentVO) inputVoList.get(0)).getMpCommentId());
			mpCommentExt.setPageNo(0);
			mpCommentExt.setPageSize(1);
			mpcExtPoList = this.snsMerchantProductCommentDao.queryMPCommentList(mpCommentExt);
		}

		List<OrderItem> orderItemList = new ArrayList<OrderItem>();
		String orderCode = null;

		// Clears the name fields of the passed user before any row is built, so the stored
		// username comes from the mobile field, which is also cleared here.
		user.setUsername(null);
		user.setMobile(null);
		user.setNickname(null);
		for (UserAddMPCommentVO inputVO : inputVoList) {
			// Entries that are null or have blank follow-up text are skipped, and their order
			// items are not included in the status update.
			if ((null == inputVO) || (null == inputVO.getAddContent()) || ("".equals(inputVO.getAddContent().trim()))) {
				continue;
			}
			SnsMerchantProductCommentPO mpcPo = new SnsMerchantProductCommentPO();
			mpcPo.setChannelCode(DomainContainer.getChannelCode());
			mpcPo.setContent(inputVO.getAddContent());
			mpcPo.setParentId(inputVO.getMpCommentId());
			// isAdd 1 marks the row as a follow-up, and parentId links it to the original review.
			mpcPo.setIsAdd(Integer.valueOf(1));
			if (Collections3.isNotEmpty(mpcExtPoList)) {
				mpcPo.setShopId(mpcExtPoList.get(0).getShopId());
				mpcPo.setMerchantId(mpcExtPoList.get(0).getMerchantId());
				mpcPo.setPlatformId(mpcExtPoList.get(0).getPlatformId());
			}

			mpcPo.setAuditTime(new Date());
			if (null == inputVO.getAddShinePicList()) {
				initUserAddMPCommentData(userId, companyId, user, mpcPo, 0);
			} else {
				initUserAddMPCommentData(userId, companyId, user, mpcPo, inputVO.getAddShinePicList().size());
			}

			Long count = this.snsMerchantProductCommentDao.insertSelective(mpcPo);
			// A picture row is written only for 1 to 10 pictures after a successful insert. With
			// 11 pictures hasPic is still set, but no picture row is stored.
			if ((null != inputVO.getAddShinePicList()) && (inputVO.getAddShinePicList().size() > 0) && (inputVO.getAddShinePicList().size() <= 10) && (count.longValue() > 0L)) {
				SnsMerchantProductCommentShinePO mpcShine = new SnsMerchantProductCommentShinePO();
				initMPCShineData(userId, companyId, mpcPo.getId(), mpcShine, inputVO.getAddShinePicList());
				this.snsMerchantProductCommentShineDao.insertSelective(mpcShine);
			}
			OrderItem orderItem = new OrderItem();
			orderItem.setId(inputVO.getOrderItemId());
			orderItemList.add(orderItem);
			// The order code comes from the parent row. After the loop it holds the last saved
			// entry's value, and one status call covers all collected items.
			orderCode = mpcPo.getOrderCode();
		}

		// Runs even when every entry was skipped, then with a null order code and an empty item
		// list.
		orderRemoteService.updateCommentStatusByOrderCodeAndUserId(orderCode, userId, companyId, orderItemList, OrderCommentStatus.ADDITIONAL_COMMENT_STATUS.getStatus());
		return true;
	}

	/**
	 * The return value comes only from PRODUCT entries, and the last one wins. A request that
	 * holds only shop or store ratings returns false even when its updates ran.
	 */
	@Override
	public boolean updateMPCommentWithTx(UserInfo user, Long companyId, UserMPCommentInputVO userMpcInputVO) throws BusinessException {
		boolean flag = false;
		if (CommonUtil.hasNull(new Object[]{user, companyId, userMpcInputVO})) {
			logger.info("SnsMerchantProductCommentWriteManageImpl.updateMPCommentWithTx PARAMS has null. user:{},companyId:{},userMPCInputVO:{}", new Object[]{user, companyId, userMpcInputVO});
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}

		List<UserMPCommentVO> inputVoList = userMpcInputVO.getUserMPCommentVOList();

		if (CollectionUtils.isEmpty(inputVoList)) {
			logger.info("SnsMerchantProductCommentWriteManageImpl.updateMPCommentWithTx PARAMS has null. inputVOList:{}", new Object[]{inputVoList});
			return false;
		}
		for (UserMPCommentVO inputVO : inputVoList) {
			// Same-name, same-type copy into a new row. updateProductComment then depends on the
			// copied id to find the row.
			final BeanCopier bc = BeanCopier.create(UserMPCommentVO.class, SnsMerchantProductCommentPO.class, false);
			SnsMerchantProductCommentPO mpcPo = new SnsMerchantProductCommentPO();
			mpcPo.setCanEdit(Integer.valueOf(0));
			bc.copy(inputVO, mpcPo, null);
			switch (CommentTypeEnum.convert2Enum(inputVO.getCommentType())) {
				case PRODUCT:
					flag = updateProductComment(mpcPo, inputVO, userMpcInputVO, user, companyId);
					break;
				case SHOP:
					updateMerchantRate(companyId, inputVO, inputVO.getCommentType(), user);
					break;
				case STORE:
					updateLogisticsRate(companyId, inputVO, inputVO.getCommentType(), user);
					break;
			}
		}
		return flag;
	}

	/**
	 * Requires both the comment id and the change type, otherwise the request fails with error
	 * 020097. The company id from SystemContext replaces any value in the DTO before the DAO
	 * update.
	 */
	@Override
	public boolean updateUpNumWithTx(SnsMerchantProductCommentExtendDTO commentExtendDTO) {
		if (commentExtendDTO.getCommentId() == null || commentExtendDTO.getType() == null) {
			throw OdyExceptionFactory.businessException("020097");
		}
		commentExtendDTO.setCompanyId(SystemContext.getCompanyId());
		snsMerchantProductCommentDao.updateUpNum(commentExtendDTO);
		return true;

	}

	/**
	 * Fills a follow-up row. Unlike the main review path, the text length is not trimmed and the
	 * sensitive-word filter always decides, with no config switch. Availability, deletion, version
	 * and timestamps are set directly, and product and order fields are copied from the parent
	 * review.
	 */
	private void initUserAddMPCommentData(Long userId, Long companyId, UserInfo user, SnsMerchantProductCommentPO snsMpComment, int shineSize) {
		snsMpComment.setUserId(userId);
		snsMpComment.setCompanyId(companyId);
		// Same username rule as new reviews: the username when it is non-empty, otherwise the
		// mobile number.
		if ((null != user.getUsername()) && (user.getUsername().length() > 0)) {
			snsMpComment.setUserUsername(user.getUsername());
		} else {
			snsMpComment.setUserUsername(user.getMobile());
		}
		snsMpComment.setUserImg(user.getHeadPicUrl());
		snsMpComment.setCreateUserid(userId);
		if (null != snsMpComment.getContent()) {
			snsMpComment.setContentLength(Integer.valueOf(snsMpComment.getContent().length()));
			boolean hasSensitiveWord = this.sensitivewordFilter.isContaintSensitiveWord(snsMpComment.getContent(), SensitiveWordMatchType.FIND_ALL.getMatchType());
			if (hasSensitiveWord)
				snsMpComment.setCheckFlag(ChickFlagEnum.NEEDCHICK.getCode());
			else
				snsMpComment.setCheckFlag(ChickFlagEnum.SYSPASS.getCode());
		}
		else {
			snsMpComment.setCheckFlag(ChickFlagEnum.SYSPASS.getCode());
			snsMpComment.setContentLength(Integer.valueOf(0));
		}
		// Any picture count above zero sets hasPic, even above ten, where no picture row is saved.
		if (shineSize > 0) {
			snsMpComment.setHasPic(Integer.valueOf(CommentPicEnum.HISPIC.getCode()));
		} else {
			snsMpComment.setHasPic(Integer.valueOf(CommentPicEnum.NOTHISPIC.getCode()));
		}
		snsMpComment.setIsAvailable(Integer.valueOf(1));
		snsMpComment.setIsDeleted(Integer.valueOf(0));
		snsMpComment.setVersionNo(Integer.valueOf(0));
		snsMpComment.setCreateTime(new Date());
		snsMpComment.setUpdateTime(new Date());

		// When the parent is not found, the follow-up keeps no product or order fields, and the
		// caller's orderCode ends up null for this entry.
		SnsMerchantProductCommentPO mpcExtPo = this.snsMerchantProductCommentDao.selectByPrimaryKey(snsMpComment.getParentId());
		if (mpcExtPo != null) {
			snsMpComment.setMpId(mpcExtPo.getMpId());
			snsMpComment.setMpCode(mpcExtPo.getMpCode());
			snsMpComment.setMpName(mpcExtPo.getMpName());
			snsMpComment.setOrderId(mpcExtPo.getOrderId());
			snsMpComment.setOrderItemId(mpcExtPo.getOrderItemId());
			snsMpComment.setOrderCode(mpcExtPo.getOrderCode());
			snsMpComment.setSoItemId(mpcExtPo.getSoItemId());
			snsMpComment.setOrderCreateTime(mpcExtPo.getOrderCreateTime());
		}
	}
}
