// Stand-in for Room's SimpleSQLiteQuery: the SQL of a query.
package androidx.appcompat.widget;

public class a0_2 {

    public final String sql;

    public a0_2(String sql) {
        this.sql = sql;
    }
}
