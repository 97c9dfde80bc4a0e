/*
 * Extends p6spy's stdout logger so that SQL text is printed only when the CONFIG setting
 * p6spy.sql.switch equals "1"; the setting is looked up again on every logText call.
 */
package com.calvatro.social.business.utils.web;

import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.utils.GlobalConfig;
import com.p6spy.engine.spy.appender.StdoutLogger;

public class ConsoleLogUtils extends StdoutLogger {
    private static final String SWITCH_ON = "1";

    @Override
    public void logText(String text) {
        String logSwitch= GlobalConfig.getConfigValue(ConfigFileEnum.CONFIG, "p6spy.sql.switch",false);
        // Calling equals on the constant means a null setting simply suppresses output instead of
        // throwing.
        if(SWITCH_ON.equals(logSwitch)){
            getStream().println(text);
        }
    }
}
