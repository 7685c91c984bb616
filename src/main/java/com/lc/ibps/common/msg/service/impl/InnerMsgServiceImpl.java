/*
 * Sends an internal message: the subject, content and type are put into a private message that
 * cannot be replied to, and the receivers are joined into id and name strings. The message then
 * goes to the InnerMessage domain's send, and the outcome comes back as a BaseAPIResult holding a
 * status code and a message text. Any exception thrown by send is logged and reported in that
 * result, so it does not reach the caller.
 */
package com.lc.ibps.common.msg.service.impl;

import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.model.SysExecutor;
import com.lc.ibps.api.common.msg.service.InnerMsgService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringCollections;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class InnerMsgServiceImpl implements InnerMsgService {
	
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	@Resource
	@Lazy
	private InnerMessage innerMessageDomain;

	@Override
	public BaseAPIResult sendMsg(String subject, String content, String messageType, User sender, List<SysExecutor> receivers){
		BaseAPIResult result = new BaseAPIResult();
		InnerMessageVo vo = new InnerMessageVo();
		vo.setSubject(subject);
		vo.setContent(content);
		vo.setIsPublic(InnerMessageVo.IS_PUBLIC_NO);
		vo.setCanreply(InnerMessagePo.IS_REPLY_NO);
		vo.setMessageType(messageType);
		// With null or empty receivers, neither receiver field is set, and the message is still
		// handed to send.
		if (BeanUtils.isNotEmpty(receivers)) {
			List<String> receiverIdList = new ArrayList<String>();
			List<String> receiveNameList = new ArrayList<String>();
			// Ids and names are collected in one pass, so both joined strings keep the same order
			// and position i in one matches position i in the other.
			for (SysExecutor executor : receivers) {
				receiverIdList.add(executor.getId());
				receiveNameList.add(executor.getName());
			}
			vo.setReceiverId(StringCollections.toString(receiverIdList));
			vo.setReceiver(StringCollections.toString(receiveNameList));
		}
		// A failed send is logged at warn level and turned into the second status code and a
		// failure text, so callers must check the status code.
		try {
			innerMessageDomain.send(vo, sender);
			result.setStatusCode("10001");
			result.setMsg("发送成功!");
		} catch (Exception e) {
			logger.warn(e.getMessage(), e);
			result.setStatusCode("10002");
			result.setMsg("发送失败!");
		}

		return result;
	}

}
