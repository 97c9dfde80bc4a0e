/*
 * Declares one operation that maps an int argument to an int result.
 */
package com.calvatro.social.interfaces.read;

public interface SOAExampleRead {

    int test(int i);


}
