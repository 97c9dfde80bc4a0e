/*
 * Base contract for SaaS setting managers: one initialisation method plus a shared reader over a
 * default settings properties file.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.SaasInitDTO;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;

import org.apache.logging.log4j.util.PropertiesUtil;

public interface SaasSettingBaseManage {

    /**
     * Created once, when the interface is initialised, and then shared by every implementer.
     */
    PropertiesUtil PROPERTIES_UTIL = new PropertiesUtil("/osc/osc-business/saas_setting_default.properties");

    public SaasOutputDTO initSaasSetting(SaasInitDTO saasInitDTO);

}
