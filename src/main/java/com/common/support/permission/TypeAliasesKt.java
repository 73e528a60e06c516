/*
 * Empty final class with no fields or methods, so nothing here can be called.
 */
package com.common.support.permission;

public final class TypeAliasesKt {

}
