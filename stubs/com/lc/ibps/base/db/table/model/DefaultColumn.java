package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * Stand-in for the platform's DefaultColumn.
 */
public class DefaultColumn implements Column {

	private final String name;
	private final String fieldName;
	private final String comment;

	public DefaultColumn(String name, String fieldName, String comment) {
		this.name = name;
		this.fieldName = fieldName;
		this.comment = comment;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getFieldName() {
		return fieldName;
	}

	@Override
	public String getComment() {
		return comment;
	}
}
