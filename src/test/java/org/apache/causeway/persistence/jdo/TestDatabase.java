package org.apache.causeway.persistence.jdo;

import java.util.Map;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManagerFactory;

/**
 * Opens the shipped settings on an in-memory H2 database of the given name, without the level-2
 * cache, so that what a test reads back in a new PersistenceManager comes from the database.
 */
public final class TestDatabase {

    private TestDatabase() {
    }

    public static PersistenceManagerFactory open(final String name) {
        return JDOHelper.getPersistenceManagerFactory(
                Map.of("javax.jdo.option.ConnectionURL", "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1",
                        "datanucleus.cache.level2.type", "none"),
                "datanucleus.properties");
    }
}
