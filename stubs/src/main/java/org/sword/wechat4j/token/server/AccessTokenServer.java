// Stand-in for the wechat4j AccessTokenServer: hands out the token store named by the setting wechat.accessToken.server.class.
package org.sword.wechat4j.token.server;

public class AccessTokenServer {

    private static volatile CustomerServer server;

    public CustomerServer customerServer() {
        if (server == null) {
            synchronized (AccessTokenServer.class) {
                if (server == null) {
                    server = CustomerServer.fromSetting("wechat.accessToken.server.class");
                }
            }
        }
        return server;
    }
}
