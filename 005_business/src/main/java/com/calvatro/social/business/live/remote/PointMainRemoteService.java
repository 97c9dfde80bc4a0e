/*
 * Registers an empty Spring service bean named pointMainRemoteService that declares no members.
 */
package com.calvatro.social.business.live.remote;

import org.springframework.stereotype.Service;

@Service("pointMainRemoteService")
public class PointMainRemoteService {
}
