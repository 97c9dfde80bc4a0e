/*
 * Sends outgoing HTTP calls and returns the response body as a string, using three separate
 * transports. get and post use a plain URLConnection, request uses jsoup, and requestObject posts
 * a JSON body through Spring's RestTemplate. The methods share no state besides the logger. Each
 * method catches its own exceptions, logs them through OdyExceptionFactory and returns a fallback
 * value instead of throwing. get and post return whatever text was read before the failure, which
 * is often empty; requestObject returns an empty string and request returns null, so callers must
 * treat these values as failure.
 */
package com.calvatro.social.business.utils;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class OmcRequestUtils {
    private static final Logger LOG = LogUtils.getLogger(OmcRequestUtils.class);

    /**
     * Joins url and param with '?' exactly as given, so param must already be an encoded query
     * string such as a=1&b=2. Response lines are concatenated with their line breaks dropped, so a
     * body of "a\nb" comes back as "ab".
     */
    public static String get(String url, String param) {
        String result = "";

        try {
            String urlNameString = url + "?" + param;
            URL realUrl = new URL(urlNameString);
            URLConnection connection = realUrl.openConnection();
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            connection.connect();
            Map<String, List<String>> map = connection.getHeaderFields();
            Iterator keyIterator = map.keySet().iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                // Each response header is written at debug level only; the headers play no part in
                // the result.
                LoggerFactory.getLogger(OmcRequestUtils.class).debug(key + "--->" + (List)map.get(key));
            }

            try {
                // The reader decodes with the platform default charset. For an HTTP error status
                // such as 404, getInputStream throws, the catch below handles it, and result stays
                // empty.
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                Throwable readError = null;

                try {
                    String line;
                    try {
                        while((line = in.readLine()) != null) {
                            // result grows one line at a time, so a failure part way through still
                            // returns the text read up to that point.
                            result = result + line;
                        }
                    } catch (Throwable caught) {
                        readError = caught;
                        throw caught;
                    }
                } finally {
                    // The reader is closed whether or not reading failed. When both the read and
                    // the close throw, the close error is attached as suppressed, so the read
                    // error remains the one reported.
                    if (in != null) {
                        if (readError != null) {
                            try {
                                in.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                        } else {
                            in.close();
                        }
                    }

                }
            } catch (Exception readException) {
                OdyExceptionFactory.log(readException);
                LOG.error("发送POST请求出现异常" + readException.getMessage(), readException);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOG.error("发送GET请求出现异常" + e.getMessage(), e);
        }

        return result;
    }

    /**
     * Sends param as a form-encoded body, so it must already be url-encoded, for example a=1&b=2.
     * The reply is read and joined the same way as in get.
     */
    public static String post(String url, String param) {
        String result = "";

        try {
            URL realUrl = new URL(url);
            URLConnection connection = realUrl.openConnection();
            connection.setRequestProperty("accept", "*/*");
            // The body is read as plain text, so only an uncompressed reply is accepted.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("user-agent", "Mozilla/5.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            connection.setDoInput(true);

            try {
                // The writer uses the platform default charset and stays open until the reader
                // below has been closed, because its finally block runs after the reader's.
                PrintWriter out = new PrintWriter(connection.getOutputStream());
                Throwable outError = null;

                try {
                    // param is written and flushed before getInputStream sends the request.
                    out.print(param);
                    out.flush();
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    Throwable inError = null;

                    try {
                        String line;
                        while((line = in.readLine()) != null) {
                            result = result + line;
                        }
                    } catch (Throwable caught) {
                        inError = caught;
                        throw caught;
                    } finally {
                        if (in != null) {
                            if (inError != null) {
                                try {
                                    in.close();
                                } catch (Throwable closeError) {
                                    inError.addSuppressed(closeError);
                                }
                            } else {
                                in.close();
                            }
                        }

                    }
                } catch (Throwable caught) {
                    outError = caught;
                    throw caught;
                } finally {
                    if (out != null) {
                        if (outError != null) {
                            try {
                                out.close();
                            } catch (Throwable closeError) {
                                outError.addSuppressed(closeError);
                            }
                        } else {
                            out.close();
                        }
                    }

                }
            } catch (Exception ioException) {
                OdyExceptionFactory.log(ioException);
                LOG.error("发送POST请求出现异常" + ioException.getMessage(), ioException);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOG.error("发送POST请求出现异常" + e.getMessage(), e);
        }

        return result;
    }

    /**
     * Returns the body only for status 200 when the text does not start with "Exception:". Every
     * other outcome, including the business exceptions thrown inside this method, is caught below
     * and becomes null.
     */
    public static String request(String requestUri, String requestMethod, Map<String, String> parameterMap) {
        try {
            Connection conn = HttpConnection.connect(requestUri);
            // The timeout is in milliseconds, so 20000 gives 20 seconds.
            conn.timeout(20000);
            conn.header("Accept-Encoding", "gzip,deflate");
            conn.header("Connection", "close");
            // A method other than get or post (case ignored) keeps the connection's default
            // method.
            if ("get".equalsIgnoreCase(requestMethod)) {
                conn.request().method(Connection.Method.GET);
            } else if ("post".equalsIgnoreCase(requestMethod)) {
                conn.request().method(Connection.Method.POST);
            }

            if (parameterMap != null) {
                // For GET the pairs go into the query string; for POST they are sent as a form
                // body.
                conn.data(parameterMap);
            }

            // Lets non-HTML replies such as JSON be read instead of rejected.
            conn.ignoreContentType(true);
            Connection.Response response = conn.execute();
            if (response.statusCode() == 200) {
                String body = response.body();
                if (body.startsWith("Exception:")) {
                    throw OdyExceptionFactory.businessException("020109", new Object[]{body});
                } else {
                    return body;
                }
            } else {
                throw OdyExceptionFactory.businessException("020109", new Object[]{requestUri});
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return null;
        }
    }

    /**
     * Adds each map entry as a query parameter, then posts rawBody as JSON with postForObject. Any
     * failure is logged and the method returns an empty string.
     */
    public static String requestObject(String requestUri, String requestMethod, Map<String, String> parameterMap, Object rawBody) {
        String responseStr = "";

        try {
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(requestUri);
            if (parameterMap != null) {
                Iterator keyIterator = parameterMap.keySet().iterator();

                while(keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    builder.queryParam(key, new Object[]{parameterMap.get(key)});
                }
            }

            requestUri = builder.build().toUriString();
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.valueOf("application/json;charset='UTF-8'"));
            HttpEntity<Object> httpEntity = null;

            try {
                // When rawBody is null, httpEntity stays null, and the post carries neither a body
                // nor the JSON content type header, because that header lives only in the entity.
                if (rawBody != null) {
                    httpEntity = new HttpEntity(rawBody, headers);
                }
            } catch (Exception entityException) {
                OdyExceptionFactory.log(entityException);
                LOG.error("请求内部api报错" + entityException.getMessage(), entityException);
                // The outer catch catches this business exception, so it is logged a second time
                // and never reaches the caller.
                throw OdyExceptionFactory.businessException(entityException, "020109", new Object[0]);
            }

            // The query parameters travel in requestUri, which was rebuilt above.
            responseStr = (String)restTemplate.postForObject(requestUri, httpEntity, String.class, new Object[0]);
            // The full response text is logged at info level on every successful call.
            LOG.info("requestObject responseStr" + responseStr);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
        }

        return responseStr;
    }
}
