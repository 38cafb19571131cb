/*
 * Qualifier annotation letting the injector choose among same-typed bindings, kept at runtime.
 */
package com.garrotro.lovechat.data.source;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalDataQualifier {
}
