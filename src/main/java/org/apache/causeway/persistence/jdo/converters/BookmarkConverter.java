package org.apache.causeway.persistence.jdo.converters;

import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.datanucleus.store.types.converters.TypeConverter;

/**
 * Stores a {@link Bookmark} as its string form {@code logicalTypeName:identifier}.
 * Registered for the Java type in plugin.xml.
 */
public class BookmarkConverter implements TypeConverter<Bookmark, String> {

    private static final long serialVersionUID = 1L;

    @Override
    public String toDatastoreType(final Bookmark bookmark) {
        return bookmark != null ? bookmark.toString() : null;
    }

    @Override
    public Bookmark toMemberType(final String str) {
        return str != null ? Bookmark.parse(str) : null;
    }
}
