/*
 * Flattens a company's point rules into one object with a separate point value for sharing,
 * following and viewing. Both constructors walk the given rules in order and pick the target field
 * from each rule's reference id. Setters turn a null point into 0, so the point getters never
 * return null.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 积分规则value object
 */
public class PointRule  implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 商户ID
     */
    private Long companyId;

    /**
     * 积分类型
     */
    private  Byte referenceType;

    /**
     * 分享积分
     */
    private int sharePoint;
    /**
     * 关注积分
     */
    private int followPoint;
    /**
     * 浏览积分
     */
    private int viewPoint;

    /**
     * 每页默认页数30
     */
    public static final int PAGE_SIZE = 30;

    public PointRule(){}

    /**
     * Each rule overwrites companyId and referenceType, so the last rule in the array wins for
     * both. Reference id 1 fills sharePoint, 2 fills followPoint and 4 fills viewPoint; other ids
     * change only referenceType. Example: rules {1, point 5} then {4, point null} give sharePoint
     * 5, viewPoint 0, followPoint 0 and referenceType 4. A null element throws
     * NullPointerException, and an empty call leaves every field at its default.
     */
    public PointRule(PointRuleVO...ruleVos){
        if(null!=ruleVos){
            for(PointRuleVO ruleVO: ruleVos){
                this.companyId = ruleVO.getCompanyId();
                this.referenceType = ruleVO.getReferenceId();
                if(1==ruleVO.getReferenceId()){
                    this.sharePoint =null==ruleVO.getPoint()?0: ruleVO.getPoint().intValue();
                }else if(2==ruleVO.getReferenceId()){
                    this.followPoint =null==ruleVO.getPoint()? 0: ruleVO.getPoint().intValue();
                }else if(4==ruleVO.getReferenceId()){
                    this.viewPoint =null==ruleVO.getPoint()? 0: ruleVO.getPoint().intValue();
                }
            }
        }
    }

    /**
     * Same mapping as the varargs constructor, applied to a list: the last entry sets companyId
     * and referenceType, and a null list leaves all fields at their defaults. A bare null argument
     * matches both constructors, so callers must cast it.
     */
    public PointRule(List<PointRuleVO> ruleList){
        if(null!=ruleList){
            for(PointRuleVO ruleVO: ruleList){
                this.companyId = ruleVO.getCompanyId();
                this.referenceType = ruleVO.getReferenceId();
                if(1==ruleVO.getReferenceId()){
                    this.sharePoint =null==ruleVO.getPoint()?0: ruleVO.getPoint().intValue();
                }else if(2==ruleVO.getReferenceId()){
                    this.followPoint =null==ruleVO.getPoint()? 0: ruleVO.getPoint().intValue();
                }else if(4==ruleVO.getReferenceId()){
                    this.viewPoint =null==ruleVO.getPoint()? 0: ruleVO.getPoint().intValue();
                }
            }
        }
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Byte getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(Byte referenceType) {
        this.referenceType = referenceType;
    }

    /**
     * Boxes the primitive int, so the result is 0 rather than null when no rule set it.
     */
    public Integer getSharePoint() {
        return sharePoint;
    }

    public void setSharePoint(Integer sharePoint) {
        // Unboxing null would throw, so a null argument is turned into 0 first; the same guard
        // appears in the follow and view setters.
        if(null==sharePoint){
            sharePoint=0;
        }
        this.sharePoint = sharePoint;
    }

    public Integer getFollowPoint() {
        return followPoint;
    }

    public void setFollowPoint(Integer followPoint) {
        if(null==followPoint){
            followPoint=0;
        }
        this.followPoint = followPoint;
    }

    public Integer getViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(Integer viewPoint) {
        if(null==viewPoint){
            viewPoint=0;
        }
        this.viewPoint = viewPoint;
    }
}
