package com.lc.ibps.base.framework.persistence.dao;

import java.util.List;

/**
 * Stand-in for the platform's IQueryDao: reads of one po type.
 */
public interface IQueryDao<PK, P> {

	P get(PK id);

	List<P> findByIds(List<PK> ids);

	P getByKey(String key, Object params);

	List<P> findByKey(String key, Object params);
}
