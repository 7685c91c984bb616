package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

/**
 * Stand-in for the platform's IDao: writes of one po type.
 */
public interface IDao<PK, P> {

	void create(P po);

	void update(P po);

	void deleteById(PK id);

	UniquePropertyValidator uniquePropertyValidator();
}
