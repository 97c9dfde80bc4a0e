package com.calvatro.social.business.mybatis.read.dao;

import java.util.List;

import com.calvatro.social.model.Region;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Reads the administrative areas (province, city, county).
 */
@Repository("areaMapper")
public interface AreaMapper {

    /** The areas whose parent is the given division id (100000 is the country: the provinces). */
    List<Region> getProvince(@Param("parentCode") long parentCode);

    /** The areas of the three levels (province, city, county). */
    List<Region> getThreeLevel();
}
