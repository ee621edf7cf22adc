/*
 * Keeps a process-wide, size-bounded cache of arbitrary objects keyed by string. The static add,
 * get, remove and flushMemory methods all forward to one shared SnapshotStore. That store guards a
 * list (for eviction order) and a map (for lookup) with its own monitor and keeps both holding the
 * same entries. Each StoreEntry records when it was last read through getValue and carries a timer
 * started when it was created. Adding an entry evicts the least recently read entries once eight
 * are held, then purges expired ones. Lookups do not check expiry, so an expired entry stays
 * readable until the next add sweeps it out.
 */
package com.ibm.evo.grid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GridSnapshotManager
{
    /**
     * Lifetime of each entry from its creation: 1000 * 60 * 30 = 1,800,000 ms, i.e. thirty
     * minutes; it is checked only when a later add sweeps the store.
     */
    public static final long SNAPSHOT_LIFETIME_DURATION_MS = 1000 * 60 * 30;

    /**
     * Add a Snapshot entry to the LRU cache.
     * 
     * @param key
     * @param value
     */
    public static void add(String key, Object value)
    {
        // A new entry is built even for a key already present, so re-adding resets both its expiry
        // timer and its last-access time.
        StoreEntry entry = new StoreEntry(key, value);
        m_store.addItem(entry);
    }

    /**
     * Retrieve a cached snapshot entry.
     * 
     * @param key
     * @return
     */
    public static Object get(String key)
    {
        // Reading through getValue marks the entry as recently used, which shields it from the
        // next eviction; a missing key yields null, just as a stored null value does.
        StoreEntry entry = m_store.getItem(key);
        return entry != null ? entry.getValue() : null;
    }

    /**
     * Remove a snapshot entry.
     * 
     * @param key
     */
    public static void remove(String key)
    {
        m_store.removeItem(key);
    }

    /**
     * Clear the cache.
     */
    public static void flushMemory()
    {
        m_store.flush();
    }

    /**
     * Single store shared by every caller of the static methods; its list and map are created
     * lazily on the first add.
     */
    private final static SnapshotStore m_store = new SnapshotStore();

    static class SnapshotStore
    {
        private static final int DEFAULT_MAX_SLOTS = 8;

        private SnapshotStore()
        {
        }

        /**
         * List of SnapshotEntries held in a proprietary LRU (Least Recently Used) cache.
         */
        private List<StoreEntry> m_entryList = null;
        /**
         * Holds the same entries as m_entryList, kept in step under the store's lock; both are
         * null until the first add and again after flush.
         */
        private Map<String, StoreEntry> m_entryMap = null;

        /**
         * Add a StoreEntry to this SnapshotStore.
         * 
         * @param item The StoreEntry to add
         */
        public void addItem(StoreEntry item)
        {
            synchronized (this)
            {
                if (m_entryList == null)
                {
                    m_entryList = new ArrayList<StoreEntry>();
                    m_entryMap = new HashMap<String, StoreEntry>();
                }

                // StoreEntry equality is by key alone, so this drops any older entry with the same
                // key before capacity is checked; the map slot is simply overwritten below.
                m_entryList.remove(item);

                /*
                 * If there is too many slots in list, remove oldest, until list size is at capacity.
                 */
                boolean sorted = false;
                // Evicts until there is room for one more: with 8 slots and 8 entries held, one
                // entry is removed, leaving 7, and the new item brings the count back to 8.
                while (m_entryList.size() >= calculateMaxSlots())
                {
                    try
                    {
                        if (!sorted)
                        {
                            // Sorts once per add, by last access time ascending, so index 0 is the
                            // least recently read entry on every pass of the loop.
                            Collections.sort(m_entryList, new Comparator()
                            {
                                @Override
                                public int compare(Object o1, Object o2)
                                {
                                    StoreEntry e1 = (StoreEntry) o1;
                                    StoreEntry e2 = (StoreEntry) o2;
                                    return e1.getLastAccessed() > e2.getLastAccessed() ? 1
                                            : e1.getLastAccessed() < e2.getLastAccessed() ? -1 : 0;
                                }
                            });
                            sorted = true;
                        }

                        // Removes the evicted entry from both structures so the list and map stay
                        // in step.
                        StoreEntry entry = m_entryList.remove(0);
                        m_entryMap.remove(entry.getKey());
                    }
                    catch (IndexOutOfBoundsException e)
                    {
                        // This will happen if the cache has no entries, just ignore.
                    }
                }

                /*
                 * Remove any expired entries.
                 */
                for (Iterator<StoreEntry> itr = m_entryList.iterator(); itr.hasNext();)
                {
                    StoreEntry e = itr.next();
                    // Expired entries are purged only here, after eviction, so the store never
                    // grows past the slot limit.
                    if (e.isExpired())
                    {
                        itr.remove();
                        m_entryMap.remove(e.getKey());
                    }
                }

                // The new item goes last in the list; its position does not matter, because
                // eviction re-sorts by access time.
                m_entryList.add(item);
                m_entryMap.put(item.getKey(), item);
            }
        }

        /**
         * Flushes all elements in this cache.
         */
        public void flush()
        {
            synchronized (this)
            {
                // Dropping both references empties the cache; the next add recreates them, and
                // getItem and removeItem treat null as empty.
                m_entryList = null;
                m_entryMap = null;
            }
        }

        /**
         * Get a StoreEntry by key.
         * 
         * @param key StoreEntry key.
         * @return StoreEntry that corresponds to the key if it exists or null.
         */
        public StoreEntry getItem(String key)
        {
            synchronized (this)
            {
                // Returns the entry without touching its access time; only getValue updates that.
                return m_entryMap != null ? m_entryMap.get(key) : null;
            }
        }

        /**
         * Remove an item from this cache.
         * 
         * @param key The key of the StoreEntry to remove.
         */
        public void removeItem(String key)
        {
            synchronized (this)
            {
                if (m_entryList != null && m_entryMap != null)
                {
                    StoreEntry entry = m_entryMap.remove(key);
                    if (entry != null)
                    {
                        m_entryList.remove(entry);
                    }
                }
            }
        }

        /**
         * Calculate the max number of slots for this cache.
         * 
         * @return The number of slots for this cache.
         */
        private int calculateMaxSlots()
        {
            return DEFAULT_MAX_SLOTS;
        }
    }

    /**
     * Holds a fixed key and value plus a mutable last-access time and an expiry timer started at
     * construction; equals and hashCode use only the key, which lets list removal find an entry by
     * key.
     */
    static class StoreEntry
    {
        private String m_key;
        private Object m_value;
        private ExpirationTimer m_timer;
        private long m_lastAccessed;

        public StoreEntry(String key, Object value)
        {
            m_key = key;
            m_value = value;
            m_timer = new ExpirationTimer(SNAPSHOT_LIFETIME_DURATION_MS);
            m_lastAccessed = System.currentTimeMillis();
        }

        public String getKey()
        {
            return m_key;
        }

        public Object getValue()
        {
            // Every read refreshes the access time that the LRU sort in addItem relies on.
            m_lastAccessed = System.currentTimeMillis();
            return m_value;
        }

        public long getLastAccessed()
        {
            return m_lastAccessed;
        }

        public boolean isExpired()
        {
            return m_timer.isExpired();
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((m_key == null) ? 0 : m_key.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            StoreEntry other = (StoreEntry) obj;
            if (m_key == null)
            {
                if (other.m_key != null)
                    return false;
            }
            else if (!m_key.equals(other.m_key))
                return false;
            return true;
        }

        /**
         * Counts from its own construction. An entry is expired once the current time is strictly
         * past start plus duration: a timer started at t=0 with 1,800,000 ms is still live at
         * exactly 1,800,000 and expired at 1,800,001.
         */
        private class ExpirationTimer
        {
            private long m_startTime;
            private long m_duration;

            public ExpirationTimer(long duration)
            {
                m_startTime = System.currentTimeMillis();
                m_duration = duration;
            }

            public boolean isExpired()
            {
                if (m_startTime + m_duration < System.currentTimeMillis())
                {
                    return true;
                }

                return false;
            }
        }
    }
}
