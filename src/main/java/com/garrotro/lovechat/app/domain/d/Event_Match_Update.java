/*
 * Empty marker class with no fields or members; only its type matters.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Match_Update {
}
