// Stand-in for the platform's golog registrar: names where the log backend listens (local).
package com.calvatro.project.support.base.golog;

public class GologRegistrar {
    public static String HOSTPORT = "localhost";
}
