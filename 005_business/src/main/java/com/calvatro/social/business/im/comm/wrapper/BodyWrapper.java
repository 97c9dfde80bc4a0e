/*
 * Supplies a JSON request body as a Jackson container node, together with a check of whether it is
 * valid.
 */
package com.calvatro.social.business.im.comm.wrapper;

import com.fasterxml.jackson.databind.node.ContainerNode;

public interface BodyWrapper { 
 
    public ContainerNode<?> getBody();
    public Boolean validate();
}
