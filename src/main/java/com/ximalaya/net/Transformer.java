/*
 * Maps one string to another through a single transform method.
 */
package com.ximalaya.net;

public interface Transformer {
    String transform(String str);
}
