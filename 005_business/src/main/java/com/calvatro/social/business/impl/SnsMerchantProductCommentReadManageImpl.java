/*
 * Serves the read side of product comments for an order and for product pages. initMPComment
 * builds the rows a user fills in when starting a comment on an order, and initAddMPComment lists
 * the existing comments that can still take a follow-up. getMPComment turns filter input into a
 * paged DAO query and enriches each row with pictures, user data, the latest reply and follow-up
 * comments. getPicList flattens such a page into one entry per picture. getMPComment ends by
 * calling fillSelfLikeAndComment, which marks the viewer's own likes and comments. The only
 * mutable state is the static cache of platform merchant ids that isPlatformSelfOrder fills per
 * company.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.common.utils.secure.cover.ShadowUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.page.Pagination;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.social.business.mybatis.read.dao.SnsMerchantProductCommentDao;
import com.calvatro.social.business.mybatis.read.dao.SnsMpCommentReplyDao;
import com.calvatro.social.business.read.manage.SnsMPCommentReviewReadManage;
import com.calvatro.social.business.read.manage.SnsMerchantProductCommentReadManage;
import com.calvatro.social.business.remote.MerchantRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.utils.LabelFlagEnum;
import com.calvatro.social.business.utils.PageInfoConfig;
import com.calvatro.social.business.utils.SocialScalingImage;
import com.calvatro.social.business.write.manage.product.SnsMerchantProductCommentExtendService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.UserOutDTO;
import com.calvatro.social.model.dto.order.OrderDetailDTO;
import com.calvatro.social.model.dto.order.OrderDetailSoDTO;
import com.calvatro.social.model.dto.order.OrderDetailSoItemDTO;
import com.calvatro.social.model.enums.CommentCheckFlagEnum;
import com.calvatro.social.model.enums.CommentSourceEnum;
import com.calvatro.social.model.enums.CommentTypeEnum;
import com.calvatro.social.model.example.SnsMpCommentReplyPOExample;
import com.calvatro.social.model.po.SnsMpCommentReplyPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.po.product.SnsMerchantProductCommentExtendPO;
import com.calvatro.social.model.remote.merchant.MerchantOrgOutDTO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.output.product.SocialMpCommentPicOutputVO;
import com.calvatro.social.model.vo.sns.AddMPCommentVO;
import com.calvatro.social.model.vo.sns.MPCommentReplyOutputVO;
import com.calvatro.social.model.vo.sns.MpAttrVO;
import com.calvatro.social.model.vo.sns.MpCommentInputVO;
import com.calvatro.social.model.vo.sns.MpCommentVO;
import com.calvatro.social.model.vo.sns.UserMPCommentOutputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.TextUtils;
import com.calvatro.user.client.api.DomainContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under this bean name; the order, merchant and user remote services it holds are all
 * called synchronously inside the request.
 */
@Service("snsMerchantProductCommentReadManage")
public class SnsMerchantProductCommentReadManageImpl implements SnsMerchantProductCommentReadManage {
    /**
     * Like counts strictly greater than this value are shown in units of ten thousand, with the
     * suffix below; a count of exactly 10000 is still shown as "10000".
     */
    private static final Integer TEN_THOUSAND = 10000;
    private static final String TEN_THOUSAND_UNIT_SUFFIX = "万";
    /**
     * Serves two purposes: the fallback value of the two score switches, which keeps both score
     * rows off, and the like text when a comment has no like count.
     */
    private static final String DEFAULT_ZERO_TEXT = "0";
    private final static Logger logger = LoggerFactory.getLogger(SnsMerchantProductCommentReadManageImpl.class);
    @Resource(name = "snsMerchantProductCommentDao")
    private SnsMerchantProductCommentDao productCommentDao;

    @Autowired
    OrderRemoteService orderRemoteService;

    /**
     * Keyed by company id and holding that company's platform merchant ids; it is static, so every
     * instance shares it, and this class only reads it or adds to it, never removes entries.
     */
    public static final Map<Long, List<Long>> platformMerchantIdCache = new HashMap<Long, List<Long>>(); // 公司-平台商家ID缓存

    @Autowired
    private MerchantRemoteService merchantRemoteService;

    @Autowired
    SnsMPCommentReviewReadManage commentReviewReadManage;


    @Autowired
    private UserInfoRemoteService userInfoRemoteService;

    @Autowired
    SnsMpCommentReplyDao commentReplyDao;

    @Autowired
    private PageInfoManager pageInfoManager;

    @Resource
    private SnsMerchantProductCommentExtendService commentExtendService;

