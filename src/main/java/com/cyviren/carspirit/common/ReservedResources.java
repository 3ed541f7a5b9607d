/*
 * Declares a public final class with no fields or methods.
 */
package com.cyviren.carspirit.common;

public final class ReservedResources {
}
