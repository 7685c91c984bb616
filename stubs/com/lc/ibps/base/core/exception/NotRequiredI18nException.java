package com.lc.ibps.base.core.exception;

/**
 * Stand-in for the platform's NotRequiredI18nException: a BaseException whose message is final text.
 */
public class NotRequiredI18nException extends BaseException {

	private static final long serialVersionUID = 1L;

	public NotRequiredI18nException(int code, String msg) {
		super(code, msg);
	}
}
