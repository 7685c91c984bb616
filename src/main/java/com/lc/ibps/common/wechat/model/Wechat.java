/*
 * Request body for an agent text message, sent as JSON with the fields touser, msgtype, agentid
 * and text.content, as WechatTest reads them back from WechatWorkServer.
 */
package com.lc.ibps.common.wechat.model;

/**
 * 企业微信消息: a text message to one or more users ("a|b") of an agent (application).
 */
public class Wechat {

	private String touser;
	/**
	 * A WechatMsgType key, e.g. "text"; WechatMsgType.checkType turns unknown types into text.
	 */
	private String msgtype;
	private Integer agentid;
	private Text text;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public Integer getAgentid() {
		return agentid;
	}

	public void setAgentid(Integer agentid) {
		this.agentid = agentid;
	}

	public Text getText() {
		return text;
	}

	public void setText(Text text) {
		this.text = text;
	}

	/**
	 * 文本消息内容
	 */
	public static class Text {

		/**
		 * Message text; WechatUtil.sendMessage sends nothing when it is empty, per the tests.
		 */
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
