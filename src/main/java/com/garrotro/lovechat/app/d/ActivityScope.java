/*
 * Dagger scope annotation kept at runtime; components carrying it cache their scoped bindings.
 */
package com.garrotro.lovechat.app.d;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
