/*
 * Starts a JDO persistence manager factory from datanucleus.properties, overlaid by matching
 * system properties, and hands it to a Spring context that scans the secman JDO package. Using one
 * PersistenceManager, it persists command log entries, execution outbox entries, and users with
 * roles, each batch in its own transaction, and reads them back through named queries. It then
 * calls the secman repositories' findMatching and round-trips an InteractionDto through JAXB.
 * Finally it marshals persisted entities inside a Holder and reads them back through a
 * PersistentEntityAdapter bound to that same manager.
 */
package example;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;
import javax.xml.datatype.DatatypeFactory;

import org.apache.causeway.applib.jaxb.PersistentEntityAdapter;
import org.apache.causeway.applib.services.bookmark.Bookmark;
import org.apache.causeway.extensions.commandlog.applib.dom.ReplayState;
import org.apache.causeway.extensions.commandlog.jdo.dom.CommandLogEntry;
import org.apache.causeway.extensions.executionoutbox.applib.dom.ExecutionOutboxEntryType;
import org.apache.causeway.extensions.executionoutbox.jdo.dom.ExecutionOutboxEntry;
import org.apache.causeway.extensions.secman.applib.user.dom.AccountType;
import org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUserStatus;
import org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole;
import org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRoleRepository;
import org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser;
import org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUserRepository;
import org.apache.causeway.schema.cmd.v2.CommandDto;
import org.apache.causeway.schema.common.v2.InteractionType;
import org.apache.causeway.schema.common.v2.ValueWithTypeDto;
import org.apache.causeway.schema.ixn.v2.InteractionDto;
import org.apache.causeway.schema.ixn.v2.PropertyEditDto;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Does the part of the framework runtime that these classes need: opens the persistence manager
 * factory from the shipped settings (any javax.jdo.* or datanucleus.* system property overrides
 * them), creates the Spring context with the secman repositories, and exercises each entity and
 * the XML schema once.
 */
public final class Example {

    /**
     * This is the target of every command and outbox entry built below; parse splits at the first
     * colon, giving logical type name demo.Customer and identifier 1.
     */
    private static final Bookmark CUSTOMER = Bookmark.parse("demo.Customer:1");

    /** What the framework runtime would hold an entity in. */
    @XmlRootElement
    @XmlAccessorType(XmlAccessType.FIELD)
    static class Holder {
        /**
         * Field access lets JAXB bind these package-private fields, which have no getters or
         * setters; whether an entity is written inline or as a bookmark depends on the adapter its
         * class declares.
         */
        ApplicationUser user;
        CommandLogEntry command;
    }

