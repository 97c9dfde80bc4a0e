/*
 * Declares reads of epidemic regions: the whole list, or the regions under one parent code, taken
 * as a Long.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.EpidemicRegion;
import java.util.List;

/**
 * Methods of the EpidemicAreaService beans.
 */
public interface EpidemicAreaService {

    List<EpidemicRegion> getAllAreaList();

    List<EpidemicRegion> getAddressByParentCode(Long parentCode);
}
