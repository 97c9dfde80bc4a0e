/*
 * Answers GET /live/user with the logged-in user's nickname wrapped in an ApiResponse. A missing
 * user still yields SUCCESS with an empty UserOutputVO. A user carrying a nickname is answered
 * directly from the login context. Only when the nickname is null does it fall back to
 * ArticleReadManage, whose response is returned as is.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ArticleReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 用户控制器
 */
@Controller
@RequestMapping("/live")
public class UserReadController extends ApiBaseController {

    private final static Logger logger = LoggerFactory.getLogger(UserReadController.class);
    @Autowired
    private ArticleReadManage articleReadManage;

    @GetMapping("/user")
    @ResponseBody
    public ApiResponse<?> getUserName(@LoginContext(required=true) UserInfo user) throws BusinessException {


        UserOutputVO userOutputVO = new UserOutputVO();
        if(user == null){
            logger.error("未找到对应的用户, /live/user/name");
            // The empty VO is returned with SUCCESS status, so the client sees no nickname instead
            // of an error.
            return new ApiResponse<>(ApiResponse.Status.SUCCESS,userOutputVO);
        }

        if (user.getNickname() != null) {
            userOutputVO.setNickname(user.getNickname());
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, userOutputVO);
        } else {
            // The lookup is scoped by the user's id and the current company id taken from
            // SystemContext.
            return articleReadManage.getUser(user.getId(), SystemContext.getCompanyId());
        }
    }
}
