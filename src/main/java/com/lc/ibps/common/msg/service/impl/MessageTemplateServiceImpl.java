/*
 * Saves a message template, creating it when its id is empty and updating it otherwise. Before
 * anything is written, it checks that the name is not already in use within the template's type
 * key. It also manages which template is the default for that type. Marking a template as default
 * first calls cancelOtherDefault for the type. On edit, a template may only be unmarked as default
 * while the lookup still finds a default of that type. Rule breaks throw BaseException; success
 * returns a short confirmation text.
 */
package com.lc.ibps.common.msg.service.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;
import com.lc.ibps.common.msg.service.MessageTemplateService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MessageTemplateServiceImpl implements MessageTemplateService {
	
	@Resource
	@Lazy
	private MessageTemplateRepository messageTemplateRepository;
	
	@Resource
	@Lazy
	private MessageTemplate messageTemplate;

	@Override
	public String save(MessageTemplatePo messageTemplatePo) {
		String resultMsg = null;
		// The lookup gets the template's own type key, name and id; any template it returns blocks
		// the save with a BaseException before any write.
		List<MessageTemplatePo> theSameTemName = messageTemplateRepository.findTemByParamsOutOfMyself(messageTemplatePo.getTypeKey(), messageTemplatePo.getName(), messageTemplatePo.getId(), null);
		if(BeanUtils.isNotEmpty(theSameTemName)){
			throw new BaseException(StateEnum.ERROR_TEMPLATE_SAME_NAME_ALREADY_EXISTS.getCode(), StateEnum.ERROR_TEMPLATE_SAME_NAME_ALREADY_EXISTS.getText());
		}
		if (StringUtil.isEmpty(messageTemplatePo.getId())) {
			// Only the exact string "Y" counts as default; null, "N" or "y" skip
			// cancelOtherDefault, which otherwise runs before create or update.
			if ("Y".equals(messageTemplatePo.getIsDefault())) {
				messageTemplate.cancelOtherDefault(messageTemplatePo,messageTemplatePo.getTypeKey());
			}
			messageTemplate.create(messageTemplatePo);
			resultMsg = "消息模板添加成功";
		} else {
			if ("Y".equals(messageTemplatePo.getIsDefault())) {
				messageTemplate.cancelOtherDefault(messageTemplatePo,messageTemplatePo.getTypeKey());
			} else {
				// On edit without "Y", the lookup for "Y" templates of the type must return at
				// least one. For example, if A is the only default of its type and is saved with
				// "N", the lookup is empty and the save throws. New templates skip this check.
				List<MessageTemplatePo> temList = messageTemplateRepository.findTemByParamsOutOfMyself(messageTemplatePo.getTypeKey(), null, messageTemplatePo.getId(), "Y");
				if (BeanUtils.isEmpty(temList)) {
					throw new BaseException(StateEnum.ERROR_DEFAULT_TEMPLATE_MUST_SAME_TYPE_MESTEM.getCode(), StateEnum.ERROR_DEFAULT_TEMPLATE_MUST_SAME_TYPE_MESTEM.getText());
				}
			}
			messageTemplate.update(messageTemplatePo);
			resultMsg = "消息模板编辑成功";
		}
		return resultMsg;
	}

}
