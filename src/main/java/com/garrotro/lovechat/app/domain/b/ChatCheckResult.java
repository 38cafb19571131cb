package com.garrotro.lovechat.app.domain.b;

/**
 * _XxA under the name the call-matching screen uses: the outcome of the checks before a paid call.
 */
public class ChatCheckResult extends _XxA {
}
