/*
 * Checks that the JDO mapping of the security users and roles persists, links and queries as the
 * test expects, on an in-memory H2 database. One factory is opened and seeded with two users and
 * two roles once for the class, and each test gets its own PersistenceManager that is rolled back
 * and closed afterwards. The tests read the seeded data through named queries, try a duplicate
 * username, and fetch the repositories from a Spring context built around the same factory.
 */
package org.apache.causeway.extensions.secman.jdo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.jdo.JDOException;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;

import org.apache.causeway.persistence.jdo.TestDatabase;
import org.apache.causeway.extensions.secman.applib.user.dom.AccountType;
import org.apache.causeway.extensions.secman.applib.user.dom.ApplicationUserStatus;
import org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRole;
import org.apache.causeway.extensions.secman.jdo.role.dom.ApplicationRoleRepository;
import org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUser;
import org.apache.causeway.extensions.secman.jdo.user.dom.ApplicationUserRepository;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SecmanTest {

    /**
     * Shared by every test and closed only after all of them, so data committed in one test stays
     * visible to the next.
     */
    private static PersistenceManagerFactory pmf;
    private PersistenceManager pm;

    public static ApplicationUser user(final String username, final String familyName, final String atPath) {
        final ApplicationUser user = new ApplicationUser();
        user.setUsername(username);
        user.setFamilyName(familyName);
        user.setEmailAddress(username + "@example.com");
        user.setAtPath(atPath);
        user.setAccountType(AccountType.LOCAL);
        user.setStatus(ApplicationUserStatus.ENABLED);
        return user;
    }

    static ApplicationRole role(final String name) {
        final ApplicationRole role = new ApplicationRole();
        role.setName(name);
        return role;
    }

    @BeforeAll
    static void persistUsersAndRoles() {
        // The named H2 database is opened with DB_CLOSE_DELAY=-1, so the seeded rows outlive the
        // PersistenceManager closed at the end of this method.
        pmf = TestDatabase.open("secman");
        final ApplicationUser alice = user("alice", "Smith", "/eu");
        final ApplicationUser bob = user("bob", "Jones", "/us");
        final ApplicationRole admin = role("admin");
        final ApplicationRole viewer = role("viewer");
        // Admin is linked from the role side and viewer from the user side, and the test later
        // expects both roles on alice.
        admin.addToUsers(alice);
        alice.getRoles().add(viewer);
        bob.getRoles().add(viewer);
        final PersistenceManager pm = pmf.getPersistenceManager();
        pm.currentTransaction().begin();
        pm.makePersistentAll(alice, bob, admin, viewer);
        pm.currentTransaction().commit();
        pm.close();
    }

    @AfterAll
    static void close() {
        pmf.close();
    }

    @BeforeEach
    void openPm() {
        pm = pmf.getPersistenceManager();
    }

    @AfterEach
    void closePm() {
        // The duplicate-username test can leave a transaction open when its commit fails, and
        // rolling back first keeps anything a test wrote out of the shared database before the
        // manager is closed.
        if (pm.currentTransaction().isActive()) {
            pm.currentTransaction().rollback();
        }
        pm.close();
    }

    <T> List<T> query(final Class<T> cls, final String name, final String param, final Object value) {
        // Builds the full query name from the class and the short name, so (ApplicationUser.class,
        // "findByUsername") runs "causeway.ext.secman.ApplicationUser.findByUsername".
        final Query<T> query = pm.newNamedQuery(cls, "causeway.ext.secman." + cls.getSimpleName() + "." + name);
        // Map.of rejects a null value, so every call must bind a non-null parameter.
        query.setNamedParameters(Map.of(param, value));
        return query.executeList();
    }

    /**
     * Keeps the collection's iteration order, and the assertions compare in order, so they depend
     * on the order of the roles, users and query results.
     */
    static <T> List<String> names(final Collection<? extends T> entities, final Function<T, String> name) {
        return entities.stream().map(name).toList();
    }

    @Test
    void usersAndRolesLinkFromEitherSideAndAreFoundByTheirQueries() {
        final ApplicationUser alice = query(ApplicationUser.class, "findByUsername", "username", "alice").get(0);
        assertEquals(List.of("admin", "viewer"), names(alice.getRoles(), r -> r.getName()));
        final ApplicationRole viewer = query(ApplicationRole.class, "findByName", "name", "viewer").get(0);
        assertEquals(List.of("alice", "bob"), names(viewer.getUsers(), u -> u.getUsername()));

        assertEquals(List.of("bob"), names(query(ApplicationUser.class, "findByEmailAddress", "emailAddress", "bob@example.com"), ApplicationUser::getUsername));
        assertEquals(List.of("alice"), names(query(ApplicationUser.class, "findByAtPath", "atPath", "/eu"), ApplicationUser::getUsername));
        // Of the seeded fields, only bob's family name "Jones" contains "one".
        assertEquals(List.of("bob"), names(query(ApplicationUser.class, "find", "regex", ".*one.*"), ApplicationUser::getUsername));
        assertEquals(List.of("admin"), names(query(ApplicationRole.class, "findByNameContaining", "regex", ".*dmi.*"), ApplicationRole::getName));
    }

    @Test
    void secondUserWithTheSameUsernameIsRefused() {
        // Any of begin, persist or commit may throw; the assertion accepts whichever step refuses
        // the second "alice".
        assertThrows(JDOException.class, () -> {
            pm.currentTransaction().begin();
            pm.makePersistent(user("alice", "Other", "/eu"));
            pm.currentTransaction().commit();
        });
    }

    @Test
    void repositoriesCreatedBySpringFindMatching() {
        // Try-with-resources closes the context, and with it the beans it created, at the end of
        // the test.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            // The factory outlives this context: no destroy method.
            context.registerBean(PersistenceManagerFactory.class, () -> pmf, bean -> bean.setDestroyMethodName(""));
            context.scan("org.apache.causeway.extensions.secman.jdo");
            context.refresh();

            assertEquals(List.of("viewer"), names(context.getBean(ApplicationRoleRepository.class).findMatching("iew"), ApplicationRole::getName));
            // "mit" is found only in alice's family name "Smith".
            assertEquals(List.of("alice"), names(context.getBean(ApplicationUserRepository.class).findMatching("mit"), ApplicationUser::getUsername));
        }
    }
}
