package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.table.model.Column;

import java.util.function.Function;

/**
 * Stand-in for the platform's UniquePropertyValidator: before a create or an update, the function
 * set for it is asked whether the po's unique columns are taken; a yes refuses the write.
 */
public class UniquePropertyValidator {

	private UniquePropertyValidation validation;
	private Object repository;
	private Function<Object, Boolean> existInDBExecutionForInsert;
	private Function<Object, Boolean> existInDBExecutionForUpdate;

	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	public void setRepository(Object repository) {
		this.repository = repository;
	}

	public void setExistInDBExecutionForInsert(Function<Object, Boolean> existInDBExecutionForInsert) {
		this.existInDBExecutionForInsert = existInDBExecutionForInsert;
	}

	public void setExistInDBExecutionForUpdate(Function<Object, Boolean> existInDBExecutionForUpdate) {
		this.existInDBExecutionForUpdate = existInDBExecutionForUpdate;
	}

	public void validate(Object po, boolean insert) {
		Function<Object, Boolean> existInDB = insert ? existInDBExecutionForInsert : existInDBExecutionForUpdate;
		if (existInDB == null || !Boolean.TRUE.equals(existInDB.apply(po))) {
			return;
		}
		StringBuilder names = new StringBuilder();
		for (Column column : validation.getColumns()) {
			names.append(names.length() > 0 ? "," : "").append(column.getComment()).append("(").append(column.getName()).append(")");
		}
		throw new BaseException(409, validation.getDomainClass().getSimpleName() + ": " + names + " already exists");
	}
}