    public static void main(final String[] args) throws Exception {
        // Only system properties under the javax.jdo. and datanucleus. prefixes are copied; passed
        // as overrides, they replace the same keys read from datanucleus.properties, so for
        // example -Djavax.jdo.option.ConnectionURL=... points the run at another database.
        final Map<String, Object> overrides = new HashMap<>();
        System.getProperties().forEach((key, value) -> {
            if (key.toString().startsWith("javax.jdo.") || key.toString().startsWith("datanucleus.")) {
                overrides.put(key.toString(), value);
            }
        });
        final PersistenceManagerFactory pmf = JDOHelper.getPersistenceManagerFactory(overrides, "datanucleus.properties");
        try (AnnotationConfigApplicationContext spring = new AnnotationConfigApplicationContext()) {
            // The factory is registered and the package scanned before refresh, because a context
            // of this type can be refreshed only once; the repositories fetched with getBean later
            // come from that scan.
            spring.registerBean(PersistenceManagerFactory.class, () -> pmf);
            spring.scan("org.apache.causeway.extensions.secman.jdo");
            spring.refresh();
            // One manager serves every section, so the entities persisted early on are still held
            // by it when the last section resolves bookmarks back to objects.
            final PersistenceManager pm = pmf.getPersistenceManager();

            System.out.println("== 1. command log");
            // Target index 0 selects the only target that commandDto adds; both entries start as
            // PENDING.
            final CommandLogEntry first = new CommandLogEntry(commandDto("alice", "2026-01-01T10:00:00Z"), ReplayState.PENDING, 0);
            final CommandLogEntry second = new CommandLogEntry(commandDto("bob", "2026-01-01T11:00:00Z"), ReplayState.PENDING, 0);
            persist(pm, first, second);
            // findMostRecent sorts by timestamp descending, then by interactionId, and returns at
            // most 100 rows, so the second entry, whose timestamp is later, prints first.
            for (final CommandLogEntry entry : query(pm, CommandLogEntry.class, "causeway.ext.commandLog.CommandLogEntry.findMostRecent", Map.of())) {
                System.out.println("findMostRecent: " + entry.getTimestamp() + " " + entry.getUsername() + " " + entry.getLogicalMemberIdentifier() + " on " + entry.getTarget());
            }
            // get(0) takes the newest of up to 30 matches and throws IndexOutOfBoundsException if
            // the username matched nothing.
            System.out.println("findRecentByUsername(bob): " + query(pm, CommandLogEntry.class,
                    "causeway.ext.commandLog.CommandLogEntry.findRecentByUsername", Map.of("username", "bob")).get(0).getInteractionId());

            System.out.println("== 2. execution outbox");
            // Both outbox entries share this interaction id and differ only in sequence, 0 and 1,
            // and in the new value.
            final UUID interactionId = UUID.randomUUID();
            persist(pm, outboxEntry(interactionId, 0, "Anna"), outboxEntry(interactionId, 1, "Berta"));
            for (final ExecutionOutboxEntry entry : query(pm, ExecutionOutboxEntry.class, "causeway.ext.executionOutbox.ExecutionOutboxEntry.findOldest", Map.of())) {
                // The cast holds because outboxEntry always sets a PropertyEditDto as the
                // execution.
                System.out.println("findOldest: " + entry.getInteractionId() + " #" + entry.getSequence() + " new value "
                        + ((PropertyEditDto) entry.getInteractionDto().getExecution()).getNewValue().getValue());
            }

            System.out.println("== 3. users and roles");
            final ApplicationUser alice = user("alice", "Smith");
            final ApplicationUser bob = user("bob", "Jones");
            final ApplicationRole admin = role("admin");
            final ApplicationRole viewer = role("viewer");
            admin.addToUsers(alice);
            alice.getRoles().add(viewer);
            bob.getRoles().add(viewer);
            persist(pm, alice, bob, admin, viewer);
            // As with the query above, get(0) throws if no user has this username; the role names
            // are read from the found instance.
            final ApplicationUser found = query(pm, ApplicationUser.class, "causeway.ext.secman.ApplicationUser.findByUsername", Map.of("username", "alice")).get(0);
            System.out.println("findByUsername(alice): " + found.getUsername() + " " + found.getFamilyName() + ", roles "
                    + found.getRoles().stream().map(role -> role.getName()).toList());

            System.out.println("== 4. findMatching");
            // Both repositories come from the context refreshed above; each fragment occurs in one
            // role name and one family name created in the previous section.
            System.out.println("roles matching 'iew': " + spring.getBean(ApplicationRoleRepository.class).findMatching("iew").stream().map(ApplicationRole::getName).toList());
            System.out.println("users matching 'one': " + spring.getBean(ApplicationUserRepository.class).findMatching("one").stream().map(ApplicationUser::getUsername).toList());

            System.out.println("== 5. interaction XML");
            final JAXBContext ixn = JAXBContext.newInstance(InteractionDto.class);
            // A new, unpersisted outbox entry is built only for its DTO, which carries the
            // interaction id of the persisted pair.
            final String xml = marshal(ixn, outboxEntry(interactionId, 0, "Anna").getInteractionDto());
            System.out.println(xml);
            // The same context reads the XML back; the printed execution class and interaction
            // type show whether the property-edit subtype survived the round trip.
            final InteractionDto readDto = (InteractionDto) ixn.createUnmarshaller().unmarshal(new StringReader(xml));
            System.out.println("read back: " + readDto.getInteractionId() + " " + readDto.getExecution().getClass().getSimpleName()
                    + " " + readDto.getExecution().getInteractionType());

            System.out.println("== 6. entities through PersistentEntityAdapter");
            final Holder holder = new Holder();
            holder.user = found;
            holder.command = first;
            final JAXBContext holderContext = JAXBContext.newInstance(Holder.class);
            // Marshalling needs no PersistenceManager: JAXB creates the adapter itself through its
            // no-argument constructor, and the adapter's marshal reads only the JDO identity and
            // the class's Named name.
            final String holderXml = marshal(holderContext, holder);
            System.out.println(holderXml);
            final Unmarshaller unmarshaller = holderContext.createUnmarshaller();
            // Unmarshalling does need one: the default adapter has no manager and its unmarshal
            // throws IllegalStateException, while this one resolves each bookmark by logical type
            // name and key.
            unmarshaller.setAdapter(new PersistentEntityAdapter(pm));
            final Holder read = (Holder) unmarshaller.unmarshal(new StringReader(holderXml));
            // The same-object checks report whether the lookup returned the very instances this
            // manager already holds rather than new copies.
            System.out.println("read back: " + read.user.getUsername() + " (same object: " + (read.user == found) + "), command by "
                    + read.command.getUsername() + " (same object: " + (read.command == first) + ")");
            pm.close();
        }
    }

