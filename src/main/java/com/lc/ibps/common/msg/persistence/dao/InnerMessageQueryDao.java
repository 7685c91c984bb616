/*
 * Read-side queries over inner messages: a user's received messages and a general message search,
 * both driven by QueryFilter.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.List;
import java.util.Map;

public interface InnerMessageQueryDao extends IQueryDao<String, InnerMessagePo> {

	/**
	 * Overload taking raw params with a Page, beside the QueryFilter form below.
	 */
	List<InnerMessagePo> queryReceiveMsgByUserId(Map<String, Object> params, Page page);

	List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter queryFilter);

	List<InnerMessagePo> queryMsg(QueryFilter queryFilter);
}
