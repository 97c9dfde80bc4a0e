/*
 * Declares area lookups: children of a parent code, one area by region code or by name, a
 * cascading group list, and a full address view for one region code.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.project.support.config.area.Area;
import com.calvatro.social.model.remote.user.UserAreaInputDto;
import com.calvatro.social.model.vo.AreaVO;
import com.calvatro.social.model.vo.UserAreaResultVO;

import java.util.List;

public interface AreaManage {

    /**
     * As an interface field it is implicitly public, static and final. It is a boxed Integer
     * outside the small cached range, so compare it with equals rather than ==.
     */
    public static final Integer DEFAULT_PARENT_CODE = 100000;

    /**
     * 通过parentCode查询地区列表
     */
    List<Area> getAddressByParent(Integer parentCode);

    /**
     * 通过地区Code查询相关地区
     */
    Area getAddressByCode(Integer regionCode);


    /**
     * 通过 地区名称查询地区列表
     */
    UserAreaResultVO getAddressByName(UserAreaInputDto inputDto);


    Area getAreaByName(String terStreetStr);

    /**
     * 获取级联地址列表
     */
    List<Object> getAreaGroupList(Integer parentCode);

    /**
     * 获取完整地址信息
     * @param regionCode
     * @return
     */
    public AreaVO getCompleteAreaInfoByRegionCode(Integer regionCode);
}
