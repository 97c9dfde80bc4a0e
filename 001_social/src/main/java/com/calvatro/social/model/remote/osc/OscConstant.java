/*
 * Holds a single public string constant, POOL_FRONTIER_TRADE, and no other members.
 */
package com.calvatro.social.model.remote.osc;

public class OscConstant {

    public static final String POOL_FRONTIER_TRADE = "frontier-trade";



}
