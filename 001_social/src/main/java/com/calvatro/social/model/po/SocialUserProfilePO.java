/*
 * Holds one user's social profile as a serializable persistent object: signature and talent
 * status, Integer counters for actions the user performs (publishes, shares, likes, comments,
 * rewards, follows, favorites, activitys) and for actions the user receives (the got* fields),
 * plus ban state. It has no logic. Every field is read and written through a plain getter and
 * setter, and no field has an initializer, so a fresh instance holds null everywhere. The static
 * UPDATE_* values give nine counter codes and two step directions that callers can use to name a
 * counter and the direction of a change.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

/**
 * socialUserProfile PO实体类<br/>
 * userId:用户Id<br/>
 * signature:个人签名<br/>
 * talentFlag:达人标记（2：审核未通过，1：达人，0：普通用户）<br/>
 * talentDesc:达人描述<br/>
 * talentOn:达人注册时间<br/>
 * talentOff:达人注销时间<br/>
 * publishes:作品数<br/>
 * shares:分享数<br/>
 * likes:点赞数<br/>
 * comments:评论数<br/>
 * rewards:打赏次数<br/>
 * point_sum:总打赏点数<br/>
 * follows:关注数<br/>
 * got_follows:被关注数<br/>
 * got_likes:被点赞数<br/>
 * got_comments:被评论数<br/>
 * got_rewards:被打赏次数<br/>
 * got_point_sum:被总打赏点数
 */
public class SocialUserProfilePO extends BasePO implements Serializable {
	/**
	 * Fixed stream identifier for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7606225644177736231L;
	
	/**
	 * Counter codes numbered 1 through 9, one for each of nine counters; gotComments, activitys,
	 * favorites and the two point sums have no code.
	 */
	public static int UPDATE_PUBLISHES = 1;
	public static int UPDATE_SHARES = 2;
	public static int UPDATE_LIKES = 3;
	public static int UPDATE_COMMENTS = 4;
	public static int UPDATE_REWARDS = 5;
	public static int UPDATE_FOLLOWS = 6;
	public static int UPDATE_GOT_FOLLOWS = 7;
	public static int UPDATE_GOT_LIKES = 8;
	public static int UPDATE_GOT_REWARDS = 9;
	
	/**
	 * Step values for a counter change: adding UPDATE_NUM_ADD to a likes count of 5 gives 6, and
	 * adding UPDATE_NUM_SUB gives 4.
	 */
	public static int UPDATE_NUM_ADD = 1;
	public static int UPDATE_NUM_SUB = -1;
	
    /**
     * 客户id
     */
    private Long userId;
    /**
     * 个人签名
     */
    private String signature;
    /**
     * 达人标记
     */
    private Integer talentFlag;
    /**
     * 达人描述
     */
    private String talentDesc;
    /**
     * 达人注册时间
     */
    private Date talentOnTime;
    /**
     * 达人注销时间
     */
    private Date talentOffTime;
    /**
     * 作品数
     */
    private Integer publishes;
    /**
     * 分享数
     */
    private Integer shares;
    /**
     * 点赞数
     */
    private Integer likes;
    /**
     * 评论数
     */
    private Integer comments;
    /**
     * 打赏次数
     */
    private Integer rewards;
    /**
     * 活动参加数
     */
    private Integer activitys;
    /**
     * 总打赏点数
     */
    private Integer rewardPointSum;
    /**
     * 关注数
     */
    private Integer follows;
    /**
     * 被关注数
     */
    private Integer gotFollows;
    /**
     * 被点赞数
     */
    private Integer gotLikes;
    /**
     * 被评论数
     */
    private Integer gotComments;
    /**
     * 被打赏次数
     */
    private Integer gotRewards;
    /**
     * 被总打赏点数
     */
    private Integer gotRewardPointSum;
    /**
     * 被封禁标识（0：正常（默认），1：被封禁）
     */
    private Integer blockedFlag;
    /**
     * 封禁结束时间
     */
    private Date blockEndTime;
    
    /**
     * 藏品数
     */
    private Integer favorites;

    /**
     * 客户id
     */
    public Long getUserId() {
        // Null until setUserId is called; the id is a boxed Long, so comparing two ids with ==
        // checks identity, not value, outside the small cached range.
        return userId;
    }

    /**
     * 客户id
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 个人签名
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 个人签名
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 达人标记
     */
    public Integer getTalentFlag() {
        // Returns the raw code without checking it against 0, 1 or 2; the setter stores any
        // Integer, including null.
        return talentFlag;
    }

    /**
     * 达人标记
     */
    public void setTalentFlag(Integer talentFlag) {
        this.talentFlag = talentFlag;
    }

    /**
     * 达人描述
     */
    public String getTalentDesc() {
        return talentDesc;
    }

    /**
     * 达人描述
     */
    public void setTalentDesc(String talentDesc) {
        this.talentDesc = talentDesc;
    }

