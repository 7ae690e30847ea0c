/*
 * Declares a printable visitor that also counts replacements, reports its database type and
 * accepts an output parameter list.
 */
package com.alibaba.druid.sql.visitor;

import java.util.List;

public interface ParameterizedVisitor extends PrintableVisitor {

    public int getReplaceCount();

    public void incrementReplaceCunt();

    public String getDbType();

    public void setOutputParameters(List<Object> outParameters);
}
