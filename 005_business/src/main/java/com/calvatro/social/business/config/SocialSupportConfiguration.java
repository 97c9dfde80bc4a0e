package com.calvatro.social.business.config;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.jdbc.JdbcDao;
import com.calvatro.social.business.utils.StartUp;
import com.calvatro.social.model.KsyunUploadConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.client.RestTemplate;

/**
 * Beans that the business code of both programs injects and no class defines: the misc DAO and the async pools
 * of the data tasks (DataConfiguration) and of the consultations, the upload settings, the HTTP client and the message-centre URLs;
 * and StartUp, started with the program (the WeChat gateway, the accounts' tokens and the WeChat user sync).
 */
@Configuration
@EnableConfigurationProperties(MessageCenterUrlProperties.class)
public class SocialSupportConfiguration {

    /** The data-task tables live in the program's own database. */
    @Bean
    public JdbcDao miscJdbcDao(DataSource dataSource) {
        return new JdbcDao(dataSource);
    }

    /**
     * shutdown on context close stops the pool's threads, which would otherwise keep the JVM
     * alive.
     */
    @Bean(destroyMethod = "shutdown")
    public ExecutorService asyncExecutor(@Value("${social.async.threads:4}") int threads) {
        // A fixed pool queues tasks without bound once all threads are busy.
        return Executors.newFixedThreadPool(threads);
    }

    /** The consultations' pool: a task runs in the company of the request that submitted it (the rows it writes are that company's). */
    @Bean
    public ThreadPoolTaskExecutor socialTaskExecutor(@Value("${social.async.threads:4}") int threads) {
        // Neither queue capacity nor max pool size is set, so Spring's defaults give an unbounded
        // queue and only the core threads ever run.
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(threads);
        executor.setTaskDecorator(task -> {
            // This runs at submit time on the request's thread, so the request's company is
            // captured here.
            Long companyId = SystemContext.getCompanyId();
            return () -> {
                SystemContext.setCompanyId(companyId);
                try {
                    task.run();
                } finally {
                    // clear in finally empties the whole context, so a pooled thread never carries
                    // one task's company into the next.
                    SystemContext.clear();
                }
            };
        });
        return executor;
    }

    @Bean
    public KsyunUploadConfig ksyunUploadConfigGuide(
            @Value("#{fileUploadConfigProp['ksyun.uploadInfo.filePath']}") String filePath,
            @Value("${social.upload.max-size-kb:2048}") Integer maxSizeKB) {
        KsyunUploadConfig config = new KsyunUploadConfig();
        config.setFilePath(filePath);
        config.setMaxSizeKB(maxSizeKB);
        return config;
    }

    /**
     * start runs once the bean is built, as the program starts.
     */
    @Bean(initMethod = "start")
    public StartUp startUp() {
        return new StartUp();
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
