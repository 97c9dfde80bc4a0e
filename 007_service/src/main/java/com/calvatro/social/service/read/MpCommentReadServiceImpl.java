/*
 * Answers read-only product-comment queries over the SOA interface: comment lists by order-item
 * ids or by user with paging, counts per comment state, lists of commenting users, a good-rating
 * check and sensitive-word matching. Each public method checks its InputDTO, copies the request
 * into an internal DTO, queries the comment DAO and wraps the result in an OutputDTO with a string
 * code. Both list paths share handleMpCommentDTO, which turns a stored row into a comment DTO by
 * gathering its pictures, parsing its attribute JSON and loading its follow-ups and latest reply,
 * so every row costs extra DAO calls. Some methods report bad input as code "-1", while the others
 * throw business exceptions.
 */
package com.calvatro.social.service.read;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.read.manage.SnsMPCommentReviewReadManage;
import com.calvatro.social.business.utils.ChannelUtils;
import com.calvatro.social.business.utils.SensitiveWord.SensitivewordFilter;
import com.calvatro.social.model.dto.AddMPCommentDTO;
import com.calvatro.social.model.dto.MpAttrDTO;
import com.calvatro.social.model.dto.MpCommentCountTypeDTO;
import com.calvatro.social.model.dto.MpCommentCountTypeInputDTO;
import com.calvatro.social.model.dto.MpCommentDTO;
import com.calvatro.social.model.dto.MpCommentInputDTO;
import com.calvatro.social.model.dto.PagingTool;
import com.calvatro.social.model.dto.comment.CommentReplyDTO;
import com.calvatro.social.model.dto.comment.input.CommentUserInputDTO;
import com.calvatro.social.model.dto.comment.input.CommentWordInputDTO;
import com.calvatro.social.model.dto.comment.input.SensitiveWordMatchType;
import com.calvatro.social.model.enums.CommentCanEdit;
import com.calvatro.social.model.enums.product.SocialMpCommentCountTypeEnum;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.po.product.ext.SnsMerchantProductCommentPOExt;
import com.calvatro.social.model.vo.sns.MPCommentReplyOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import ody.soa.social.MpCommentReadService;
import ody.soa.social.request.MpCommentGetCommentUserListRequest;
import ody.soa.social.request.MpCommentGetMpCommentCountTypeRequest;
import ody.soa.social.request.MpCommentGetMpCommentListByUserIdRequest;
import ody.soa.social.request.MpCommentGetMpCommentListRequest;
import ody.soa.social.request.MpCommentGetSensitiveWordsRequest;
import ody.soa.social.request.MpCommentIsGoodCommentUserRequest;
import ody.soa.social.response.MpCommentGetMpCommentCountTypeResponse;
import ody.soa.social.response.MpCommentGetMpCommentListByUserIdResponse;
import ody.soa.social.response.MpCommentGetMpCommentListResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("mpCommentReadService")
@SoaServiceRegister(desc = "商品评价", interfaceClass = MpCommentReadService.class)
public class MpCommentReadServiceImpl implements MpCommentReadService {

	private static Logger logger = LoggerFactory.getLogger(MpCommentReadServiceImpl.class);

	/**
	 * Backs every query in this class, including the per-row follow-up lookups made inside
	 * handleMpCommentDTO.
	 */
	@Autowired
	private SnsMerchantProductCommentDao snsMerchantProductCommentDao;
	@Autowired
	private SensitivewordFilter sensitivewordFilter;
	@Autowired
	SnsMPCommentReviewReadManage snsMpCommentReviewReadManage;

