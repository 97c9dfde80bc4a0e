/*
 * Builds InputDTO request objects and reads the current company and user from the request context.
 * Every failure is logged and swallowed, so callers get null or partly filled values instead of
 * exceptions.
 */
package com.calvatro.social.business.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.InputDTO;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

public class InputDTOUtils {
    /**
     *  入参类实例化
     */
    public static <T> InputDTO<T> getInputDTOinstance() {
        InputDTO<T> inputDTO = new InputDTO<T>();
        try {
            // The inner catch lets the user fields still be filled when the company id cannot be
            // read.
            try {
                inputDTO.setCompanyId(SystemContext.getCompanyId());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(InputDTOUtils.class)
                        .error("没取到companyId 从登陆用户获取");
            }
            UserInfo user = UserContainer.getUserInfo();
            if(user!=null) {
                inputDTO.setUserid(user.getUserId());
                inputDTO.setUserName(user.getUsername());
                // A second attempt at the company id, made only for a present user whose first
                // read left it null; it calls the same SystemContext method.
                if(inputDTO.getCompanyId()==null){
                    inputDTO.setCompanyId(SystemContext.getCompanyId());
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(InputDTOUtils.class).error("getInputDTO出错", e);
        }
        // After an outer failure, the DTO is returned with whatever was set before it.
        return inputDTO;
    }

    /**
     * Returns null when SystemContext throws, after logging the failure.
     */
    public static Long getCompayId() {
        Long CompanyId = null;
        try {
            CompanyId = SystemContext.getCompanyId();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(InputDTOUtils.class)
                    .error("getCompayId出错", e);
        }
        return CompanyId;
    }


    /**
     * Null when the lookup throws; otherwise whatever UserContainer returns.
     */
    public static UserInfo getUserCache() {
        UserInfo  user = null;
        try{
            user =UserContainer.getUserInfo();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(InputDTOUtils.class)
                    .error("getSession出错", e);
        }
        return user;
    }
}
