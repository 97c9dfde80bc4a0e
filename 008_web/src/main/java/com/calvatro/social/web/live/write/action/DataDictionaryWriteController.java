/*
 * Maps create, update and delete of dictionary entries under /social/live/dictionary to
 * DataDictionaryWriteManage, and each endpoint requires a logged-in user. Create and update first
 * run checkSaveOrUpdate, which requires companyId, dictDesc, categoryCode and categoryDesc, and
 * then record the caller. Delete needs only an id and calls a manage method whose name lacks the
 * WithTx suffix used by the other two.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.DataDictionaryWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.DictionaryInputVO;
import com.calvatro.social.model.live.vo.DictionaryVO;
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
@RequestMapping("/social/live/dictionary")
public class DataDictionaryWriteController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(DataDictionaryWriteController.class);

    @Autowired
    private DataDictionaryWriteManage dataDictionaryWriteManage;

    @PostMapping("/create")
    @ResponseBody
    public ApiResponse<?> createDictionary(@LoginContext(required = true) UserInfo user,
                                           DictionaryInputVO inputVO) throws BusinessException {
        checkSaveOrUpdate(inputVO);
        inputVO.setCreateUserid(user.getUserId());
        return dataDictionaryWriteManage.createDictionaryByVOWithTx(inputVO);
    }

    /**
     * Requires the entry id, then applies the same field checks as create; the caller's id is
     * written to createUserid, the same field create sets.
     */
    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<?> updateDictionaryById(@LoginContext(required = true) UserInfo user,
                                               DictionaryInputVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("群组") + "ID" + I18nUtils.translate("不能为空"));

        checkSaveOrUpdate(inputVO);
        inputVO.setCreateUserid(user.getUserId());
        return dataDictionaryWriteManage.updateDictionaryByVOWithTx(inputVO);
    }

    /**
     * Takes a DictionaryVO rather than the input VO and skips the field checks; only the id is
     * required, and the caller is recorded as the updating user.
     */
    @PostMapping("/delete")
    @ResponseBody
    public ApiResponse<?> deleteDictionaryById(@LoginContext(required = true) UserInfo user, DictionaryVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("群组") + "ID" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        return dataDictionaryWriteManage.deleteDictionary(inputVO);
    }

    /**
     * Each missing field throws IllegalArgumentException whose message names that field; the
     * method returns true whenever it does not throw.
     */
    private boolean checkSaveOrUpdate(DictionaryInputVO inputVO) {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getDictDesc())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getDictDesc(), "dictDesc" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getCategoryCode(), "categoryCode" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getCategoryDesc(), "categoryDesc" + I18nUtils.translate("不能为空"));
        return true;
    }

}
