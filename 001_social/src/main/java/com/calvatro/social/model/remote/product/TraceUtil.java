/*
 * Builds a comma-separated trace string from the host's local IP strings. Each string has its
 * dot-separated parts reversed, with a connector after each part chosen by position. The current
 * project version and the session's trace ticket come last.
 */
package com.calvatro.social.model.remote.product;

import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.common.utils.ProjectUtils;
import com.calvatro.social.utils.LocalIPAddressUtil;

import java.util.Iterator;
import java.util.List;

public class TraceUtil {

    public static String getTrace() {
        StringBuilder sb = new StringBuilder();
        List<String> list = LocalIPAddressUtil.getLocalIPs();
        Iterator<String> iter = list.iterator();
        while (iter.hasNext()) {
            String ip = iter.next();
            String[] array = ip.split("\\.");
            String connector=null;
            // octets in reverse order, each followed by a connector chosen by position
            for (int i = array.length - 1; i >= 0; i--) {
                // i%3 is 0, 1 or 2 for every i here, so connector is always set. Four parts
                // a.b.c.d give d!$c#@b%&a!$, and a string with no dot gives itself followed by !$.
                switch (i%3) {
                    case 0:
                        connector ="!$";
                        break;
                    case 1:
                        connector="%&";
                        break;
                    case 2:
                        connector="#@";
                        break;
                }
                sb.append(array[i] + connector);
            }
            sb.append(",");
        }
        sb.append(ProjectUtils.getCurrentVersion());
        sb.append(",").append(TraceSession.getTraceTicket());
        return sb.toString();
    }

}
