package com.lc.ibps.api.base.constants;

/**
 * Stand-in for the platform's StateEnum: the states this module reports.
 */
public enum StateEnum {

	ERROR_MESSAGE_TEMPLATES(6010101, "消息模板"),
	ERROR_MESSAGE_SET_DEFAULT_VALUE_UNDELETED(6010102, "为默认模板，不能删除"),
	ERROR_MESSAGE_TEMPLATES_DELETED(6010103, "删除消息模板失败"),
	ERROR_TEMPLATE_SAME_NAME_ALREADY_EXISTS(6010104, "同类型下已存在同名的消息模板"),
	ERROR_DEFAULT_TEMPLATE_MUST_SAME_TYPE_MESTEM(6010105, "同类型的消息模板中必须有一个默认模板"),
	ERROR_FORM_NOT_DEFAULT_MESSAGETEMPLATE_TABLE_TYPEKEY(6010106, "类型[%s]没有默认的消息模板"),
	ILLEGAL_WECHAT_TEXT_CONTENT_NULL(6010201, "企业微信消息的文本内容不能为空");

	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
