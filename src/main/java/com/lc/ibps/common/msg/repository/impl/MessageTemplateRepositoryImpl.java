/*
 * Repository for message templates that resolves single lookups in two steps: a DAO statement
 * fetches a record, then the inherited get loads the full template by that record's id. List
 * queries pass both a record statement and an id statement to the inherited findByKey.
 * findDefaultByIds filters the loaded records in memory.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateRepositoryImpl extends AbstractRepository<String, MessageTemplatePo, MessageTemplate>
		implements MessageTemplateRepository {

	@Resource
	@Lazy
	private MessageTemplateQueryDao messageTemplateQueryDao;

	@Override
	protected Class<MessageTemplatePo> getPoClass() {
		return MessageTemplatePo.class;
	}

	@Override
	protected IQueryDao<String, MessageTemplatePo> getQueryDao() {
		return messageTemplateQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public MessageTemplatePo getDefault(String typeKey) {
		MessageTemplatePo msgTemPo = messageTemplateQueryDao.getByKey("getDefaultId", b().a("typeKey", typeKey).p());
		// An empty lookup result returns null without calling get. Otherwise the template is
		// reloaded through the repository by its id.
		return BeanUtils.isEmpty(msgTemPo) ? null : this.get(msgTemPo.getId());
	}

	@Override
	public MessageTemplatePo getByKey(String alias) {
		MessageTemplatePo msgTemPo = messageTemplateQueryDao.getByKey("getIdByKey", alias);
		return BeanUtils.isEmpty(msgTemPo) ? null : this.get(msgTemPo.getId());
	}

	@Override
	public List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault) {
		return findByKey("findTemByParamsOutOfMyself", "findTemIdsByParamsOutOfMyself",
				b().a("typeKey", typeKey).a("name", name).a("id", id).a("isDefault", isDefault).p());
	}

	@Override
	public List<MessageTemplatePo> findDefaultByIds(String[] ids) {
		// A null ids array makes Arrays.asList throw NullPointerException.
		List<MessageTemplatePo> list = findByIds(Arrays.asList(ids));
		Iterator<MessageTemplatePo> iterator = list.iterator();
		while (iterator.hasNext()) {
			MessageTemplatePo messageTemplatePo = iterator.next();
			// Keeps only templates whose isDefault is Y in either case, such as y or Y, and
			// removes those with null, N or any other value. Removal goes through the iterator so
			// the loop does not hit a concurrent-modification error.
			if (!"Y".equalsIgnoreCase(messageTemplatePo.getIsDefault())) {
				iterator.remove();
			}
		}
		return list;
	}

	@Override
	public List<MessageTemplatePo> findByKeyAndTypeKey(String id, String key, String typeKey) {
		// Reuses the findTemByParamsOutOfMyself statements but passes key instead of name and no
		// isDefault, so those two keys are absent from the parameter map.
		return findByKey("findTemByParamsOutOfMyself", "findTemIdsByParamsOutOfMyself",
				b().a("typeKey", typeKey).a("key", key).a("id", id).p());
	}

}
