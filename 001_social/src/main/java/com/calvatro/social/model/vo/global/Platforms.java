/*
 * Maps each client platform between two numeric schemes, the outer codes and the standard codes,
 * through the PlatformId enum. Both lookups scan the enum in declaration order, return the first
 * match and fall back to H5 for null or unmatched input.
 */
package com.calvatro.social.model.vo.global;

public class Platforms {
	/**
	 * Each constant holds an outer code, a display name and a standard code; the outer codes are
	 * all distinct, but ANDROID and IOS share standard code 3.
	 */
	public enum PlatformId {
		PC(2, "pc端", 1),
		H5(3, "H5", 2),
		ANDROID(0, "android端", 3),
		IOS(1, "ios端", 3),
		TV(4, "H5", 4),
		ALIPAY(107, "支付宝小程序渠道", 107),
		WECHAT(111, "微信渠道", 111);

		private String name;
		private int outerPlatform;
		private int stdPlatform;

		private PlatformId(int outerPlatform, String name, int stdPlatform) {
			this.outerPlatform = outerPlatform;
			this.name = name;
			this.stdPlatform = stdPlatform;
		}

		public String getName() {
			return name;
		}

		public int getOuterPlatform() {
			return outerPlatform;
		}

		public int getStdPlatform() {
			return stdPlatform;
		}
	}

	/**
	 * 是否是APP端（android或ios）
	 */
	public static boolean isAPP(Integer outerPlatform) {
		// The Integer is unboxed against int constants, so this is true only for the values 0 or
		// 1.
		return outerPlatform != null
				&&
				(outerPlatform == PlatformId.ANDROID.getOuterPlatform() || outerPlatform == PlatformId.IOS
						.getOuterPlatform());
	}

	public static int getOuterPlatformId(Integer stdPlatformId){
	    int platform = PlatformId.H5.getOuterPlatform();
	    if (stdPlatformId == null) {
	        return platform;
        }
	    // Declaration order breaks ties: standard 3 matches ANDROID before IOS, and a standard
	    // code with no match returns 3.
	    for(PlatformId platId : PlatformId.values()){
	        if(platId.getStdPlatform()==stdPlatformId)
	        {
	            platform=platId.getOuterPlatform();
	            break;
            }
        }
	    return platform;
    }
	
	public static int getInnerPlatformId(Integer outPlatformId) {
		int platform = PlatformId.H5.getStdPlatform();
		if (outPlatformId == null) {
			return platform;
		}
		// Outer codes are unique, so at most one entry matches; an unmatched code returns H5's
		// standard code 2.
		for (PlatformId platId : PlatformId.values()) {
			if (platId.getOuterPlatform() == outPlatformId) {
				platform = platId.getStdPlatform();
				break;
			}
		}
		return platform;
	}

}
