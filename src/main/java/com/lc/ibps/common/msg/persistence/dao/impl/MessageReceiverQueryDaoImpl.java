/*
 * Read-side MyBatis access for message receiver records with no custom queries. Every lookup comes
 * from the inherited base class, with the entity class name as statement namespace.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReceiverQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageReceiverPo> implements MessageReceiverQueryDao {

	private static final long serialVersionUID = -1725348374990680852L;

	@Override
	public String getNamespace() {
		return MessageReceiverPo.class.getName();
	}

}
