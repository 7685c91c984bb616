/*
 * Template lookups: the default of a type, one by key, templates matching the given type, name, id
 * and default flag, and the defaults among a set of ids.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.List;

public interface MessageTemplateQueryDao extends IQueryDao<String, MessageTemplatePo> {

	MessageTemplatePo getDefault(String typeKey);

	MessageTemplatePo getByKey(String alias);

	List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault);

	List<MessageTemplatePo> findDefaultByIds(String[] ids);
}
