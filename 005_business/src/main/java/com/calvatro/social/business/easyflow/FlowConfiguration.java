package com.calvatro.social.business.easyflow;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * @Description 基础配置
 **/
@Configuration
@ComponentScan(value = {"com.calvatro.util.easyflow"})
public class FlowConfiguration {

}
