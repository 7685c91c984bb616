/*
 * One addressee row of a non-public message, either a user or an org whose members then see the
 * message; public messages get no such rows.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息接收人 (a receiver of a message: an employee or an org).
 */
public class MessageReceiverPo {

	private String id;
	private String msgId;
	/**
	 * Tells whether receiverId names a user or an org.
	 */
	private String receiverType;
	private String receiverId;
	/**
	 * Display name paired with receiverId.
	 */
	private String receiver;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(String receiverType) {
		this.receiverType = receiverType;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
