/*
 * Write-side MyBatis data access for inner message records, leaving statements to the inherited
 * base class and naming them under the entity class's name as namespace.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageDaoImpl extends MyBatisDaoImpl<String, InnerMessagePo> implements InnerMessageDao {

	private static final long serialVersionUID = -8173608946097547858L;

	@Override
	public String getNamespace() {
		return InnerMessagePo.class.getName();
	}

}