	/**
	 * Returns code "0" with data, "-1" when the input or its body is null, and "1" with an empty
	 * list when nothing is found. A DAO exception is logged and then reported the same way as no
	 * rows.
	 */
	@SoaMethodRegister(desc = "根据soItemIds获取评论信息")
	public OutputDTO<List<MpCommentGetMpCommentListResponse>> getMpCommentList(InputDTO<MpCommentGetMpCommentListRequest> inputDTO) {
		OutputDTO<List<MpCommentGetMpCommentListResponse>> outputDTO = new OutputDTO<>();
		outputDTO.setCode("0");
		List<MpCommentGetMpCommentListResponse> mpCommentDtoList = new ArrayList<>();
		// The list is attached before any check, so the "-1" and "1" returns still carry a
		// non-null, empty list.
		outputDTO.setData(mpCommentDtoList);

		if (null == inputDTO || null == inputDTO.getData()) {
			outputDTO.setCode("-1");
			outputDTO.setErrorMessage(I18nUtils.translate("参数不可为空"));
			return outputDTO;
		}

		List<Long> soItemIds = inputDTO.getData().getSoItemIds();

		Long companyId = inputDTO.getData().getCompanyId();
		String channelCode = inputDTO.getData().getChannelCode();

		Long userId = inputDTO.getData().getUserId();

		List<SnsMerchantProductCommentPOExt> poExtList = null;
		try {
			poExtList = snsMerchantProductCommentDao.getMPCommentPOListBySoItemIds(userId, soItemIds, companyId, channelCode);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("", e);
		}

		if (null == poExtList || poExtList.size() <= 0) {
			outputDTO.setCode("1");
			outputDTO.setSuccessMsg(I18nUtils.translate("无数据"));
			return outputDTO;
		}
		// Each row goes through handleMpCommentDTO, which queries follow-ups and, when the row is
		// flagged, the latest reply. A list of N rows can therefore cost up to 2N more DAO calls.
		for (SnsMerchantProductCommentPOExt poExt : poExtList) {
			MpCommentDTO mpCommentDTO = handleMpCommentDTO(poExt);
			mpCommentDtoList.add(new MpCommentGetMpCommentListResponse().copyFrom(mpCommentDTO));
		}
		outputDTO.setData(mpCommentDtoList);
		return outputDTO;
	}

	/**
	 * Bean-copies the matching properties first, then sets the fields that need conversion. The
	 * item type starts at 3 and becomes 2 only when at least one follow-up comment exists.
	 */
	private MpCommentDTO handleMpCommentDTO(SnsMerchantProductCommentPOExt poExt) {
		MpCommentDTO mpCommentDTO = new MpCommentDTO();
		BeanUtils.copyProperties(poExt, mpCommentDTO);
		mpCommentDTO.setUpNum(poExt.getUpNum());

		// '商品评价追评类型 2：追评 3：一次评价'
		mpCommentDTO.setItemType(3);

		// 评价图片
		List<String> picList = getPic(poExt);
		mpCommentDTO.setMpShinePicList(picList);

		// 评价标签
		List<MpAttrDTO> mpAttrVoList = JSON.parseArray(poExt.getMpAttr(), MpAttrDTO.class);
		// The tags come from the row's JSON text. With no stored JSON, fastjson yields null, so
		// the list is null rather than empty.
		mpCommentDTO.setMpAttrList(mpAttrVoList);

		// 追评信息
		List<SnsMerchantProductCommentPOExt> addMpCommentList = snsMerchantProductCommentDao.getAddMPCommnet(poExt.getId(), SystemContext.getCompanyId());
		// Follow-ups are looked up by this comment's id under the company from SystemContext, not
		// the companyId carried in the request.
		List<AddMPCommentDTO> addMpCommentVOList = new ArrayList<>();
		// With no follow-ups, the follow-up list on the DTO stays unset and the item type stays 3.
		if (null != addMpCommentList && addMpCommentList.size() > 0) {
			mpCommentDTO.setItemType(2);
			for (SnsMerchantProductCommentPOExt addMpcPo : addMpCommentList) {
				AddMPCommentDTO addMpcVo = new AddMPCommentDTO();
				addMpcVo.setAddContentId(addMpcPo.getId());
				addMpcVo.setAddContent(addMpcPo.getContent());
				addMpcVo.setAddMpShinePicList(getPic(addMpcPo));
				addMpcVo.setAddContentTime(addMpcPo.getCreateTime());
				addMpcVo.setReplyAddContentId(addMpcPo.getReplyAddContentId());
				addMpcVo.setReplyAddContent(addMpcPo.getReplyContent());
				addMpcVo.setReplyAddContentTime(addMpcPo.getReplyContentTime());
				addMpCommentVOList.add(addMpcVo);
			}
			mpCommentDTO.setAddMPCommentVOList(addMpCommentVOList);
		}
		// Only a positive hasReply flag triggers the extra reply query. A null or 0 flag skips it.
		Integer hasReply = poExt.getHasReply();
		if (hasReply != null && hasReply > 0) {
			setReplyData(mpCommentDTO, poExt.getId());
		}
		return mpCommentDTO;
	}

	/**
	 * 设置评论回复
	 *
	 * @param mpCommentDTO
	 * @param mpCommentId
	 */
	private void setReplyData(MpCommentDTO mpCommentDTO, Long mpCommentId) {
		// Only the most recent reply is used. When the manage layer returns null, the DTO keeps
		// whatever reply fields copyProperties took from the row.
		MPCommentReplyOutputVO reply = snsMpCommentReviewReadManage.queryMPCommentLastReply(mpCommentId);
		if (reply != null) {
			mpCommentDTO.setReplyContent(reply.getReplyContent());//回复内容
			mpCommentDTO.setReplyContentTime(reply.getCreateTime());//回复时间
		}
	}


