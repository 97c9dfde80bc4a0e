package com.calvatro.social.model.vo.trial;

/**
 * Request body that carries the fields of TrialReportVO, to which it is mapped.
 */
public class TrialReportInfoInputVO extends TrialReportVO {
    /**
     * Adds no fields; every field change in TrialReportVO changes this body.
     */
    private static final long serialVersionUID = 1L;
}
