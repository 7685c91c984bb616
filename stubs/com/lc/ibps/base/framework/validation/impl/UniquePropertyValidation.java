package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * Stand-in for the platform's UniquePropertyValidation: which columns of which domain must be unique.
 */
public class UniquePropertyValidation {

	private final Class<?> domainClass;
	private final Column[] columns;

	public UniquePropertyValidation(Class<?> domainClass, Column[] columns) {
		this.domainClass = domainClass;
		this.columns = columns;
	}

	public Class<?> getDomainClass() {
		return domainClass;
	}

	public Column[] getColumns() {
		return columns;
	}
}
