/*
 * Lists the WeChat work message types, each with a display text and a lowercase key; only NEWS and
 * MPNEWS also carry a description. checkType maps any input string to one of these keys.
 */
package com.lc.ibps.common.wechat.model;

import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * 企业号微信消息枚举类
 */
public enum WechatMsgType {
	
    TEXT("文本消息", "text"),
    IMAGE("图片消息", "image"),
    VOICE("语音消息","voice"),
    VIDEO("视频消息", "video"),
    FILE("文件消息","file"),
    TEXTCARD("文本卡片消息", "textcard"),
    NEWS("图文消息","news","news类型的图文消息"),
    MPNEWS("图文消息","mpnews","mpnews类型的图文消息");

	private String text;
	private String key;
	private String description;
	
	/**
	 * This constructor leaves description null, so it stays null for these six constants unless
	 * setDescription is called. The setters change the shared enum constant for every user.
	 */
	WechatMsgType(String text, String key){
		this.key = key;
		this.text = text;
	}
	
	WechatMsgType(String text, String key, String description){
		this.text = text;
		this.key = key;
		this.description = description;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * 检查消息类型，未知或为空时返回文本消息类型
	 */
	public static String checkType(String type){
		if (StringUtil.isBlank(type)) {
			return TEXT.key;
		}
		for (WechatMsgType wechatMsgType : WechatMsgType.values()) {
			// The match ignores case but returns the constant's own key, so "MPNews" yields
			// "mpnews".
			if (type.equalsIgnoreCase(wechatMsgType.key)) {
				return wechatMsgType.key;
			}
		}
		return TEXT.key;
	}
	
	public static void main(String[] args) {
		// Prints "mpnews".
		System.out.println(checkType("mpnews"));
	}
}
