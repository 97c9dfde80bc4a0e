/*
 * Manages product consultations, which are questions on merchant products and the replies to them.
 * Each consultation is stored as a header row plus item rows, and replies point to their parent
 * item through parentId. Writers create questions with product data fetched remotely, add answers
 * with a running sort value, change visibility or audit status, and assign invited answerers on a
 * background executor. Readers page their first query with PageHelper.startPage, which must come
 * directly before the mapper call it pages. Some readers fetch all replies for the paged heads in
 * one query and then nest them with buildReplyTree. Phone numbers leave through maskPhone.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultAnswerUserPOMapper;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultHeaderPOMapper;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultItemsPOMapper;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultManage;
import com.calvatro.social.business.write.manage.questionAnswer.ValidateConsultManage;
import com.calvatro.social.model.po.MechantProdConsultAnswerUserPO;
import com.calvatro.social.model.po.MechantProdConsultHeaderPO;
import com.calvatro.social.model.po.MechantProdConsultItemsPO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sf.cglib.beans.BeanCopier;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service("consultManage")
public class ConsultManageImpl implements ConsultManage {
	public static final Logger logger = LoggerFactory.getLogger(ConsultManageImpl.class);



	@Autowired
    private MechantProdConsultItemsPOMapper consultItemsMapper;
	@Autowired
    private MechantProdConsultHeaderPOMapper consultHeaderMapper;

	@Autowired
	private MerchantProductRemoteService   merchantProductRemoteService;

	/**
	 * Runs the answerer inserts from batchInsertAnswerer off the calling thread.
	 */
	@Resource(name = "socialTaskExecutor")
	private ThreadPoolTaskExecutor socialTaskExecutor;

	@Autowired
	private MechantProdConsultAnswerUserPOMapper answerUserMapper;
	@Autowired
	private ValidateConsultManage validateConsultManage;
    
    /**
     * Looks up the product by merchantProductId in the current channel. An empty result raises
     * business error 020136, and otherwise only the first product's data is copied onto vo. The
     * header insert must run first because its id, read back from vo, becomes the item's
     * consultHeaderId. The id is cleared afterwards so the item insert does not carry the header's
     * id.
     */
    @Override
	public void insertNewConsultWithTx(MerchantProdConsultVO vo, UserInfo user) throws SocialException {
		vo.setUserId(user.getUserId());
		vo.setUserName(user.getUsername());
		vo.setUserTelephone(user.getMobile());
		vo.setChannelCode(DomainContainer.getChannelCode());

		List<MerchantProductListMerchantProductByPageResponse>	 prodcutList =	merchantProductRemoteService.getMerchantProductInfo(Lists.newArrayList(vo.getMerchantProductId()), null, null, null, DomainContainer.getChannelCode());
		if (CollectionUtils.isEmpty(prodcutList)){
			throw OdyExceptionFactory.businessException("020136");
		}
		vo.setMerchantId(prodcutList.get(0).getMerchantId());
		vo.setCategoryId(prodcutList.get(0).getCategoryId());
		vo.setChineseName(prodcutList.get(0).getChineseName());
		vo.setEnglishName(prodcutList.get(0).getEnglishName());
		vo.setCategoryName(prodcutList.get(0).getCategoryName());
		vo.setMpCode(prodcutList.get(0).getCode());

		consultHeaderMapper.insertNewConsultPO(vo);
		vo.setConsultHeaderId(vo.getId());//设置咨询头id
		vo.setId(null);//清空id
		consultItemsMapper.insertNewConsultPO(vo);
	}


	/**
	 * The asker's own id is removed from the caller's set, so the set is changed in place. submit
	 * returns at once. The task reads userIds and vo's header and item ids later on the pool
	 * thread, so callers must not change them after this call. Any failure is only logged.
	 */
	@Override
	public void batchInsertAnswerer(final MerchantProdConsultVO vo, HashSet<Long> userIds) {

		if (userIds.contains(vo.getUserId())){
			userIds.remove(vo.getUserId());
		}
		System.out.println(System.currentTimeMillis());
		socialTaskExecutor.submit(new Runnable() {

			@Override
			public void run() {
				try{
					// One row is built per remaining user id, marked available (1) and not deleted
					// (0).
					List<MechantProdConsultAnswerUserPO> list = Lists.newArrayList();
					for(Long userId : userIds) {
						MechantProdConsultAnswerUserPO po = new MechantProdConsultAnswerUserPO();
						po.setMerchantProductConsultHeaderId(vo.getConsultHeaderId());
						po.setMerchantProductConsultItemsId(vo.getConsultItemId());
						po.setIsAvailable(1);
						po.setIsDeleted(0);
						po.setUserId(userId);
						list.add(po);
					}
					answerUserMapper.batchInsertAnswerer(list);
				}catch (Exception e){
					OdyExceptionFactory.log(e);
				}
			}
		});

	}

	/**
	 * Any exception from the delete is logged and then rethrown as business error 020144, with the
	 * original exception kept as its cause.
	 */
	@Override
	public void deleteConsultWithTx(MerchantProdConsultVO vo) throws Exception {
		try {
			consultItemsMapper.deleteConsult(vo);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e, "020144");
		}

	}

	/**
	 * 按照商家查询商品咨询列表
	 */
	@Override
	public PageResult<MerchantProdConsultVO> getConsultList(MerchantProdConsultVO vo, UserInfo userCache) throws Exception {
		// When the current user has no authorized merchants, this returns an empty PageResult with
		// no total and no list. Otherwise the query is limited to those merchant ids and the
		// current company.
		PageResult<MerchantProdConsultVO> pageResult = new PageResult<>();

		List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
		vo.setCompanyId(SystemContext.getCompanyId());
		// 只进行商家数据授权
		if (CollectionUtils.isEmpty(authMerchantDTOS)) {
			logger.warn("查询咨询管理列表当前用户没有支持的商家,user:{}",JSON.toJSONString(UserContainer.getUserInfo()));
			return pageResult;
		}
		vo.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));
		//分页
		PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
		//查询头表
		List<MerchantProdConsultVO> list = consultItemsMapper.getConsultList(vo);
		// PageInfo reads the total from the paged list returned after startPage. For example, with
		// 45 matching rows and 10 per page, the list holds 10 rows and the total is 45.
		PageInfo<MerchantProdConsultVO> pageInfo = new PageInfo<MerchantProdConsultVO>(list);
		pageResult.setTotal(pageInfo.getTotal()
				.intValue());
		pageResult.setListObj(list);
		return pageResult;
	}

	/**
	 * 修改可见状态，审核状态修改
	 */
	@Override
	public void updateConsultStatusWithTx(MerchantProdConsultVO vo) {
		//修改状态
		if (vo.getConsultHeaderId() != null) {
			// The header and the item are each updated only when their id is present.
			consultHeaderMapper.updateConsultStatus(vo);
		}
		if (vo.getConsultItemId() != null) {
			consultItemsMapper.updateConsultStatus(vo);
		}
		//父咨询下没有回复时，同步修改父咨询的状态
		if (Objects.equals(vo.getShowOrNot(), 0) && Objects.equals(vo.getShowStatus(), 0)) {
			// From here vo points at the parent. The answer query then checks whether the parent
			// has any available answers, and the same status values are written to the parent
			// header and item only if none remain.
			vo.setIsAvailable(1);
			vo.setConsultItemId(vo.getParentConsultItemId());
			vo.setConsultHeaderId(vo.getParentConsultHeadId());
			List<MerchantProdConsultVO> list = consultItemsMapper.selectAnswerList(vo);
			if (CollectionUtils.isEmpty(list)) {
				consultHeaderMapper.updateConsultStatus(vo);
				consultItemsMapper.updateConsultStatus(vo);
			}
		}
	}

	/**
	 * 查询每个头表底下的回复
	 */
	@Override
	public PageResult<MerchantProdConsultVO> getConsultAnswerList(MerchantProdConsultVO vo) {

		// This follows the same paging pattern as getConsultList, scoped to the current company.
		PageResult<MerchantProdConsultVO> pageResult = new PageResult<>();
		vo.setCompanyId(SystemContext.getCompanyId());
		PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
		List<MerchantProdConsultVO> list = consultItemsMapper.selectAnswerList(vo);
		PageInfo<MerchantProdConsultVO> pageInfo = new PageInfo<>(list);
		pageResult.setTotal(pageInfo.getTotal()
				.intValue());
		pageResult.setListObj(list);
		return pageResult;
	}

	@Override
	public void answerTheConsultWithTx(MerchantProdConsultVO vo) {
		// Each new answer sorts after the existing ones. A max of null or 0 gives 1, and a max of
		// 3 gives 4.
		Integer sortValue = consultItemsMapper.getMaxSortValue(vo);
		if (sortValue == null || sortValue == 0) {
			vo.setSortValue(1);
		} else {
			vo.setSortValue(sortValue+1);
		}

		if (vo.getIsAnonymity() == null) {
			vo.setIsAnonymity(0);
		}
		if (vo.getIsAvailable() == null) {
			vo.setIsAvailable(1);
		}
		if (vo.getStatus() == null) {
			vo.setStatus(0);
		}
		// The header id comes from the item being answered. If that item is not found, whatever
		// consultHeaderId vo already had is used.
		MechantProdConsultItemsPO mechantProdConsultItemsPo = consultItemsMapper.selectByPrimaryKey(
				vo.getConsultItemId());
		if (null != mechantProdConsultItemsPo) {
			vo.setConsultHeaderId(mechantProdConsultItemsPo.getMerchantProductConsultHeaderId());
		}
		vo.setCompanyId(SystemContext.getCompanyId());

		consultItemsMapper.insertAnswerTheConsult(vo);
		// The answer row is inserted before updateIsAnswer runs with the same vo.
		consultItemsMapper.updateIsAnswer(vo);
	}

	@Override
	public PageResult<MechantProdConsultItemsPO> getOwnerConsultAndQaList(MerchantProdConsultVO vo) {

		// An empty first page returns a PageResult with no total and no list.
		PageResult<MechantProdConsultItemsPO> pageResult = new PageResult<>();
		vo.setCompanyId(SystemContext.getCompanyId());
		PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
		// Only this query is paged, because startPage applies to the next query alone. The content
		// query below fetches every reply under the page's heads.
		List<MechantProdConsultItemsPO> listAll = consultItemsMapper.getConsultAndQaList1(vo);
		List<Long> headIdList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(listAll)) {
			for (MechantProdConsultItemsPO po : listAll) {
				String phone = maskPhone(po.getUserTelephone());
				po.setUserTelephone(phone);
				headIdList.add(po.getId());
			}
			vo.setListObj(headIdList);
			//根据父id查询所有子节点
			List<MechantProdConsultItemsPO> list = consultItemsMapper.getConsultAndQaContentList(vo);
			List<MechantProdConsultItemsPO> resultList = new ArrayList<>();
			for (MechantProdConsultItemsPO po : listAll) {
				// Attached replies are removed from the shared list, so a reply already nested
				// under an earlier head is not checked again for later heads.
				buildReplyTree(list, po);
				resultList.add(po);
			}
			// The total comes from listAll, the paged list, not from resultList.
			PageInfo<MechantProdConsultItemsPO> pageInfo = new PageInfo<>(listAll);
			pageResult.setTotal(pageInfo.getTotal().intValue());
			pageResult.setListObj(resultList);
			return pageResult;
		}
		return pageResult;
	}

	/**
	 * Attaches each reply whose parentId matches headPo's id to headPo's list. It keeps that list
	 * sorted and then recurses to attach that reply's own children. Matched elements are removed
	 * from listAll, so each reply is attached only once. Recursing makes a second iterator over
	 * the same list and removes from it, so the outer iterator is restarted after each recursive
	 * call. Every element it visits has its phone masked, even those that do not match.
	 */
	public void buildReplyTree(List<MechantProdConsultItemsPO> listAll, MechantProdConsultItemsPO headPo) {
		Iterator<MechantProdConsultItemsPO> iterator = listAll.iterator();
		while (iterator.hasNext()) {
			MechantProdConsultItemsPO next = iterator.next();
			//手机号脱敏
			String phone = maskPhone(next.getUserTelephone());
			next.setUserTelephone(phone);
			// Objects.equals lets a null parentId match only a head whose id is also null.
			if (Objects.equals(next.getParentId(), headPo.getId())) {
				headPo.getListObj().add(next);
				// Sorting after each add relies on the PO's own compareTo, so the children stay in
				// that order as the tree grows.
				Collections.sort(headPo.getListObj());
				//移除
				iterator.remove();
				buildReplyTree(listAll, next);
				iterator = listAll.iterator();
			}
		}
	}


	/**
	 * Returns null when no detail matches. Otherwise it adds the product picture and names, then a
	 * paged flat list of the items whose parent is this consultation's item, with phones masked
	 * and no nesting.
	 */
	@Override
	public MerchantProdConsultVO getQaDetailList(MerchantProdConsultVO vo) {
		//查询头表
		MerchantProdConsultVO consultVO = consultItemsMapper.getQaDetail(vo);
		if (consultVO == null) {
			return consultVO;
		}
		// 查询图片地址
		List<MerchantProductListMerchantProductByPageResponse> prodcutList = merchantProductRemoteService.
				getMerchantProductInfo(Lists.newArrayList(consultVO.getMerchantProductId()), null, null, null, DomainContainer.getChannelCode());
		if (Collections3.isNotEmpty(prodcutList)) {
			consultVO.setPictureUrl(prodcutList.get(0).getMainPictureUrl());
			String language = SystemContext.getLocale().toString();
			logger.info("language:" + language);
			// For the en_US locale, the English product name also replaces chineseName, so that
			// name shows the English text.
			if (StringUtils.isNotBlank(language) && "en_US".equals(language)) {
				consultVO.setChineseName(prodcutList.get(0).getEnglishName());
			}
			consultVO.setEnglishName(prodcutList.get(0).getEnglishName());
		}
		List<Long> headIdList = new ArrayList<>();
		//设置id
		headIdList.add(consultVO.getConsultItemId());
		vo.setListObj(headIdList);
		// Here, unlike getOwnerConsultAndQaList, startPage pages the reply query rather than the
		// head query.
		PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
		List<MechantProdConsultItemsPO> list = consultItemsMapper.getConsultAndQaContentList(vo);
		for (MechantProdConsultItemsPO itemsPo : list) {
			String phone = maskPhone(itemsPo.getUserTelephone());
			itemsPo.setUserTelephone(phone);
		}
		PageInfo<MechantProdConsultItemsPO> pageInfo = new PageInfo<>(list);
		consultVO.setTotal(pageInfo.getTotal()
				.intValue());
		consultVO.setListObj(list);
		return consultVO;
	}

	@Override
	public PageResult<MechantProdConsultItemsPO> getToAnswerlist(MerchantProdConsultVO vo) {
		// Both flags default to 0. This also keeps the unboxing in the flag == 0 comparison below
		// from meeting a null.
		if (vo.getHeaderType() == null){
			vo.setHeaderType(0);
		}
		if (vo.getUserIsAnsweredFlag() == null){
			vo.setUserIsAnsweredFlag(0);
		}
		PageResult<MechantProdConsultItemsPO> pageResult = new PageResult<>();
		PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
		List<MechantProdConsultItemsPO> list = consultItemsMapper.getToAnswerlist(vo);
		PageInfo<MechantProdConsultItemsPO> pageInfo = new PageInfo<>(list);
		// The total is set before the empty check, so an empty page still reports the overall
		// count.
		pageResult.setTotal(pageInfo.getTotal().intValue());
		if (CollectionUtils.isEmpty(list)) return pageResult;
		// 0 UserIsAnsweredFlag 待我回复列表不需要回溯追问和追答
		if (vo.getUserIsAnsweredFlag() == 0){
			pageResult.setListObj(list);
			return pageResult;
		}
		List<Long> headIdList = new ArrayList<>();
		for (MechantProdConsultItemsPO po : list){
			headIdList.add(po.getId());
		}
		vo.setListObj(headIdList);
		//根据父id查询所有子节点
		List<MechantProdConsultItemsPO> listAll = consultItemsMapper.getConsultAndQaContentList(vo);
		List<MechantProdConsultItemsPO> resultList = new ArrayList<>();
		for (MechantProdConsultItemsPO po : list) {
			buildReplyTree(listAll, po);
			resultList.add(po);
		}
		pageResult.setListObj(resultList);
		return pageResult;
	}

	@Override
	public void auditStatus(MerchantProdConsultVO vo) throws ParseException {
		// A missing consultation raises business error 020137. BeanCopier then copies the loaded
		// record's properties into vo, so the later answerer assignment sees the stored header and
		// item ids.
		MerchantProdConsultVO merchantProdConsultVO = consultItemsMapper.selectConsult(vo);
		if (null == merchantProdConsultVO){
			logger.error("根据id查询信息为空");
			throw OdyExceptionFactory.businessException("020137");
		}
		BeanCopier bc = BeanCopier.create(MerchantProdConsultVO.class, MerchantProdConsultVO.class, false);
		bc.copy(merchantProdConsultVO,vo,null);

		// The header and the item are both set to status 0 and available 1 by primary key.
		MechantProdConsultHeaderPO record = new MechantProdConsultHeaderPO();
		record.setId(merchantProdConsultVO.getId());
		record.setStatus(0);
		record.setIsAvailable(1);
		consultHeaderMapper.updateByPrimaryKeySelective(record);
		MechantProdConsultItemsPO mechantProdConsultItemsPo = new MechantProdConsultItemsPO();
		mechantProdConsultItemsPo.setId(merchantProdConsultVO.getConsultItemId());
		mechantProdConsultItemsPo.setIsAvailable(1);
		mechantProdConsultItemsPo.setStatus(0);
		consultItemsMapper.updateByPrimaryKeySelective(mechantProdConsultItemsPo);

		//按邀请规则分配回答人
		if (Integer.valueOf(1).equals(merchantProdConsultVO.getHeaderType())) {

			// Only headerType 1 goes through invite rules. An empty user set is logged and nothing
			// is assigned.
			HashSet<Long> userIds = validateConsultManage.validateInviteRuleWithTx(merchantProdConsultVO, null);
			if (Collections3.isNotEmpty(userIds)) {
				batchInsertAnswerer(vo, userIds);
			} else {
				logger.info("userIds is empty,vo:{}", JSON.toJSONString(vo));
			}
		}

	}

	/**
	 * 手机号脱敏
	 * @param phoneNumber
	 * @return
	 */
	private String maskPhone(String phoneNumber){
		// Keeps the first three and the characters from index 7 on. For example, 12345678901
		// becomes 123****8901 and 1234567 becomes 123****. Null input or input shorter than 7
		// becomes an empty string. A masked value masks to itself, so buildReplyTree's rescans do
		// not change it again.
		String phoneNum = "";
		if (StringUtils.isNotEmpty(phoneNumber) && phoneNumber.length() >= 7){
			phoneNum = phoneNumber.substring(0,3) + "****" + phoneNumber.substring(7, phoneNumber.length());
		}
		return phoneNum;
	}

}