	/**
	 * Requires a userId in the request body and a companyId on the InputDTO envelope. The
	 * envelope's companyId, not the body's, is the one passed to the query.
	 */
	@SoaMethodRegister(desc = "根据用户id获取评论信息")
	public OutputDTO<PageResponse<MpCommentGetMpCommentListByUserIdResponse>> getMpCommentListByUserId(InputDTO<MpCommentGetMpCommentListByUserIdRequest> inputDTO) {
		OutputDTO<PageResponse<MpCommentGetMpCommentListByUserIdResponse>> outputDTO = new OutputDTO<>();

		if (null == inputDTO
				|| null == inputDTO.getData()
				|| null == inputDTO.getData().getUserId()
				|| null == inputDTO.getCompanyId()) {
			outputDTO.setCode("-1");
			outputDTO.setErrorMessage(I18nUtils.translate("参数不可为空"));
			return outputDTO;
		}

		MpCommentInputDTO mpCommentInputDTO = inputDTO.getData().copyTo(MpCommentInputDTO.class);

		// pageNum and pageSize unbox into int parameters here, so both must be non-null in the
		// request.
		return getMpCommentList(MpCommentGetMpCommentListByUserIdResponse.class,
				mpCommentInputDTO.getUserId(),
				inputDTO.getCompanyId(),
				mpCommentInputDTO.getItemType(),
				mpCommentInputDTO.getChannelCode(),
				mpCommentInputDTO.getPageNum(),
				mpCommentInputDTO.getPageSize());
	}

	/**
	 * For each requested type, only the CAN state is counted. Other types are skipped, and a zero
	 * count adds no entry, so the result can be shorter than the request or empty.
	 */
	@SoaMethodRegister(desc = "查询用户评论某种状态总数")
	public OutputDTO<List<MpCommentGetMpCommentCountTypeResponse>> getMpCommentCountType(InputDTO<MpCommentGetMpCommentCountTypeRequest> inputDTO) {
		OutputDTO<List<MpCommentGetMpCommentCountTypeResponse>> outputDTO = new OutputDTO<>();
		outputDTO.setCode("0");
		List<MpCommentCountTypeDTO> mpCommentCountTypeList = new ArrayList<>();

		if (null == inputDTO || null == inputDTO.getData()) {
			outputDTO.setCode("-1");
			outputDTO.setErrorMessage(I18nUtils.translate("参数不可为空"));
			return outputDTO;
		}

		MpCommentCountTypeInputDTO param = inputDTO.getData().copyTo(MpCommentCountTypeInputDTO.class);

		for (Integer type : param.getType()) {
			switch (CommentCanEdit.convert2Enum(type)) {
				case CAN:
					MpCommentCountTypeDTO retObj = getMpCommentCountCanEdit(param.getCompanyId(), param.getUserId());
					if (retObj != null) {
						mpCommentCountTypeList.add(retObj);
					}
					break;
				default:
					break;
			}
		}
		// DeepCopier converts the internal count DTOs into the response type the interface
		// declares.
		outputDTO.setData(DeepCopier.copy(mpCommentCountTypeList, MpCommentGetMpCommentCountTypeResponse.class));
		return outputDTO;
	}

