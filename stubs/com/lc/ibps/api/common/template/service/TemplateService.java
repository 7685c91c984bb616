package com.lc.ibps.api.common.template.service;

import com.lc.ibps.api.common.template.model.TemplateVo;

import java.util.Map;

/**
 * Stand-in for the platform's TemplateService, which this module implements.
 */
public interface TemplateService {

	TemplateVo getTemplate(String templateKey);

	TemplateVo getDefaultTemplate(String typeKey);

	String parseSubject(TemplateVo templateVo, Map<String, Object> vars);

	String parsePlainContent(TemplateVo templateVo, Map<String, Object> vars);

	String parseHtmlContent(TemplateVo templateVo, Map<String, Object> vars);
}
