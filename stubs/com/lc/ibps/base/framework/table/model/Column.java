package com.lc.ibps.base.framework.table.model;

/**
 * Stand-in for the platform's table column model.
 */
public interface Column {

	String getName();

	String getFieldName();

	String getComment();
}