	/**
	 * Counts the matching comments first and fetches the page only when the count is positive. The
	 * returned total is therefore the full match count, not the page length.
	 */
	private <T> OutputDTO<PageResponse<T>> getMpCommentList(Class<T> responseType, Long userId, Long companyId, Integer type, String channelCode, int pageNum, int pageSize) {
		OutputDTO<PageResponse<T>> outputDTO = new OutputDTO<>();
		outputDTO.setCode("0");

		PageResponse<MpCommentDTO> resultPage = new PageResponse<>();
		List<MpCommentDTO> mpCommentDtoList = new ArrayList<>();

		SnsMerchantProductCommentPOExt inputPoExt = new SnsMerchantProductCommentPOExt();
		inputPoExt.setCompanyId(companyId);
		inputPoExt.setUserId(userId);
		inputPoExt.setItemType(type);
		inputPoExt.setIsAdd(0);
		// The channel filter comes from ChannelUtils. The channelCode parameter is never read
		// here.
		inputPoExt.setChannelCode(ChannelUtils.getChannelCode());

		Integer count = snsMerchantProductCommentDao.getMPCommentPOCountByUserId(inputPoExt);
		resultPage.setTotal(count);
		// With no rows, it returns code "0" and leaves the data null. The item-id path differs: it
		// returns "1" with an empty list.
		if (count <= 0) {
			outputDTO.setCode("0");
			outputDTO.setSuccessMsg(I18nUtils.translate("无数据"));
			return outputDTO;
		}

		// The offset comes from MpCommentInputDTO.getStartItem(pageNum, pageSize), and the limit
		// is the page size itself.
		inputPoExt.setStartNum(MpCommentInputDTO.getStartItem(pageNum, pageSize));
		inputPoExt.setLimitNum(pageSize);
		List<SnsMerchantProductCommentPOExt> poExtList = snsMerchantProductCommentDao.getMPCommentPOListByUserId(inputPoExt);

		// All replies for the page come from one batched query grouped by comment id, instead of
		// one query per row.
		List<Long> commentIdList = poExtList.stream().map(SnsMerchantProductCommentPO::getId).collect(Collectors.toList());
		Map<Long, List<CommentReplyDTO>> replyMaps = null;
		if (CollectionUtils.isNotEmpty(commentIdList)) {
			List<CommentReplyDTO> replyDTOList = snsMerchantProductCommentDao.listReplyByCommentIds(commentIdList);
			replyMaps = replyDTOList.stream().collect(Collectors.groupingBy(CommentReplyDTO::getCommentId));
		}

		if (logger.isInfoEnabled()) {
			logger.info(":::::::::::::::::::::getCommontListInfo:" + JSON.toJSONString(poExtList));
		}


		for (SnsMerchantProductCommentPOExt poExt : poExtList) {
			MpCommentDTO mpCommentDTO = handleMpCommentDTO(poExt);
			if (replyMaps != null) {
				// A comment with no replies gets null from the map, so its reply list stays null
				// rather than empty.
				List<CommentReplyDTO> replyDTOList = replyMaps.get(poExt.getId());
				mpCommentDTO.setReplyDTOList(replyDTOList);
			}
			mpCommentDtoList.add(mpCommentDTO);
		}

		logger.info("================>>>>>>getCommontListInfo:" + JSON.toJSONString(mpCommentDtoList));

		resultPage.setListObj(mpCommentDtoList);
		// copy converts the page, with its total and list, into the caller's response type.
		outputDTO.setData(resultPage.copy(responseType));
		return outputDTO;
	}

	/**
	 * Returns null for a null or zero count, so the caller adds no entry. Otherwise it returns the
	 * count tagged with the TYPE_CANEDIT type and message.
	 */
	private MpCommentCountTypeDTO getMpCommentCountCanEdit(Long companyId, Long userId) {
		MpCommentCountTypeDTO retObj = new MpCommentCountTypeDTO();
		Integer count = snsMerchantProductCommentDao.getMpCommentCountCanEdit(companyId, userId);
		if (null == count || count < 1) {
			return null;
		}
		retObj.setCount(count);
		retObj.setType(SocialMpCommentCountTypeEnum.TYPE_CANEDIT.getType());
		retObj.setTypeName(SocialMpCommentCountTypeEnum.TYPE_CANEDIT.getMsg());
		return retObj;
	}

	/**
	 * Collects pic1 through pic10 in order, skipping nulls and keeping empty strings. For example,
	 * pic1 and pic3 set with pic2 null gives [pic1, pic3]. The returned list is never null.
	 */
	private List<String> getPic(SnsMerchantProductCommentPOExt mpcExt) {
		List<String> picList = new ArrayList<>();
		if (null != mpcExt.getPic1()) {
			picList.add(mpcExt.getPic1());
		}
		if (null != mpcExt.getPic2()) {
			picList.add(mpcExt.getPic2());
		}
		if (null != mpcExt.getPic3()) {
			picList.add(mpcExt.getPic3());
		}
		if (null != mpcExt.getPic4()) {
			picList.add(mpcExt.getPic4());
		}
		if (null != mpcExt.getPic5()) {
			picList.add(mpcExt.getPic5());
		}
		if (null != mpcExt.getPic6()) {
			picList.add(mpcExt.getPic6());
		}
		if (null != mpcExt.getPic7()) {
			picList.add(mpcExt.getPic7());
		}
		if (null != mpcExt.getPic8()) {
			picList.add(mpcExt.getPic8());
		}
		if (null != mpcExt.getPic9()) {
			picList.add(mpcExt.getPic9());
		}
		if (null != mpcExt.getPic10()) {
			picList.add(mpcExt.getPic10());
		}
		return picList;
	}

