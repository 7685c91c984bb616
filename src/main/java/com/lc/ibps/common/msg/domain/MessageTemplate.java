/*
 * Manages message templates, which are cached under the name "ibps.sys". Its init wires the DAO's
 * unique-property validator to the key column and the template repository, and gives it one
 * existence check used for both inserts and updates. That check looks up the template's id, key
 * and typeKey while the repository cache is skipped. cancelOtherDefault demotes the current
 * default template of a type, and removeByIds refuses the whole batch if any id is a default,
 * naming every default in the error. isKeyExists offers the same duplicate lookup to callers,
 * without skipping the cache.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateDao;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

import java.util.List;
import java.util.function.Function;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class MessageTemplate extends AbstractDomain<String, MessageTemplatePo> {
	private static final long serialVersionUID = -7049245007231125393L;

	@SuppressWarnings("unused")
	private MessageTemplateDao messageTemplateDao;
	@SuppressWarnings("unused")
	private MessageTemplateQueryDao messageTemplateQueryDao;
	@SuppressWarnings("unused")
	private MessageTemplateRepository messageTemplateRepository;

	private MessageTemplateDao messageTemplateDao() {
		if (messageTemplateDao == null) {
			messageTemplateDao = AppUtil.getBean(MessageTemplateDao.class);
		}
		return messageTemplateDao;
	}

	private MessageTemplateQueryDao messageTemplateQueryDao() {
		if (messageTemplateQueryDao == null) {
			messageTemplateQueryDao = AppUtil.getBean(MessageTemplateQueryDao.class);
		}
		return messageTemplateQueryDao;
	}

	private MessageTemplateRepository messageTemplateRepository() {
		if (messageTemplateRepository == null) {
			messageTemplateRepository = AppUtil.getBean(MessageTemplateRepository.class);
		}
		return messageTemplateRepository;
	}

	@Override
	protected void init() {
		// Uniqueness is declared on the key property, stored in column KEY_, and the repository
		// below is used to run the checks.
		DefaultColumn codeColumn = new DefaultColumn("key", "KEY_", "模版业务键");
		UniquePropertyValidation validation = new UniquePropertyValidation(getClass(), new Column[]{codeColumn});
		this.getDao().uniquePropertyValidator().setValidation(validation);
		this.getDao().uniquePropertyValidator().setRepository(messageTemplateRepository());

		// The same function serves both insert and update. An empty object counts as no conflict.
		// Otherwise the lookup runs between setSkipCache and removeSkipCache, so only this query
		// is affected by the flag, and a non-empty result means a duplicate exists.
		Function<Object, Boolean> existInDBExecution = (po) -> {
			if (BeanUtils.isEmpty(po)) {
				return false;
			}
			MessageTemplatePo templatePo = (MessageTemplatePo) po;

			messageTemplateRepository().setSkipCache();
			// The template's own id is left out, so an update does not meet its own row.
			boolean exists = !BeanUtils.isEmpty(messageTemplateRepository().findByKeyAndTypeKey(templatePo.getId(), templatePo.getKey(), templatePo.getTypeKey()));
			messageTemplateRepository().removeSkipCache();

			return exists;
		};

		((UniquePropertyValidator) this.getDao().uniquePropertyValidator()).setExistInDBExecutionForInsert(existInDBExecution);
		((UniquePropertyValidator) this.getDao().uniquePropertyValidator()).setExistInDBExecutionForUpdate(existInDBExecution);
	}

	@Override
	protected IDao<String, MessageTemplatePo> getInternalDao() {
		return messageTemplateDao();
	}

	@Override
	protected IQueryDao<String, MessageTemplatePo> getInternalQueryDao() {
		return messageTemplateQueryDao();
	}

	/**
	 * Cached entries for this domain are stored under the "ibps.sys" cache name.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/**
	 * 取消其它默认的配置项目
	 *
	 * @param templatePo
	 * @param typeKey
	 */
	public void cancelOtherDefault(MessageTemplatePo templatePo, String typeKey) {
		// The for-update flag is set just before reading the default for the type and cleared
		// right after, so it applies only to this one lookup.
		messageTemplateRepository().setForUpdate();
		MessageTemplatePo po = messageTemplateRepository().getDefault(typeKey);
		messageTemplateRepository().removeForUpdate();
		// If the type has no default yet, there is nothing to demote.
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		// The old default is saved with isDefault "N" through the ordinary update path of this
		// domain.
		po.setIsDefault("N");
		this.update(po);
	}

	/**
	 * 根据ID批量删除，如果删除的是默认配置，会抛出异常。
	 *
	 * @param ids
	 */
	public void removeByIds(String[] ids) {
		// The check runs before any delete, so one default id blocks the whole batch. For example,
		// ids a and b with b a default named Foo produce the error prefix, then “Foo”, then the
		// suffix, and nothing is deleted.
		List<MessageTemplatePo> defaultMessages = messageTemplateRepository().findDefaultByIds(ids);
		if (BeanUtils.isNotEmpty(defaultMessages)) {
			StringBuffer defaultMessagesContext = new StringBuffer(StateEnum.ERROR_MESSAGE_TEMPLATES.getText());
			for (MessageTemplatePo messagePo : defaultMessages) {
				// Each default name is wrapped in full-width quotes and appended with no other
				// separator.
				defaultMessagesContext.append("“").append(messagePo.getName()).append("”");
			}
			defaultMessagesContext.append(StateEnum.ERROR_MESSAGE_SET_DEFAULT_VALUE_UNDELETED.getText());
			throw new NotRequiredI18nException(StateEnum.ERROR_MESSAGE_TEMPLATES_DELETED.getCode(), defaultMessagesContext.toString());
		}

		this.deleteByIds(ids);
	}

	/**
	 * 判断模板业务键是否重复。
	 * 保存时，id为null。
	 *
	 * @param id
	 * @param key
	 * @param typeKey
	 */
	public Boolean isKeyExists(String id, String key, String typeKey) {
		// This is the same repository lookup the validator uses, but no skip-cache flag is set
		// here, so the result may come from the cache. A non-empty list means the key is taken.
		List<?> list = messageTemplateRepository().findByKeyAndTypeKey(id, key, typeKey);
		return !BeanUtils.isEmpty(list);
	}
}
