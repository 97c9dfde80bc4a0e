/*
 * Exposes POST endpoints under /consult to list, add, answer, show or hide, delete, audit and
 * export product consultations, with the work done by ConsultManage. ValidateConsultManage checks
 * a reply before it is stored. Most handlers catch any exception, log it through
 * OdyExceptionFactory and return an ApiResponse with ERROR status and null data, so the caller
 * sees a status rather than an HTTP error. auditStatus and the list query inside exportConsultData
 * let exceptions pass out instead. The export reuses the list query with one unbounded page, fills
 * each row's display-only "Thead" fields and hands the rows to ExcelUtil, which writes the
 * spreadsheet to the response.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.remote.ChannelRemoteService;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ExcelExport.ExcelUtil;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultManage;
import com.calvatro.social.business.write.manage.questionAnswer.ValidateConsultManage;
import com.calvatro.social.model.remote.user.ChannelInDTO;
import com.calvatro.social.model.remote.user.ChannelOutDTO;
import com.calvatro.social.model.vo.questionAnswer.MerchantProdConsultVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "ConsultAction", tags = " 商品咨询")
@Controller
@RequestMapping("/consult")
public class ConsultAction extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(ConsultAction.class);
    @Autowired
    private ConsultManage consultManage;
    @Autowired
    private ValidateConsultManage validateConsultManage;
    @Autowired
    private ChannelRemoteService channelRemoteService;

    @ApiOperation("咨询列表查询")
    @PostMapping("/getConsultList")
    @ResponseBody
    public Object getConsultList(@RequestBody MerchantProdConsultVO vo, @LoginContext UserInfo userCache) {
        try {
            // The login context is not required here, so userCache may be null when it reaches the
            // manager.
            PageResult<MerchantProdConsultVO> pageResult = consultManage.getConsultList(vo, userCache);
            return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("咨询 回复的 列表查询")
    @PostMapping("/getConsultAnswerList")
    @ResponseBody
    public Object getConsultAnswerList(@RequestBody MerchantProdConsultVO vo) {
        try {
            // A missing showButton flag defaults to true, so the manager always receives a
            // non-null value; an explicit false from the client is kept.
            if (vo.getShowButton() == null) {
                vo.setShowButton(true);
            }
            PageResult<MerchantProdConsultVO> pageResult = consultManage.getConsultAnswerList(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("新增咨询")
    @PostMapping("/insertNewConsult")
    @ResponseBody
    public Object insertNewConsult(@RequestBody MerchantProdConsultVO vo, @LoginContext(required = true) UserInfo user) {
        // A request with no resolved user, or a user without an id, is rejected with ERROR before
        // the manager is called.
        if (null == user || null == user.getId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
        try {
            consultManage.insertNewConsultWithTx(vo, user);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            // Failures are recorded twice: once through OdyExceptionFactory and once with a stack
            // trace through the class logger.
            OdyExceptionFactory.log(e);
            logger.error("新增咨询报错", e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("更新咨询状态  显示 屏蔽")
    @PostMapping("/updateConsultStatus")
    @ResponseBody
    public Object updateConsultStatus(@RequestBody MerchantProdConsultVO vo) {
        try {
            // The company id always comes from SystemContext, replacing any value sent in the
            // body.
            vo.setCompanyId(SystemContext.getCompanyId());
            consultManage.updateConsultStatusWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("商品咨询的逻辑删除")
    @PostMapping("/deleteConsult")
    @ResponseBody
    public Object deleteConsult(@RequestBody MerchantProdConsultVO vo) {
        try {
            consultManage.deleteConsultWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("针对一条咨询的回复")
    @PostMapping("/answerTheConsult")
    @ResponseBody
    public Object answerTheConsult(@RequestBody MerchantProdConsultVO vo, @ApiIgnore @LoginContext(required = true) UserInfo user) {
        try {
            // The reply's author fields are taken from the logged-in user and overwrite whatever
            // the body carried; headerType is fixed at 0 for replies.
            vo.setUserId(user.getId());
            vo.setUserName(user.getUsername());
            vo.setUserTelephone(user.getMobile());
            vo.setHeaderType(0);
            // Validation runs before the write, so content it rejects is never stored and the
            // caller gets ERROR.
            validateConsultManage.validateContent(vo);
            consultManage.answerTheConsultWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("数据导出")
    @PostMapping("/exportConsultData")
    @ResponseBody
    public Object exportConsultData(HttpServletRequest request, HttpServletResponse response,
                                    MerchantProdConsultVO vo, @LoginContext UserInfo userCache) throws Exception {

        // Setting the page size to Integer.MAX_VALUE makes the single returned page hold every
        // matching row, so the export is not limited to one screen of results.
        vo.setItemsPerPage(Integer.MAX_VALUE);

        PageResult<MerchantProdConsultVO> pageResult = consultManage.getConsultList(vo, userCache);

        ExcelUtil excelUtil = new ExcelUtil();
        String[] head = {};
        String[] properties = {};
        // headerType 1 selects the Q&A layout of 10 columns. Any other value selects the
        // consultation layout of 11 columns, which adds consultTypeName and puts the columns in a
        // different order.
        if (vo.getHeaderType() == 1) {
            String[] head1 = {I18nUtils.translate("提问时间"), I18nUtils.translate("提问人账号"), I18nUtils.translate("内容"), I18nUtils.translate("商品类目"), I18nUtils.translate("商品编号"),
                    I18nUtils.translate("商品名称"), I18nUtils.translate("回复状态"), I18nUtils.translate("显示状态"), I18nUtils.translate("来源渠道"), I18nUtils.translate("审核状态")};
            // Each property name feeds the header at the same position, so the two arrays must be
            // kept the same length and order. For example, "userTelephone" fills the second
            // column, the asker's account.
            String[] properties1 = {"consultTimeThead", "userTelephone", "content", "categoryName", "code", "chineseName", "answerStatusThead", "showStatusThead", "channelName",
                    "statusThead"};
            head = (head1.clone());
            properties = (properties1.clone());
        } else {
            String[] head2 = {I18nUtils.translate("咨询时间"), I18nUtils.translate("咨询人账号"), I18nUtils.translate("商品编号"), I18nUtils.translate("商品类目"), I18nUtils.translate("商品名称"), I18nUtils.translate("咨询类型"), I18nUtils.translate("内容"), I18nUtils.translate("回复状态"), I18nUtils.translate("显示状态"), I18nUtils.translate("来源渠道"), I18nUtils.translate("审核状态")};
            String[] properties2 = {"consultTimeThead", "userTelephone", "code", "categoryName", "chineseName", "consultTypeName", "content", "answerStatusThead", "showStatusThead", "channelName", "statusThead"};
            head = (head2.clone());
            properties = (properties2.clone());
        }

        // The sheet title and the file-name prefix follow the same headerType choice as the
        // columns.
        String sheetTitle = vo.getHeaderType() == 1 ? I18nUtils.translate("问答") : I18nUtils.translate("咨询");
        String fileName = vo.getHeaderType() == 1 ? I18nUtils.translate("问答导出") : I18nUtils.translate("咨询导出");
        // The formatter is created for each call and used only within this method.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<MerchantProdConsultVO> listObj = pageResult.getListObj();
        List<Object> list = new ArrayList<>();

        // The channel table is fetched once for the whole export, keyed by channel code; a row
        // whose code is absent keeps its existing channelName.
        Map<String, ChannelOutDTO> channelMaps = this.channelRemoteService.queryChannel(new ChannelInDTO());
        for (MerchantProdConsultVO consultVO : listObj) {
            consultVO.setConsultTimeThead(dateFormater.format(consultVO.getConsultTime()));
            // Only the value 1 counts as replied, and only 1 counts as shown; every other value
            // gets the "not replied" or "blocked" label.
            consultVO.setAnswerStatusThead(consultVO.getAnswerStatus() == 1 ? I18nUtils.translate("已回复") : I18nUtils.translate("未回复"));
            consultVO.setShowStatusThead(consultVO.getShowStatus() == 1 ? I18nUtils.translate("显示") : I18nUtils.translate("已屏蔽"));
            // Audit status 0, 1 and 2 map to passed, rejected and pending; any other value,
            // including null, leaves statusThead unset.
            if (Integer.valueOf(0).equals(consultVO.getStatus())) {
                consultVO.setStatusThead(I18nUtils.translate("审核通过"));
            } else if (Integer.valueOf(1).equals(consultVO.getStatus())) {
                consultVO.setStatusThead(I18nUtils.translate("审核不通过"));
            } else if (Integer.valueOf(2).equals(consultVO.getStatus())) {
                consultVO.setStatusThead(I18nUtils.translate("待审核"));
            }
            if (channelMaps != null && channelMaps.containsKey(consultVO.getChannelCode())) {
                consultVO.setChannelName(channelMaps.get(consultVO.getChannelCode()).getChannelName());
            }
            list.add(consultVO);
        }
        try {
            // A compact timestamp from DateFormat.DATE_TIME_COMPACT is appended to the file name,
            // so repeated exports get distinct names. Only failures in writing the file are caught
            // here.
            excelUtil.excelExport(list, head, properties, sheetTitle, fileName + DateFormat.DATE_TIME_COMPACT.format(new Date()), request, response);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(I18nUtils.translate("导出数据报错") + "{}", e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
        return new ApiResponse(ApiResponse.Status.SUCCESS, null);
    }

    @ApiOperation("审核功能;当咨询问答内容被拦截时，需要审核")
    @PostMapping("/auditStatus")
    @ResponseBody
    public ApiResponse auditStatus(@RequestBody MerchantProdConsultVO vo, @LoginContext(required = true) UserInfo user) throws ParseException {
        // The body and its consultItemId must be present; otherwise ERROR is returned with a
        // translated parameter-error message as data.
        if (null == vo || null == vo.getConsultItemId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        // Exceptions from the audit are not caught and pass out of the controller.
        consultManage.auditStatus(vo);
        return new ApiResponse(ApiResponse.Status.SUCCESS, null);
    }
}
