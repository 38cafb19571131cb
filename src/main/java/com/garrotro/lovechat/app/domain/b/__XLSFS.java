/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.garrotro.lovechat.app.domain.b;

public class __XLSFS {
}
