package com.lc.ibps.base.core.util;

import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the platform's JacksonUtil, on Jackson's ObjectMapper.
 */
public class JacksonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();
	private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {};

	public static Map<String, Object> toMap(Object bean) {
		return MAPPER.convertValue(bean, MAP);
	}

	public static Map<String, Object> toMap(String json) {
		try {
			return MAPPER.readValue(json, MAP);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String toJsonString(Object o) {
		try {
			return MAPPER.writeValueAsString(o);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
