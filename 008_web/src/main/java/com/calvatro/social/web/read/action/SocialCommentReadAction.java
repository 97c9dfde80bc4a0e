/*
 * Returns the logged-in user's comment list. Query parameters are bound into CommentListInputVO,
 * its user id is replaced with the session user's id, and the query is delegated to
 * SocialCommentReadManage. The result is wrapped through the returnSuccess helper inherited from
 * SocialBaseAction.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.social.business.read.manage.community.SocialCommentReadManage;
import com.calvatro.social.model.vo.input.comment.CommentListInputVO;
import com.calvatro.social.model.vo.output.comment.CommentListOutputVO;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.LoginContext;
import com.calvatro.social.web.SocialBaseAction;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value="SocialCommentReadAction",tags = "商品评价读接口文档")
@Controller
@RequestMapping("/social/read/comment")
public class SocialCommentReadAction extends SocialBaseAction {

    @Autowired
    SocialCommentReadManage socialCommentReadManage;

    @ApiOperation(value = "个人中心评论列表接口", notes = "我的评价页，获取我的评论列表时使用")
    @GetMapping("/myCommentList")
    @ResponseBody
    public JsonResult<CommentListOutputVO> commentList(@ApiIgnore @LoginContext (required = true) UserInfo user, CommentListInputVO inputVO){
        // Overwrites any userId sent as a query parameter, so the list is always scoped to the
        // authenticated user.
        inputVO.setUserId(user.getUserId());
        CommentListOutputVO resultVO = socialCommentReadManage.queryOrderCommentList(inputVO);
        return returnSuccess(resultVO);
    }

}
