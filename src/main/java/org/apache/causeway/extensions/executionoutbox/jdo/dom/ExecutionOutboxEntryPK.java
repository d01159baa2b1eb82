/*
 * Carries an outbox entry's two key values in public fields, turns them into text and back, and
 * compares keys by both values together, so equal keys also hash alike.
 */
package org.apache.causeway.extensions.executionoutbox.jdo.dom;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * The object-id class of {@link ExecutionOutboxEntry}: its key fields, interactionId and sequence.
 * The string form is {@code interactionId_sequence}, and the String constructor reads it back.
 */
public class ExecutionOutboxEntryPK implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String SEPARATOR = "_";

    public UUID interactionId;
    public int sequence;

    public ExecutionOutboxEntryPK() {
    }

    public ExecutionOutboxEntryPK(final String str) {
        // Splitting at the last underscore puts the text before it into the UUID and the digits
        // after it into sequence, so "…_7" yields 7; with no underscore this is -1 and the
        // substring call throws.
        final int at = str.lastIndexOf(SEPARATOR);
        this.interactionId = UUID.fromString(str.substring(0, at));
        this.sequence = Integer.parseInt(str.substring(at + 1));
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ExecutionOutboxEntryPK)) {
            return false;
        }
        final ExecutionOutboxEntryPK other = (ExecutionOutboxEntryPK) obj;
        return Objects.equals(interactionId, other.interactionId) && sequence == other.sequence;
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionId, sequence);
    }

    @Override
    public String toString() {
        return interactionId + SEPARATOR + sequence;
    }
}
