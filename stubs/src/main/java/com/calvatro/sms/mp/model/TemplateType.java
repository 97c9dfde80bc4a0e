// Stand-in for the platform's message centre: which SmsApi bean serves a channel (read from the smsTemplateType setting).
package com.calvatro.sms.mp.model;

import java.io.Serializable;

public class TemplateType implements Serializable {

    private String beanName;

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }
}
