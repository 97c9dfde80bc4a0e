/*
 * Spring MVC endpoints under /social/live/group that create, update and batch-delete groups for
 * the logged-in user. Create and update both pass the bound GroupQueryVO through
 * checkSaveOrUpdate, which asserts required fields and resets out-of-range flag bytes to defaults.
 * They then stamp the caller's user ID as creator or updater before handing the VO to
 * GroupWriteManage. Delete only checks that the ID list is present before stamping the updater.
 * Spring Assert failures surface as IllegalArgumentException carrying the translated message.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.GroupWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.GroupIdsVO;
import com.calvatro.social.model.live.vo.GroupQueryVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/social/live/group")
public class GroupWriteController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(GroupWriteController.class);

    /**
     * Each endpoint returns the ApiResponse from this business layer unchanged.
     */
    @Autowired
    private GroupWriteManage groupWriteManage;

    @PostMapping(value = "/create")
    @ResponseBody
    public ApiResponse<?> createGroup(
            @LoginContext(required = true) UserInfo user,
            GroupQueryVO inputVO) throws BusinessException {
        checkSaveOrUpdate(inputVO);
        inputVO.setCreateBy(user.getUserId()); // 创建人ID
        // The owner falls back to the creator only when the client sent none, so a client-supplied
        // owner ID is kept as is.
        if(inputVO.getGroupOwnerId()==null){
            inputVO.setGroupOwnerId(user.getUserId()); // 群主ID
        }
        return groupWriteManage.createGroupByVOWithTx(inputVO);
    }

    @PostMapping(value = "/update")
    @ResponseBody
    public ApiResponse<?> updateGroupById(
            @LoginContext(required = true) UserInfo user,
            GroupQueryVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Update needs the ID of the group to change, and it is checked before checkSaveOrUpdate,
        // so a missing ID is the first error reported.
        Assert.notNull(inputVO.getId(), I18nUtils.translate("群组") + "ID" + I18nUtils.translate("不能为空"));
        checkSaveOrUpdate(inputVO); //更新时 校验不全的字段填默认值
        inputVO.setUpdateBy(user.getUserId()); // 修改人ID
        return groupWriteManage.updateGroupByVOWithTx(inputVO);
    }

    @PostMapping(value = "/deletelist")
    @ResponseBody
    public ApiResponse<?> deletelist(
            @LoginContext(required = true) UserInfo user,
            GroupIdsVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Spring Assert.notNull rejects only null, so an empty ID list still reaches the manage
        // layer.
        Assert.notNull(inputVO.getIds(), I18nUtils.translate("群组") + "Ids" + I18nUtils.translate("不能为空"));
        // Deletion is recorded through the updater field; there is no separate deleter ID.
        inputVO.setUpdateBy(user.getUserId()); // 修改人ID
        return groupWriteManage.deleteGroupListWithTx(inputVO);
    }

    /**
     * Asserts that companyId, groupName and groupCoverUrl are present, then normalises four byte
     * flags: any value that includeObj does not match against the allowed pair is replaced by the
     * default. For example, open = 5 becomes 1, while regApproval = 2 stays 2. It returns true or
     * throws, and callers ignore the result.
     */
    private boolean checkSaveOrUpdate(GroupQueryVO inputVO) {
        if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(), inputVO.getGroupName(), inputVO.getGroupType(),inputVO.getBriefIntro(), inputVO.getOpen(), inputVO.getRegApproval(), inputVO.getCommentPermission())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getGroupName(), "groupName" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getGroupCoverUrl(), "groupCoverUrl" + I18nUtils.translate("不能为空"));
        // Status is the only flag whose allowed pair is 0/1 with default 0; the other three use
        // 1/2 with default 1.
        if(!CommonUtil.includeObj(inputVO.getStatus() ,(byte)0,(byte)1)){
            inputVO.setStatus((byte)0); //群组状态,默认值0
        }
        if(!CommonUtil.includeObj(inputVO.getRegApproval() ,(byte)1,(byte)2)){
            inputVO.setRegApproval((byte)1); //注册审批标志：1 不需要审核,2需要审核,默认值1
        }
        if(!CommonUtil.includeObj(inputVO.getOpen(),(byte)1,(byte)2)){
            inputVO.setOpen((byte)1); //公开标志,默认值1
        }
        if(!CommonUtil.includeObj(inputVO.getCommentPermission() ,(byte)1,(byte)2)){
            inputVO.setCommentPermission((byte)1); //群评论权限：1所有人 2仅管理员,默认值1
        }
        return true;
    }
}
