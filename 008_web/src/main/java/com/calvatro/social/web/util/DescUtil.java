/*
 * Turns a GPostageVO into a Chinese shipping-fee sentence for display, or returns null when
 * neither wording applies.
 */
package com.calvatro.social.web.util;

import com.calvatro.social.model.vo.order.GPostageVO;

import java.math.BigDecimal;

public class DescUtil {

    /**
     *  满多少元 包邮
     */
    public static String buildPostageDesc(GPostageVO post){
        StringBuffer sb=new StringBuffer();
        // A zero per-unit cost means free shipping above the threshold. compareTo treats 0.00 as
        // zero as well, so perUnit 99 with cost 0.00 gives 满99包邮.
        if(post.getPerUnit()!=null&&post.getPerUnitCost()!=null&&post.getPerUnitCost().compareTo(BigDecimal.ZERO)==0){
            sb.append("满").append(post.getPerUnit()).append("包邮");
            return sb.toString();
        }
        if(post.getUnderUnit()!=null&&post.getUnderUnitCost()!=null&&post.getPerUnit()!=null&&post.getPerUnitCost()!=null){
            sb.append(post.getUnderUnit()).append("元以下基础运费").append(post.getUnderUnitCost()).append("元，").append(post.getPerUnit()).append("元以上基础运费")
                    .append(post.getPerUnitCost()+"元");
            return sb.toString();
        }

        return null;

    }
}
