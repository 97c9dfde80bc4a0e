/*
 * Serves the comment-review screens: paged comment lists, an Excel export, paged replies, and a
 * single comment's detail. Every handler passes the logged-in user's id and the SystemContext
 * company id into snsMpCommentReviewReadManage. The export reuses the list query with a very large
 * page, formats the audit time on each row, and streams a workbook through ExcelUtil. The header
 * and property arrays must line up by position.
 */
package com.calvatro.social.back.web.read.action;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.read.manage.SnsMPCommentReviewReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ExcelExport.ExcelUtil;
import com.calvatro.social.model.vo.sns.BaseBasicsComment;
import com.calvatro.social.model.vo.sns.MPCommentReplyInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReplyOutputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewOutputVO;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.date.DateFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/review/comment")
public class SnsMPCommentReviewReadController {

    private static Logger logger = LoggerFactory.getLogger(SnsMPCommentReviewReadController.class);

    @Autowired
    SnsMPCommentReviewReadManage snsMpCommentReviewReadManage;

    @PostMapping("/get")
    @ResponseBody
    public ApiResponse<PageResult<BaseBasicsComment>> getMpComment(@LoginContext(required = true) UserInfo user,
                                                                   @RequestBody MPCommentReviewInputVO commentReviewInputVO) throws BusinessException {

        // Both the user and the body are checked before the state default below could dereference
        // the body.
        if (null == user || null == commentReviewInputVO) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }

        // states outside 0..2 fall back to 0
        if (null == commentReviewInputVO.getSelecteState() || 0 > commentReviewInputVO.getSelecteState() || 2 < commentReviewInputVO.getSelecteState()){
        	commentReviewInputVO.setSelecteState(0);
		}

        PageResult<BaseBasicsComment> pageResult  = snsMpCommentReviewReadManage.initMPCommentReview(user.getId(), SystemContext.getCompanyId(), commentReviewInputVO);

        return new ApiResponse<>(ApiResponse.Status.SUCCESS, pageResult);
    }

    @PostMapping("/export")
    @ResponseBody
    public ApiResponse<?> getMpCommentExport(@LoginContext(required = true) UserInfo user,
                                                       @RequestParam(value = "queryContent") String queryContent,
            HttpServletRequest request, HttpServletResponse response) throws BusinessException {

        Long userId = user.getId();
        Long companyId = SystemContext.getCompanyId();

        // The filter arrives as a JSON string in a request parameter, not as a body. It is parsed
        // into the same input type the list endpoint uses.
        MPCommentReviewInputVO inputVO = JSON.parseObject(queryContent, MPCommentReviewInputVO.class);
        // Page 0 with size 50000 requests everything in one page, so an export holds at most 50000
        // rows.
        inputVO.setPageNo(0);
        inputVO.setPageSize(50000);

        PageResult<BaseBasicsComment> pageResult =
                snsMpCommentReviewReadManage.initMPCommentReview(userId, companyId, inputVO);

        List<Object> list = new ArrayList<>();
        // Rows are added only when the total is positive. Otherwise the workbook is written with
        // headers and no data.
        if(pageResult.getTotal()>0){
            for (BaseBasicsComment basicsComment : pageResult.getListObj()){
            	// The cast assumes the manage layer fills the page with MPCommentReviewOutputVO
            	// objects. Any other BaseBasicsComment subtype would throw ClassCastException
            	// here.
            	MPCommentReviewOutputVO mpcReviewVO = (MPCommentReviewOutputVO) basicsComment;
            	// Audit time is turned into text before export because the column reads
            	// auditTimestr. A null audit time becomes an empty cell.
            	mpcReviewVO.setAuditTimestr(dateFormat(mpcReviewVO.getAuditTime()));
                list.add(mpcReviewVO);
            }
        }

        ExcelUtil excelUtil=new ExcelUtil();
        // Column titles, matched by position to the property names below. Each array has 13
        // entries, so adding or moving a column means changing both arrays at the same index.
        String[] head={I18nUtils.translate("评论时间"),
                I18nUtils.translate("商品编号"),
                I18nUtils.translate("评论人"),
                I18nUtils.translate("商品名称"),
                I18nUtils.translate("订单编号"),
                I18nUtils.translate("置顶状态"),
                I18nUtils.translate("审核状态"),
                I18nUtils.translate("审核人"),
                I18nUtils.translate("审核时间"),
                I18nUtils.translate("来源"),
                I18nUtils.translate("商品评分"),
                I18nUtils.translate("评论内容"),
                I18nUtils.translate("图片")
        };
        // Getter-backed field names that ExcelUtil reads from each row object. Entry i fills the
        // column titled by head[i].
        String[] properties={
                "createTimeStr",
                "mpCode",
                "userUsername",
                "mpName",
                "orderCode",
                "topflagstr",
                "checkFlagstr",
                "auditorNamestr",
                "auditTimestr",
                "platformIdstr",
                "rate",
                "content",
                "picList"
        };
        String sheetTitle = I18nUtils.translate("商品评价");
        // The file name is the translated prefix followed by the current time in DATE_TIME_COMPACT
        // form, so each export gets a distinct name down to that format's precision.
        String fileName = I18nUtils.translate("商品评价导出") + DateFormat.DATE_TIME_COMPACT.format(new Date());
        try {
            // Writing goes directly to the servlet response. Any failure is logged and reported as
            // a translated failure message, not thrown.
            excelUtil.excelExport(list, head, properties, sheetTitle, fileName, request, response);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("失败"));
        }


        return new ApiResponse<>(ApiResponse.Status.SUCCESS, I18nUtils.translate("成功"));
    }

    @PostMapping("/getReply")
    @ResponseBody
    public ApiResponse<PageResult<MPCommentReplyOutputVO>> getMpCommentReply(@LoginContext(required = true) UserInfo user, @RequestBody MPCommentReplyInputVO inputVO) throws BusinessException {

        if (null == user || null == inputVO) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }

        Long userId = user.getId();
        Long companyId = SystemContext.getCompanyId();

        PageResult<MPCommentReplyOutputVO> pageResult = snsMpCommentReviewReadManage.queryMPCommentReply(userId, companyId, inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, pageResult);
    }

    @GetMapping("/getMPCommentInfo")
    @ResponseBody
    public ApiResponse<MPCommentReviewOutputVO> getMpCommentInfo(@LoginContext(required = true) UserInfo user,
                                                                   @RequestParam(required=true) String commentId) throws BusinessException {

        // A blank commentId is rejected with a translated parameter error. A non-numeric one
        // passes this check but throws NumberFormatException at parseLong below.
        GlobalAssert.hasText(commentId,I18nUtils.translate("参数异常"));

        Long companyId = SystemContext.getCompanyId();

        MPCommentReviewOutputVO outputVO = snsMpCommentReviewReadManage.queryMPCommentReviewById(user.getId(), companyId, Long.parseLong(commentId));
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, outputVO);
    }

    /**
     * A new SimpleDateFormat is created on each call because that class is not thread-safe. A null
     * date yields an empty string, and any other date yields a 19-character yyyy-MM-dd HH:mm:ss
     * value.
     */
    private String dateFormat(Date date){
        String dateStr = "";
        if (null != date){
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            dateStr = formatter.format(date);
        }
        return dateStr;
    }
}
