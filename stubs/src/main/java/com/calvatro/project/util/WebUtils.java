// Stand-in for the platform's web helpers: sets the download (attachment) headers of a response.
package com.calvatro.project.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class WebUtils {

    private WebUtils() {
    }

    /** Marks the response as a file download named filename (RFC 5987 UTF-8 name, plain fallback). */
    public static void setAttachmentHeader(HttpServletRequest request, HttpServletResponse response, String filename) {
        String encoded;
        try {
            encoded = URLEncoder.encode(filename, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            encoded = filename;
        }
        String ascii = filename.replaceAll("[^\\x20-\\x7e]", "_").replace("\"", "_");
        response.setContentType(contentType(filename));
        response.setHeader("Content-Disposition", "attachment; filename=\"" + ascii + "\"; filename*=UTF-8''" + encoded);
        response.setHeader("Cache-Control", "no-cache");
    }

    private static String contentType(String filename) {
        String lower = filename.toLowerCase();
        if (lower.endsWith(".zip")) {
            return "application/zip";
        }
        if (lower.endsWith(".xlsx")) {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }
        if (lower.endsWith(".xls")) {
            return "application/vnd.ms-excel";
        }
        return "application/octet-stream";
    }
}
