// Stand-in for the platform's base of constant holder classes.
package com.calvatro.constant;

public abstract class AbstractConstant {
}
