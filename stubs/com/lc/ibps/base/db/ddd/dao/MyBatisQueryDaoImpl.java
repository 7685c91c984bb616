package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.dao.ParamBuilder;

import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.SqlSessionTemplate;

/**
 * Stand-in for the platform's MyBatisQueryDaoImpl: each statement runs as namespace + "." + key.
 */
public abstract class MyBatisQueryDaoImpl<PK, P> implements IQueryDao<PK, P> {

	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	protected String statement(String key) {
		return getNamespace() + "." + key;
	}

	protected ParamBuilder b() {
		return new ParamBuilder();
	}

	@Override
	public P get(PK id) {
		return getByKey("get", id);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		return findByKey("findByIds", b().a("ids", ids).p());
	}

	@Override
	public P getByKey(String key, Object params) {
		return sqlSessionTemplate.selectOne(statement(key), params);
	}

	@Override
	public List<P> findByKey(String key, Object params) {
		return sqlSessionTemplate.selectList(statement(key), params);
	}

	public List<P> findByKey(String key, Object params, Page page) {
		return sqlSessionTemplate.selectList(statement(key), params, new RowBounds(page.getStartIndex(), page.getLimit()));
	}

	public List<P> queryByQueryFilter(String key, QueryFilter queryFilter) {
		return findByKey(key, queryFilter.getParams());
	}
}
