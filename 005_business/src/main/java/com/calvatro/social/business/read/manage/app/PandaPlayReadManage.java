package com.calvatro.social.business.read.manage.app;


/**
 * Methods of the PandaPlayReadManage beans.
 */
public interface PandaPlayReadManage {

    /**
     * Takes the idfa and the company id; the answer is a String.
     */
    String check(String idfa, Long companyId);
}
