/*
 * Tests the execution outbox entity against a test database: entries built by entry() are
 * persisted, evicted and read back through named queries. A persistence manager opened before each
 * test is shared by that test's persist and query calls and closed after it. The entity's rows are
 * deleted first, so tests do not see each other's data. entry() is public so that other tests can
 * make outbox entries the same way.
 */
package org.apache.causeway.extensions.executionoutbox.jdo.dom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;

import org.apache.causeway.persistence.jdo.TestDatabase;
import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.extensions.executionoutbox.applib.dom.ExecutionOutboxEntryType;
import org.apache.causeway.schema.common.v2.ValueWithTypeDto;
import org.apache.causeway.schema.ixn.v2.InteractionDto;
import org.apache.causeway.schema.ixn.v2.PropertyEditDto;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ExecutionOutboxEntryTest {

    private static final String QUERY = "causeway.ext.executionOutbox.ExecutionOutboxEntry.";
    private static final Bookmark TARGET = Bookmark.parse("demo.Customer:1");

    private static PersistenceManagerFactory pmf;
    /**
     * One manager per test; query results are read while it is still open, so they are not copied.
     */
    private PersistenceManager pm;

    @BeforeAll
    static void open() {
        pmf = TestDatabase.open("outbox");
    }

    @AfterAll
    static void close() {
        pmf.close();
    }

    @BeforeEach
    void openPm() {
        pm = pmf.getPersistenceManager();
        pm.newQuery(ExecutionOutboxEntry.class).deletePersistentAll();
    }

    @AfterEach
    void closePm() {
        pm.close();
    }

    /**
     * Builds a property edit whose new value's text ends in the sequence, wraps it in an
     * InteractionDto with the same interaction id as the entry, and sets the entry's timestamp the
     * given number of minutes after a fixed start.
     */
    public static ExecutionOutboxEntry entry(final UUID interactionId, final int sequence, final int minute) {
        final PropertyEditDto edit = new PropertyEditDto();
        edit.setSequence(sequence);
        edit.setLogicalMemberIdentifier("demo.Customer#name");
        final ValueWithTypeDto newValue = new ValueWithTypeDto();
        newValue.setType("string");
        newValue.setValue("Sven " + sequence);
        edit.setNewValue(newValue);
        final InteractionDto dto = new InteractionDto();
        dto.setInteractionId(interactionId.toString());
        dto.setExecution(edit);

        final ExecutionOutboxEntry entry = new ExecutionOutboxEntry();
        entry.setInteractionId(interactionId);
        entry.setSequence(sequence);
        entry.setExecutionType(ExecutionOutboxEntryType.PROPERTY_EDIT);
        entry.setUsername("sven");
        // The minute times 60,000 ms is computed as a long; minute 2 gives 120,000 ms after the
        // start.
        entry.setTimestamp(new Timestamp(1_767_225_600_000L + minute * 60_000L));
        entry.setTarget(TARGET);
        entry.setLogicalMemberIdentifier("demo.Customer#name");
        entry.setInteractionDto(dto);
        return entry;
    }

    void persist(final List<ExecutionOutboxEntry> entries) {
        pm.currentTransaction().begin();
        pm.makePersistentAll(entries);
        pm.currentTransaction().commit();
        // Evicting drops the cached state of the persisted instances, so their fields are reloaded
        // from the datastore when next read instead of served from memory.
        pm.evictAll();
    }

    List<ExecutionOutboxEntry> query(final String name, final Map<String, Object> params) {
        final Query<ExecutionOutboxEntry> query = pm.newNamedQuery(ExecutionOutboxEntry.class, QUERY + name);
        query.setNamedParameters(params);
        return query.executeList();
    }

    @Test
    void entriesPersistAndAreFoundByInteractionIdAndSequence() {
        final UUID x = UUID.randomUUID();
        final ExecutionOutboxEntry second = entry(x, 1, 2);
        second.setStartedAt(new Timestamp(1_767_225_700_000L));
        second.setCompletedAt(new Timestamp(1_767_225_800_000L));
        // Three entries: interaction x with sequences 0 and 1, and another id with sequence 1, so
        // only one entry matches both parameters.
        persist(List.of(entry(x, 0, 1), second, entry(UUID.randomUUID(), 1, 3)));

        final List<ExecutionOutboxEntry> found = query("findByInteractionIdAndSequence", Map.of("interactionId", x, "sequence", 1));
        assertEquals(1, found.size());
        final ExecutionOutboxEntry read = found.get(0);
        assertEquals(x, read.getInteractionId());
        assertEquals(1, read.getSequence());
        assertEquals(ExecutionOutboxEntryType.PROPERTY_EDIT, read.getExecutionType());
        assertEquals(TARGET, read.getTarget());
        assertEquals(second.getTimestamp(), read.getTimestamp());
        // The start and completion times are 100,000 ms and 200,000 ms after the fixed start.
        assertEquals(new Timestamp(1_767_225_700_000L), read.getStartedAt());
        assertEquals(new Timestamp(1_767_225_800_000L), read.getCompletedAt());
        assertEquals(x.toString(), read.getInteractionDto().getInteractionId());
        // The execution comes back as a PropertyEditDto carrying the new value built for sequence
        // 1.
        assertEquals("Sven 1", ((PropertyEditDto) read.getInteractionDto().getExecution()).getNewValue().getValue());
    }

    @Test
    void findOldestOrdersByTimestampThenInteractionIdThenSequenceAndStopsAt100() {
        final UUID first = new UUID(0, 1);
        final UUID second = new UUID(0, 2);
        final List<ExecutionOutboxEntry> entries = new ArrayList<>(List.of(
                entry(second, 0, 1), entry(first, 0, 1), entry(first, 1, 1)));
        for (int n = 3; n <= 100; n++) {
            entries.add(entry(new UUID(1, n), 0, n));
        }
        // UUID(0, 0) would sort first by id but sits at minute 200, so it shows that the timestamp
        // ranks before the interaction id.
        entries.add(entry(new UUID(0, 0), 0, 200));
        persist(entries);

        final List<ExecutionOutboxEntry> oldest = query("findOldest", Map.of());
        // 102 entries exist. The 3 at minute 1 plus the 97 from minutes 3 to 99 fill the 100
        // slots, leaving out minute 100 and minute 200.
        assertEquals(100, oldest.size());
        assertEquals(List.of(first + "_0", first + "_1", second + "_0", new UUID(1, 3) + "_0"),
                oldest.subList(0, 4).stream().map(e -> e.getInteractionId() + "_" + e.getSequence()).toList());
        assertTrue(oldest.stream().noneMatch(e -> e.getInteractionId().equals(new UUID(0, 0))));
    }

    @Test
    void logicalMemberIdentifierIsCutToItsColumn() {
        final ExecutionOutboxEntry tooLong = entry(new UUID(0, 1), 0, 1);
        // 300 characters exceed the column; 255 characters fit exactly.
        tooLong.setLogicalMemberIdentifier("x".repeat(300));
        final ExecutionOutboxEntry fits = entry(new UUID(0, 2), 0, 1);
        fits.setLogicalMemberIdentifier("y".repeat(255));
        persist(List.of(tooLong, fits));

        final String cut = query("findByInteractionIdAndSequence", Map.of("interactionId", new UUID(0, 1), "sequence", 0))
                .get(0).getLogicalMemberIdentifier();
        // The too-long value is stored as 252 characters plus three dots, 255 in all.
        assertEquals("x".repeat(252) + "...", cut);
        assertEquals("y".repeat(255), query("findByInteractionIdAndSequence", Map.of("interactionId", new UUID(0, 2), "sequence", 0))
                .get(0).getLogicalMemberIdentifier());
    }
}
