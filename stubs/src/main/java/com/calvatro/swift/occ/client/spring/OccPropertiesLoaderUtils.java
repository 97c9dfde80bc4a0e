// Stand-in for the platform's config centre client: config files "pool/file" are read from a local folder (setting social.occ.dir), else from the class path under occ/.
package com.calvatro.swift.occ.client.spring;

import com.calvatro.architecture.caddy.StandInSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.stream.Stream;

public final class OccPropertiesLoaderUtils {

    private OccPropertiesLoaderUtils() {
    }

    private static Path baseDir() {
        return Paths.get(StandInSettings.get("social.occ.dir", "occ")).toAbsolutePath();
    }

    /** The file of a config path, from the folder or the class path; null when there is none. */
    public static File getFile(String pool, String path) {
        String relative = path.startsWith(pool + "/") || pool == null ? path : pool + "/" + path;
        Path onDisk = baseDir().resolve(relative).normalize();
        if (onDisk.startsWith(baseDir()) && Files.isRegularFile(onDisk)) {
            return onDisk.toFile();
        }
        URL url = Thread.currentThread().getContextClassLoader().getResource("occ/" + relative);
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                return new File(url.toURI());
            } catch (URISyntaxException e) {
                return null;
            }
        }
        return null;
    }

    public static Properties getProperties(String pool, String path) {
        String relative = path.startsWith(pool + "/") || pool == null ? path : pool + "/" + path;
        Properties properties = new Properties();
        File file = getFile(pool, path);
        try {
            if (file != null) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    properties.load(reader);
                }
                return properties;
            }
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("occ/" + relative)) {
                if (in == null) {
                    return null;
                }
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return null;
        }
        return properties;
    }

    /** Every .properties file of the config folder merged; null when the folder does not exist. */
    public static Properties getAll() {
        Path base = baseDir();
        if (!Files.isDirectory(base)) {
            return null;
        }
        Properties all = new Properties();
        try (Stream<Path> files = Files.walk(base)) {
            files.filter(p -> p.toString().endsWith(".properties")).sorted().forEach(p -> {
                try (Reader reader = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    Properties one = new Properties();
                    one.load(reader);
                    all.putAll(one);
                } catch (IOException ignored) {
                    // an unreadable file adds nothing
                }
            });
        } catch (IOException e) {
            return null;
        }
        return all;
    }

    public static String getStringValue(String key) {
        Properties all = getAll();
        String value = all == null ? null : all.getProperty(key);
        return value != null ? value : StandInSettings.get(key, null);
    }
}
