/*
 * Four fixed constants used by name; they carry no fields or behaviour.
 */
package com.calvatro.social.business.utils;

public enum ResultTypeEnum {
    status,RsMsg,RsData,RsVersion;
}
