package com.calvatro.social.back;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Back-office API: the controllers, schedulers and MQ consumer of 002_back and the job of 003_base.
 */
@SpringBootApplication(scanBasePackages = "com.calvatro.social")
@ImportResource("classpath:social-properties.xml")
@MapperScan("com.calvatro.social.business.mybatis")
@EnableScheduling
public class BackApplication {

    /**
     * Scanning all of com.calvatro.social picks up beans of 001_social and 003_base. Mappers come
     * from business.mybatis, settings from social-properties.xml.
     */
    public static void main(String[] args) {
        SpringApplication.run(BackApplication.class, args);
    }
}
