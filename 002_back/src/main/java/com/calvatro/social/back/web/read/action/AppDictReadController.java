/*
 * Serves read endpoints for app dictionaries and their detail entries under appDict, returning
 * results through ApiBaseController.returnSuccess. Both methods force companyId from SystemContext
 * onto the query. Both also turn a 1-based page number and size into a row offset, pageStart, for
 * AppDictReadManage. queryAllAppDict counts first and fetches rows only when the count is
 * positive. queryAppDetailList also loads the parent dictionary by dictId and returns it alongside
 * the detail page and total.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.app.read.manage.AppDictReadManage;
import com.calvatro.social.model.app.dto.AppDetailListOutputVO;
import com.calvatro.social.model.app.dto.AppDetailQueryDTO;
import com.calvatro.social.model.app.dto.AppDictQueryDTO;
import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/appDict")
public class AppDictReadController extends ApiBaseController {
    @Resource
    private AppDictReadManage appDictReadManage;

    @PostMapping(value = "/queryAllAppDict")
    @ResponseBody
    public ApiOutputDTO<?> queryAllAppDict(@RequestBody AppDictQueryDTO appDictQueryDTO, @LoginContext(required = true) UserInfo user ) {
        Long companyId = SystemContext.getCompanyId();
        //兼容使用currentPage,itemsPerPage传参
        if(appDictQueryDTO.getCurrentPage() != null) {
            appDictQueryDTO.setPageNo(appDictQueryDTO.getCurrentPage());
        }
        if(appDictQueryDTO.getItemsPerPage() != null) {
            appDictQueryDTO.setPageSize(appDictQueryDTO.getItemsPerPage());
        }
        //设置companyId
        appDictQueryDTO.setCompanyId(companyId);
        //计算分页起始位置量
        if(appDictQueryDTO.getPageNo() != null && appDictQueryDTO.getPageSize() != null){
            appDictQueryDTO.setPageStart((appDictQueryDTO.getPageNo()-1)*appDictQueryDTO.getPageSize());
        }
        PageResult<AppDictVO> result = new PageResult<>();
        Integer total = appDictReadManage.getAllAppDictNum(appDictQueryDTO);
        // A total of zero skips the list query and returns Collections.emptyList(), which is
        // immutable.
        List<AppDictVO> appDicts = total > 0 ? appDictReadManage.queryAllAppDict(appDictQueryDTO) : Collections.emptyList();
        result.setListObj(appDicts);
        result.setTotal(total);
        return returnSuccess(result);
    }

    @PostMapping(value = "/queryAppDetailList")
    @ResponseBody
    public ApiOutputDTO<?> queryAppDetailList(@RequestBody AppDetailQueryDTO appDetailQueryDTO , @LoginContext(required = true) UserInfo user) {
        AppDetailListOutputVO result = new AppDetailListOutputVO();
        Long companyId = SystemContext.getCompanyId();
        appDetailQueryDTO.setCompanyId(companyId);
        // The same offset rule applies here, without the currentPage and itemsPerPage aliases.
        if(appDetailQueryDTO.getPageNo() != null && appDetailQueryDTO.getPageSize() != null){
            appDetailQueryDTO.setPageStart((appDetailQueryDTO.getPageNo()-1)* appDetailQueryDTO.getPageSize());
        }
        // The dictionary is fetched by dictId regardless of paging. The list and the count then
        // use the same query object, so the total matches the same filter as the rows.
        AppDictVO appDictVO = appDictReadManage.getAppDictByDictId(appDetailQueryDTO.getDictId());
        List<AppDetailVO> appDetailVoList = appDictReadManage.queryAppDetailList(appDetailQueryDTO);
        Integer totalCount = appDictReadManage.queryAppDetailNum(appDetailQueryDTO);
        result.setDetailList(appDetailVoList);
        result.setAppDict(appDictVO);
        result.setTotalCount(totalCount);
        return returnSuccess(result);
    }

}
