// Stand-in for the wechat4j access token.
package org.sword.wechat4j.token;

public class AccessToken extends Token {

    @Override
    protected String kind() {
        return "access_token";
    }
}
