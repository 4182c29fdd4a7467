/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.melvirel.cartownegou.fragment;

public class CartoryFragment {
}
