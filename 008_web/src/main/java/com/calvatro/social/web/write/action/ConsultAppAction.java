/*
 * Exposes POST endpoints that let app, H5 and mini-program users post product consultations and
 * questions, answer questions, and page through item, answer and consultation-type lists. Each
 * handler maps its input onto a MerchantProdConsultVO or ConsultTypeVO with BeanMapper and checks
 * login and required fields. It then fills in defaults and server-side values such as user id,
 * company id, channel or header type before delegating to a manager. ValidateConsultManage decides
 * content-check outcomes, invitees and view rules, while ConsultManage and ConsultTypeManage
 * persist and query. Results are wrapped in ApiResponse, and most handlers catch exceptions, log
 * them and return ERROR with no data.
 */
package com.calvatro.social.web.write.action;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultManage;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultTypeManage;
import com.calvatro.social.business.write.manage.questionAnswer.ValidateConsultManage;
import com.calvatro.social.model.po.MechantProdConsultItemsPO;
import com.calvatro.social.model.po.MechantProdConsultTypePO;
import com.calvatro.social.model.vo.ConsultQaVO;
import com.calvatro.social.model.vo.ConsultTypeVO;
import com.calvatro.social.model.vo.ValidateRuleVo;
import com.calvatro.social.model.vo.questionAnswer.AnswerTheConsultInputVO;
import com.calvatro.social.model.vo.questionAnswer.ConsultTypeInputVO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultAndAaInputVO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultInputVO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdQAInputVO;
import com.calvatro.social.model.vo.questionAnswer.QaDetailConsultInputVO;
import com.calvatro.social.model.vo.questionAnswer.ToAnswerConsultInputVO;
import com.calvatro.social.model.vo.questionAnswer.ValidateUserPermissionsInputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.HashSet;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

/**
 * APP/h5/微信小程序的 用户-》商品-》咨询/问答 接口 请写在这里
 */
@Api(value = "ConsultAppAction", tags = {"咨询、问答新增、查询接口文档"})
@Controller
@RequestMapping("/social/consultAppAction")
public class ConsultAppAction extends ApiBaseController {

    // 用于记录日志
    private static Logger logger = LoggerFactory.getLogger(ConsultAppAction.class);

    // Writes consultations, questions, answers and invited answerers, and serves the list and
    // detail queries.
    @Autowired
    private ConsultManage consultManage;

    // Checks content on insert, picks users to invite for new questions, and returns the per-user
    // view rules.
    @Autowired
    private ValidateConsultManage validateConsultManage;

    // Pages consultation types for the posting page.
    @Autowired
    private ConsultTypeManage consultTypeManage;

    /**
     * 新增咨询
     */
    @ApiOperation(value = "新增咨询接口", notes = "在发布咨询页，发布咨询时使用")
    @PostMapping("/insertNewConsult.do")
    @ResponseBody
    public Object insertNewConsult(@RequestBody MerchantProdConsultInputVO inputVO, @ApiIgnore @LoginContext(required = true) UserInfo user) {
        // Mapping and validation sit inside the try here, so any exception ends in a logged ERROR
        // response with null data.
        try {
            MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);
            if (null == user || null == user.getUserId()) {
                return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
            }
            if (null == vo) {
                return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数不能为空"));
            }
            if (vo.getMerchantProductId() == null) {
                return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数不能为空"));
            }
            if (StringUtils.isBlank(vo.getContent())) {
                return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("咨询内容不能为空"));
            }

            // Anonymity defaults to public (0) and status to pending (0) only when the client sent
            // nothing. A client-supplied status is kept unless the content check below overrides
            // it.
            if (vo.getIsAnonymity() == null) {
                vo.setIsAnonymity(0);//0 公开，1=匿名
            }
            if (vo.getStatus() == null) {
                vo.setStatus(0);//状态 0 待审核   1 审核通过   2 没审核
            }
            // The header type is forced to 0 (consultation) whatever the client sent, and the user
            // id always comes from the login context, not the body.
            vo.setHeaderType(0);//头信息类型 0咨询 1 问题
            vo.setUserId(user.getUserId());
            // A true result from validateContent forces status 2 and stores the record as
            // unavailable (isAvailable 0). A false result keeps the status set above and marks the
            // record available, so unflagged content with no status goes in as status 0,
            // isAvailable 1.
            Boolean isAudit = validateConsultManage.validateContent(vo);
            if (isAudit) {
                vo.setStatus(2);
                vo.setIsAvailable(0);
            } else {
                vo.setIsAvailable(1);
            }

