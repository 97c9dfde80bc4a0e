/*
 * Serves read-only GET endpoints under read/area that look up areas through AreaManage and wrap
 * each result in an ApiResponse with SUCCESS status.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.project.support.config.area.Area;
import com.calvatro.social.business.read.manage.AreaManage;
import com.calvatro.social.business.utils.ApiResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/read/area")
public class AreaReadController {

    @Autowired
    private AreaManage areaManage;

    @ResponseBody
    @GetMapping("/list")
    public ApiResponse queryPostList(@RequestParam(required = false) Integer areaCode) {
        // areaCode is optional and is passed to getAddressByParent as null when absent. The
        // returned list is sent back unchanged with SUCCESS.
        List<Area> areaList = areaManage.getAddressByParent(areaCode);
        return new ApiResponse(ApiResponse.Status.SUCCESS, areaList);
    }

    @ResponseBody
    @GetMapping("/getAreaByCode")
    public ApiResponse getAreaByCode(@RequestParam(required = false) Integer areaCode) {
        // There is no not-found branch here; whatever getAddressByCode returns for the code is
        // sent with SUCCESS status.
        Area area = areaManage.getAddressByCode(areaCode);
        return new ApiResponse(ApiResponse.Status.SUCCESS, area);
    }

}
