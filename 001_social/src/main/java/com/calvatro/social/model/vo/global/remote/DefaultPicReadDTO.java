/*
 * Works as a value key made of a company ID and a platform ID: two instances with equal IDs
 * compare equal and hash alike, so they can serve as HashMap keys or set members.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class DefaultPicReadDTO implements Serializable {
    private Long companyId;
    private Integer platformId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public DefaultPicReadDTO(Long companyId, Integer platformId) {
        this.companyId = companyId;
        this.platformId = platformId;
    }

    public DefaultPicReadDTO() {
    }

    /**
     * Needs companyId set on this object, because equals is called on it directly; platformId may
     * be null on either side, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultPicReadDTO)) return false;

        DefaultPicReadDTO that = (DefaultPicReadDTO) o;

        if (!getCompanyId().equals(that.getCompanyId())) return false;
        return getPlatformId() != null ? getPlatformId().equals(that.getPlatformId()) : that.getPlatformId() == null;

    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; for example, companyId 7
     * and platformId 2 give 31 * 7 + 2 = 219, and a null platformId adds 0.
     */
    @Override
    public int hashCode() {
        int result = getCompanyId().hashCode();
        result = 31 * result + (getPlatformId() != null ? getPlatformId().hashCode() : 0);
        return result;
    }
}
