/*
 * Read-side MyBatis access for inner messages. The inbox queries add fixed party-type parameters
 * and a localized system-owner value to the caller's parameters, then run the named statement.
 * They take either a plain map with optional paging or a query filter.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageQueryDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageQueryDaoImpl extends MyBatisQueryDaoImpl<String, InnerMessagePo> implements InnerMessageQueryDao {

	private static final long serialVersionUID = -9074276917175405422L;
	
	@Override
	public String getNamespace() {
		return InnerMessagePo.class.getName();
	}

	@Override
	public List<InnerMessagePo> queryReceiveMsgByUserId(Map<String, Object> params,Page page) {//收件箱
		// These puts change the caller's map in place, so the three entries stay visible to the
		// caller afterwards and replace any values already stored under the same keys.
		params.put("userType", "employee");
		params.put("orgType", "org");
		params.put("systemOwner", I18nUtil.getMessage("system.owner"));
		// A null page runs the unpaged overload, which returns every matching row.
		if(null != page)return findByKey("queryReceiveMsgByUserId", params,page);
		return findByKey("queryReceiveMsgByUserId", params);
	}
	
	@Override
	public List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter  queryFilter) {//收件箱
		queryFilter.addParamsFilter("userType", "employee");
		queryFilter.addParamsFilter("orgType", "org");
		queryFilter.addParamsFilter("systemOwner", I18nUtil.getMessage("system.owner"));
		return this.queryByQueryFilter("queryReceiveMsgByUserId", queryFilter);
	}

	@Override
	public List<InnerMessagePo> queryMsg(QueryFilter  queryFilter) {
		// Unlike the inbox queries, this adds only the system-owner value and no party-type
		// parameters.
		queryFilter.addParamsFilter("systemOwner", I18nUtil.getMessage("system.owner"));
		return this.queryByQueryFilter("queryMsg", queryFilter);
	}
	
	
}
