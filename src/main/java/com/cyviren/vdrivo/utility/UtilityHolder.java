/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyviren.vdrivo.utility;

class UtilityHolder
{
}