    /**
     * 达人注册时间
     */
    public Date getTalentOnTime() {
        return talentOnTime;
    }

    /**
     * 达人注册时间
     */
    public void setTalentOnTime(Date talentOnTime) {
        this.talentOnTime = talentOnTime;
    }

    /**
     * 达人注销时间
     */
    public Date getTalentOffTime() {
        return talentOffTime;
    }

    /**
     * 达人注销时间
     */
    public void setTalentOffTime(Date talentOffTime) {
        this.talentOffTime = talentOffTime;
    }

    /**
     * 作品数
     */
    public Integer getPublishes() {
        // Like every counter getter here, this may return null, and unboxing it into an int, as in
        // getPublishes() + 1, then throws NullPointerException.
        return publishes;
    }

    /**
     * 作品数
     */
    public void setPublishes(Integer publishes) {
        this.publishes = publishes;

    }

    /**
     * 分享数
     */
    public Integer getShares() {
        return shares;
    }

    /**
     * 分享数
     */
    public void setShares(Integer shares) {
        this.shares = shares;
    }

    /**
     * 点赞数
     */
    public Integer getLikes() {
        return likes;
    }

    /**
     * 点赞数
     */
    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    /**
     * 评论数
     */
    public Integer getComments() {
        return comments;
    }

    /**
     * 评论数
     */
    public void setComments(Integer comments) {
        this.comments = comments;
    }

    /**
     * 打赏次数
     */
    public Integer getRewards() {
        return rewards;
    }

    /**
     * 打赏次数
     */
    public void setRewards(Integer rewards) {
        this.rewards = rewards;
    }

    /**
     * 总打赏点数
     */
    public Integer getRewardPointSum() {
        return rewardPointSum;
    }

    /**
     * 总打赏点数
     */
    public void setRewardPointSum(Integer rewardPointSum) {
        // Kept apart from rewards: rewards counts reward actions while this field totals their
        // points, so one reward of 20 points raises rewards by 1 and this sum by 20.
        this.rewardPointSum = rewardPointSum;
    }

    /**
     * 关注数
     */
    public Integer getFollows() {
        return follows;
    }

    /**
     * 关注数
     */
    public void setFollows(Integer follows) {
        this.follows = follows;
    }

    /**
     * 被关注数
     */
    public Integer getGotFollows() {
        return gotFollows;
    }

    /**
     * 被关注数
     */
    public void setGotFollows(Integer gotFollows) {
        this.gotFollows = gotFollows;
    }

    /**
     * 被点赞数
     */
    public Integer getGotLikes() {
        return gotLikes;
    }

    /**
     * 被点赞数
     */
    public void setGotLikes(Integer gotLikes) {
        this.gotLikes = gotLikes;
    }

    /**
     * 被评论数
     */
    public Integer getGotComments() {
        return gotComments;
    }

    /**
     * 被评论数
     */
    public void setGotComments(Integer gotComments) {
        this.gotComments = gotComments;
    }

    /**
     * 被打赏次数
     */
    public Integer getGotRewards() {
        return gotRewards;
    }

    /**
     * 被打赏次数
     */
    public void setGotRewards(Integer gotRewards) {
        this.gotRewards = gotRewards;
    }

    /**
     * 被总打赏点数
     */
    public Integer getGotRewardPointSum() {
        return gotRewardPointSum;
    }

    /**
     * 被总打赏点数
     */
    public void setGotRewardPointSum(Integer gotRewardPointSum) {
        this.gotRewardPointSum = gotRewardPointSum;
    }

    /**
     * 被封禁标识
     * 
     * @return
     */
	public Integer getBlockedFlag() {
		// No initializer, so a new instance holds null rather than 0, and a test such as
		// getBlockedFlag() == 1 throws NullPointerException on that null.
		return blockedFlag;
	}

	/**
	 * 被封禁标识
	 * 
	 * @param blockedFlag
	 */
	public void setBlockedFlag(Integer blockedFlag) {
		this.blockedFlag = blockedFlag;
	}

	/**
	 * 封禁结束时间
	 * 
	 * @return
	 */
	public Date getBlockEndTime() {
		return blockEndTime;
	}

	/**
	 * 封禁结束时间
	 * 
	 * @param blockEndTime
	 */
	public void setBlockEndTime(Date blockEndTime) {
		// Keeps the caller's Date object itself, not a copy, so changing that Date later also
		// changes this profile's block end time.
		this.blockEndTime = blockEndTime;
	}

	/**
	 * activitys and favorites have no UPDATE_* code, and both return null until set.
	 */
	public Integer getActivitys() {
		return activitys;
	}

	public void setActivitys(Integer activitys) {
		this.activitys = activitys;
	}

	public Integer getFavorites() {
		return favorites;
	}

	public void setFavorites(Integer favorites) {
		this.favorites = favorites;
	}

}
