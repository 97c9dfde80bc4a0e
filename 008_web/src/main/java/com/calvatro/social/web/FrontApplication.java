/*
 * Boots one Spring Boot context that scans every component under com.calvatro.social, adds XML
 * bean definitions from social-properties.xml and registers the MyBatis mappers of one package.
 */
package com.calvatro.social.web;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;

/**
 * Front API: the controllers of 008_web and the SOA services of 007_service.
 */
@SpringBootApplication(scanBasePackages = "com.calvatro.social")
@ImportResource("classpath:social-properties.xml")
@MapperScan("com.calvatro.social.business.mybatis")
public class FrontApplication {

    public static void main(String[] args) {
        SpringApplication.run(FrontApplication.class, args);
    }
}
