/*
 * A servlet filter that checks each request against stored interception rules. A match needs the
 * same host, an exactly equal URI and a user agent that passes the rule's mode. On a match, the
 * filter writes the rule's configured content, either literal text or a file's contents, and stops
 * the chain. Every other request continues down the chain. Rules and the search-engine user-agent
 * list are read from the "dataCache" proxy first. On a miss they are loaded from manager beans and
 * cached with a jittered expiry. All three beans are fetched in init, which must run before
 * doFilter.
 */
package com.calvatro.social.web.filter;

import com.alibaba.fastjson.JSON;
import com.calvatro.cache.BaseProxy;
import com.calvatro.social.business.read.manage.InterceptorRuleManage;
import com.calvatro.social.business.read.manage.SeUaManage;
import com.calvatro.social.business.utils.AdCacheKey;
import com.calvatro.social.model.vo.InterceptorRuleVO;
import com.calvatro.social.model.vo.SeUaVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class SeoFilter implements Filter {

    private Logger              logger = LoggerFactory.getLogger(SeoFilter.class);
    private InterceptorRuleManage interceptorRuleManage;
    private SeUaManage seUaManage;
    /**
     * Used only to add 0 to 4 extra units to cache expiries.
     */
    private Random              random = new SecureRandom();
    private BaseProxy           proxy  = null;

    public void init(FilterConfig fConfig) throws ServletException {
        // Beans are looked up by name. getRequiredWebApplicationContext throws
        // IllegalStateException when no root web context is registered, which fails filter
        // startup.
        proxy = (BaseProxy) getBean("dataCache", fConfig);
        interceptorRuleManage = (InterceptorRuleManage) getBean("interceptorRuleManage", fConfig);
        seUaManage = (SeUaManage) getBean("seUaManage", fConfig);
    }

    public void destroy() {

    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        //获得所有过滤规则
        Object obj = proxy.get(AdCacheKey.SEO_INTERCEPTOR_RULES_KEY.getKeyPrefix());
        List<InterceptorRuleVO> rules = null;
        // On a cache miss the list comes from the manager and is cached only when non-null, so a
        // null result is fetched again on the next request. Without a manager, rules stays null
        // and the request passes through.
        if (obj == null && interceptorRuleManage != null) {
            rules = interceptorRuleManage.getInterceptorRuleList();
            if (rules != null) {
                // With a base expiry of 30, the stored expiry falls between 30 and 34.
                proxy.put(AdCacheKey.SEO_INTERCEPTOR_RULES_KEY.getKeyPrefix(), rules,
                        AdCacheKey.SEO_INTERCEPTOR_RULES_KEY.getExpireMins() + random.nextInt(5)    //防止缓存集中失效
                );
            }
        } else {
            // A cache hit is cast directly, with no check on the element types.
            rules = (List) obj;
        }

        //得到过滤规则，否则继续执行doFilter
        if (rules != null && rules.size() > 0) {
            // The rule domain is lowercased and trimmed before comparison, but the request host is
            // not, so only an exact lowercase host matches.
            String domain = httpRequest.getServerName().toString();
            // getRequestURI leaves out the query string, so parameters never affect which rule
            // matches.
            String uri = httpRequest.getRequestURI().toString();
            logger.debug("visitor info: domain={}, uri={}", domain, uri);

            //匹配过滤规则
            InterceptorRuleVO ruleVO = getMatchDomainRule(rules, domain, uri);
            if (ruleVO != null) {
                //匹配UA
                String ua = httpRequest.getHeader("user-agent");
                if (matchRule(ruleVO, ua)) {
                    HttpServletResponse httpResponse = (HttpServletResponse) response;

                    // Filling in the current time keeps the Date header below from reading a null.
                    // The value is written onto the rule object itself.
                    if (ruleVO.getUpdateTime() == null) {
                        ruleVO.setUpdateTime(new Date());
                    }
                    String content = ruleVO.getResponseContent();
                    // In file mode, the content field is treated as a file path. If the file is
                    // missing, fails to read or reads short, the path text itself is what gets
                    // written.
                    if (ruleVO.getResponseContentMode()==InterceptorRuleVO.ResponseContentMode.FILE_CONTENT.getValue()) {
                        //返回文件内容
                        File file = new File(content);
                        if (file.exists()) {
                            try {
                                try (FileInputStream fis = new FileInputStream(file)) {
                                    // The buffer is sized from file.length() cast to int, and a
                                    // single read must fill it completely before the content is
                                    // replaced with the UTF-8 text.
                                    byte[] bytes = new byte[(int) file.length()];
                                    int length = fis.read(bytes);
                                    if (length == file.length()) {
                                        content = new String(bytes, "UTF-8");
                                    }
                                }
                            } catch (IOException e) {
                                logger.error("file read is exception" + e);
                            }
                        }
                    }

                    //返回策略内容
                    httpResponse.setDateHeader("Date", ruleVO.getUpdateTime().getTime());
                    httpResponse.getWriter().println(content);
                    httpResponse.getWriter().flush();
                    logger.info("Filter rule is used. domain={}, uri={}, ua={}, info={}", domain, uri, ua, JSON.toJSONString(ruleVO));
                    // Returning here without calling chain.doFilter means no later filter or
                    // servlet sees this request.
                    return;
                } else {
                    logger.debug("Can't match domain or userAgent for seo. rule={}, ua={}", JSON.toJSONString(ruleVO), ua);
                }
            }
        } else {
            logger.info("Can't find any filter rules from db.");
        }

        //从过滤器链中取出并调用下一个过滤器
        chain.doFilter(request, response);
    }

    //待匹配规则
    private InterceptorRuleVO getMatchDomainRule(List<InterceptorRuleVO> rules, String domain, String uri) {
        if (domain == null || uri == null || rules == null) {
            return null;
        }
        // The first rule with an equal domain and an exactly equal URI wins. Rules in URL
        // regular-match mode are skipped, so no pattern matching happens here.
        for (InterceptorRuleVO ruleVO : rules) {
            if (ruleVO != null && ruleVO.getSiteDomain() != null
                    && domain.equals(ruleVO.getSiteDomain().toLowerCase().trim())
                    && InterceptorRuleVO.UriMappingMode.URL_REGULAR_MATCH.getValue() != ruleVO.getUriMappingMode()    //非URL规则匹配方式
                    ) {
                if (uri.equals(ruleVO.getUriMapping())) {
                    return ruleVO;
                }
            }
        }
        return null;
    }

    //待匹配UA
    private boolean matchRule(InterceptorRuleVO ruleVO, String ua) {
        if (ruleVO != null) {
            // USER_AGENT mode matches when a cached search-engine entry is "*" or appears inside
            // the header. ALL mode matches every request, and any other mode never matches.
            if (InterceptorRuleVO.InterceptorMode.USER_AGENT.getValue() == ruleVO.getInterceptorMode()) {
                // A missing user-agent header falls through to the final false.
                if (ua != null) {
                    List<SeUaVO> seUaList = null;
                    Object obj = proxy.get(AdCacheKey.SEO_SE_UA_KEY.getKeyPrefix());
                    if (obj == null && seUaManage != null) {
                        seUaList = seUaManage.getSeUaList();
                        // Unlike the rule list, the user-agent list is cached even when the
                        // manager returns null.
                        proxy.put(AdCacheKey.SEO_SE_UA_KEY.getKeyPrefix(), seUaList,
                                AdCacheKey.SEO_SE_UA_KEY.getExpireMins() + random.nextInt(5)
                        );
                    } else {
                        seUaList = (List) obj;
                    }

                    if (seUaList != null && seUaList.size() > 0) {
                        for (SeUaVO seUaVO : seUaList) {
                            // The search is case-sensitive. A short value of "bot" matches
                            // "xbot/1.0" but not "Bot".
                            if (seUaVO != null && seUaVO.getSpiderUaShort() != null &&
                                    ("*".equals(seUaVO.getSpiderUaShort()) ||
                                            ua.indexOf(seUaVO.getSpiderUaShort()) > -1)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            } else if (InterceptorRuleVO.InterceptorMode.ALL.getValue() == ruleVO.getInterceptorMode()) {
                return true;
            }
        }
        return false;
    }

    private Object getBean(String beanName, FilterConfig config) {
        WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(config.getServletContext());
        return wac.getBean(beanName);
    }
}
