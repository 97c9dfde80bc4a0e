/*
 * Receives a front-page operation as a JSON POST body, checks that its pageType and pageData are
 * set, and maps pageType to a PageOperationEnum. It then calls, by reflection, the service method
 * that the enum names. The method is looked up by name on the runtime class of
 * pageOperationService, with a single PageOperationDTO parameter. Each enum entry must therefore
 * name a public method of that shape that returns a PageDetailOperationDTO. The result is wrapped
 * with ObjectResult.ok.
 */
package com.calvatro.social.web.frontpage;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.PageOperationService;
import com.calvatro.social.model.dto.frontpage.PageDetailOperationDTO;
import com.calvatro.social.model.dto.frontpage.PageOperationDTO;
import com.calvatro.social.model.enums.frontpage.PageOperationEnum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户操作前台组件
 **/
@RequestMapping("frontPage")
@Controller
public class PageController extends BaseController {

    private static Logger logger = LoggerFactory.getLogger(PageController.class);

    @Resource
    private PageOperationService pageOperationService;

    /**
     * 用户操作交给业务层处理
     */
    @PostMapping("/pageOperation")
    @ResponseBody
    public ObjectResult<PageDetailOperationDTO> pageOperation(@RequestBody PageOperationDTO pageOperationDTO) throws Exception {
        //必填字段检查
        fieldNotNull(pageOperationDTO,"pageType");
        fieldNotNull(pageOperationDTO,"pageData");
        //类型检查
        PageOperationEnum pageEnum = PageOperationEnum.getEnumByType(pageOperationDTO.getPageType());
        // An unknown pageType yields no enum entry and is rejected with a business exception
        // before any reflection happens.
        if(pageEnum == null){
            throw OdyExceptionFactory.businessException("020149");
        }
        //反射调用对应方法
        Method method = pageOperationService.getClass().getMethod(pageEnum.getOperationMethod(), PageOperationDTO.class);
        PageDetailOperationDTO pageDetailOperationDTO;
        // Exceptions thrown by the target method arrive wrapped in InvocationTargetException.
        // Unwrapping rethrows the service's own exception so callers see it unchanged, while a
        // cause that is not an Exception, such as an Error, keeps the wrapper.
        try {
            pageDetailOperationDTO = (PageDetailOperationDTO) method.invoke(pageOperationService,pageOperationDTO);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        }
        return ObjectResult.ok(pageDetailOperationDTO);
    }
}
