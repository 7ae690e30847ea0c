/*
 * Declares the PostgreSQL-specific callbacks that a visitor over the parsed SQL tree adds on top
 * of the generic SQLASTVisitor. Every node type listed here has a paired boolean visit method and
 * a void endVisit method. A walker calls visit when it enters the node and endVisit when it
 * leaves. The set covers statements (select, insert, update, delete, show, start transaction),
 * three nested clause types of PGSelectQueryBlock, and expression nodes for PostgreSQL literals
 * and casts.
 */
package com.alibaba.druid.sql.dialect.postgresql.visitor;

import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGBoxExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGCidrExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGCircleExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGExtractExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGInetExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGLineSegmentsExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGMacAddrExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGPointExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGPolygonExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.expr.PGTypeCastExpr;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGDeleteStatement;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGFunctionTableSource;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGInsertStatement;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGSelectQueryBlock;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGSelectStatement;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGShowStatement;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGStartTransactionStatement;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGUpdateStatement;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGValuesQuery;
import com.alibaba.druid.sql.visitor.SQLASTVisitor;

/**
 * Any implementation must supply all 22 visit/endVisit pairs as well as everything inherited from
 * SQLASTVisitor. Adding a new PostgreSQL node type means adding both of its methods here and to
 * each implementing class.
 */
public interface PGASTVisitor extends SQLASTVisitor {

    boolean visit(PGSelectStatement astNode);

    boolean visit(PGDeleteStatement astNode);

    boolean visit(PGInsertStatement astNode);

    boolean visit(PGSelectQueryBlock astNode);

    /**
     * FetchClause, ForClause and WindowClause are nested inside PGSelectQueryBlock, so they get
     * their own callbacks separate from the enclosing query block.
     */
    boolean visit(PGSelectQueryBlock.FetchClause astNode);

    boolean visit(PGSelectQueryBlock.ForClause astNode);

    boolean visit(PGUpdateStatement astNode);

    boolean visit(PGFunctionTableSource x);

    boolean visit(PGTypeCastExpr x);

    boolean visit(PGValuesQuery x);

    boolean visit(PGExtractExpr x);

    boolean visit(PGBoxExpr x);

    boolean visit(PGPointExpr x);

    boolean visit(PGMacAddrExpr x);

    boolean visit(PGInetExpr x);

    boolean visit(PGCidrExpr x);

    boolean visit(PGPolygonExpr x);

    boolean visit(PGCircleExpr x);

    boolean visit(PGLineSegmentsExpr x);

    boolean visit(PGShowStatement x);

    boolean visit(PGSelectQueryBlock.WindowClause x);

    boolean visit(PGStartTransactionStatement x);

    /**
     * The endVisit overloads mirror the visit overloads above one-for-one, in the same order, so
     * the node types can be checked side by side.
     */
    void endVisit(PGSelectStatement astNode);

    void endVisit(PGDeleteStatement astNode);

    void endVisit(PGInsertStatement astNode);

    void endVisit(PGSelectQueryBlock astNode);

    void endVisit(PGSelectQueryBlock.FetchClause astNode);

    void endVisit(PGSelectQueryBlock.ForClause astNode);

    void endVisit(PGUpdateStatement astNode);

    void endVisit(PGFunctionTableSource x);

    void endVisit(PGTypeCastExpr x);

    void endVisit(PGValuesQuery x);

    void endVisit(PGExtractExpr x);

    void endVisit(PGBoxExpr x);

    void endVisit(PGPointExpr x);

    void endVisit(PGMacAddrExpr x);

    void endVisit(PGInetExpr x);

    void endVisit(PGCidrExpr x);

    void endVisit(PGPolygonExpr x);

    void endVisit(PGCircleExpr x);

    void endVisit(PGLineSegmentsExpr x);

    void endVisit(PGShowStatement x);

    void endVisit(PGSelectQueryBlock.WindowClause x);

    void endVisit(PGStartTransactionStatement x);
}