    /**
     * Fetches the order, then reads only the first SO in it; for each item that passes the
     * soItemId filter it adds either default rating rows or the stored comment named by id. For
     * non-platform orders that have no rating yet, it may then append a store-score row and a
     * logistics-score row.
     */
    @Override
    public List<UserMPCommentOutputVO> initMPComment(String orderCode, Long soItemId, Long userId, Long companyId, String id) throws BusinessException {
        // soItemId and id are optional; a null soItemId means every item of the first SO is used.
        if (null == userId || null == companyId || null == orderCode) {
            throw OdyExceptionFactory.businessException("020022");
        }
        //根据SO订单获取订单商品信息
        OrderDetailSoDTO orderDetailSoDTO;//SO
        // The result is dereferenced without a check, so this call must return a non-null detail
        // object.
        OrderDetailDTO orderDetailDTO = orderRemoteService.getSoDetailsBysoId(orderCode, userId, companyId);
        List<OrderDetailSoItemDTO> soItemList = Lists.newArrayList();
        List<OrderDetailSoDTO> orders;
        if (Collections3.isEmpty(orders = orderDetailDTO.getOrders())) {
            return Lists.newArrayList();
        } else {
            // Only the first SO is read; items of any later SO in the same order are ignored here,
            // unlike initAddMPComment, which merges all of them.
            orderDetailSoDTO = orders.get(0);
            soItemList.addAll(orderDetailSoDTO.getItems());

            //订单中的商品列表处理评价
            List<UserMPCommentOutputVO> userMpCommentList = new ArrayList<UserMPCommentOutputVO>();

            if(soItemList.size() == 0) {  // 订单没有商品时不可进行评论
                logger.info("return here {}", JSON.toJSONString(userMpCommentList));
                return userMpCommentList;
            }
            for (OrderDetailSoItemDTO soititem : soItemList) {
                // With soItemId given, only the matching item is kept; for example, if the items
                // have soItemIds 11 and 12 and soItemId is 12, only item 12 yields rows.
                if(null != soItemId && !soititem.getSoItemId().equals(soItemId)) {
                    continue;
                }
                UserMPCommentOutputVO userMmcOutputVO = new UserMPCommentOutputVO();
                userMmcOutputVO.setOrderSource(orderDetailDTO.getOrderSource());

                // The stored comment is looked up by id alone, using the session user and the
                // system company rather than the userId and companyId parameters; the lookup does
                // not depend on the item, so it runs once for each item that passes the filter.
                if(StringUtils.isNotBlank(id)){
                    SnsMerchantProductCommentExt commentExt = null;
                    //数据库获取评论信息
                    commentExt = commentReviewReadManage.queryMPCommentDetailById(SessionHelper.getUserId(), SystemContext.getCompanyId(), Long.parseLong(id));
                    if (commentExt != null){
                        userMpCommentList.add(convertToOutputVO(commentExt));
                    }
                } else {
                    logger.debug("initMPComment orderCode :{},so_item_id:{}", orderCode, soititem.getSoItemId());
                    // The default rows come from the output VO itself, built from the item's store
                    // product id, code, merchant, name, picture, order code, SO item id and
                    // category.
                    userMpCommentList.addAll(userMmcOutputVO.getDefaultDSRComment(soititem.getStoreMpId(), soititem.getCode(),
                                    soititem.getMerchantId(), soititem.getProductCname(), soititem.getProductPicPath(), orderDetailDTO.getOrderCode(), soititem.getSoItemId(), soititem.getCategoryId()));
                }

            }
            //用户发起评论时，往返回结果后面填充2个打分项：店铺打分、物流打分
            String openTheStoreScore = DEFAULT_ZERO_TEXT;
            // Both switches start at "0" so that a failed config read below leaves the score rows
            // turned off; only the exact value "1" turns a row on.
            String openTheLogisticsScore = DEFAULT_ZERO_TEXT;
            // A failure to read either key is logged and swallowed, so the product rows are still
            // returned.
            try{
                openTheStoreScore = pageInfoManager.getStringByKey(PageInfoConfig.POOL_FRONTIER_GLOBAL, "commerce.open_the_store_score");
                openTheLogisticsScore = pageInfoManager.getStringByKey(PageInfoConfig.POOL_FRONTIER_GLOBAL, "commerce.open_the_logistics_score");
            }catch (Exception e){
                OdyExceptionFactory.log(e);
                logger.error("query core by osc is error");
            }

            //查询所有有效评论，判断当前订单是否已经评论过，如否，才加入两个打分
            //判断当前用户属于是平台自营还是商家入驻用户,如为自营，则不加入2个评分
            if(isPlatformSelfOrder(companyId,orderDetailSoDTO)){
                userMpCommentList.forEach(item->item.setOrderSource(orderDetailDTO.getOrderSource()));
                return userMpCommentList;
            }

            int isRate = 1;

            // The DAO is expected to return 0 when the order has not been rated yet; any other
            // value suppresses both score rows.
            isRate=productCommentDao.queryIsRated(orderCode);
            logger.info("isRate {}", isRate);

            if(isRate == 0){
                if("1".equals(openTheStoreScore)){
                    UserMPCommentOutputVO userMmcOutputVO = new UserMPCommentOutputVO();
                    // Both appended rows start with a rate of 5 and carry only the order code and
                    // comment type, with no product fields.
                    userMmcOutputVO.setRate(5);
                    userMmcOutputVO.setOrderCode(orderDetailDTO.getOrderCode());
                    userMmcOutputVO.setCommentType(CommentTypeEnum.SHOP.getType());
                    userMpCommentList.add(userMmcOutputVO);
                }
                if("1".equals(openTheLogisticsScore)){
                    UserMPCommentOutputVO userMmcOutputVO = new UserMPCommentOutputVO();
                    userMmcOutputVO.setRate(5);
                    userMmcOutputVO.setOrderCode(orderDetailDTO.getOrderCode());
                    userMmcOutputVO.setCommentType(CommentTypeEnum.STORE.getType());
                    userMpCommentList.add(userMmcOutputVO);
                }
            }
            // Sets orderSource on every row, including the appended score rows and the rows copied
            // from stored comments, which did not get it elsewhere.
            userMpCommentList.forEach(item->item.setOrderSource(orderDetailDTO.getOrderSource()));
            return userMpCommentList;
        }
    }

