package com.cyviren.vdrivo.callback;

/**
 * Listener for "key/value" value changes.
 *
 */
public interface ValueListener {

    /**
     * Listens for update of a simple named integer value.
     * 
     * @param key
     *            key
     * @param value
     *            updated integer value
     */
    public void update(String key, int value);

    /**
     * Listens for update of a named integer value with an additional string
     * qualifier.
     * 
     * @param key
     *            key
     * @param namespace
     *            namespace
     * @param value
     *            updated integer value
     */
    public void update(String key, String namespace, int value);
}
