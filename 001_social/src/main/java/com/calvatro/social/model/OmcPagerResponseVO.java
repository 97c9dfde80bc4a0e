package com.calvatro.social.model;

import java.io.Serializable;

public class OmcPagerResponseVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

}
