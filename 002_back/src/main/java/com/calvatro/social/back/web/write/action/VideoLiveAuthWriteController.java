/*
 * Spring controller under /videoAuth that grants or changes video authorization for users and
 * wraps results with ApiBaseController's returnSuccess/returnError. The import endpoint reads the
 * first column of the first sheet of an uploaded Excel file. It checks that the header cell names
 * the phone column and passes the remaining cell contents as phone numbers to the manager with
 * AUTH_TYPE_AUTH. The update endpoint applies an auth type, defaulting to AUTH_TYPE_NONE, to a
 * list of user ids. The insert endpoint wraps user ids in SocialUUserVo objects and grants
 * AUTH_TYPE_AUTH. Each returns the manager's BatchOperateRetDTO.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.ExcelUtils;
import com.calvatro.social.business.utils.excel.ExcelCell;
import com.calvatro.social.business.utils.excel.GlobalExcel;
import com.calvatro.social.business.utils.excel.GlobalExcelService;
import com.calvatro.social.business.write.manage.SnsVideoAuthWriteMange;
import com.calvatro.social.model.enums.AuthTypeEnum;
import com.calvatro.social.model.live.dto.BatchOperateRetDTO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/videoAuth")
public class VideoLiveAuthWriteController extends ApiBaseController {
    
    private static Logger logger = LoggerFactory.getLogger(VideoLiveAuthWriteController.class);
    
    @Autowired
    SnsVideoAuthWriteMange      snsVideoAuthWriteMange;
    
    /**
     * 导入授权
     * @param file
     * @param user
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/import")
    public ApiOutputDTO importVideoLiveAuth(@RequestParam(value = "file", required = true) MultipartFile file, @LoginContext(required = true) final UserInfo user) {
        // A missing or zero-length upload is rejected before any parsing.
        if (file == null || file.isEmpty()) {
            return returnError(null, I18nUtils.translate("导入文件不存在"));
        }
        // Only the original filename is checked here, so the content is validated later when the
        // sheet is read.
        if (ExcelUtils.invalidExcel(file.getOriginalFilename())) {
            return returnError(null,  I18nUtils.translate("不是") + "Excel" + I18nUtils.translate("文件"));
        }
    
        try {
            // The Excel reader implementation is chosen from the filename.
            GlobalExcel excel = GlobalExcelService.getInstance(file.getOriginalFilename());
            List<ExcelCell> cellList = excel.getColumn(0, excel.getSheet(file.getInputStream(), 0));
            // Size 1 means only the header row is present; for example, a sheet with the header
            // and no phone rows is reported as empty data.
            if (!Collections3.isNotEmpty(cellList) || cellList.size() <= 1) {
                return returnError("", I18nUtils.translate("导入数据为空"));
            }
            ExcelCell head = cellList.get(0);
            // The trimmed header need only contain the translated phone label, so extra text
            // around it still passes, while a null header fails.
            if(head.getContent() == null ||!head.getContent().trim().contains(I18nUtils.translate("手机号"))){
                return returnError("", I18nUtils.translate("导入模板不正确"));
            }
            // 取出数据进行批量操作
            cellList.remove(0);
            // Reads each cell's content property by name, giving one phone string per remaining
            // row in sheet order.
            List<String> phoneList = Collections3.extractToList(cellList, "content");
            BatchOperateRetDTO dto = snsVideoAuthWriteMange.insertByUserMobileWithTx(phoneList, AuthTypeEnum.AUTH_TYPE_AUTH, user, true);
            return returnSuccess(dto);
        } catch (IOException e) {
            logger.error("error import video auth", e);
            throw OdyExceptionFactory.businessException(e, "020012");
        }
    
    }
    
    /**
     * 批量修改授权状态
     * @param user
     * @param userList
     * @param authType
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/update")
    public ApiOutputDTO batchUpdateAuth(@LoginContext(required = true) final UserInfo user,
                                        @RequestParam List<Long> userList,
                                        @RequestParam(required = false) Integer authType) {
        // An empty or null list fails this assertion before any manager call.
        GlobalAssert.notEmpty(userList, I18nUtils.translate("待更新用户列表不可为空"));
        // Omitting authType sets the listed users to AUTH_TYPE_NONE.
        if (authType == null) {
            authType = AuthTypeEnum.AUTH_TYPE_NONE.getAuthType();
        }
        AuthTypeEnum authTypeEnum = AuthTypeEnum.convertFromInteger(authType);
        // Rejects an authType integer for which convertFromInteger gave no enum value.
        GlobalAssert.notNull(authTypeEnum, I18nUtils.translate("授权类型不合法"));

        BatchOperateRetDTO dto = snsVideoAuthWriteMange.updateByUserIdWithTx(userList, authTypeEnum, user);
        return returnSuccess(dto);
    }

    /**
     * 批量授权
     *
     * @param user
     * @param userList
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/insert")
    public ApiOutputDTO batchInsertAuth(@LoginContext(required = true) final UserInfo user,
        @RequestParam List<Long> userList) {
        GlobalAssert.notEmpty(userList, I18nUtils.translate("待授权用户列表不可为空"));
        // Presized to the id count; each VO carries only its id, so the manager works from ids
        // alone.
        List<SocialUUserVo> voUserList = new ArrayList<>(userList.size());
        for (Long userId : userList) {
            SocialUUserVo vo = new SocialUUserVo();
            vo.setId(userId);
            voUserList.add(vo);
        }
        // Grants the same AUTH_TYPE_AUTH as the Excel import, but keyed by user id instead of
        // phone number.
        BatchOperateRetDTO dto = snsVideoAuthWriteMange.insertByUserIdWithTx(voUserList, AuthTypeEnum.AUTH_TYPE_AUTH, user, true);
        return returnSuccess(dto);
    }
}
