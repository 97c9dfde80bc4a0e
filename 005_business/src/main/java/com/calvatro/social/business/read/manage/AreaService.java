/*
 * Declares reads of administrative regions: all of them, or those under one parent code.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.Region;
import java.util.List;

/**
 * Methods of the AreaService beans.
 */
public interface AreaService {

    List<Region> getAllAreaList();

    List<Region> getAddressByParentCode(Integer parentCode);
}
