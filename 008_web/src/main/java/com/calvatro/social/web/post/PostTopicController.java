/*
 * Lists post topics page by page for the front end. Filtering, sort order and the returned columns
 * are fixed by the server before PostTopicService.listPage runs. Only paging and any extra filters
 * come from the client, and the result is wrapped with PageResult.ok.
 */
package com.calvatro.social.web.post;

import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.PostTopicService;
import com.calvatro.social.model.constants.PostConstant;
import com.calvatro.social.model.vo.PostTopicVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 帖子话题表 前端控制器
 * </p>
 *
 */
@Api(tags = "帖子话题表")
@RequestMapping("postTopic")
@RestController
public class PostTopicController extends BaseController {

    /**
     * Runs the paged topic query built by listPage.
     */
    @Resource
    private PostTopicService service;

    @ApiOperation(value = "分页查询", notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<PostTopicVO> listPage(@RequestBody PageQueryArgs args) {
        // Limits results to available topics and overwrites any isAvailable value the client sent.
        args.getFilters().put("isAvailable", PostConstant.TOPIC_OPEN);

        //排序条件：1、isTop由大到小  2、updateTime由大到小
        List<Sort> sortList = new ArrayList<Sort>();
        Sort sortTop = new Sort();
        sortTop.setField("isTop");
        sortTop.setAsc(false);
        sortList.add(sortTop);

        Sort sortTime = new Sort();
        sortTime.setField("updateTime");
        sortTime.setAsc(false);
        sortList.add(sortTime);

        args.setSorts(sortList);

        //过滤列
        args.setSelectFields(new String[]{"id","topicName","imageUrl"});

        PageVO<PostTopicVO> vo = service.listPage(args);

        return PageResult.ok(vo);
    }

}
