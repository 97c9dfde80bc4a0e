/*
 * Exposes POST endpoints under /consultType to add, delete, update and page through consultation
 * types, each passing the request body to ConsultTypeManage. Every handler catches any exception,
 * logs it through OdyExceptionFactory and the class logger, and returns an ApiResponse with ERROR
 * status. On success it returns SUCCESS, and the list query also returns its page.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultTypeManage;
import com.calvatro.social.model.po.MechantProdConsultTypePO;
import com.calvatro.social.model.vo.ConsultTypeVO;
import com.calvatro.social.web.ApiBaseController;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/consultType")
public class ConsultTypeAction extends ApiBaseController {

    @Autowired
    private ConsultTypeManage consultTypeManage;
    private static Logger log = LogUtils.getLogger(ConsultTypeAction.class);

    @PostMapping("/insertNewConsultType")
    @ResponseBody
    public Object insertNewConsultType(@RequestBody ConsultTypeVO vo){
        try {
            // The body goes to the manager unchanged; no company id is stamped here, unlike the
            // list query.
            consultTypeManage.insertNewConsultTypeWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("新增咨询类型报错{}", e);
            return new ApiResponse(ApiResponse.Status.ERROR);
        }
    }

    @PostMapping("/deleteConsultType")
    @ResponseBody
    public Object deleteConsultType(@RequestBody ConsultTypeVO vo){
        try {
            // Deletion gets the body as sent, so whatever identifies the type must come from the
            // client.
            consultTypeManage.deleteConsultTypeWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("删除咨询类型报错{}", e);
            return new ApiResponse(ApiResponse.Status.ERROR);
        }
    }

    @PostMapping("/updateConsultType")
    @ResponseBody
    public Object updateConsultType(@RequestBody ConsultTypeVO vo){
        try {
            // The update likewise passes the body through without setting the company id.
            consultTypeManage.updateConsultTypeWithTx(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("更新咨询类型报错{}", e);
            return new ApiResponse(ApiResponse.Status.ERROR);
        }
    }

    @PostMapping("/getConsultTypeList")
    @ResponseBody
    public Object getConsultTypeList(@RequestBody ConsultTypeVO vo){
        try {
            // The company id is taken from SystemContext and overwrites any value in the body, so
            // the list covers only the current company's types.
            vo.setCompanyId(SystemContext.getCompanyId());
            PageResult<MechantProdConsultTypePO> pageResult = consultTypeManage.getConsultTypeList(vo);
            return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("咨询列表查询报错{}", e);
            return new ApiResponse(ApiResponse.Status.ERROR);
        }
    }
}
