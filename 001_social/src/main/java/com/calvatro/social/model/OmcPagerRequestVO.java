package com.calvatro.social.model;

import java.io.Serializable;

public class OmcPagerRequestVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

}
