// Stand-in for the platform's project helper: the program's version (setting social.version, else the jar's version).
package com.calvatro.common.utils;

import com.calvatro.architecture.caddy.StandInSettings;

public final class ProjectUtils {

    private ProjectUtils() {
    }

    public static String getCurrentVersion() {
        String version = ProjectUtils.class.getPackage().getImplementationVersion();
        return StandInSettings.get("social.version", version == null ? "dev" : version);
    }
}
