/*
 * Tests the command log entity against a test database: a CommandDto built here becomes an entry
 * whose stored fields and named queries are checked. Each entry's interaction id is UUID(0, n), so
 * numbers() maps query results back to n, and assertions read as lists of those numbers in the
 * order returned. The factory is opened once for the class and emptied before each test. at,
 * commandDto and entry are public, so other tests build entries the same way.
 */
package org.apache.causeway.extensions.commandlog.jdo.dom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.jdo.JDOException;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;

import org.apache.causeway.persistence.jdo.TestDatabase;
import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.extensions.commandlog.applib.dom.ExecuteIn;
import org.apache.causeway.extensions.commandlog.applib.dom.ReplayState;
import org.apache.causeway.schema.cmd.v2.CommandDto;
import org.apache.causeway.schema.common.v2.OidDto;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class CommandLogEntryTest {

    /**
     * Prefix of the named queries' names; query() appends the short name to it.
     */
    private static final String QUERY = "causeway.ext.commandLog.CommandLogEntry.";
    private static final Bookmark A = Bookmark.parse("demo.Customer:1");
    private static final Bookmark B = Bookmark.parse("demo.Customer:2");

    /**
     * Shared by all tests in the class, so deleteAll must run before each one to keep rows from
     * leaking between tests.
     */
    private static PersistenceManagerFactory pmf;

    @BeforeAll
    static void open() {
        pmf = TestDatabase.open("commandlog");
    }

    @AfterAll
    static void close() {
        pmf.close();
    }

    @BeforeEach
    void deleteAll() {
        final PersistenceManager pm = pmf.getPersistenceManager();
        pm.newQuery(CommandLogEntry.class).deletePersistentAll();
        pm.close();
    }

    /** The timestamp {@code minute} minutes after a fixed start. */
    public static Timestamp at(final int minute) {
        // The minute is multiplied as a long, so large values do not overflow int; for example,
        // at(20) is 1,200,000 ms after the fixed start.
        return new Timestamp(1_767_225_600_000L + minute * 60_000L);
    }

    public static CommandDto commandDto(final int n, final int minute, final Bookmark... targets) throws Exception {
        final CommandDto dto = new CommandDto();
        // The least significant bits of the interaction id carry n, which numbers() reads back.
        dto.setInteractionId(new UUID(0, n).toString());
        dto.setUsername("sven");
        // A UTC calendar set from the same millisecond value makes the XML timestamp denote the
        // same instant as at(minute).
        final java.util.GregorianCalendar calendar = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(at(minute).getTime());
        dto.setTimestamp(javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar));
        for (final Bookmark target : targets) {
            dto.getTargets().add(target.toOidDto());
        }
        dto.setLogicalMemberIdentifier("demo.Customer#act" + n);
        return dto;
    }

    /** Entry {@code n} at the given minute on the given target, replay pending. */
    public static CommandLogEntry entry(final int n, final int minute, final Bookmark target) throws Exception {
        // Every entry made here has a single target bookmark and starts with replay state PENDING.
        return new CommandLogEntry(commandDto(n, minute, target), ReplayState.PENDING, 0);
    }

    static void persist(final List<CommandLogEntry> entries) {
        final PersistenceManager pm = pmf.getPersistenceManager();
        pm.currentTransaction().begin();
        pm.makePersistentAll(entries);
        pm.currentTransaction().commit();
        pm.close();
    }

    static void persist(final CommandLogEntry... entries) {
        persist(List.of(entries));
    }

    /** Runs the named query with name-value pairs as parameters. */
    static List<CommandLogEntry> query(final String name, final Object... params) {
        final PersistenceManager pm = pmf.getPersistenceManager();
        final Query<CommandLogEntry> query = pm.newNamedQuery(CommandLogEntry.class, QUERY + name);
        final Map<String, Object> map = new HashMap<>();
        // params alternate between name and value, so an odd count throws
        // ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException.
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        query.setNamedParameters(map);
        // The results are copied and each timestamp is read while the manager is still open,
        // before it closes below.
        final List<CommandLogEntry> entries = new ArrayList<>(query.executeList());
        entries.forEach(CommandLogEntry::getTimestamp);
        pm.close();
        return entries;
    }

    /** The numbers of the entries that the named query returns, in order. */
    static List<Long> numbers(final String name, final Object... params) {
        // For example, entry(4, ...) has interaction id UUID(0, 4) and maps to 4L.
        return query(name, params).stream()
                .map(entry -> entry.getInteractionId().getLeastSignificantBits())
                .collect(Collectors.toList());
    }

    @Test
    void entryFromCommandDtoPersistsAndReadsBackEveryField() throws Exception {
        final CommandDto dto = commandDto(7, 5, A, B);
        // FAILED differs from the PENDING that entry() uses, so the replay state check shows the
        // constructor argument was stored.
        final CommandLogEntry entry = new CommandLogEntry(dto, ReplayState.FAILED, 1);
        entry.setExecuteIn(ExecuteIn.BACKGROUND);
        entry.setParentInteractionId(new UUID(0, 99));
        entry.setStartedAt(at(6));
        entry.setCompletedAt(at(7));
        // The result's identifier itself contains a colon, and the test expects it back unchanged.
        entry.setResult(Bookmark.parse("demo.Order:2026:42"));
        entry.setException("java.lang.IllegalStateException: boom");
        entry.setReplayStateFailureReason("target gone");
        persist(entry);

        final CommandLogEntry read = query("findByInteractionId", "interactionId", new UUID(0, 7)).get(0);
        assertEquals(new UUID(0, 7), read.getInteractionId());
        assertEquals("sven", read.getUsername());
        assertEquals(at(5), read.getTimestamp());
        // With targets A then B in the DTO, the entry's target is expected to be B.
        assertEquals(B, read.getTarget());
        assertEquals(ExecuteIn.BACKGROUND, read.getExecuteIn());
        assertEquals(new UUID(0, 99), read.getParentInteractionId());
        assertEquals("demo.Customer#act7", read.getLogicalMemberIdentifier());
        assertEquals(dto.getInteractionId(), read.getCommandDto().getInteractionId());
        assertEquals(dto.getTimestamp(), read.getCommandDto().getTimestamp());
        assertEquals(List.of(A, B), read.getCommandDto().getTargets().stream()
                .map(Bookmark::forOidDto).collect(Collectors.toList()));
        assertEquals(at(6), read.getStartedAt());
        assertEquals(at(7), read.getCompletedAt());
        assertEquals(Bookmark.parse("demo.Order:2026:42"), read.getResult());
        assertEquals("java.lang.IllegalStateException: boom", read.getException());
        assertEquals(ReplayState.FAILED, read.getReplayState());
        assertEquals("target gone", read.getReplayStateFailureReason());
    }

    @Test
    void findsByInteractionIdAndParentInteractionId() throws Exception {
        final CommandLogEntry child1 = entry(2, 2, A);
        final CommandLogEntry child2 = entry(3, 3, A);
        child1.setParentInteractionId(new UUID(0, 1));
        child2.setParentInteractionId(new UUID(0, 1));
        // Entry 1 is the parent; children 2 and 3 point to its interaction id, UUID(0, 1).
        persist(entry(1, 1, A), child1, child2);

        assertEquals(List.of(2L), numbers("findByInteractionId", "interactionId", new UUID(0, 2)));
        // Compared as sets, because the order of this query's results is not part of what is
        // checked.
        assertEquals(Set.of(2L, 3L), Set.copyOf(
                numbers("findByParentInteractionId", "parentInteractionId", new UUID(0, 1))));
    }

    @Test
    void targetQueriesMatchTheirTargetNewestFirst() throws Exception {
        final CommandLogEntry resultIsA = entry(2, 2, B);
        resultIsA.setResult(A);
        final CommandLogEntry background = entry(4, 4, A);
        background.setExecuteIn(ExecuteIn.BACKGROUND);
        final CommandLogEntry foreground = entry(3, 3, A);
        foreground.setExecuteIn(ExecuteIn.FOREGROUND);
        // Timestamps are minutes 1 to 4, one per entry number, so newest first means descending
        // numbers.
        persist(entry(1, 1, A), resultIsA, foreground, background);

        // Entry 2 targets B, so it is missing from findByTarget but is found by its result A in
        // the next query. Only entry 4 is BACKGROUND, and find returns every entry.
        assertEquals(List.of(4L, 3L, 1L), numbers("findByTarget", "target", A));
        assertEquals(List.of(4L, 3L, 2L, 1L), numbers("findRecentByTargetOrResult", "targetOrResult", A));
        assertEquals(List.of(4L), numbers("findRecentBackgroundByTarget", "target", A));
        assertEquals(List.of(4L, 3L, 2L, 1L), numbers("find"));
    }

    @Test
    void timestampRangesIncludeTheirBounds() throws Exception {
        final List<CommandLogEntry> entries = new ArrayList<>();
        for (int n = 1; n <= 5; n++) {
            entries.add(entry(n, n * 10, A));
        }
        // Entry 6 sits at minute 35 on target B, between entries 3 and 4, to show which queries
        // ignore the target.
        entries.add(entry(6, 35, B));
        persist(entries);

        // Bounds are inclusive: minutes 20 to 40 on A give the entries at 40, 30 and 20, newest
        // first. After 40 gives 50 and 40; Before 20 gives 20 and 10.
        assertEquals(List.of(4L, 3L, 2L), numbers("findByTargetAndTimestampBetween", "target", A, "from", at(20), "to", at(40)));
        assertEquals(List.of(5L, 4L), numbers("findByTargetAndTimestampAfter", "target", A, "from", at(40)));
        assertEquals(List.of(2L, 1L), numbers("findByTargetAndTimestampBefore", "target", A, "to", at(20)));
        // Without a target, entry 6 joins at minute 35. After 35 and Before 35 both include it,
        // since it sits on the bound.
        assertEquals(List.of(4L, 6L, 3L, 2L), numbers("findByTimestampBetween", "from", at(20), "to", at(40)));
        assertEquals(List.of(5L, 4L, 6L), numbers("findByTimestampAfter", "from", at(35)));
        assertEquals(List.of(6L, 3L, 2L, 1L), numbers("findByTimestampBefore", "to", at(35)));
    }

    @Test
    void lifecycleQueriesFollowStartedAndCompleted() throws Exception {
        final List<CommandLogEntry> entries = new ArrayList<>();
        for (int n = 1; n <= 5; n++) {
            final CommandLogEntry entry = entry(n, n * 10, A);
            // Only entry 1 is FOREGROUND. Entries 1 to 4 get a start one minute after their
            // timestamp, and entries 1 to 3 get a completion two minutes after it.
            entry.setExecuteIn(n == 1 ? ExecuteIn.FOREGROUND : ExecuteIn.BACKGROUND);
            if (n <= 4) {
                entry.setStartedAt(at(n * 10 + 1));
            }
            if (n <= 3) {
                entry.setCompletedAt(at(n * 10 + 2));
            }
            entries.add(entry);
        }
        // Clearing these leaves entry 1 neither started nor completed, like entry 6, whose
        // execution mode the test never sets.
        entries.get(0).setStartedAt(null);
        entries.get(0).setCompletedAt(null);
        entries.add(entry(6, 60, A));
        persist(entries);

        // Entries without a completion time come back newest first: 6, 5, 4 and 1. Only 2 and 3
        // have completed.
        assertEquals(List.of(6L, 5L, 4L, 1L), numbers("findCurrent"));
        assertEquals(List.of(3L, 2L), numbers("findCompleted"));
        // findFirst returns the completed entries oldest first; findMostRecentCompleted returns
        // them newest first.
        assertEquals(List.of(2L, 3L), numbers("findFirst"));
        assertEquals(List.of(3L, 2L), numbers("findMostRecentCompleted"));
        // Entry 2's timestamp is exactly minute 20 and it is excluded. Entry 4 is later but not
        // completed, so only 3 remains.
        assertEquals(List.of(3L), numbers("findSince", "timestamp", at(20)));
        // Entry 1 is not started but is FOREGROUND, and entry 6 was never set to BACKGROUND, which
        // leaves only 5.
        assertEquals(List.of(5L), numbers("findBackgroundAndNotYetStarted"));
    }

    @Test
    void replayQueriesMatchTheStoredReplayState() throws Exception {
        final List<CommandLogEntry> entries = new ArrayList<>();
        for (int n = 1; n <= 15; n++) {
            final CommandLogEntry entry = entry(n, n * 10, A);
            // Entries 1 and 3 are OK, entry 2 is FAILED, and the other twelve are PENDING.
            entry.setReplayState(n == 1 || n == 3 ? ReplayState.OK : n == 2 ? ReplayState.FAILED : ReplayState.PENDING);
            entries.add(entry);
        }
        persist(entries);

        // Of the replayed entries, the query is expected to return 3 then 2, newest first, and not
        // entry 1.
        assertEquals(List.of(3L, 2L), numbers("findMostRecentReplayed"));
        assertEquals(List.of(1L, 3L), numbers("findNotYetReplayed", "replayState", ReplayState.OK));
        // Twelve entries, 4 to 15, are PENDING, but only 4 to 13 come back: oldest first and no
        // more than ten.
        assertEquals(numbersFromTo(4, 13), numbers("findNotYetReplayed", "replayState", ReplayState.PENDING));
    }

    @Test
    void recentQueriesStopAtTheirRange() throws Exception {
        final List<CommandLogEntry> entries = new ArrayList<>();
        for (int n = 1; n <= 101; n++) {
            // Entries 100 and 101 share minute 100, so 101 entries fill minutes 1 to 100.
            entries.add(entry(n, Math.min(n, 100), A));
        }
        persist(entries);

        final List<Long> mostRecent = numbers("findMostRecent");
        // There is one more entry than the query returns, so the oldest, entry 1, is the one left
        // out.
        assertEquals(100, mostRecent.size());
        assertEquals(List.of(101L, 100L, 99L), mostRecent.subList(0, 3));
        // The target and username queries each return the newest thirty entries, 72 to 101,
        // compared as sets so only which entries come back is checked.
        assertEquals(Set.copyOf(numbersFromTo(72, 101)), Set.copyOf(numbers("findRecentByTarget", "target", A)));
        assertEquals(Set.copyOf(numbersFromTo(72, 101)), Set.copyOf(numbers("findRecentByUsername", "username", "sven")));
    }

    @Test
    void entryWithoutUsernameIsRefusedOnCommit() throws Exception {
        final CommandLogEntry entry = entry(1, 1, A);
        // Clearing the username is expected to make the commit fail with a JDOException.
        entry.setUsername(null);
        final PersistenceManager pm = pmf.getPersistenceManager();
        try {
            assertThrows(JDOException.class, () -> {
                pm.currentTransaction().begin();
                pm.makePersistent(entry);
                pm.currentTransaction().commit();
            });
        } finally {
            // Rolls back if the failed commit left the transaction active, so the manager can then
            // be closed.
            if (pm.currentTransaction().isActive()) {
                pm.currentTransaction().rollback();
            }
            pm.close();
        }
        // The failed commit stored nothing.
        assertEquals(List.of(), numbers("find"));
    }

    private static List<Long> numbersFromTo(final int from, final int to) {
        // Both ends are included: numbersFromTo(4, 13) gives ten values.
        return IntStream.rangeClosed(from, to).mapToObj(Long::valueOf).collect(Collectors.toList());
    }
}