    /**
     * Copies the properties that share a name with Spring BeanUtils, then replaces the picture
     * list with the one built by the entity's own static converter.
     */
    private UserMPCommentOutputVO convertToOutputVO(SnsMerchantProductCommentExt comment){
        UserMPCommentOutputVO outputVO = new UserMPCommentOutputVO();
        BeanUtils.copyProperties(comment, outputVO);
        outputVO.setMpShinePicList(SnsMerchantProductCommentExt.convertPics2List(comment));
        return outputVO;
    }

    /**
     * Returns true when the SO's merchant id is among the company's platform merchant ids, and
     * also when no platform merchant ids can be found at all.
     */
    private boolean isPlatformSelfOrder(Long companyId, OrderDetailSoDTO orderDetailSoDTO ){
        List<Long> platFormMerchantIds;
        // Cache lookup by company; a missing or empty entry triggers the remote call below.
        if(Collections3.isEmpty(platFormMerchantIds = platformMerchantIdCache.get(companyId))){
            List<MerchantOrgOutDTO> platformMerchant;
            // The remote call takes no company argument, yet its result is cached under the given
            // companyId.
            if(Collections3.isNotEmpty(platformMerchant = merchantRemoteService.getPlatformMerchant())){
                platFormMerchantIds = Collections3.extractToList(platformMerchant,"merchantId");
            }
            // An empty result is not cached, so the remote call is repeated on each later call for
            // that company until it returns ids.
            if(! Collections3.isNotEmpty(platFormMerchantIds)){
                logger.info("company selfMerchentId is null,all order is sell by platForm self");
                return true;
            }
            platformMerchantIdCache.put(companyId, platFormMerchantIds);
        }
        // Membership uses Long.equals, so a null merchant id on the SO never matches and the order
        // counts as not platform-owned.
        return platFormMerchantIds.contains(orderDetailSoDTO.getMerchantId());
    }


