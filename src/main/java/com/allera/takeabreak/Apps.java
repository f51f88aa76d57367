/*
 * Holds a fixed catalog of five entries. Each entry is keyed by a display name and carries an icon
 * resource id, a quoted description and a store link. The constructor fills a sorted map once.
 * Callers walk the names through the iterator, then pass each name to the getters to read that
 * entry's fields.
 */
package com.allera.takeabreak;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class Apps implements Iterable<String> {
    /**
     * TreeMap sorts keys by String.compareTo, so iteration yields "At Ease" before "Attunement"
     * because a space (32) sorts below 't'. The order after that is "Relax and Rest", "Simply
     * Being", then "Walking Meditation".
     */
    private SortedMap<String, app> Data = new TreeMap<>();

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing Apps. Its
     * fields are set only by the constructor.
     */
    public class app {
        private int icon;
        private String description;
        private String url;

        app(int newIcon, String newDescription, String newUrl) {
            this.icon = newIcon;
            this.description = newDescription;
            this.url = newUrl;
        }

        public int getIcon() {
            return this.icon;
        }

        public String getDescription() {
            return this.description;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public class idIterator implements Iterator<String> {
        Iterator<String> DataIterator;

        /**
         * Wraps a fresh key-set iterator, so each call to iterator() starts again from the first
         * name.
         */
        public idIterator() {
            this.DataIterator = Apps.this.Data.keySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return this.DataIterator.hasNext();
        }

        @Override
        public String next() {
            return this.DataIterator.next();
        }

        // Removal is not supported; this does nothing.
        @Override
        public void remove() {
        }
    }

    public Apps() {
        init();
    }

    /**
     * An id that is not in the map makes get return null, so this and the two getters below throw
     * NullPointerException.
     */
    public int getIcon(String id) {
        return this.Data.get(id).getIcon();
    }

    public String getDescription(String id) {
        return this.Data.get(id).getDescription();
    }

    public String getUrl(String id) {
        return this.Data.get(id).getUrl();
    }

    @Override
    public Iterator<String> iterator() {
        return new idIterator();
    }

    /**
     * put replaces any entry under an existing key, but all five keys here differ, so the map ends
     * with five entries.
     */
    private void init() {
        this.Data.put("Attunement", new app(R.drawable.aicon, "\"It is the most beautiful music I've ever heard.It really speaks to me on a deep, deep level\"", "https://market.android.com/details?id=allera.attunement"));
        this.Data.put("Relax and Rest", new app(R.drawable.relax, "\"Extremely soothing music and the voice really helps you relax\"", "market://details?id=com.allera.rest"));
        this.Data.put("Simply Being", new app(R.drawable.icon_sb, "\"I was looking for a time out for my brain and this was it. What a great way to unwind!\"", "https://market.android.com/details?id=com.allera.Relax1"));
        this.Data.put("At Ease", new app(R.drawable.at_ease_icon, "\"A must have! suffered with bad anxiety for years and this has been a wonderful help.\"", "https://market.android.com/details?id=com.allera.atease"));
        this.Data.put("Walking Meditation", new app(R.drawable.icon_walking, "\"Meditate while you walk to get deeply in touch with your body and senses.\"", "https://market.android.com/details?id=com.allera.walking"));
    }
}
