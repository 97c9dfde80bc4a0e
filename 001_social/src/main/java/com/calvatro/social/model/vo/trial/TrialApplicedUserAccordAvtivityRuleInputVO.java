package com.calvatro.social.model.vo.trial;

/**
 * Request body that carries the fields of TrialApplicedVO, to which it is mapped.
 */
public class TrialApplicedUserAccordAvtivityRuleInputVO extends TrialApplicedVO {
    /**
     * Adds no fields; every change to TrialApplicedVO changes this body too.
     */
    private static final long serialVersionUID = 1L;
}
