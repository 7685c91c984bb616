package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Stand-in for the platform's AbstractDomain: writes of one po type through its DAO. There is no
 * cache in this stand-in; the cache name is only given.
 */
public abstract class AbstractDomain<PK, P> implements Serializable {

	private static final long serialVersionUID = 1L;

	protected abstract void init();

	protected abstract IDao<PK, P> getInternalDao();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	public String getInternalCacheName() {
		return getClass().getName();
	}

	protected IDao<PK, P> getDao() {
		return getInternalDao();
	}

	/**
	 * Runs init, gives the po a new id when it has none, then creates it.
	 */
	public void create(P po) {
		init();
		BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(po);
		if (BeanUtils.isEmpty(bean.getPropertyValue("id"))) {
			bean.setPropertyValue("id", UniqueIdUtil.getId());
		}
		getDao().create(po);
	}

	public void update(P po) {
		init();
		getDao().update(po);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		for (PK id : ids) {
			getDao().deleteById(id);
		}
	}
}
