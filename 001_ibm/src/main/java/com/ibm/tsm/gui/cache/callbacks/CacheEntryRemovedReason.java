/*
 * Tells a removal callback whether an entry was removed on request or expired.
 */
package com.ibm.tsm.gui.cache.callbacks;

public enum CacheEntryRemovedReason {

	Removed(), Expired();

}
