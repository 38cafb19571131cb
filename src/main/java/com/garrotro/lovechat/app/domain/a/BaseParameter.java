/*
 * Declares an empty type that adds no fields, state or behavior.
 */
package com.garrotro.lovechat.app.domain.a;

public class BaseParameter {
}
