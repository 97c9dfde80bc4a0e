// Stand-in for the platform's project helper: the project name is the program's spring.application.name setting.
package com.calvatro.architecture.caddy.common.utils;

import com.calvatro.architecture.caddy.StandInSettings;

public final class ProjectUtil {

    private ProjectUtil() {
    }

    public static String getProjectName() {
        return StandInSettings.get("spring.application.name", null);
    }
}
