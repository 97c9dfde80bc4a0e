/*
 * Counts posts by review state (waiting, passed, failed, closed) for display, with the total
 * worked out from the four counts instead of stored.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("帖子数量VO")
public class PostCountVO {

    @ApiModelProperty("全部")
    private Integer all = 0;

    @ApiModelProperty("待审核")
    private Integer wait = 0;

    @ApiModelProperty("审核通过")
    private Integer pass = 0;

    @ApiModelProperty("审核不通过")
    private Integer noPass = 0;

    @ApiModelProperty("关闭")
    private Integer close = 0;

    /**
     * Sums the four counts and ignores the all field, which has no setter and is never read. For
     * example, wait 2, pass 5, noPass 1 and close 0 give 8. If any count has been set to null,
     * unboxing throws a NullPointerException.
     */
    public Integer getAll() {
        return wait + pass + noPass + close;
    }

    public Integer getWait() {
        return wait;
    }

    public void setWait(Integer wait) {
        this.wait = wait;
    }

    public Integer getPass() {
        return pass;
    }

    public void setPass(Integer pass) {
        this.pass = pass;
    }

    public Integer getNoPass() {
        return noPass;
    }

    public void setNoPass(Integer noPass) {
        this.noPass = noPass;
    }

    public Integer getClose() {
        return close;
    }

    public void setClose(Integer close) {
        this.close = close;
    }
}
