/*
 * Holds one user search result: a Long total hit count next to a list of UserProfileDTO entries.
 * Both are plain mutable fields with no checks, so either may be null.
 */
package com.calvatro.social.business.remote.newRemote.dto;

import com.calvatro.social.model.dto.UserProfileDTO;

import java.util.List;

public class UserSearchResponse
{
    private Long totalHit;
    private List<UserProfileDTO> userProfileDTOList;

    public Long getTotalHit()
    {
        return totalHit;
    }

    public void setTotalHit(Long totalHit)
    {
        this.totalHit = totalHit;
    }

    public List<UserProfileDTO> getUserProfileDTOList()
    {
        return userProfileDTOList;
    }

    public void setUserProfileDTOList(List<UserProfileDTO> userProfileDTOList)
    {
        this.userProfileDTOList = userProfileDTOList;
    }
}
