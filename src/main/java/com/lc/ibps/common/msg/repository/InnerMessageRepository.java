/*
 * Read access to inner messages: one by id with the owner name refreshed, inbox queries per user,
 * an unread count and a general search.
 */
package com.lc.ibps.common.msg.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.List;
import java.util.Map;

public interface InnerMessageRepository {

	InnerMessagePo get(String id);

	List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter queryFilter);

	List<InnerMessagePo> queryMsgByUserId(String userId, Map<String, Object> params, Page page);

	/**
	 * Counts unread messages the user receives, e.g. 2 before any read mark and 1 after one.
	 */
	int getCountMsgByUserId(String userId);

	List<InnerMessagePo> queryMsg(QueryFilter queryFilter);
}
