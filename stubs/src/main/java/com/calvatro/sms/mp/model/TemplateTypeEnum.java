// Stand-in for the platform's message centre: the channels a message goes out on.
package com.calvatro.sms.mp.model;

public enum TemplateTypeEnum {
    MOBILE,
    INNER,
    WECHAT
}
