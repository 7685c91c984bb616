/*
 * Stored message template, also served as a TemplateVo to TemplateService. Its subject, plain and
 * html texts hold ${name} placeholders that are filled at render time.
 */
package com.lc.ibps.common.msg.persistence.entity;

import com.lc.ibps.api.common.template.model.TemplateVo;

/**
 * 消息模板 (message template); isDefault is "Y" or "N", creator and updator are names filled by MessageTemplateBuilder.
 */
public class MessageTemplatePo implements TemplateVo {

	private String id;
	private String name;
	/**
	 * Business key, unique within its typeKey: the same key may exist under another type, as
	 * isKeyExists shows in the tests.
	 */
	private String key;
	/**
	 * Groups templates. Each type keeps one default: saving a new default turns the old one to
	 * "N", the last default cannot be unset, and a default cannot be removed.
	 */
	private String typeKey;
	private String isDefault;
	/**
	 * Rendered with variables, e.g. "Hello ${user}" with user=Bob gives "Hello Bob".
	 */
	private String subject;
	private String plain;
	private String html;
	/**
	 * User id of the creator; creator holds the name that MessageTemplateBuilder looks up, and
	 * stays null when the id is unknown.
	 */
	private String createBy;
	private String updateBy;
	private String creator;
	private String updator;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPlain() {
		return plain;
	}

	public void setPlain(String plain) {
		this.plain = plain;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getUpdator() {
		return updator;
	}

	public void setUpdator(String updator) {
		this.updator = updator;
	}
}
