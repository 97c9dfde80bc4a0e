/*
 * Serves the epidemic region data from EpidemicAreaMapper in the same shapes as the general area
 * service. Callers get either a three-level tree assembled in memory from one query or the direct
 * children of a parent code.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.project.support.db.QueryMemoryProtectedInterceptor;
import com.calvatro.social.business.mybatis.read.dao.EpidemicAreaMapper;
import com.calvatro.social.business.read.manage.EpidemicAreaService;
import com.calvatro.social.model.EpidemicRegion;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EpidemicAreaServiceImpl implements EpidemicAreaService {

    @Autowired
    private EpidemicAreaMapper epidemicAreaMapper;

    @Override
    public List<EpidemicRegion> getAllAreaList() {
        return getThreeLevel();
    }

    @Override
    public List<EpidemicRegion> getAddressByParentCode(Long parentCode) {
        List<EpidemicRegion> list = epidemicAreaMapper.getProvince(parentCode);
        return list;
    }

    private List<EpidemicRegion> getThreeLevel() {
        // Turns off QueryMemoryProtectedInterceptor before the read that returns every epidemic
        // region of all levels.
        QueryMemoryProtectedInterceptor.disable();
        List<EpidemicRegion> regionList = epidemicAreaMapper.getThreeLevel();
        // Top nodes are those with topId 100000. Children link by topId equal to the parent's
        // divisionId, compared as long. Example: a province with divisionId 110000 gets every row
        // whose topId is 110000, and each of those gets the rows whose topId equals its own
        // divisionId.
        List<EpidemicRegion> resultRegion=regionList.stream().filter(x->x.getTopId().longValue()==100000L).collect(Collectors.toList());
        resultRegion.forEach(x->{
            List<EpidemicRegion> collect=regionList.stream().filter(y->x.getDivisionId()==y.getTopId().longValue()).collect(Collectors.toList());
            x.setChildNodes(collect);
            collect.forEach(y-> y.setChildNodes(regionList.stream().filter(z->y.getDivisionId()==z.getTopId().longValue()).collect(Collectors.toList())));
        });
        return resultRegion;
    }

    /**
     * Builds the same tree with one query for the top list, one per province and one per city.
     */
    private List<EpidemicRegion> getTree() {
        List<EpidemicRegion> regionList = epidemicAreaMapper.getProvince(100000L);
        for (int i = 0; i < regionList.size(); i++) {
            long divisionId = regionList.get(i).getDivisionId();
            regionList.get(i).setChildNodes(regionList);
            List<EpidemicRegion> city = epidemicAreaMapper.getProvince(divisionId);
            regionList.get(i).setChildNodes(city);
            for (int j = 0; j < city.size(); j++) {
                long divisionId1 = city.get(j).getDivisionId();
                List<EpidemicRegion> county = epidemicAreaMapper.getProvince(divisionId1);
                city.get(j).setChildNodes(county);
            }
        }
        return regionList;
    }

}
