/*
 * Template lookups, plus switches on how the repository reads: skipping the cache and reading for
 * update, each with a remove call to undo it.
 */
package com.lc.ibps.common.msg.repository;

import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.List;

public interface MessageTemplateRepository {

	MessageTemplatePo getDefault(String typeKey);

	MessageTemplatePo getByKey(String alias);

	List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault);

	List<MessageTemplatePo> findDefaultByIds(String[] ids);

	List<MessageTemplatePo> findByKeyAndTypeKey(String id, String key, String typeKey);

	void setSkipCache();

	void removeSkipCache();

	void setForUpdate();

	void removeForUpdate();
}
