/*
 * Exposes member label endpoints under /memberLabel that forward to MemberLabelManage and wrap
 * each result with the SUCCESS return code and a translated message. The detail lookup takes the
 * user id from the login context, the info lookup takes an app id from the jk-app-id request
 * header, and binding passes the request body through as received.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.social.business.read.manage.MemberLabelManage;
import com.calvatro.social.model.remote.member.MemberLableInfoDTO;
import com.calvatro.social.model.remote.member.MemberUserGetDetailDTO;
import com.calvatro.social.model.remote.member.UserLableDTO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.LoginContext;
import com.calvatro.social.web.ReturnCode;
import com.calvatro.user.client.model.dto.UserInfo;

import io.jsonwebtoken.lang.Assert;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "MemberLabelAction", tags = {"获取内购会员身份"})
@RestController
@RequestMapping(value = "/memberLabel")
public class MemberLabelAction extends ApiBaseAction {

    // Handles all three lookups and the binding.
    @Resource
    private MemberLabelManage memberLabelManage ;

    @GetMapping("/getDetailById")
    @ApiOperation(value = "获取内购会员身份")
    public JsonResult<List<MemberUserGetDetailDTO>> getDetailById(@ApiIgnore @LoginContext(required = true) UserInfo user , Integer labeType){
        // io.jsonwebtoken's Assert throws IllegalArgumentException on null, so a missing label
        // type fails before the manage layer is called.
        Assert.notNull(labeType,"内购会员标签为空");
        // user is injected by @LoginContext(required = true), so the lookup is always for the
        // logged-in user.
        List<MemberUserGetDetailDTO> memberUserDetailById = memberLabelManage.getMemberUserDetailById(labeType,user.getUserId());
        return generateJsonResult("" + ReturnCode.SUCCESS.getCode(), I18nUtils.translate("处理成功") ,memberUserDetailById);
    }


    @GetMapping("/getPurchaseIdentyInfo")
    @ApiOperation(value = "会员内购信息")
    public JsonResult<MemberLableInfoDTO> getPurchaseIdentyInfo(String purchaseIdenty, HttpServletRequest request){
        // A missing purchaseIdenty fails here with IllegalArgumentException before any lookup.
        Assert.notNull(purchaseIdenty,"内购会员标签为空");
        // If the header is absent, null is passed on as the app id.
        String jkAppId = request.getHeader("jk-app-id");
        MemberLableInfoDTO memberLableInfo = memberLabelManage.getPurchaseIdentyInfo(purchaseIdenty,jkAppId);
        return generateJsonResult("" + ReturnCode.SUCCESS.getCode(), I18nUtils.translate("处理成功") ,memberLableInfo);
    }

    @PostMapping("/bindPurchaseIdentity")
    @ApiOperation(value = "会员内购身份绑定")
    public JsonResult bindPurchaseIdentity(@RequestBody UserLableDTO userLableDTO){
        // The body is forwarded without checks in this method; any validation belongs to the
        // manage layer.
        memberLabelManage.bindPurchaseIdentity(userLableDTO);
        // The data field is an empty string, since binding returns nothing to the caller.
        return generateJsonResult("" + ReturnCode.SUCCESS.getCode(), I18nUtils.translate("处理成功") ,"");
    }
}
