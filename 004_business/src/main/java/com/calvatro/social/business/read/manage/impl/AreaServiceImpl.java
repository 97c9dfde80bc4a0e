/*
 * Builds region lists from AreaMapper. The full three-level tree is assembled in memory from one
 * query, and direct children are fetched per parent code.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.project.support.db.QueryMemoryProtectedInterceptor;
import com.calvatro.social.business.mybatis.read.dao.AreaMapper;
import com.calvatro.social.business.read.manage.AreaService;
import com.calvatro.social.model.Region;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AreaServiceImpl implements AreaService {

    @Autowired
    private AreaMapper areaMapper;

    @Override
    public List<Region> getAllAreaList() {
        return getThreeLevel();
    }

    @Override
    public List<Region> getAddressByParentCode(Integer parentCode) {
        List<Region> list = areaMapper.getProvince(parentCode.intValue());
        return list;
    }

    private List<com.calvatro.social.model.Region> getThreeLevel() {
        // Turns off QueryMemoryProtectedInterceptor before the read below, which fetches every
        // region of all three levels at once.
        QueryMemoryProtectedInterceptor.disable();
        List<Region> regionList = areaMapper.getThreeLevel();
        // Nodes whose topId is 100000 form the top level. Each child list is found by matching
        // topId to the parent's divisionId, so a node whose parent is not in the list is left out
        // of the tree. Each filter rescans the whole list.
        List<Region> resultRegion=regionList.stream().filter(x->x.getTopId().intValue()==100000).collect(Collectors.toList());
        resultRegion.forEach(x->{
            List<Region> collect=regionList.stream().filter(y->x.getDivisionId()==y.getTopId().intValue()).collect(Collectors.toList());
            x.setChildNodes(collect);
            collect.forEach(y-> y.setChildNodes(regionList.stream().filter(z->y.getDivisionId()==z.getTopId().intValue()).collect(Collectors.toList())));
        });
        return resultRegion;
    }

    /**
     * Uses the same per-level query approach as AreaManageImpl.getTree: one getProvince call for
     * the top list, then one per province and one per city.
     */
    private List<com.calvatro.social.model.Region> getTree() {
        List<Region> regionList = areaMapper.getProvince(100000L);
        for (int i = 0; i < regionList.size(); i++) {
            long divisionId = regionList.get(i).getDivisionId();
            regionList.get(i).setChildNodes(regionList);
            List<Region> city = areaMapper.getProvince(divisionId);
            regionList.get(i).setChildNodes(city);
            for (int j = 0; j < city.size(); j++) {
                long divisionId1 = city.get(j).getDivisionId();
                List<Region> county = areaMapper.getProvince(divisionId1);
                city.get(j).setChildNodes(county);
            }
        }
        return regionList;
    }

}
