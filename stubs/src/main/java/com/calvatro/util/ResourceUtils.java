// Stand-in for the platform's resource helper: opens "classpath:" and file locations.
package com.calvatro.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ResourceUtils {

    public static final String CLASSPATH_PREFIX = "classpath:";

    private ResourceUtils() {
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ResourceUtils.class.getClassLoader();
    }

    public static InputStream getInputStream(String location) throws IOException {
        if (location.startsWith(CLASSPATH_PREFIX)) {
            String path = location.substring(CLASSPATH_PREFIX.length()).replaceFirst("^/", "");
            InputStream in = loader().getResourceAsStream(path);
            if (in == null) {
                throw new FileNotFoundException(location);
            }
            return in;
        }
        return new FileInputStream(location);
    }

    /** The URL text of a "classpath:" resource (null when absent); other locations are answered as given. */
    public static String getResourcePath(String location) {
        if (location.startsWith(CLASSPATH_PREFIX)) {
            URL url = loader().getResource(location.substring(CLASSPATH_PREFIX.length()).replaceFirst("^/", ""));
            return url == null ? null : url.toString();
        }
        return location;
    }
}
