/*
 * Declares an empty class with no fields or methods.
 */
package com.garrotro.lovechat.tools;

public class RoundCorner {
}
