/*
 * Handles a signed-in user's activity applications: reading one, cancelling one and submitting
 * one. Reading and cancelling first go through ownApply, which loads the record from
 * ApplyActivityUserService and throws when it is missing or has another userId, so only the
 * caller's own records are returned or cancelled. Submitting instead writes the caller's user id
 * onto the request body before the service's transactional apply runs.
 */
package com.calvatro.social.web.post;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.social.business.service.ApplyActivityUserService;
import com.calvatro.social.model.dto.trial.utils.AESUtil;
import com.calvatro.social.model.vo.ApplyActivityUserVO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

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
    public ObjectResult<ApplyActivityUserVO> getById(@LoginContext(required=true) UserInfo user, @RequestParam("id") Long id){
        // ownApply throws before returning when the record is absent or not the caller's, so vo is
        // non-null from here on.
        ApplyActivityUserVO vo =  ownApply(user, id);
        String applyUserMobile = vo.getApplyUserMobile();
        // The stored mobile goes through AESUtil.decrypt and the result replaces it on the object
        // sent back, so the response carries the decrypted value.
        String decrypt = AESUtil.decrypt(applyUserMobile);
        vo.setApplyUserMobile(decrypt);
        return ObjectResult.ok(vo);
    }

    @ApiOperation("取消报名")
    @PostMapping(value = "/cancelApply")
    public Result cancelApply(@LoginContext(required=true) UserInfo user, @RequestBody ApplyActivityUserVO u) throws Exception{
        ValidUtils.notNull(u);
        ValidUtils.notNull(u.getId());
        // The returned record is ignored; the call is made only so a foreign or unknown id throws
        // before any cancellation starts.
        ownApply(user, u.getId());
        // Flags the request as coming from this front endpoint before the service cancels it.
        u.setFromFront(Boolean.TRUE);
        service.cancelApplyWithTx(u);
        return Result.OK;
    }


    @ApiOperation("申请报名")
    @PostMapping(value = "/applyActivity")
    public Result applyActivity(@LoginContext(required=true) UserInfo user, @RequestBody ApplyActivityUserVO u) throws Exception{
        ValidUtils.notNull(u);
        // Any userId the client sent is replaced by the signed-in user's, so the application is
        // always recorded under the caller.
        u.setUserId(user.getUserId());
        ValidUtils.notNull(u.getApplyUser());
        ValidUtils.notNull(u.getApplyUserMobile());
        ValidUtils.notNull(u.getApplyUser());
        service.applyActivityWithTx(u);
        return Result.OK;
    }

    /** The signed-in user's own application with this id, else the service's "application not found". */
    private ApplyActivityUserVO ownApply(UserInfo user, Long id) {
        ApplyActivityUserVO vo = service.getById(id);
        if (vo == null || !user.getUserId().equals(vo.getUserId())) {
            throw OdyExceptionFactory.businessException("020608");
        }
        return vo;
    }
}
