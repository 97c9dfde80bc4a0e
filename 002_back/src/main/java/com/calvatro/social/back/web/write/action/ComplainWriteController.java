/*
 * Serves complaint write endpoints under /live/complain: create, update, batch delete and reply.
 * Handlers check the JSON body with Spring's Assert, which throws IllegalArgumentException when a
 * value is null. They stamp the logged-in user's id onto the input VO, plus the nickname on
 * create, and then call the matching transactional method on ComplainWriteManage. Create, update
 * and delete return that method's ApiResponse unchanged, while reply turns its boolean result into
 * a SUCCESS or ERROR response.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.ComplainWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ComplainIdsVO;
import com.calvatro.social.model.live.vo.ComplainInputVO;
import com.calvatro.social.model.live.vo.ComplainReplayInputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/live/complain")
public class ComplainWriteController extends ApiBaseController {
    private static final Logger logger = LoggerFactory.getLogger(ComplainWriteController.class);

    @Autowired
    private ComplainWriteManage complainWriteManage;

    /**
     * 创建投诉
     */
    @ApiOperation(value = "投诉创建", notes = "投诉创建时候使用")
    @PostMapping("/create")
    @ResponseBody
    public ApiResponse<?> createComplain(@LoginContext(required = true) UserInfo user, @RequestBody ComplainInputVO inputVO) throws BusinessException {
        // The shared check runs first so a request missing companyId or content fails before any
        // user data is written into the VO.
        checkSaveOrUpdate(inputVO);
        // Creator id and nickname come from the login and overwrite any values sent in the body.
        inputVO.setCreateUserid(user.getId());
        inputVO.setCreateUsername(user.getNickname());
        return complainWriteManage.createComplainByVOWithTx(inputVO);
    }

    /**
     * 更新投诉
     */
    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<?> updateComplainById(@LoginContext(required = true) UserInfo user, @RequestBody ComplainInputVO inputVO) throws BusinessException {
        // Update demands the complaint id first, then applies the same companyId and content
        // checks as create.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("投诉") + "ID" + I18nUtils.translate("不能为空"));
        checkSaveOrUpdate(inputVO);
        // Only the updater id is stamped on update; creator fields pass through as sent.
        inputVO.setUpdateUserid(user.getId());
        return complainWriteManage.updateComplainByVOWithTx(inputVO);
    }

    /**
     * 删除投诉
     */
    @PostMapping("/deletelist")
    @ResponseBody
    public ApiResponse<?> deletelist(@LoginContext(required = true) UserInfo user, @RequestBody ComplainIdsVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Only a null ids collection is refused; an empty one is still handed to the manage layer.
        Assert.notNull(inputVO.getIds(), I18nUtils.translate("投诉") + "Ids" + I18nUtils.translate("不能为空"));
        inputVO.setUpdateUserid(user.getId());
        return complainWriteManage.deleteComplainListWithTx(inputVO);
    }

    /**
     * 保存和修改 验证
     */
    private boolean checkSaveOrUpdate(ComplainInputVO inputVO) {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getContent())) {
        }
        // Unlike the article check, nothing is defaulted or coerced: body, companyId and content
        // only have to be non-null, so an empty content string passes.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getContent(), "content" + I18nUtils.translate("不能为空"));
        // Every path that gets here returns true; failures surface only as the exceptions above.
        return true;

    }


    /**
     * 回复投诉
     *
     * @param user    用户
     * @param inputVO 入参
     * @return 是否成功
     */
    @PostMapping("/replay")
    @ResponseBody
    public ApiResponse<String> replayComplain(@LoginContext(required = true) UserInfo user, @RequestBody ComplainReplayInputVO inputVO) throws BusinessException {
        // Reply requires only the body and the complaint id; no other field of the reply is
        // checked here.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("投诉") + "Id" + I18nUtils.translate("不能为空"));

        // The replier is recorded as the updater, so the manage layer knows who answered.
        inputVO.setUpdateUserid(user.getId());
        boolean flag = complainWriteManage.replayComplainWithTx(inputVO);
        // A true result becomes SUCCESS and a false one becomes ERROR; neither response carries
        // data or a message.
        if (flag) {
            return new ApiResponse<>(ApiResponse.Status.SUCCESS);
        }
        return new ApiResponse<>(ApiResponse.Status.ERROR);
    }

}
