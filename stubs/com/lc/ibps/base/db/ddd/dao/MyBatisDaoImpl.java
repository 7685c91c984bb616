package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

/**
 * Stand-in for the platform's MyBatisDaoImpl: writes run as namespace + "." + key, creates and
 * updates after the unique-property check.
 */
public abstract class MyBatisDaoImpl<PK, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	private final UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return uniquePropertyValidator;
	}

	@Override
	public void create(P po) {
		uniquePropertyValidator.validate(po, true);
		sqlSessionTemplate.insert(statement("create"), po);
	}

	@Override
	public void update(P po) {
		uniquePropertyValidator.validate(po, false);
		sqlSessionTemplate.update(statement("update"), po);
	}

	@Override
	public void deleteById(PK id) {
		deleteByKey("delete", id);
	}

	public void deleteByKey(String key, Object params) {
		sqlSessionTemplate.delete(statement(key), params);
	}

	public void updateByKey(String key, Object params) {
		sqlSessionTemplate.update(statement(key), params);
	}
}
