package com.cyviren.vdrivo.datasearch;

/**
 * Base class for search controllers.
 * 
 */
public abstract class SearchBase {

}