	// 4星评价
	public static final int GOOD_RATE_MIN = 4;
	/**
	 * Throws business exceptions, rather than returning error codes, when the input or mpId is
	 * missing. The page size is capped at 500, so a request for 1000 is served 500 at a time.
	 */
	@SoaMethodRegister(desc = "获取评论用户列表")
	@Override
	public OutputDTO<PageResponse<Long>> getCommentUserList(InputDTO<MpCommentGetCommentUserListRequest> inputDTO) {
		if (inputDTO == null || inputDTO.getData() == null) {
			throw OdyExceptionFactory.businessException("020097");
		}
		CommentUserInputDTO inputData = inputDTO.getData().copyTo(CommentUserInputDTO.class);
		if (inputData.getMpId() == null) {
			throw OdyExceptionFactory.businessException("020147");
		}
		// 做最大值限制
		if (inputData.getPageSize() > 500) {
			inputData.setPageSize(500);
		}
		OutputDTO<PageResponse<Long>> outputDTO = new OutputDTO<>();
		outputDTO.setCode("0");
		// The count and list queries take the same mpId, goodCommentOnly, company and channel
		// filters, so the total matches the pages being served.
		Integer count = snsMerchantProductCommentDao.getCommentUserCount(inputData.getMpId(), inputData.getGoodCommentOnly(), inputData.getCompanyId(),inputData.getChannelCode());
		PageResponse<Long> pageResult = new PageResponse<>();
		outputDTO.setData(pageResult);
		if (count != null && count > 0) {
			// PagingTool derives the start offset and the effective page size from the total, the
			// requested size and the page number.
			PagingTool tool = new PagingTool(count, inputData.getPageSize(), inputData.getPageNum());
			List<Long> result = snsMerchantProductCommentDao.getCommentUserList(inputData.getMpId(), inputData.getGoodCommentOnly(), tool.getStart(), tool.getPageSize(),
					inputData.getCompanyId(), inputData.getChannelCode());
			pageResult.setTotal(count);
			pageResult.setListObj(result);
		} else {
			// A null or zero count still returns code "0", with total 0 and an empty list instead
			// of null.
			pageResult.setTotal(0L);
			pageResult.setListObj(Collections.emptyList());
		}
		return outputDTO;
	}

	/**
	 * Answers true only when the stored rate is non-null and at least GOOD_RATE_MIN (4). For
	 * example, 4 or 5 gives true, while 3 or no rating gives false. The rate lookup filters by
	 * mpId, userId and company but not by channel.
	 */
	@SoaMethodRegister(desc = "用户对商品是否有好评")
	@Override
	public OutputDTO<Boolean> isGoodCommentUser(InputDTO<MpCommentIsGoodCommentUserRequest> inputDTO) {
		if (inputDTO == null || inputDTO.getData() == null) {
			throw OdyExceptionFactory.businessException("020097");
		}
		CommentUserInputDTO inputData = inputDTO.getData().copyTo(CommentUserInputDTO.class);
		if (inputData.getMpId() == null) {
			throw OdyExceptionFactory.businessException("020147");
		}
		if (inputData.getUserId() == null) {
			throw OdyExceptionFactory.businessException("020148");
		}
		OutputDTO outputDTO = new OutputDTO<>();
		outputDTO.setCode("0");
		Integer rate = snsMerchantProductCommentDao.getCommentUserRate(inputData.getMpId(), inputData.getUserId(), inputData.getCompanyId());
		if (rate != null && rate >= GOOD_RATE_MIN) {
			outputDTO.setData(true);
		} else {
			outputDTO.setData(false);
		}
		return outputDTO;
	}

	/**
	 * Blank input text is rejected with a business exception before any matching. When no match
	 * type is given, BREAK_ON_FIND is used, and the filter's set of matched words is returned with
	 * code "0".
	 */
	@SoaMethodRegister(desc = "获取敏感词列表,返回敏感词列表")
	@Override
	public OutputDTO<Set<String>> getSensitiveWords(InputDTO<MpCommentGetSensitiveWordsRequest> inputDTO) {
		if (inputDTO == null || inputDTO.getData() == null || StringUtils.isBlank(inputDTO.getData().getInput()))
			throw OdyExceptionFactory.businessException("020097");
		CommentWordInputDTO data = inputDTO.getData().copyTo(CommentWordInputDTO.class);
		Set<String> words = sensitivewordFilter.getSensitiveWord(data.getInput(),
				data.getMatchType() == null ? SensitiveWordMatchType.BREAK_ON_FIND.getMatchType() : data.getMatchType().getMatchType());
		OutputDTO<Set<String>> results = new OutputDTO<>();
		results.setCode("0");
		results.setData(words);
		return results;
	}
}
