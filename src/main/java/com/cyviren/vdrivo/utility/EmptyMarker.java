/*
 * Package-private class with no state or behaviour beyond a default constructor.
 */
package com.cyviren.vdrivo.utility;

class EmptyMarker {

    EmptyMarker() {
        super();
    }

}
