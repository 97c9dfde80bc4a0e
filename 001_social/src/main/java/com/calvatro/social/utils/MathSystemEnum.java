/*
 * Lists the number bases 2, 8, 10, 16 and 32, each returned by getNum.
 */
package com.calvatro.social.utils;

public enum MathSystemEnum {
	SYSTEM_2(2),SYSTEM_8(8),SYSTEM_10(10),SYSTEM_16(16),SYSTEM_32(32);
    private int num;
    private MathSystemEnum(int num){
    	this.num=num;
    }
    public int getNum(){
    	return this.num;
    }
}
