/*
 * Checks that entities inside a JAXB-bound object are marshalled as references with type and id
 * attributes, and that PersistentEntityAdapter, set on an unmarshaller together with a persistence
 * manager, resolves those references back to entities. It persists a user, a command log entry and
 * an outbox entry made by the other tests' builders, then marshals them. It reads the XML back
 * through the manager that persisted them and through a second manager, then checks two cases that
 * must fail.
 */
package org.apache.causeway.applib.jaxb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.UUID;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

import org.apache.causeway.persistence.jdo.TestDatabase;
import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.extensions.commandlog.jdo.dom.CommandLogEntry;
import org.apache.causeway.extensions.commandlog.jdo.dom.CommandLogEntryTest;
import org.apache.causeway.extensions.executionoutbox.jdo.dom.ExecutionOutboxEntry;
import org.apache.causeway.extensions.executionoutbox.jdo.dom.ExecutionOutboxEntryTest;
import org.apache.causeway.extensions.secman.jdo.SecmanTest;
import org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser;
import org.junit.jupiter.api.Test;

class PersistentEntityAdapterTest {

    /** A JAXB-bound object that holds entities. */
    @XmlRootElement
    @XmlAccessorType(XmlAccessType.FIELD)
    static class Holder {
        /**
         * Each entity field is expected to appear in the XML as a reference with type and id
         * attributes, as the assertion after marshalling checks for the command log entry.
         */
        ApplicationUser user;
        CommandLogEntry commandLogEntry;
        ExecutionOutboxEntry outboxEntry;
    }

    @Test
    void entitiesAreWrittenAsBookmarksAndReadBackToTheSamePersistedObjects() throws Exception {
        final PersistenceManagerFactory pmf = TestDatabase.open("adapter");
        try {
            final PersistenceManager pm = pmf.getPersistenceManager();
            final Holder holder = new Holder();
            holder.user = SecmanTest.user("alice", "Smith", "/eu");
            holder.commandLogEntry = CommandLogEntryTest.entry(1, 1, Bookmark.parse("demo.Customer:1"));
            holder.outboxEntry = ExecutionOutboxEntryTest.entry(UUID.randomUUID(), 2, 1);
            pm.currentTransaction().begin();
            // Persisting first gives each entity the identity its reference needs. The commit
            // makes the rows visible to the second manager later on.
            pm.makePersistentAll(holder.user, holder.commandLogEntry, holder.outboxEntry);
            pm.currentTransaction().commit();

            final JAXBContext context = JAXBContext.newInstance(Holder.class);
            final StringWriter xml = new StringWriter();
            context.createMarshaller().marshal(holder, xml);
            // The command log entry was built as number 1, so its id attribute is the string form
            // of UUID(0, 1), its interaction id.
            assertTrue(xml.toString().contains("type=\"causeway.ext.commandLog.CommandLogEntry\" id=\"" + new UUID(0, 1) + "\""), xml.toString());

            final Unmarshaller unmarshaller = context.createUnmarshaller();
            // Registers this adapter instance so that unmarshalling looks entities up through the
            // given persistence manager.
            unmarshaller.setAdapter(new PersistentEntityAdapter(pm));
            final Holder read = (Holder) unmarshaller.unmarshal(new StringReader(xml.toString()));
            // Resolving through the manager that persisted the entities yields the very same
            // instances, hence assertSame.
            assertSame(holder.user, read.user);
            assertSame(holder.commandLogEntry, read.commandLogEntry);
            assertSame(holder.outboxEntry, read.outboxEntry);

            final PersistenceManager otherPm = pmf.getPersistenceManager();
            // A different manager holds its own instances, so only field values are compared here:
            // username, interaction id, sequence 2 and timestamp.
            unmarshaller.setAdapter(new PersistentEntityAdapter(otherPm));
            final Holder readElsewhere = (Holder) unmarshaller.unmarshal(new StringReader(xml.toString()));
            assertEquals("alice", readElsewhere.user.getUsername());
            assertEquals(new UUID(0, 1), readElsewhere.commandLogEntry.getInteractionId());
            assertEquals("sven", readElsewhere.commandLogEntry.getUsername());
            assertEquals(2, readElsewhere.outboxEntry.getSequence());
            assertEquals(holder.outboxEntry.getTimestamp(), readElsewhere.outboxEntry.getTimestamp());

            // JAXB only reports what the adapter throws; stop at the first report.
            unmarshaller.setEventHandler(event -> false);
            // Renaming the user's logical type leaves a reference that no entity matches, and the
            // whole read is expected to fail.
            final String unknownType = xml.toString().replace("causeway.ext.secman.ApplicationUser", "demo.Unknown");
            assertThrows(UnmarshalException.class, () -> unmarshaller.unmarshal(new StringReader(unknownType)));
            // A fresh unmarshaller has no adapter set with a persistence manager, and reading the
            // same XML through it is expected to fail.
            final Unmarshaller withoutPm = context.createUnmarshaller();
            withoutPm.setEventHandler(event -> false);
            assertThrows(UnmarshalException.class, () -> withoutPm.unmarshal(new StringReader(xml.toString())));
        } finally {
            pmf.close();
        }
    }
}
