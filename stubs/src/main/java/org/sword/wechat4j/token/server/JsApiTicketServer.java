// Stand-in for the wechat4j JsApiTicketServer: hands out the token store named by the setting wechat.ticket.jsapi.server.class.
package org.sword.wechat4j.token.server;

public class JsApiTicketServer {

    private static volatile CustomerServer server;

    public CustomerServer customerServer() {
        if (server == null) {
            synchronized (JsApiTicketServer.class) {
                if (server == null) {
                    server = CustomerServer.fromSetting("wechat.ticket.jsapi.server.class");
                }
            }
        }
        return server;
    }
}
