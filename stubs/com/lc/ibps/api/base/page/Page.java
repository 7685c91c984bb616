package com.lc.ibps.api.base.page;

/**
 * Stand-in for the platform's Page: which rows of a query to return.
 */
public class Page {

	private final int pageNo;
	private final int limit;

	/**
	 * @param pageNo the page, from 1
	 * @param limit rows a page
	 */
	public Page(int pageNo, int limit) {
		this.pageNo = pageNo;
		this.limit = limit;
	}

	public int getStartIndex() {
		return (pageNo - 1) * limit;
	}

	public int getLimit() {
		return limit;
	}
}
