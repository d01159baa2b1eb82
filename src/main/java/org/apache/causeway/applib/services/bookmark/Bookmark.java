/*
 * An immutable pair of logical type name and identifier, convertible to and from an OidDto and a
 * colon-separated string; equality and hashing use both parts.
 */
package org.apache.causeway.applib.services.bookmark;

import java.io.Serializable;
import java.util.Objects;

import org.apache.causeway.schema.common.v2.OidDto;

/**
 * Identifies a domain object by the logical name of its type and an identifier within that type.
 * Its string form is {@code logicalTypeName:identifier}.
 */
public final class Bookmark implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String SEPARATOR = ":";

    private final String logicalTypeName;
    private final String identifier;

    private Bookmark(final String logicalTypeName, final String identifier) {
        // Both parts are required, so a null from any factory, including an OidDto with a missing
        // type or id, throws NullPointerException.
        this.logicalTypeName = Objects.requireNonNull(logicalTypeName, "logicalTypeName");
        this.identifier = Objects.requireNonNull(identifier, "identifier");
    }

    public static Bookmark forLogicalTypeNameAndIdentifier(final String logicalTypeName, final String identifier) {
        return new Bookmark(logicalTypeName, identifier);
    }

    /**
     * Reads the string form; the identifier is all that follows the first separator.
     */
    public static Bookmark parse(final String str) {
        final int at = str.indexOf(SEPARATOR);
        // A missing separator gives -1 and a leading one gives 0; both are rejected, since the
        // type name would be absent or empty.
        if (at <= 0) {
            throw new IllegalArgumentException("not a bookmark: " + str);
        }
        // Splitting at the first separator keeps later colons in the identifier: "a:b:c" gives
        // type a and identifier b:c.
        return new Bookmark(str.substring(0, at), str.substring(at + 1));
    }

    public static Bookmark forOidDto(final OidDto oidDto) {
        return new Bookmark(oidDto.getType(), oidDto.getId());
    }

    public OidDto toOidDto() {
        final OidDto oidDto = new OidDto();
        oidDto.setType(logicalTypeName);
        oidDto.setId(identifier);
        return oidDto;
    }

    public String getLogicalTypeName() {
        return logicalTypeName;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Bookmark)) {
            return false;
        }
        final Bookmark other = (Bookmark) obj;
        return logicalTypeName.equals(other.logicalTypeName) && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(logicalTypeName, identifier);
    }

    @Override
    public String toString() {
        // Reverses parse only when the logical type name has no colon, since parse splits at the
        // first one.
        return logicalTypeName + SEPARATOR + identifier;
    }
}
