/*
 * Declares no members; it is an empty final class.
 */
package com.cyviren.amapnavi;

public final class ReservedIds {
}