            // Both the prepared VO and the login user are handed to the transactional insert.
            consultManage.insertNewConsultWithTx(vo, user);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    /**
     * 新增问答
     */
    @ApiOperation(value = "新增问答接口", notes = "在发布问题页，发起提问时使用")
    @PostMapping("/insertNewQA.do")
    @ResponseBody
    public Object insertNewQA(@RequestBody MerchantProdQAInputVO inputVO, @ApiIgnore @LoginContext(required = true) UserInfo user) {

        // Mapping and the checks below run outside the try, so only failures after validation are
        // turned into an ERROR response.
        MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);
        if (null == user || null == user.getUserId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
        } else {
            vo.setUserId(user.getUserId());
        }
        if (vo.getMerchantProductId() == null) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数不能为空"));
        }
        if (StringUtils.isBlank(vo.getContent())) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("提问内容不能为空"));
        }
        // The limit is on String length, so 200 UTF-16 characters are accepted and 201 are
        // rejected.
        if (vo.getContent().length() >200) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("提问内容字数太长，不能大于200"));
        }

        try {
            if (vo.getIsAnonymity() == null) {
                vo.setIsAnonymity(0);//0 公开，1=匿名
            }

            if (vo.getStatus() == null) {
                vo.setStatus(0);//状态 0 待审核   1 审核通过   2 没审核
            }
            // Defaults and content-check handling match insertNewConsult, but the header type is 1
            // (question) and the channel code from DomainContainer is stored as well.
            vo.setHeaderType(1);//头信息类型 0咨询 1 问题
            vo.setChannelCode(DomainContainer.getChannelCode());
            Boolean isAudit = validateConsultManage.validateContent(vo);
            if (isAudit) {
                vo.setStatus(2);
                vo.setIsAvailable(0);
            } else {
                vo.setIsAvailable(1);
            }
            consultManage.insertNewConsultWithTx(vo, user);
            // Answerers are invited only for questions that passed the content check. Flagged
            // questions are stored, but no one is asked to answer them.
            if (!isAudit) {
                // The new record's id is read from vo after the insert and set as consultItemId,
                // which ties the answerer rows to this question.
                vo.setConsultItemId(vo.getId());
                vo.setUserId(user.getUserId());
                // validateInviteRuleWithTx chooses which users to invite. The HashSet holds each
                // id once, and when no one qualifies the case is only logged.
                HashSet<Long> userIds = validateConsultManage.validateInviteRuleWithTx(vo, user);
                if (Collections3.isNotEmpty(userIds)) {
                    consultManage.batchInsertAnswerer(vo, userIds);
                } else {
                    logger.info("userIds is empty,vo:{}", JSON.toJSONString(vo));
                }
            }
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }

    }


    /**
     * 回答接口
     */
    @ApiOperation(value = "针对一条提问进行回复", notes = "问题详情页，回答问题时使用")
    @PostMapping("/answerTheConsult.do")
    @ResponseBody
    public Object answerTheConsult(@RequestBody AnswerTheConsultInputVO inputVO, @ApiIgnore @LoginContext(required = true) UserInfo user) {
        MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);

        if (null == user || null == user.getUserId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
        }
        try {
            // An answer must carry the consultItemId of the item it replies to.
            if (vo.getConsultItemId() == null) {
                return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("缺少必要参数"));
            }
            // User id, name and mobile are taken from the login user and overwrite any values in
            // the body. The header type is set to 1 before handing off.
            vo.setUserId(user.getUserId());
            vo.setUserName(user.getUsername());
            vo.setUserTelephone(user.getMobile());
            vo.setHeaderType(1);//头信息类型 0咨询 1 问题
            consultManage.answerTheConsultWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }

    }


    /**
     * 我的问答列表
     */
    @ApiOperation(value = "购买咨询列表、咨询/问答的列表，通过headerType 区分 0 =咨询，1 =问答",
            notes = "在商品详情页，我的问答，我的咨询页面，获取当前商品的问题列表时使用")
    @PostMapping("/getOwnerConsultAndQaList.do")
    @ResponseBody
    public Object getOwnerConsultAndQaList(@RequestBody MerchantProdConsultAndAaInputVO inputVO, @ApiIgnore @LoginContext(required = false) UserInfo user) {
        // Login is optional here: only the qaType 0 branch needs a user, and the other branch
        // leaves the decision to the view rules.
        try {
            MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);
            // A missing header type defaults to 0, so consultations are listed unless the client
            // asks for questions.
            if (vo.getHeaderType() == null) {
                vo.setHeaderType(0);
            }//头信息类型 0咨询 1 问题  默认 0
            // Starts as an empty page, which is what the client gets whenever the rule branch
            // denies viewing or yields no rule.
            PageResult<MechantProdConsultItemsPO> pageResult = new PageResult<>();
            // qaType 0 lists the caller's own items, so it needs a logged-in user and filters by
            // that user's id.
            if (Integer.valueOf(0).equals(vo.getQaType())) {
                if (null == user || null == user.getUserId()) {
                    return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
                } else {
                    vo.setUserId(user.getUserId());
                    pageResult = consultManage.getOwnerConsultAndQaList(vo);
                }
            } else {
                // Other qaType values, including null, go through the view rules, and the list is
                // fetched only when the rule for the requested header type allows viewing. For
                // example, headerType 1 with a question view flag of false yields an empty page,
                // and header types other than 0 and 1 always do.
                ValidateRuleVo validateRuleVo = validateConsultManage.validateUserPermissions(user, vo);
                if (null != validateRuleVo) {
                    ConsultQaVO qaConfigVO = validateRuleVo.getQaConfigVO();//问答
                    ConsultQaVO consultConfigVO = validateRuleVo.getConsultConfigVO();//咨询
                    //规则是否能看
                    if ((Integer.valueOf(0).equals(vo.getHeaderType()) && consultConfigVO.getView())
                            || (Integer.valueOf(1).equals(vo.getHeaderType()) && qaConfigVO.getView())) {
                        pageResult = consultManage.getOwnerConsultAndQaList(vo);
                    }

                }
            }
            return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }

    }


    /**
     * 获取回答详情接口
     */
    @ApiOperation(value = "获取回答详情接口", notes = "在商品详情页，我的问答，我的咨询页面，获取回答详情时使用")
    @PostMapping("/getQaDetailList.do")
    @ResponseBody
    public Object getQaDetailList(@RequestBody QaDetailConsultInputVO inputVO, @ApiIgnore @LoginContext(required = true) UserInfo user) {
        MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);

        if (null == user || null == user.getUserId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
        }
        try {
            // Paging defaults to page 1 with 10 items when the client omits either value.
            if (vo.getCurrentPage() == null) {
                vo.setCurrentPage(1);
            }
            if (vo.getItemsPerPage() == null) {
                vo.setItemsPerPage(10);
            }
            vo.setUserId(user.getUserId());
            // Company id comes from SystemContext rather than the request, which scopes the detail
            // lookup to the current company.
            vo.setCompanyId(SystemContext.getCompanyId());
            MerchantProdConsultVO consultVO = consultManage.getQaDetailList(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, consultVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }

    }

    /**
     * 个人中心   待回答的问答 列表
     */
    @ApiOperation(value = "个人中心  待回答的咨询  问答 列表 " +
            " 是别人指定该用户回答的问题、咨询;邀请指定用户去回答的列表   回答过的，待回答的")
    @PostMapping("/getToAnswerlist.do")
    @ResponseBody
    public Object getToAnswerlist(@RequestBody ToAnswerConsultInputVO inputVO,
                                  @ApiIgnore @LoginContext(required = true) UserInfo user) {
        // Unlike most handlers in this class there is no try/catch, so exceptions from the mapping
        // or the manager propagate out of the method.
        MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);

        if (null == user || null == user.getUserId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
        }

        // Same paging defaults as getQaDetailList: page 1, 10 items.
        if (vo.getCurrentPage() == null) {
            vo.setCurrentPage(1);
        }
        if (vo.getItemsPerPage() == null) {
            vo.setItemsPerPage(10);
        }
        // The list is scoped to the login user and to the current company from SystemContext.
        vo.setUserId(user.getUserId());
        vo.setCompanyId(SystemContext.getCompanyId());
        PageResult<MechantProdConsultItemsPO> pageResult = consultManage.getToAnswerlist(vo);
        return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);

    }

    /**
     * 查询咨询类型列表
     */
    @ApiOperation(value = "查询咨询类型列表", notes = "在我的-发布咨询页面，获取咨询类型列表使用")
    @PostMapping("/getConsultTypeList.do")
    @ResponseBody
    public Object getConsultTypeList(@RequestBody ConsultTypeInputVO inputVO, @ApiIgnore @LoginContext(required = true) UserInfo user) throws Exception {
        // The user is checked only for login. The type list itself is filtered by company id, not
        // by user.
        ConsultTypeVO vo = BeanMapper.map(inputVO, ConsultTypeVO.class);
        if (null == user || null == user.getUserId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("请先登录"));
        }
        try {
            if (vo.getCurrentPage() == null) {
                vo.setCurrentPage(1);
            }
            if (vo.getItemsPerPage() == null) {
                vo.setItemsPerPage(10);
            }
            vo.setCompanyId(SystemContext.getCompanyId());
            PageResult<MechantProdConsultTypePO> pageResult = consultTypeManage.getConsultTypeList(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }

    }

    // Returns the rule object from validateUserPermissions, which holds the consultation and
    // question config VOs whose view flags getOwnerConsultAndQaList also checks. Login is
    // optional, so the user passed on may be null, and this handler has no try/catch.
    @ApiOperation(value = "前台用户获取是否有权限进行查看或者咨询问答",
            notes = "在商品详情页，我的问答，我的咨询页面，获取用户咨询问答权限时使用")
    @PostMapping("/validateUserPermissions")
    @ResponseBody
    public Object validateUserPermissions(@ApiIgnore @LoginContext(required = false) UserInfo user,
                                          @RequestBody ValidateUserPermissionsInputVO inputVO) throws ParseException {
        MerchantProdConsultVO vo = BeanMapper.map(inputVO, MerchantProdConsultVO.class);
        if (null != vo && null == vo.getMerchantProductId()) {
        }
        ValidateRuleVo validateRuleVo = validateConsultManage.validateUserPermissions(user, vo);
        return new ApiResponse(ApiResponse.Status.SUCCESS, validateRuleVo);
    }
}
