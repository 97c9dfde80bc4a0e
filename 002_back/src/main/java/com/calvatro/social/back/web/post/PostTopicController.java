/*
 * Serves admin endpoints for post topics under postTopic, covering listing, lookup, create,
 * update, delete, pinning, visibility, and linking a post to topics. Each write delegates to a
 * WithTx method of PostTopicService after BaseController presence checks. The controller enforces
 * only which fields must be non-null; any other rule is left to the service. listPage accepts the
 * generic PageQueryArgs filter, sort and page structure shown in its notes and wraps the service's
 * PageVO with PageResult.ok.
 */
package com.calvatro.social.back.web.post;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.PostTopicService;
import com.calvatro.social.model.dto.PostRelationTopicDTO;
import com.calvatro.social.model.dto.PostTopicDTO;
import com.calvatro.social.model.dto.PostTopicDelDTO;
import com.calvatro.social.model.vo.PostTopicVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "帖子话题表")
@RequestMapping("postTopic")
@RestController
public class PostTopicController extends BaseController {
    @Resource
    private PostTopicService service;

    @ApiOperation(value = "分页查询",
            notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<PostTopicVO> listPage(@RequestBody PageQueryArgs args){
        PageVO<PostTopicVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation("查询")
    @PostMapping("/getById")
    public ObjectResult<PostTopicVO> getById(@RequestBody PostTopicDTO u) {
        // notNull comes first because fieldNotNull reads a property of the body. Only id is
        // required for a lookup.
        notNull(u);
        fieldNotNull(u,"id");
        PostTopicVO vo = service.getById(u.getId());
        return ObjectResult.ok(vo);
    }

    @ApiOperation(value = "添加")
    @PostMapping(value = "/add")
    public ObjectResult<Long> add(@RequestBody @Valid PostTopicDTO u)throws Exception {
        notNull(u);
        fieldNotNull(u,"topicName");
        fieldNotNull(u,"imageUrl");
        return ObjectResult.ok(service.addTopicInfoWithTx(u));
    }

    @ApiOperation(value = "修改")
    @PostMapping(value = "/update")
    public Result update(@RequestBody @Valid PostTopicDTO u)throws Exception {
        notNull(u);
        // Update requires the same fields as add plus the id of the topic to change.
        fieldNotNull(u,"id");
        fieldNotNull(u,"topicName");
        fieldNotNull(u,"imageUrl");
        service.updateTopicInfoWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping(value = "/delete")
    public Result delete(@RequestBody PostTopicDelDTO u)throws Exception {
        notNull(u);
        List<Long> ids = u.getIds();
        // notEmpty stops an empty id list from reaching the service. The whole PostTopicDelDTO,
        // not just the ids, is passed on.
        notEmpty(ids);
        service.delTopicInfoWithTx(u);
        return Result.OK;
    }

    @ApiOperation("置顶or取消置顶")
    @PostMapping(value = "/changeTopicTop")
    public Result changeTopicTop(@RequestBody @Valid PostTopicDTO u)throws Exception {
        notNull(u);
        // The desired isTop value comes from the client, not from a server-side toggle, so both id
        // and isTop must be present.
        fieldNotNull(u,"id");
        fieldNotNull(u,"isTop");
        service.changeTopicTopWithTx(u);
        return Result.OK;
    }

    @ApiOperation("帖子关联话题信息")
    @PostMapping("/addRelationTopic")
    public Result addRelationTopic(@RequestBody PostRelationTopicDTO u)throws Exception {
        notNull(u);
        // Only postId is checked here; the topic side of the link is passed unchecked to
        // addRelationTopicWithTx.
        fieldNotNull(u,"postId");
        service.addRelationTopicWithTx(u);
        return Result.OK;
    }

    @ApiOperation("是否显示操作")
    @PostMapping(value = "/changeTopicStatus")
    public Result changeTopicStatus(@RequestBody PostTopicDTO dto)throws Exception{
        notNull(dto);
        // The target visibility in isAvailable is supplied by the client together with the topic
        // id.
        fieldNotNull(dto, "isAvailable");
        fieldNotNull(dto, "id");
        service.changeStatusWithTx(dto);
        return Result.OK;
    }

}
