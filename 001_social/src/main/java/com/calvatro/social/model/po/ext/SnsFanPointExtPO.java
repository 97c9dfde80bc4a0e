/*
 * Extends the fan point record with a page size for list queries, which defaults to 10, and an
 * in/out status byte that starts as the IN value from FanInoutVO.InOutStatus.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.SnsFanPointPO;
import com.calvatro.social.model.vo.sns.FanInoutVO;

public class SnsFanPointExtPO extends SnsFanPointPO {
	private static final long serialVersionUID = 1L;

	/** 动态获取分页条数 */
	private Integer pageSize = 10;

	private byte in = FanInoutVO.InOutStatus.IN.value();

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public byte getIn() {
		return in;
	}

	public void setIn(byte status) {
		this.in = status;
	}

}
