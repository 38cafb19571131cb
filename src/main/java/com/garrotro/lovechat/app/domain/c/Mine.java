/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.garrotro.lovechat.app.domain.c;

public class Mine {

}
