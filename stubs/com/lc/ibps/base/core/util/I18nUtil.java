package com.lc.ibps.base.core.util;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Stand-in for the platform's I18nUtil: messages from Spring's MessageSource (messages.properties).
 */
public class I18nUtil {

	public static String getMessage(String key) {
		return AppUtil.getBean(MessageSource.class).getMessage(key, null, LocaleContextHolder.getLocale());
	}
}
