/*
 * Declares one int-to-int operation with the same signature as SOAExampleRead's test.
 */
package com.calvatro.social.interfaces.write;

public interface SOAExampleWrite {

    int test(int i);

}
