/*
 * Declares no members; it is a final, empty class.
 */
package com.cyviren.vdrivo;

public final class Constants
{
}
