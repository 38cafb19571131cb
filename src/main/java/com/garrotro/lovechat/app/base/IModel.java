/*
 * Empty marker interface for model-layer types; it declares no methods.
 */
package com.garrotro.lovechat.app.base;

public interface IModel {
}
