package com.lc.ibps.base.framework.repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.dao.ParamBuilder;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's AbstractRepository: reads of one po type through its query DAO.
 * There is no cache and no row lock in this stand-in: the skip-cache and for-update switches only
 * hold a flag, and findByKey always runs the statement that loads whole rows.
 */
public abstract class AbstractRepository<PK, P, D> {

	private boolean skipCache;
	private boolean forUpdate;

	protected abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public String getInternalCacheName() {
		return getPoClass().getName();
	}

	/**
	 * Loads one po and completes it through getInternal; null when none has the id.
	 */
	public P get(PK id) {
		P po = getQueryDao().get(id);
		if (po != null) {
			getInternal(po);
		}
		return po;
	}

	protected void getInternal(P po) {
	}

	public List<P> findByIds(List<PK> ids) {
		return getQueryDao().findByIds(ids);
	}

	/**
	 * key names the statement for whole rows, idsKey the one for their ids only (for a cache).
	 */
	public List<P> findByKey(String key, String idsKey, Map<String, Object> params) {
		return getQueryDao().findByKey(key, params);
	}

	protected ParamBuilder b() {
		return new ParamBuilder();
	}

	public void setSkipCache() {
		skipCache = true;
	}

	public void removeSkipCache() {
		skipCache = false;
	}

	public void setForUpdate() {
		forUpdate = true;
	}

	public void removeForUpdate() {
		forUpdate = false;
	}
}
