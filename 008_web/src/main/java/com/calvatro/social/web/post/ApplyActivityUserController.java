package com.calvatro.social.web.post;

import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.social.business.service.ApplyActivityUserService;
import com.calvatro.social.model.dto.trial.utils.AESUtil;
import com.calvatro.social.model.vo.ApplyActivityUserVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "用户报名信息")
@RequestMapping("applyActivityUser")
@RestController
public class ApplyActivityUserController {

    @Resource
    ApplyActivityUserService service;

    @ApiOperation("查询")
    @GetMapping(value = "/getById")
    public ObjectResult<ApplyActivityUserVO> getById(@RequestParam("id") Long id){
        ApplyActivityUserVO vo =  service.getById(id);
        // The applicant's mobile is stored encrypted with AESUtil and is decrypted here before
        // being returned.
        String applyUserMobile = vo.getApplyUserMobile();
        String decrypt = AESUtil.decrypt(applyUserMobile);
        vo.setApplyUserMobile(decrypt);
        return ObjectResult.ok(vo);
    }

    @ApiOperation("取消报名")
    @PostMapping(value = "/cancelApply")
    public Result cancelApply(@RequestBody ApplyActivityUserVO u) throws Exception{
        ValidUtils.notNull(u);
        ValidUtils.notNull(u.getId());
        // Marks the cancellation as coming from the front end for the service.
        u.setFromFront(Boolean.TRUE);
        service.cancelApplyWithTx(u);
        return Result.OK;
    }


    @ApiOperation("申请报名")
    @PostMapping(value = "/applyActivity")
    public Result applyActivity(@RequestBody ApplyActivityUserVO u) throws Exception{
        // userId, applyUser and applyUserMobile are required. userId comes from the request body,
        // not from a login.
        ValidUtils.notNull(u);
        ValidUtils.notNull(u.getUserId());
        ValidUtils.notNull(u.getApplyUser());
        ValidUtils.notNull(u.getApplyUserMobile());
        ValidUtils.notNull(u.getApplyUser());
        service.applyActivityWithTx(u);
        return Result.OK;
    }
}
