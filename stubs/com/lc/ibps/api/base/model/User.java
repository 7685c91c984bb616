package com.lc.ibps.api.base.model;

/**
 * Stand-in for the platform's User: the caller hands in the user who acts.
 */
public interface User {

	String getUserId();

	String getFullname();
}
