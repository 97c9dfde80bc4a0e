/*
 * Exposes the area hierarchy through two GET endpoints. One reads areas with a null parent code,
 * and the other reads the children of a code taken from the URL path. Both fetch the list through
 * AreaManage and wrap it in a LocationVO inside a SUCCESS ApiResponse.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.project.support.config.area.Area;
import com.calvatro.social.business.read.manage.AreaManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.LocationVO;
import com.calvatro.social.web.ApiBaseController;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping( "/social/live/location")
public class LocationReadController extends ApiBaseController {
	private static Logger logger = LoggerFactory.getLogger(LocationReadController.class);
	
	@Autowired
	private AreaManage areaManage;

	@GetMapping( "/provinces")
    @ResponseBody
	public ApiResponse<?> getProvinceList() throws BusinessException{
		logger.debug("get all provinces.");
		// Passing null as the parent is a case the path endpoint below cannot produce, because a
		// @PathVariable is required by default.
		List<Area> list = areaManage.getAddressByParent(null);
		return new ApiResponse<LocationVO>(ApiResponse.Status.SUCCESS,new LocationVO(list));
	}
	
	@GetMapping( "/list/{parentCode}")
    @ResponseBody
	public ApiResponse<?> getProvinceListByParent(@PathVariable  Integer parentCode) throws BusinessException{
		// Spring converts parentCode from the path segment to Integer, so a non-numeric segment
		// fails binding before this method runs.
		List<Area> list = areaManage.getAddressByParent(parentCode);
		return new ApiResponse<LocationVO>(ApiResponse.Status.SUCCESS,new LocationVO(list));
	}

	
}
