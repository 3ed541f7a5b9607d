/*
 * Declares an empty final class with no members or behavior.
 */
package com.cyviren.bootstrap;

public final class ConstantsHolder
{
}
