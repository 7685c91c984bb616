package com.lc.ibps.api.common.template.model;

/**
 * Stand-in for the platform's TemplateVo: what a template renders.
 */
public interface TemplateVo {

	String getSubject();

	String getPlain();

	String getHtml();
}
