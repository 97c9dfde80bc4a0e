// Stand-in for the platform's ZooKeeper job dispatch: one program instance runs the jobs unless the setting social.jobs.enabled is false.
package com.calvatro.dispatch.client.tools;

import com.calvatro.architecture.caddy.StandInSettings;

public final class DispatchByZk {

    private DispatchByZk() {
    }

    public static boolean canRun(String groupName, String jobName) {
        return StandInSettings.getBoolean("social.jobs." + jobName + ".enabled",
                StandInSettings.getBoolean("social.jobs.enabled", true));
    }
}
