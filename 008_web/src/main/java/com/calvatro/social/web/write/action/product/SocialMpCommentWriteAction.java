/*
 * Imports product comments posted as one JSON array string in the inputJson parameter. The handler
 * first rejects a null or empty string, then parses it and rejects more than 1000 entries. Next it
 * wraps the list together with sysSource in a SocialMpCommentImpoutInputVO and passes it, with the
 * company id from SystemContext, to importMpCommentWithTx. The manager returns a list of output
 * rows. An empty list is reported as SUCCESS, while a non-empty list is reported with status and
 * code 11 and the message for a partial import error.
 */
package com.calvatro.social.web.write.action.product;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.product.SocialMpCommentWriteManage;
import com.calvatro.social.model.vo.input.product.SocialMpCommentImportOutputVO;
import com.calvatro.social.model.vo.input.product.SocialMpCommentImpoutInputVO;
import com.calvatro.social.model.vo.input.product.SocialMpCommentInfoInputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 商品评论主表 写actin
 * </p>
 */
@Api(value = "SocialMpCommentWriteAction", tags = "商品评论导入")
@Controller
@RequestMapping("/social/wirte/mpComment")
public class SocialMpCommentWriteAction extends ApiBaseController {

    private static Logger logger = LoggerFactory.getLogger(SocialMpCommentWriteAction.class);

    @Autowired
    private SocialMpCommentWriteManage socialMpCommentWriteManage;

    /**
     * 商品评论导入接口
     * @param sysSource
     * @param inputJson
     * @param request
     * @return
     */
    @ApiOperation("商品评论导入接口")
    @PostMapping("/import")
    @ResponseBody
    public ApiResponse<List<SocialMpCommentImportOutputVO>> importMpComment(String sysSource, String inputJson, HttpServletRequest request) {
        // A null or zero-length string stops here with ERROR before any parsing. A string of only
        // spaces passes this check and goes on to the parser.
        if (null == inputJson || inputJson.length() <=0) {
            ApiResponse<List<SocialMpCommentImportOutputVO>> response = new ApiResponse<List<SocialMpCommentImportOutputVO>>(ApiResponse.Status.ERROR);
            response.setMessage(I18nUtils.translate("传参为空"));
            return response;
        }
        // fastjson maps each array element to a SocialMpCommentInfoInputVO. Any exception it
        // throws on bad JSON is not caught in this method.
        List<SocialMpCommentInfoInputVO> mpCommentInfoInputVoList = JSON.parseArray(inputJson, SocialMpCommentInfoInputVO.class);
        // The limit is inclusive: 1000 entries are accepted, while 1001 are rejected with a
        // message ending in "1000:", the translated word for "current", and "size=1001".
        if (mpCommentInfoInputVoList.size() > 1000) {
            ApiResponse<List<SocialMpCommentImportOutputVO>> response = new ApiResponse<List<SocialMpCommentImportOutputVO>>(ApiResponse.Status.ERROR);
            response.setMessage(I18nUtils.translate("传入数据量超过最大数量")  + "1000:" + I18nUtils.translate("当前") + "size=" +  mpCommentInfoInputVoList.size())  ;
            return response;
        }
        Long companyId = SystemContext.getCompanyId();

        SocialMpCommentImpoutInputVO inputVO = new SocialMpCommentImpoutInputVO();
        inputVO.setMpCommentInfoInputVOList(mpCommentInfoInputVoList);
        inputVO.setSysSource(sysSource);

        // The whole parameter map is logged, including the full inputJson text.
        logger.info("=========importMpComment:CHECK:request.parameterMap:{}",JSON.toJSON(request.getParameterMap()));
        List<SocialMpCommentImportOutputVO> outputVoList  = socialMpCommentWriteManage.importMpCommentWithTx(companyId,inputVO);
        ApiResponse<List<SocialMpCommentImportOutputVO>> response;
        // An empty result list counts as complete success, and the empty list is still returned as
        // data.
        if (outputVoList.size() <= 0) {
            response = new ApiResponse<List<SocialMpCommentImportOutputVO>>(ApiResponse.Status.SUCCESS);
            response.setData(outputVoList);
        }else {
            // This path builds the response by hand with status 11, code "11" and success false.
            // That separates a partial import from the ERROR responses for bad input above, and
            // the returned rows are sent back as data.
            response = new ApiResponse<List<SocialMpCommentImportOutputVO>>( );
            response.setStatus(11);
            response.setCode("11");
            response.setSuccess(false);
            response.setMessage(I18nUtils.translate("部分数据导入异常"));
            response.setData(outputVoList);
        }
        // The full response, including every returned row, is logged before it is sent.
        logger.info("=========importMpComment:END:return:{}",JSON.toJSON(response));

        return  response;
    }

}
