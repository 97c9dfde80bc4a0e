// Stand-in for the wechat4j custom token store: subclasses save and find tokens; the default keeps them in memory.
package org.sword.wechat4j.token.server;

import org.sword.wechat4j.token.Token;

public abstract class CustomerServer {

    public abstract boolean save(Token token);

    protected abstract String find();

    public String token() {
        return find();
    }

    static final class InMemory extends CustomerServer {
        private volatile Token saved;

        @Override
        public boolean save(Token token) {
            this.saved = token;
            return true;
        }

        @Override
        protected String find() {
            Token token = saved;
            if (token == null || System.currentTimeMillis() - token.getCreateTime() > token.getExpires() * 1000) {
                return null;
            }
            return token.getToken();
        }
    }

    /** The store class named by the setting, else the in-memory store. */
    static CustomerServer fromSetting(String key) {
        String className = com.calvatro.architecture.caddy.StandInSettings.get(key, null);
        if (className != null) {
            try {
                return (CustomerServer) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("cannot make token store " + className, e);
            }
        }
        return new InMemory();
    }
}
