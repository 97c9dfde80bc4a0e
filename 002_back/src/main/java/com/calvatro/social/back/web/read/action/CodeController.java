/*
 * Returns configuration code lists for several categories in one call, as a map keyed by category
 * name.
 */
package com.calvatro.social.back.web.read.action;

import com.google.common.collect.Maps;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.config.code.Code;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.social.model.dto.CodeDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/code")
public class CodeController {

    @Resource
    private ConfigManager configManager;

    @PostMapping("/listMulti")
    @ResponseBody
    public ObjectResult<Map> listMulti(@RequestBody CodeDTO dto) {
        // A null body or a null categories list is rejected before any lookup. If categories
        // arrives empty, the loop does nothing and the map is empty.
        ValidUtils.notNull(dto);
        ValidUtils.fieldNotNull(dto, "categories");
        Map<String, List<Code>>  result = Maps.newHashMap();
        // Each category costs one configManager.list lookup. A category repeated in the request is
        // looked up again and overwrites the same key, so the map holds one entry per distinct
        // category.
        for (String category : dto.getCategories()) {
            List<Code> codes = configManager.list(category);
            result.put(category, codes);
        }
        return ObjectResult.ok(result);
    }

}
