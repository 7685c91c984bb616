/*
 * Read-side MyBatis access for message templates. It looks up the default for a type key, one
 * template by alias, and lists of templates by several fields or by an id array. Each lookup
 * passes its arguments to a statement of the same name.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageTemplatePo> implements MessageTemplateQueryDao {

	private static final long serialVersionUID = 1518322818987186807L;

	@Override
	public String getNamespace() {
		return MessageTemplatePo.class.getName();
	}
	
	@Override
	public MessageTemplatePo getDefault(String typeKey) {
		return getByKey("getDefault", b().a("typeKey", typeKey).p());
	}

	@Override
	public MessageTemplatePo getByKey(String alias) {
		// Calls the inherited two-argument getByKey with the statement name getByKey. This
		// one-argument overload only shares that name.
		return getByKey("getByKey", alias);
	}

	@Override
	public List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault) {
		return findByKey("findTemByParamsOutOfMyself", b().a("typeKey", typeKey).a("name", name).a("id", id).a("isDefault", isDefault).p());
	}

	@Override
	public List<MessageTemplatePo> findDefaultByIds(String[] ids) {
		return findByKey("findDefaultByIds", b().a("ids", ids).p());
	}

}