    /**
     * Builds one query entity from the input, normalises the rate, picture and follow-up filters,
     * runs the paged list query, and maps each row to a view object with enrichment; only the list
     * is set on the returned PageResult.
     */
    @Override
    public PageResult<MpCommentVO> getMPComment(Long companyId, MpCommentInputVO inputVO, String source)
            throws BusinessException {
        if (null == companyId) {
            throw OdyExceptionFactory.businessException("020022");
        }
        // The caller's input object is changed: its companyId is overwritten with the argument.
        inputVO.setCompanyId(companyId);
        logger.debug("查询商品评论入参为:{}", JsonUtils.objectToJsonString(inputVO));
        SnsMerchantProductCommentExt mpcExtPo = new SnsMerchantProductCommentExt();
        mpcExtPo.setMpIds(inputVO.getMpIds());
        mpcExtPo.setHasPic(inputVO.getHasPic());
        mpcExtPo.setRateFlag(inputVO.getRateFlag());
        // Restricts the query to the channel of the current request domain.
        String code = DomainContainer.getChannelCode();
        mpcExtPo.setChannelCode(code);

        // A rate flag of null, 0 or 5 clears the rate filter, so all rates are returned.
        if (null == inputVO.getRateFlag() || Integer.valueOf(0).equals(inputVO.getRateFlag()) || Integer.valueOf(5).equals(inputVO.getRateFlag())) {
            mpcExtPo.setRateFlag(null);
        }
        // A hasPic of null or 0 means no picture filter; any other value is passed through as
        // given.
        if (null == inputVO.getHasPic() || 0 == inputVO.getHasPic()) {
            mpcExtPo.setHasPic(null);
        }
        // Requests coming from getPicList keep follow-up comments in the result (isAdd null); all
        // other sources ask for original comments only (isAdd 0).
        if (source != null && "getPicList".equals(source)) {
            mpcExtPo.setIsAdd(null);
        } else {
            mpcExtPo.setIsAdd(0);
        }
        // The label checks run after the filters above, so a matching label overrides them;
        // HASPIC, for example, forces isAdd to 0 even for getPicList.
        if (LabelFlagEnum.ALL.getCode().equals(inputVO.getLabelFlag())) {
            mpcExtPo.setRateFlag(null);
        }
        if (LabelFlagEnum.ISADD.getCode().equals(inputVO.getLabelFlag())) {
            mpcExtPo.setIsAdd(1);
        }
        if (LabelFlagEnum.HASPIC.getCode().equals(inputVO.getLabelFlag())) {
            mpcExtPo.setHasPic(1);
            mpcExtPo.setIsAdd(0);
        }
        if (LabelFlagEnum.NEWEST.getCode().equals(inputVO.getLabelFlag())) {
            mpcExtPo.setRateFlag(null);
            mpcExtPo.setOrderByClause("mpc.topflag desc,mpc.create_time desc");
        }
        // The default order is the same as the NEWEST one, pinned comments first and then newest,
        // so NEWEST differs only by clearing the rate filter.
        if (null == mpcExtPo.getOrderByClause()) {
            mpcExtPo.setOrderByClause("mpc.topflag desc,mpc.create_time desc");
        }
        // Filtering by user applies only when the comment source's enum says it needs a user;
        // otherwise the userId is used only for the self-like marks at the end.
        if (inputVO.getUserId() != null && CommentSourceEnum.convertSource ( inputVO.getCommentSource ()  ).getNeedUser ()) {
            mpcExtPo.setUserId(inputVO.getUserId());
        }
        if (StringUtils.isNotBlank(inputVO.getOrderCode())) {
            mpcExtPo.setOrderCode(inputVO.getOrderCode());
        }
        // The DAO's pageNo field receives the start offset computed from page number and size, not
        // the page number itself.
        int start = Pagination.getStartItem(inputVO.getPageNo(), inputVO.getPageSize());
        mpcExtPo.setPageNo(start);
        mpcExtPo.setPageSize(inputVO.getPageSize());
        // The "my product" source adds the two manual-review states to the query's existing
        // check-flag list, so comments still waiting for or failing manual review are listed too.
        if(CommentSourceEnum.MY_MP.getCommentSourceType().equals(inputVO.getCommentSource())){
            mpcExtPo.getCheckFlags().add(CommentCheckFlagEnum.WAIT_ARTIFICIAL_PASS.getType());
            mpcExtPo.getCheckFlags().add(CommentCheckFlagEnum.ARTIFICIAL_NO_PASS.getType());
        }

        logger.debug("查询商品评论转换后入参为:{}", JsonUtils.objectToJsonString(mpcExtPo));
        List<SnsMerchantProductCommentExt> mpcExtPoList = productCommentDao.queryMPCommentList(mpcExtPo);
        List<MpCommentVO> mpcVoList = new ArrayList<>();
        if (Collections3.isNotEmpty(mpcExtPoList)) {
            //用于封装 评价商品的主图url
            List<Long> commentMpids = Collections3.extractToList(mpcExtPoList, "orderItemId");
            List<OrderDetailSoItemDTO> soItemDtos = orderRemoteService.querySoItemByParams(mpcExtPoList.get(0).getUserId(), commentMpids);
            Map<Object, OrderDetailSoItemDTO> soItemDtoMap = null;
            if (CollectionUtils.isNotEmpty(soItemDtos)) {
                soItemDtoMap = Collections3.extractToMap(soItemDtos, "storeMpId");
            }
            //用于封装组合用户评论列表中评论用户头像、用户名字、昵称
            Map<Long, UserOutDTO> userOutDtoListsMap = null;
            // If the user lookup fails, the error is logged and the map stays null, so the names
            // and avatars stored on the comment rows are used instead.
            try {
                List<Long> userIds = Collections3.extractToList(mpcExtPoList, "userId");
                List<UserOutDTO> userOutDtoLists = userInfoRemoteService.getUserInfo(userIds, companyId);
                userOutDtoListsMap = Collections3.extractToMap(userOutDtoLists, "id");
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error update comment user info, in comment list", e);
            }

            for (SnsMerchantProductCommentExt mpcExt : mpcExtPoList) {
                // With the HASPIC label, comments flagged as visible only to their author are
                // dropped unless the viewer is that author; this happens after paging, so a page
                // can hold fewer rows than pageSize.
                if (LabelFlagEnum.HASPIC.getCode().equals(inputVO.getLabelFlag())) {
                    if (CommonConstant.INT_TRUE.equals(mpcExt.getIsCommentatorSee())
                            && (inputVO.getUserId()==null|| !mpcExt.getUserId().equals(inputVO.getUserId()))) {
                        continue;
                    }
                }
                MpCommentVO mpcVO = new MpCommentVO();
                mpcVO.setId(mpcExt.getId());
                mpcVO.setChannelCode(mpcExt.getChannelCode());
                mpcVO.setRateFlag(mpcExt.getRateFlag());
                mpcVO.setRate(mpcExt.getRate());
                mpcVO.setContent(mpcExt.getContent());
                mpcVO.setCreateTime(mpcExt.getCreateTime());
                mpcVO.setIsHideUserName(mpcExt.getIsHideUserName());
                mpcVO.setOrderCreateTime(mpcExt.getOrderCreateTime());
                mpcVO.setReplyContent(mpcExt.getReplyContent());
                mpcVO.setUpNum(mpcExt.getUpNum());
                // Example: 12345 likes gives 12345 / 10000 = 1.2345, truncated by ROUND_DOWN to
                // 1.23, so the text is "1.23万".
                if (mpcExt.getUpNum() != null && mpcExt.getUpNum() > TEN_THOUSAND) {
                    BigDecimal upNum = new BigDecimal(mpcExt.getUpNum());
                    BigDecimal upNumStr = upNum.divide(new BigDecimal(TEN_THOUSAND)).setScale(2, BigDecimal.ROUND_DOWN);
                    mpcVO.setUpNumStr(upNumStr.toString() + TEN_THOUSAND_UNIT_SUFFIX);
                } else {
                    mpcVO.setUpNumStr(mpcVO.getUpNum() == null ? DEFAULT_ZERO_TEXT : mpcVO.getUpNum().toString());
                }
                mpcVO.setIsCommentatorSee(mpcExt.getIsCommentatorSee());
                // The scaled and original lists are built from the same ten slots with the same
                // null checks, so position i of each list refers to the same picture.
                List<String> picList = listScaledPics(mpcExt);
                mpcVO.setMpShinePicList(picList);
                mpcVO.setMpShineOriginalPicList(listOriginalPics(mpcExt));
                mpcVO.setMpCode(mpcExt.getMpCode());
                //设置订单号
                mpcVO.setOrderCode(mpcExt.getOrderCode());
                mpcVO.setMpName(mpcExt.getMpName());
                mpcVO.setMpId(mpcExt.getMpId());

                // The newest reply, when one exists, overrides the reply content read with the
                // comment row and supplies the reply time.
                MPCommentReplyOutputVO mpcr= commentReviewReadManage.queryMPCommentLastReply(mpcExt.getId());
                if(mpcr!=null){
                    mpcVO.setReplyContent(mpcr.getReplyContent());
                    mpcVO.setReplyContentTime(mpcr.getCreateTime());
                }

                // The product picture is set only when an SO item with this mpId exists and has a
                // non-blank picture path.
                if (soItemDtoMap != null && null != soItemDtoMap && !Collections3.isEmpty(soItemDtoMap)) {
                    if (null != soItemDtoMap.get(mpcExt.getMpId()) && StringUtils.isNotBlank(soItemDtoMap.get(mpcExt.getMpId()).getProductPicPath())) {
                        mpcVO.setMpPicUrl(soItemDtoMap.get(mpcExt.getMpId()).getProductPicPath());
                    }
                }

                mpcVO.setUserImg(mpcExt.getUserImg());
                mpcVO.setUserUsername(mpcExt.getUserUsername());
                mpcVO.setNickName(mpcExt.getUserNickname());
                mpcVO.setUserId(mpcExt.getUserId());

                //用户头像、用户名字、昵称
                if (Collections3.isEmpty(userOutDtoListsMap) == false && userOutDtoListsMap != null && userOutDtoListsMap.get(mpcExt.getUserId()) != null) {
                    mpcVO.setUserImg(userOutDtoListsMap.get(mpcExt.getUserId()).getHeadPicUrl());
                    mpcVO.setNickName(userOutDtoListsMap.get(mpcExt.getUserId()).getNickname());
                    if (StringUtils.isBlank(userOutDtoListsMap.get(mpcExt.getUserId()).getUsername())) {
                        mpcVO.setUserUsername(userOutDtoListsMap.get(mpcExt.getUserId()).getMobile());
                    } else {
                        mpcVO.setUserUsername(userOutDtoListsMap.get(mpcExt.getUserId()).getUsername());
                    }
                }

                // Masking applies when isHideUserName is null or 0; a mobile-like username is
                // masked as a phone number, any other as a name.
                if (mpcExt.getIsHideUserName() == null || mpcExt.getIsHideUserName() == 0) {
                    if (mpcVO.getUserUsername() != null) {
                        if (TextUtils.isMobile(mpcVO.getUserUsername())) {
                            mpcVO.setUserUsername(ShadowUtils
                                    .coverMobilePhoneNumber(mpcVO.getUserUsername()));
                        } else {
                            mpcVO.setUserUsername(ShadowUtils.coverName(mpcVO
                                    .getUserUsername()));
                        }
                    }
                    // 昵称遮盖后转为Unicode转义形式
                    if (mpcVO.getNickName() != null) {

                        // The nickname is masked first and then every character is written as a
                        // backslash-u escape by toUnicodeEscape.
                        mpcVO.setNickName(toUnicodeEscape(ShadowUtils.coverName(mpcVO.getNickName())));
                    }
                }
                // mpAttr holds a JSON array that fastjson parses into attribute objects; malformed
                // JSON makes parseArray throw, which is not caught here.
                if (null != mpcExt.getMpAttr()) {
                    List<MpAttrVO> mpAttrVoList = JSON.parseArray(mpcExt.getMpAttr(), MpAttrVO.class);
                    mpcVO.setMpAttrList(mpAttrVoList);
                }
                String orderByClause = "mcr.create_time desc limit 1";

                List<SnsMerchantProductCommentExt> addMpCommentList = null;
                // The comment row itself is then used as the query for its follow-ups, so for the
                // "my product" source the two manual-review states are added to the row's check
                // flags first.
                if(CommentSourceEnum.MY_MP.getCommentSourceType().equals(inputVO.getCommentSource())){
                    mpcExt.getCheckFlags().add(CommentCheckFlagEnum.WAIT_ARTIFICIAL_PASS.getType());
                    mpcExt.getCheckFlags().add(CommentCheckFlagEnum.ARTIFICIAL_NO_PASS.getType());
                }

                // Clears the row's picture flag when the caller did not ask for pictures, so
                // follow-ups are not filtered by picture presence.
                if (null == inputVO.getHasPic() || 0 == inputVO.getHasPic()) {
                    mpcExt.setHasPic(null);
                }
                addMpCommentList = productCommentDao.queryAddMPCommentList(mpcExt);
                // Only a non-empty result sets the follow-up list; when there are no follow-ups
                // the field is left unset rather than set to an empty list.
                if (null == addMpCommentList || addMpCommentList.size() > 0) {
                    List<AddMPCommentVO> addMpCommentVOList = new ArrayList<AddMPCommentVO>();
                    for (SnsMerchantProductCommentExt addMpcPo : addMpCommentList) {
                        AddMPCommentVO addMPCVO = new AddMPCommentVO();
                        addMPCVO.setAddContentId(addMpcPo.getId());
                        addMPCVO.setAddContent(addMpcPo.getContent());
                        addMPCVO.setAddMpShinePicList(listScaledPics(addMpcPo));
                        addMPCVO.setAddContentTime(addMpcPo.getCreateTime());
                        addMPCVO.setReplyAddContentId(addMpcPo.getReplyAddContentId());
                        addMPCVO.setReplyAddContent(addMpcPo.getReplyContent());
                        addMPCVO.setReplyAddContentTime(addMpcPo.getReplyContentTime());
                        addMPCVO.setAddMpShinePicList(listScaledPics(addMpcPo));
                        addMpCommentVOList.add(addMPCVO);
                    }
                    mpcVO.setAddMPCommentVOList(addMpCommentVOList);
                }
                mpcVoList.add(mpcVO);
            }
        }
        // Runs after every row is built, so the self-like and self-comment marks cover exactly the
        // rows that survived the HASPIC filter.
        fillSelfLikeAndComment(mpcVoList,inputVO.getUserId());
        PageResult<MpCommentVO> pageResult = new PageResult<MpCommentVO>();
        pageResult.setListObj(mpcVoList);
        return pageResult;
    }
    