    /**
     * Builds a command DTO with a random interaction id (the CommandLogEntry constructor needs
     * canonical UUID form), the given user, a timestamp parsed from its XML Schema lexical form,
     * and CUSTOMER as its single target.
     */
    static CommandDto commandDto(final String username, final String timestamp) throws Exception {
        final CommandDto dto = new CommandDto();
        dto.setInteractionId(UUID.randomUUID().toString());
        dto.setUsername(username);
        dto.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar(timestamp));
        dto.getTargets().add(CUSTOMER.toOidDto());
        dto.setLogicalMemberIdentifier("demo.Customer#rename");
        return dto;
    }

    /**
     * Builds an outbox entry together with the InteractionDto it carries; sequence, user, target
     * and member identifier are set alike on the property-edit DTO and on the entry, and the new
     * value is a string-typed value holding newName.
     */
    static ExecutionOutboxEntry outboxEntry(final UUID interactionId, final int sequence, final String newName) {
        final PropertyEditDto edit = new PropertyEditDto();
        edit.setInteractionType(InteractionType.PROPERTY_EDIT);
        edit.setSequence(sequence);
        edit.setTarget(CUSTOMER.toOidDto());
        edit.setLogicalMemberIdentifier("demo.Customer#name");
        edit.setUsername("alice");
        edit.setNewValue(new ValueWithTypeDto());
        edit.getNewValue().setType("string");
        edit.getNewValue().setValue(newName);
        final InteractionDto dto = new InteractionDto();
        dto.setInteractionId(interactionId.toString());
        dto.setExecution(edit);
        final ExecutionOutboxEntry entry = new ExecutionOutboxEntry();
        entry.setInteractionId(interactionId);
        entry.setSequence(sequence);
        entry.setExecutionType(ExecutionOutboxEntryType.PROPERTY_EDIT);
        entry.setUsername("alice");
        entry.setTimestamp(Timestamp.valueOf("2026-01-01 12:00:00"));
        entry.setTarget(CUSTOMER);
        entry.setLogicalMemberIdentifier(edit.getLogicalMemberIdentifier());
        entry.setInteractionDto(dto);
        return entry;
    }

    /**
     * Users get a LOCAL account type and ENABLED status; only username and family name vary.
     */
    static ApplicationUser user(final String username, final String familyName) {
        final ApplicationUser user = new ApplicationUser();
        user.setUsername(username);
        user.setFamilyName(familyName);
        user.setAccountType(AccountType.LOCAL);
        user.setStatus(ApplicationUserStatus.ENABLED);
        return user;
    }

    static ApplicationRole role(final String name) {
        final ApplicationRole role = new ApplicationRole();
        role.setName(name);
        return role;
    }

    /**
     * Makes every given entity persistent within one transaction, committed before returning.
     */
    static void persist(final PersistenceManager pm, final Object... entities) {
        pm.currentTransaction().begin();
        pm.makePersistentAll(entities);
        pm.currentTransaction().commit();
    }

    /**
     * Looks up the query by the name declared on cls; queries without parameters get an empty map.
     */
    static <T> List<T> query(final PersistenceManager pm, final Class<T> cls, final String name, final Map<String, Object> params) {
        final Query<T> query = pm.newNamedQuery(cls, name);
        query.setNamedParameters(params);
        return query.executeList();
    }

    static String marshal(final JAXBContext context, final Object object) throws Exception {
        final Marshaller marshaller = context.createMarshaller();
        // Formatted output indents the XML so the printed documents are readable.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        final StringWriter writer = new StringWriter();
        marshaller.marshal(object, writer);
        return writer.toString();
    }
}
