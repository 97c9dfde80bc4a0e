/*
 * Squares the given int.
 */
package com.calvatro.social.service.read;

import com.calvatro.social.interfaces.read.SOAExampleRead;

import org.springframework.stereotype.Service;

@Service("SOAExampleReadImpl")
public class SOAExampleReadImpl implements SOAExampleRead {
    
    /**
     * Returns i*i, so 3 gives 9. In Java int arithmetic, any value whose absolute value is above
     * 46340 wraps around.
     */
    public int test(int i) {
        return i*i;
    }
    
}