    /**
     * Target width passed to SocialScalingImage for every scaled comment picture.
     */
    private final int THUMBNAIL_WIDTH=800;
    /**
     * Walks the ten picture slots in order from 1 to 10, skipping null slots and turning each
     * remaining path into a scaled URL; for example, slots 1 and 3 set give a two-element list.
     */
    private List<String> listScaledPics(SnsMerchantProductCommentExt mpcExt){
        SocialScalingImage scalingImage=new SocialScalingImage();
        List<String> picList = new ArrayList<String>();
        if (null != mpcExt.getPic1()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic1(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic2()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic2(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic3()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic3(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic4()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic4(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic5()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic5(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic6()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic6(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic7()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic7(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic8()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic8(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic9()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic9(), THUMBNAIL_WIDTH));
        }
        if (null != mpcExt.getPic10()) {
            picList.add(scalingImage.getUrl(mpcExt.getPic10(), THUMBNAIL_WIDTH));
        }
        
        return picList;
    }
    
    /**
     * Same slot walk as listScaledPics but keeps the stored paths unchanged, so both lists have
     * the same length and order.
     */
    private List<String> listOriginalPics(SnsMerchantProductCommentExt mpcExt){
        List<String> picList = new ArrayList<String>();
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

    /**
     * Lists the user's original comments on an order that do not yet have a follow-up, each filled
     * with its item's name, picture, price, points and latest reply, for the follow-up form.
     */
    @Override
    public List<UserMPCommentOutputVO> initAddMPComment(String orderCode, Long userId, Long companyId, Long soItemId)
            throws BusinessException {
        if (null == userId || null == companyId || null == orderCode) {
            throw OdyExceptionFactory.businessException("020022");
        }

        OrderDetailDTO orderDetailDTO = null;
        //根据SO订单获取订单商品信息
        orderDetailDTO = orderRemoteService.getSoDetailsBysoId(orderCode, userId, companyId);
        List<OrderDetailSoItemDTO> soItemList = Lists.newArrayList();
        List<OrderDetailSoDTO> orders;
        // Unlike initMPComment, items from every SO in the order are merged here.
        for (OrderDetailSoDTO orderDetailSoDTO : (orders = orderDetailDTO.getOrders())) {
            soItemList.addAll(orderDetailSoDTO.getItems());
        }
        // Returns null, not an empty list, when the order has no items.
        if (soItemList.isEmpty()) {
            return null;
        }
        // Keyed by storeMpId, and each comment below is matched by its mpId, so every returned
        // comment's mpId must be a storeMpId of one of the order's items for soItemDTO to be
        // non-null.
        Map<Long, OrderDetailSoItemDTO> soItemMap = Collections3.extractToMap(soItemList, "storeMpId");
        SnsMerchantProductCommentExt mpCommentExt = new SnsMerchantProductCommentExt();
        mpCommentExt.setUserId(userId);
        mpCommentExt.setOrderCode(orderCode);
        mpCommentExt.setCompanyId(companyId);
        // The page size equals the item count, which allows up to one original comment per item in
        // a single query.
        mpCommentExt.setPageSize(soItemList.size());
        mpCommentExt.setIsAdd(0);
        mpCommentExt.setSoItemId(soItemId);

        // Comments that passed system review, passed manual review or failed manual review are
        // included; no flag for comments waiting for manual review is in this list.
        List<Integer> flags =  Lists.newArrayList( CommentCheckFlagEnum.SYSTEM_PASS.getType(), CommentCheckFlagEnum.ARTIFICIAL_PASS.getType(), CommentCheckFlagEnum.ARTIFICIAL_NO_PASS.getType());
        mpCommentExt.setCheckFlags( flags);

        List<SnsMerchantProductCommentExt> mpcExtPoList = productCommentDao.queryMPCommentList(mpCommentExt);
        List<UserMPCommentOutputVO> userMpCommentList = new ArrayList<UserMPCommentOutputVO>();
        List<SnsMpCommentReplyPO> mpCommentReplyList = null;
        for (SnsMerchantProductCommentExt ext : mpcExtPoList) {
            SnsMerchantProductCommentExt mpcExtPo = ext;
            // The same flag list instance is put on each row before the row is reused as the query
            // for its follow-ups.
            mpcExtPo.setCheckFlags(  flags);
            List<SnsMerchantProductCommentExt> addMpCommentList;
            // 已有追评的评论不再返回
            if ((addMpCommentList = productCommentDao.queryAddMPCommentList(mpcExtPo)) == null || addMpCommentList.size() <= 0) {
                // Fetches only the newest reply to this comment: offset 0, limit 1, ordered by
                // create_time descending.
                SnsMpCommentReplyPOExample example = new SnsMpCommentReplyPOExample();
                SnsMpCommentReplyPOExample.Criteria criteria = example.createCriteria();
                criteria.andMpCommentIdEqualTo(mpcExtPo.getId());
                example.setOffset(0L);
                example.setLimit(1);
                example.setOrderByClause("create_time DESC");
                mpCommentReplyList = commentReplyDao.selectByExample(example);

                UserMPCommentOutputVO userMpcOutputVo = new UserMPCommentOutputVO();
                
                Long mpId = mpcExtPo.getMpId();
                OrderDetailSoItemDTO soItemDTO = soItemMap.get(mpId);

                userMpcOutputVo.setMpId(soItemDTO.getMpId());
                userMpcOutputVo.setMpName(soItemDTO.getProductCname());
                userMpcOutputVo.setMpPicPath(soItemDTO.getProductPicPath());
                userMpcOutputVo.setProductPriceFinal(soItemDTO.getProductPriceFinal());
                userMpcOutputVo.setOrderCode(orderDetailDTO.getOrderCode());
                userMpcOutputVo.setSoItemId(soItemDTO.getSoItemId());
                userMpcOutputVo.setCreateTime(mpcExtPo.getCreateTime());
                userMpcOutputVo.setRate(mpcExtPo.getRate());
                userMpcOutputVo.setId(mpcExtPo.getId());
                userMpcOutputVo.setContent(mpcExtPo.getContent());
                userMpcOutputVo.setMpShinePicList(listScaledPics(mpcExtPo));
                userMpcOutputVo.setOrderSource(orderDetailDTO.getOrderSource());
                userMpcOutputVo.setPoint(soItemDTO.getProductPricePoint());

                // The reply fields stay unset when the comment has no reply.
                if (CollectionUtils.isNotEmpty(mpCommentReplyList)) {
                    SnsMpCommentReplyPO snsMpCommentReplyPo = mpCommentReplyList.get(0);
                    userMpcOutputVo.setReplyContent(snsMpCommentReplyPo.getReplyContent());
                    userMpcOutputVo.setReplyCommentTime(snsMpCommentReplyPo.getCreateTime());
                }
                userMpCommentList.add(userMpcOutputVo);
            }
        }
        return userMpCommentList;
    }

    /**
     * Flattens a comment page into one output entry per original picture, copying the comment's
     * fields onto each entry and carrying the input page's total over unchanged.
     */
    @Override
    public PageResult<SocialMpCommentPicOutputVO> getPicList(PageResult<MpCommentVO> mpCommentVoPageResult) {
        PageResult<SocialMpCommentPicOutputVO> result = new PageResult<>();
        // A null or empty page yields an empty result whose list and total are left unset.
        if (null == mpCommentVoPageResult|| Collections3.isEmpty(mpCommentVoPageResult.getListObj()) ) {
            logger.warn("SnsMerchantProductCommentReadManageImpl.getPicList:有图评价为空:{}",JSON.toJSON(mpCommentVoPageResult));
            return result;
        }
        List<SocialMpCommentPicOutputVO> mpCommentPicOutputVoList = new ArrayList<>();
        for (MpCommentVO vo : mpCommentVoPageResult.getListObj()) {
            MpCommentVO mpCommentVO = vo;
            // A comment is skipped unless both its scaled and its original picture lists are
            // non-empty; for example, a comment with three original pictures yields three entries
            // sharing the same id.
            if (Collections3.isEmpty(mpCommentVO.getMpShinePicList()) || !Collections3.isNotEmpty(mpCommentVO.getMpShineOriginalPicList())) {
                continue;
            }
            List<String> picList = mpCommentVO.getMpShineOriginalPicList();
            for (String picUrl : picList) {
                SocialMpCommentPicOutputVO picOutputVO = new SocialMpCommentPicOutputVO();
                picOutputVO.setPicurl(picUrl);
                picOutputVO.setId(mpCommentVO.getId());
                picOutputVO.setRate(mpCommentVO.getRate());
                picOutputVO.setContent(mpCommentVO.getContent());
                picOutputVO.setMpAttrList(mpCommentVO.getMpAttrList());
                picOutputVO.setAddMPCommentVOList(mpCommentVO.getAddMPCommentVOList());
                picOutputVO.setCreateTime(mpCommentVO.getCreateTime());
                picOutputVO.setIsHideUserName(mpCommentVO.getIsHideUserName());
    
                picOutputVO.setRateFlag(mpCommentVO.getRateFlag()); //好评 中评 差评
    
                picOutputVO.setReplyContent(mpCommentVO.getReplyContent());
                picOutputVO.setReplyContentTime(mpCommentVO.getReplyContentTime());
                picOutputVO.setTopflag(mpCommentVO.getTopflag());
                picOutputVO.setUserImg(mpCommentVO.getUserImg());
                picOutputVO.setUserUsername(mpCommentVO.getUserUsername());
                picOutputVO.setOrderCreateTime(mpCommentVO.getOrderCreateTime());
                picOutputVO.setChannelCode(mpCommentVO.getChannelCode());
                mpCommentPicOutputVoList.add(picOutputVO);
            }
        }
        result.setListObj(mpCommentPicOutputVoList);
        result.setTotal(mpCommentVoPageResult.getTotal());
        return result;
    }

    /**
     * Loads one comment by id and maps it without the remote user lookup or latest-reply override
     * used in getMPComment; a missing comment returns an empty VO instead of null.
     */
    @Override
    public MpCommentVO getMPCommentById(Long commentId) throws BusinessException {
        SnsMerchantProductCommentExt mpcExt = null;
        MpCommentVO mpcVO = new MpCommentVO();
        mpcExt = productCommentDao.getProductCommentById(commentId);
        if (null == mpcExt){
            return mpcVO;
        }
        mpcVO.setUpNum(mpcExt.getUpNum());
        mpcVO.setParentId(mpcExt.getParentId());
        mpcVO.setCheckFlag(mpcExt.getCheckFlag());
        mpcVO.setCommentType(mpcExt.getCommentType());
        mpcVO.setId(mpcExt.getId());
        mpcVO.setRateFlag(mpcExt.getRateFlag());
        mpcVO.setRate(mpcExt.getRate());
        mpcVO.setContent(mpcExt.getContent());
        mpcVO.setCreateTime(mpcExt.getCreateTime());
        mpcVO.setIsHideUserName(mpcExt.getIsHideUserName());
        mpcVO.setOrderCreateTime(mpcExt.getOrderCreateTime());
        mpcVO.setReplyContent(mpcExt.getReplyContent());
        mpcVO.setUserImg(mpcExt.getUserImg());
        mpcVO.setUserUsername(mpcExt.getUserUsername());
        mpcVO.setUserId(mpcExt.getUserId());
        List<String> picList = listScaledPics(mpcExt);
        mpcVO.setMpShinePicList(picList);
        // Masking runs only when isHideUserName is null or 0, as in getMPComment, but here the
        // mobile check is the pattern below rather than TextUtils.isMobile.
        if (mpcExt.getIsHideUserName() == null || mpcExt.getIsHideUserName() == 0) {
            if (mpcVO.getUserUsername() != null) {
                // Matches 11-digit numbers with prefixes 13x, 145, 147, 15x other than 154, 176 to
                // 178 and 18x, or 170 followed by 0, 5 or 9 and seven more digits.
                if (mpcVO.getUserUsername().matches("(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}")) {
                    mpcVO.setUserUsername(ShadowUtils
                            .coverMobilePhoneNumber(mpcVO.getUserUsername()));
                } else {
                    mpcVO.setUserUsername(ShadowUtils.coverName(mpcVO
                            .getUserUsername()));
                }
            }
        }
        if (null != mpcExt.getMpAttr()) {
            List<MpAttrVO> mpAttrVoList = JSON.parseArray(mpcExt.getMpAttr(), MpAttrVO.class);
            mpcVO.setMpAttrList(mpAttrVoList);
        }
        String orderByClause = "mcr.create_time desc limit 1";

        List<SnsMerchantProductCommentExt> addMpCommentList = null;
        // The loaded row is passed unchanged as the follow-up query, with no check flags added
        // here, and the follow-up pictures are not copied into the output.
        addMpCommentList = productCommentDao.queryAddMPCommentList(mpcExt);
        if (null == addMpCommentList || addMpCommentList.size() > 0) {
            List<AddMPCommentVO> addMpCommentVoList = new ArrayList<AddMPCommentVO>();
            for (SnsMerchantProductCommentExt addMpcPo : addMpCommentList) {
                AddMPCommentVO addMpcVo = new AddMPCommentVO();
                addMpcVo.setAddContentId(addMpcPo.getId());
                addMpcVo.setAddContent(addMpcPo.getContent());
                addMpcVo.setAddContentTime(addMpcPo.getCreateTime());
                addMpcVo.setReplyAddContentId(addMpcPo.getReplyAddContentId());
                addMpcVo.setReplyAddContent(addMpcPo.getReplyContent());
                addMpcVo.setReplyAddContentTime(addMpcPo.getReplyContentTime());
                addMpCommentVoList.add(addMpcVo);
            }
            mpcVO.setAddMPCommentVOList(addMpCommentVoList);
        }
        return mpcVO;
    }

    /***
     * 当前用户在该评论下是否已经点赞
     * @param commentIdList
     * @param userId
     * @return
     */
    @Override
    public List<Long> getSelfLikeIdByUserId(List<Long> commentIdList, Long userId) {
        // Selects only the commentId column for like records with status NEW whose comment id is
        // in the list and whose user is the given one; the result holds the ids of the comments
        // that user has liked.
        QueryParam q = new Q(new String[]{"commentId"});
        q.in("commentId",commentIdList)
                .eq("userId",userId)
                .eq("type",SocialConstants.COMMENT_OPERATION_TYPE_LIKE)
                .eq("status",SocialConstants.PostOperationStatus.NEW);
        List<SnsMerchantProductCommentExtendPO> commentExtendPOS = commentExtendService.listPO(q);
        return commentExtendPOS.stream().map(SnsMerchantProductCommentExtendPO::getCommentId).collect(Collectors.toList());
    }

    /**
     * Marks each row with selfLike and selfComment as INT_TRUE or INT_FALSE, using one batch like
     * query for all rows on the page.
     */
    private void fillSelfLikeAndComment(List<MpCommentVO> mpcVoList,Long userId) {
        // Returns without setting any marks for an empty page or an anonymous viewer, so the
        // fields stay unset in those cases.
        if(CollectionUtils.isEmpty(mpcVoList) || userId == null){
            return;
        }
        List<Long> commentIds = getSelfLikeIdByUserId(mpcVoList.stream().map(MpCommentVO::getId).collect(Collectors.toList()), userId);
        for (MpCommentVO item : mpcVoList) {
            if(CollectionUtils.isNotEmpty(commentIds) && commentIds.contains(item.getId())){
                item.setSelfLike(CommonConstant.INT_TRUE);
            }else{
                item.setSelfLike(CommonConstant.INT_FALSE);
            }
            // Long.equals compares values, so a comment whose author id is null counts as not the
            // viewer's own.
            if((userId).equals(item.getUserId())){
                item.setSelfComment(CommonConstant.INT_TRUE);
            }else{
                item.setSelfComment(CommonConstant.INT_FALSE);
            }
        }
    }

    /**
     * 转换成Unicode字符串
     * @param gbString
     * @return
     */
    private static String toUnicodeEscape(String gbString) {
        char[] utfBytes = gbString.toCharArray();
        String unicodeBytes = "";
        for (int i = 0; i < utfBytes.length; i++) {
            String hexB = Integer.toHexString(utfBytes[i]);
            if (hexB.length() <= 2) {
                hexB = "00" + hexB;
            }
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }
        return unicodeBytes;
    }




}
