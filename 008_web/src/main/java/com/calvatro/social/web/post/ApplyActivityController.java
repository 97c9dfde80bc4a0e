/*
 * REST endpoints under applyActivity that read sign-up activities and list the activities a user
 * has applied to, delegating to ApplyActivityService and ApplyActivityUserService. getById works
 * with or without a session, and for a signed-in user it adds the ID of that user's own
 * application. canApply passes the service's answer straight through. listUserPage fixes the user
 * and channel filters before paging. Results are wrapped in ObjectResult or PageResult.
 */
package com.calvatro.social.web.post;

import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.social.business.service.ApplyActivityService;
import com.calvatro.social.business.service.ApplyActivityUserService;
import com.calvatro.social.model.vo.ApplyActivityUserVO;
import com.calvatro.social.model.vo.ApplyActivityVO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.api.DomainContainer;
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

@Api(description = "报名活动表")
@RequestMapping("applyActivity")
@RestController
public class ApplyActivityController extends BaseController {

    @Resource
    private ApplyActivityService service;

    @Resource
    private ApplyActivityUserService applyActivityUserService;

    @ApiOperation("查询")
    @GetMapping(value = "/getById")
    public ObjectResult<ApplyActivityVO> getById(@RequestParam("id") Long id){
        ApplyActivityVO vo =  service.getById(id);
        // The user ID comes from SessionHelper rather than an injected UserInfo, so anonymous
        // calls are allowed and simply skip the lookup below.
        Long userId = SessionHelper.getUserId();
        if (userId!=null) {
            // Looks up the application row matching both this activity ID and the session user;
            // when none exists, userApplyId keeps whatever value the service returned.
            ApplyActivityUserVO userApply = applyActivityUserService.get(new Q("id").eq("applyId", id).eq("userId",userId));
            if (userApply != null) {
                vo.setUserApplyId(userApply.getId());
            }
        }
        return ObjectResult.ok(vo);
    }


    @ApiOperation("查询活动是否可以报名")
    @GetMapping(value = "canApply")
    public ObjectResult<Boolean> canApply(@RequestParam("id") Long id){
        return ObjectResult.ok(service.canApply(id));

    }

    @ApiOperation("分页查询用户报名活动")
    @PostMapping(value = "listUserPage")
    public PageResult<ApplyActivityVO> listUserPage(@LoginContext(required=true) UserInfo userInfo, @RequestBody PageQueryArgs args){
        // The userId and channelCode filters are set from the logged-in user and DomainContainer
        // rather than taken from the request body, replacing any values the client sent under
        // those keys.
        args.getFilters().put("userId",userInfo.getUserId());
        args.getFilters().put("channelCode", DomainContainer.getChannelCode());
        return PageResult.ok(service.listUserApplyPage(args));
    }

}
