/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyviren.voiceservice.matcher;

class MatcherHolder
{
}
