package com.calvatro.social.model.enums;

/**
 * Plain enum with no stored code; persisting ordinal() would break if constants were reordered.
 */
public enum PointType {
	/**
	 * 单独积分获得
	 */
	POINT_ONLY,
	/**
	 * 积分和金额获得
	 */
	POINT_AND_MON,
	/**
	 * 通过会员价格进行引用获得积分
	 */
	REF_MP,
	/**
	 * 返回现金和多个积分
	 */
	REF_VOUCHER,
	;
}
