/*
 * Checks that SQL formatting and parameterization for the "postgresql" dialect work when the
 * visitor interfaces come from class directories rather than jars. One query with a string, a
 * number and a LIMIT is formatted and then parameterized.
 */
package com.alibaba.druid.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.alibaba.druid.sql.dialect.postgresql.visitor.PGASTVisitor;
import com.alibaba.druid.sql.visitor.ParameterizedOutputVisitorUtils;
import com.alibaba.druid.sql.visitor.ParameterizedVisitor;

/**
 * druid 1.1.5's PostgreSQL visitors, run with the project's own PGASTVisitor and ParameterizedVisitor.
 */
public class PostgreSQLVisitorTest {
    private static final String SQL = "select id from managedobj where userName = 'ann' and s_keyVersion = 2 limit 10";

    @Test
    public void formatsAndParameterizesThroughTheProjectsInterfaces() {
        // A code source path that ends in ".jar" means the class came from a packaged library, so
        // both interfaces must come from a class directory.
        assertFalse(PGASTVisitor.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar"));
        assertFalse(ParameterizedVisitor.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar"));

        // Each clause starts a new line and the AND condition is indented by a tab, while
        // parameterize turns 'ann', 2 and 10 into ? placeholders.
        assertEquals("SELECT id\nFROM managedobj\nWHERE userName = 'ann'\n\tAND s_keyVersion = 2\nLIMIT 10",
                SQLUtils.format(SQL, "postgresql"));
        assertEquals("SELECT id\nFROM managedobj\nWHERE userName = ?\n\tAND s_keyVersion = ?\nLIMIT ?",
                ParameterizedOutputVisitorUtils.parameterize(SQL, "postgresql"));
    }
}
