package com.calvatro.social.back.config;

import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The xxl-job executor of the back-office program: collects the @JobHandler beans (the 003_base jobs) and
 * serves them on its own port. No admin address is set, so it registers nowhere; jobs run when triggered.
 */
@Configuration
public class XxlJobConfig {

    /**
     * Every setting has a default, so the program starts without xxl.job settings. The port must
     * be free on the host. Logs default under java.io.tmpdir and are kept seven days.
     */
    @Bean
    public XxlJobSpringExecutor xxlJobExecutor(@Value("${xxl.job.executor.appname:social-back}") String appName,
                                               @Value("${xxl.job.executor.ip:localhost}") String ip,
                                               @Value("${xxl.job.executor.port:9999}") int port,
                                               @Value("${xxl.job.executor.logpath:${java.io.tmpdir}/xxl-job}") String logPath,
                                               @Value("${xxl.job.executor.logretentiondays:7}") int logRetentionDays) {
        XxlJobSpringExecutor executor = new XxlJobSpringExecutor();
        executor.setAppName(appName);
        executor.setIp(ip);
        executor.setPort(port);
        executor.setLogPath(logPath);
        executor.setLogRetentionDays(logRetentionDays);
        return executor;
    }
}
