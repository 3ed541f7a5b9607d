package com.cyviren.vdrivo.datasearch;

/**
 * Package-private and empty; it declares no members.
 */
class SearchHolder {
}
