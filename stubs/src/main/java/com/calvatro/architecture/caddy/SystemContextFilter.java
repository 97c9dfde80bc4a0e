// Stand-in for the platform's request context set-up: starts every request with empty thread-local contexts (the company of the request, else the default one) and clears them when it ends.
package com.calvatro.architecture.caddy;

import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;

public class SystemContextFilter extends OncePerRequestFilter {

    private static void clear() {
        SystemContext.clear();
        UserContainer.clear();
        TraceSession.remove();
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        clear();
        try {
            String companyId = request.getHeader("companyId");
            if (companyId == null) {
                companyId = request.getParameter("companyId");
            }
            SystemContext.setCompanyId(companyId != null && companyId.matches("\\d{1,18}")
                    ? Long.valueOf(companyId) : SystemContext.getDefaultCompanyId());
            Long userId = UserContainer.userIdOf(UserContainer.getUt());
            if (userId != null) {
                SystemContext.setUserId(userId);
            }
            TraceSession.begin();
            chain.doFilter(request, response);
        } finally {
            clear();
        }
    }
}
