package com.lc.ibps.base.core.util.string;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's StringFormater: each match of the regex is replaced by the value of
 * vars under its group 1; a match whose key vars lacks stays as it is.
 */
public class StringFormater {

	public static String replaceByMapObject(String text, Map<String, Object> vars, String regex) {
		if (text == null) {
			return null;
		}
		Matcher matcher = Pattern.compile(regex).matcher(text);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			String key = matcher.group(1);
			String value = vars != null && vars.containsKey(key) ? String.valueOf(vars.get(key)) : matcher.group();
			matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
}
