/*
 * Read-only GET endpoints under /social/live/dictionary for listing dictionary entries, looking
 * one up by its description and loading one by id. Each binds query parameters into a
 * DictionaryQueryVO or DictionaryVO and checks the required fields with Spring's Assert, which
 * throws IllegalArgumentException carrying a translated message. It then passes the object
 * unchanged to DataDictionaryReadManage. The logged-in user is accepted by every method here but
 * not read.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.DataDictionaryReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.DictionaryQueryVO;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 数据字典查询相关
 *
 */

@Controller
@RequestMapping("/social/live/dictionary")
public class DataDictionaryReadController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(DataDictionaryReadController.class);

    /**
     * Injected by Spring; every endpoint in this controller delegates to it and returns its
     * ApiResponse as is.
     */
    @Autowired
    private DataDictionaryReadManage dataDictionaryReadManage;


    /**
     * 查看数据字典列表
     */
    @GetMapping(value = "/list")
    @ResponseBody
    public ApiResponse<?> findDictionaryList(@LoginContext UserInfo user, DictionaryQueryVO inputVO) throws BusinessException {

        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Listing needs only companyId; other fields in the query object are passed through as
        // given.
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));

        return dataDictionaryReadManage.findDataDictionaryList(inputVO);
    }


    /**
     * 根据描述名称查询
     */
    @GetMapping(value = "/checkname")
    @ResponseBody
    public ApiResponse<?> findDictionaryByName(@LoginContext UserInfo user, DictionaryVO inputVO) throws BusinessException {

        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getDictDesc())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Both companyId and dictDesc must be present. Only null is rejected, so an empty dictDesc
        // string passes these checks.
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getDictDesc(), "dictDesc" + I18nUtils.translate("不能为空"));
        return dataDictionaryReadManage.findDataDictionaryByName(inputVO);
    }

    /**
     * 根据 id 查看详细
     */
    @GetMapping(value = "/detail")
    @ResponseBody
    public ApiResponse<?> groupDetail(@LoginContext UserInfo user, DictionaryVO inputVO) throws BusinessException {

        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Only the id is required, and companyId is not asserted for this lookup.
        Assert.notNull(inputVO.getId(), "id" + I18nUtils.translate("不能为空"));

        return dataDictionaryReadManage.getDetail(inputVO);
    }
}
