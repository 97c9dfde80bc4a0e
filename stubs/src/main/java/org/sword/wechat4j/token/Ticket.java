// Stand-in for the wechat4j ticket (jsapi or card).
package org.sword.wechat4j.token;

public class Ticket extends Token {

    private final TicketType type;

    public Ticket(TicketType type) {
        this.type = type;
    }

    public TicketType getType() {
        return type;
    }

    @Override
    protected String kind() {
        return type.name();
    }
}
