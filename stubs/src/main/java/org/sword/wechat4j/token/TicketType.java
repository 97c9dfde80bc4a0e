// Stand-in for the wechat4j ticket kinds.
package org.sword.wechat4j.token;

public enum TicketType {
    jsapi,
    wx_card
}
