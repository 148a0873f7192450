/*
 * Runs one connection through three steps in order: a metadata lookup that creates CONTACTS only
 * when getTables returns no row, one prepared insert reused for both rows, and a plain select
 * printed row by row. The create has to come before prepareStatement, because the insert names the
 * table. Nothing deletes rows, so each run adds the same two rows again and the select prints
 * every copy.
 */
import java.sql.*;

/**
 * Connects through the driver, creates a table when it is missing, inserts two rows with
 * parameters and prints the table's rows under their column names.
 * Usage: DominoExample [url], by default jdbc:domino:/example.nsf/local.
 */
public class DominoExample {
    public static void main(String[] args) throws Exception {
        Class.forName("lotus.jdbc.domino.DominoDriver");
        // A first command-line argument replaces the whole default URL.
        String url = args.length > 0 ? args[0] : "jdbc:domino:/example.nsf/local";
        try (Connection connection = DriverManager.getConnection(url)) {
            DatabaseMetaData meta = connection.getMetaData();
            System.out.println("Connected to " + meta.getDatabaseProductName());

            try (ResultSet tables = meta.getTables(null, null, "CONTACTS", null)) {
                if (!tables.next()) {
                    connection.createStatement().executeUpdate(
                        "CREATE TABLE CONTACTS (NAME VARCHAR(40), CITY VARCHAR(40), AGE INTEGER)");
                }
            }

            PreparedStatement insert = connection.prepareStatement("INSERT INTO CONTACTS VALUES (?, ?, ?)");
            // Each row holds name, city and age in that order, and the casts below depend on it;
            // the age is an autoboxed Integer that is unboxed again for setInt.
            Object[][] rows = { { "Ada", "London", 36 }, { "Grace", "Arlington", 85 } };
            for (Object[] row : rows) {
                insert.setString(1, (String) row[0]);
                insert.setString(2, (String) row[1]);
                insert.setInt(3, (Integer) row[2]);
                insert.executeUpdate();
            }
            insert.close();

            try (Statement select = connection.createStatement();
                 ResultSet rs = select.executeQuery("SELECT NAME, CITY, AGE FROM CONTACTS")) {
                ResultSetMetaData columns = rs.getMetaData();
                while (rs.next()) {
                    StringBuilder line = new StringBuilder();
                    for (int i = 1; i <= columns.getColumnCount(); i++) {
                        line.append(columns.getColumnName(i)).append('=').append(rs.getString(i)).append("  ");
                    }
                    // Each column adds two trailing spaces, which trim removes, giving for example
                    // NAME=Ada  CITY=London  AGE=36.
                    System.out.println(line.toString().trim());
                }
            }
        }
    }
}
