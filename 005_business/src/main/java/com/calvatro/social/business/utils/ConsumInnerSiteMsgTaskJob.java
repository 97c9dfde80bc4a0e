/*
 * Holds one public consumMsg method whose body performs no work.
 */
package com.calvatro.social.business.utils;

public class ConsumInnerSiteMsgTaskJob {

    public void consumMsg(){
    }
}
