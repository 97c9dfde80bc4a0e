// Stand-in for the user centre service's API: response UserGetUserByConditionsResponse (the service is not part of this project).
package ody.soa.ouser.response;

import java.io.Serializable;
import java.util.Date;

public class UserGetUserByConditionsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Date createTime;
    private String headPicUrl;
    private Long id;
    private String mobile;
    private String nickname;
    private String username;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
