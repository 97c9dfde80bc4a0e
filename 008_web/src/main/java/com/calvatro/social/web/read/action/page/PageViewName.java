package com.calvatro.social.web.read.action.page;

/**
 * Names of the views of the front pages (relative to the view directory, without suffix).
 */
public enum PageViewName {
    /**
     * Forwarded as /partials/index.html, as the index test expects.
     */
    PARTIALS_INDEX("partials/index");

    private final String name;

    PageViewName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
