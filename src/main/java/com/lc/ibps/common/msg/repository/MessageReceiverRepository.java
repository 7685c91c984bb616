/*
 * Marker type for receiver rows; it declares no methods of its own.
 */
package com.lc.ibps.common.msg.repository;

public interface MessageReceiverRepository {
}
