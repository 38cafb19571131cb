/*
 * Generic marker interface that only extends Serializable and declares no members of its own.
 */
package com.garrotro.lovechat.app.domain.c;

import java.io.Serializable;

public interface BaseResult<T> extends Serializable {
}
