package com.calvatro.social.business.mybatis.read.dao;

import java.util.List;

import com.calvatro.social.model.EpidemicRegion;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Reads the areas of the epidemic area table (province, city, county).
 */
@Repository("epidemicAreaMapper")
public interface EpidemicAreaMapper {

    /** The areas whose parent is the given division id (100000 is the country: the provinces). */
    List<EpidemicRegion> getProvince(@Param("parentCode") Long parentCode);

    /** The areas of the three levels (province, city, county). */
    List<EpidemicRegion> getThreeLevel();
}
