/*
 * Ranks performance tiers with levels 2 to 6, from CORE through OTHER.
 */
package com.calvatro.social.model.enums;

public enum PerformanceLevelEnum {
	//核心业绩
	CORE(2),
	//主要业绩
	MAIN(3),
	//推荐业绩
	RECOMMEND(4),
	//可选业绩
	OPTIONAL(5),
	//其它
	OTHER(6);

	private int level;

	PerformanceLevelEnum(int level){
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
