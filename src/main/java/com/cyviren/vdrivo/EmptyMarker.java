/*
 * Package-private class with no fields, constructors or methods.
 */
package com.cyviren.vdrivo;

class EmptyMarker
{
	
}
