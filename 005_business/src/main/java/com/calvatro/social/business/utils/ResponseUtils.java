package com.calvatro.social.business.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes an answer straight to the servlet response.
 */
public final class ResponseUtils {

    private static final Logger logger = LoggerFactory.getLogger(ResponseUtils.class);

    private ResponseUtils() {
    }

    /** Writes the JSON text as the body, UTF-8, content type application/json. */
    public static void writeJson(HttpServletResponse response, String json) {
        // The encoding has to be set before getWriter, or the writer keeps the default encoding.
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setContentType("application/json;charset=UTF-8");
        try {
            PrintWriter writer = response.getWriter();
            // A null JSON writes an empty body.
            writer.write(json == null ? "" : json);
            writer.flush();
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told.
            logger.error("write json response failed", e);
        }
    }
}
