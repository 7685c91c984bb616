/*
 * Gives access to message templates, either by template key or as the default for a type key. It
 * also fills the subject, plain body and HTML body of a template by replacing ${name} placeholders
 * with values from a map. getDefaultTemplate throws when the repository has no default for the
 * type. getTemplate returns whatever the repository gives for the key.
 */
package com.lc.ibps.common.msg.service.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.common.template.model.TemplateVo;
import com.lc.ibps.api.common.template.service.TemplateService;
import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringFormater;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class TemplateServiceImpl implements TemplateService {
	
	@Resource
	@Lazy
	private FreemarkerEngine freemarkerEngine;
	
	@Resource
	@Lazy
	private MessageTemplateRepository messageTemplateRepository;

	@Override
	public TemplateVo getTemplate(String templateKey) {
		// The repository result is returned as is, with no check for a missing key.
		return messageTemplateRepository.getByKey(templateKey);
	}

	@Override
	public TemplateVo getDefaultTemplate(String typeKey) {
		MessageTemplatePo msgTemplate = messageTemplateRepository.getDefault(typeKey);
		if (msgTemplate == null) {
			// The type key is formatted into the error text and also passed to the exception as an
			// extra argument.
			throw new BaseException(StateEnum.ERROR_FORM_NOT_DEFAULT_MESSAGETEMPLATE_TABLE_TYPEKEY.getCode(), String.format(StateEnum.ERROR_FORM_NOT_DEFAULT_MESSAGETEMPLATE_TABLE_TYPEKEY.getText(),typeKey), typeKey);
		}
		return msgTemplate;
	}

	@Override
	public String parseSubject(TemplateVo templateVo, Map<String,Object> vars) {
		// The lazy pattern matches each ${...} separately, so "${a} and ${b}" yields the keys a
		// and b rather than one match spanning both. Each captured name is the key looked up in
		// vars.
		return StringFormater.replaceByMapObject(templateVo.getSubject(), vars, "\\$\\{(.*?)\\}");
	}

	@Override
	public String parsePlainContent(TemplateVo templateVo, Map<String,Object> vars) {
		// Same placeholder pattern as the subject, applied to the plain-text body.
		return StringFormater.replaceByMapObject(templateVo.getPlain(), vars, "\\$\\{(.*?)\\}");
	}

	@Override
	public String parseHtmlContent(TemplateVo templateVo, Map<String,Object> vars) {
		// Same placeholder pattern again, applied to the HTML body.
		return StringFormater.replaceByMapObject(templateVo.getHtml(), vars, "\\$\\{(.*?)\\}");
	}

}
