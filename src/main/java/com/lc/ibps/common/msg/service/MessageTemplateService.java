package com.lc.ibps.common.msg.service;

import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

/**
 * An edit returns 消息模板编辑成功; a duplicate name or key, or unsetting a type's last default, throws
 * BaseException.
 */
public interface MessageTemplateService {

	/**
	 * Creates a template without an id and updates one with an id; returns what was done.
	 */
	String save(MessageTemplatePo messageTemplatePo);
}
