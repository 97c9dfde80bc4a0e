package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Turns the payloads the IM APIs take as Object into request bodies, and names into path segments.
 */
final class ImRequestBodies {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ImRequestBodies() {
    }

    /**
     * A body wrapper is sent as it is, user names (array or collection) as {"usernames": [...]}, and
     * any other object as its JSON form.
     */
    static BodyWrapper toBody(Object payload) {
        if (payload == null || payload instanceof BodyWrapper) {
            return (BodyWrapper) payload;
        }
        if (payload instanceof String[]) {
            return new UsersBodyWrapper((String[]) payload);
        }
        if (payload instanceof Collection) {
            return new UsersBodyWrapper(((Collection<?>) payload).stream().map(String::valueOf).toArray(String[]::new));
        }
        JsonNode node = MAPPER.valueToTree(payload);
        ContainerNode<?> container = node instanceof ContainerNode
                ? (ContainerNode<?>) node : JsonNodeFactory.instance.objectNode().set("value", node);
        return new BodyWrapper() {
            @Override
            public ContainerNode<?> getBody() {
                return container;
            }

            @Override
            public Boolean validate() {
                return Boolean.TRUE;
            }
        };
    }

    /** One URL path segment; a null name stays visible as "null" so the server rejects it. */
    static String segment(String name) {
        try {
            return URLEncoder.encode(String.valueOf(name), StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
