package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * The table for this class will contain records, each of which represents
 * a node.
 */
public class OTPNode extends OTPDatabase {

  private static final String TABLE_NAME = "NODES";
  private static final String COLUMNNAME_NAME = "Name";
  private static final String DATABASENAME_NODETABLE = "OTP_NodeDB";
  /**
   * Joined with the platform separator. The install folder is read once, when the class loads.
   */
  private static final String DATAFILE_NAME =
        new StringBuffer().append(Installation.getUserOTPProjectFolder())
              .append(File.separator)
              .append(DATABASENAME_NODETABLE).append(".mdb")
              .toString();
  private static final String DATASOURCE_NAME = "CMA5000_" + DATABASENAME_NODETABLE;

  /**
   * Constructor. Creates, if necessary, a table with a single primary key column
   * and fills it with default nodes.
   * Note: if NODES Table gets altered, the Database file needs to be deleted
   * for the changes to take effect
   */
  OTPNode() {
    super(DATASOURCE_NAME, DATAFILE_NAME);
    // An existing data file is used as is, so the table creation and the default rows below run
    // only on first use.
    if (!dataFileExists()) {
      createDataBaseFile();
      createDataSource();

      connect();
      try {
        createTable(TABLE_NAME,
              COLUMNNAME_NAME + " TEXT (32) NOT NULL, " +
              "primary key(Name)");
      }
      catch (SQLException exception) {
        // If the table cannot be created, the error is reported and the default rows are still
        // attempted.
        SystemMonitor.throwable(exception);
      }
      // Name is the primary key, so adding a name that already exists fails in insertRow. add
      // reports that error and does not rethrow it.
      add("Rochester");
      add("Syracuse");
      add("Albany");
      add("Binghampton");
      add("Utica");
      add("Buffalo");
      add("Oswego");
      add("Rome");
      add("Watertown");

      disConnect();
    }
  }

  /**
   * Add a node to the Nodes Table.
   * Nodes Table is a single text column
   */
  void add(String nodeName) {
    // Null and empty names are dropped without any report.
    if (nodeName == null || nodeName.length() == 0) {
      return;
    }
    try {
      // quotes are doubled so the name stays inside the SQL string literal
      insertRow(TABLE_NAME, new StringBuffer().append("'").append(nodeName.replace("'", "''")).append("'").toString());
    } catch (SQLException exception) {
      SystemMonitor.throwable(exception);
    }
  }


  /**
   * Returns a Vector, each element a String containing the name of a node from the Nodes Table
   */
  Vector getNodes() {
    // If the query fails, this returns the rows read so far, possibly none. The SQL has no ORDER
    // BY, so row order is whatever the database returns.
    Vector nodes = new Vector(1);

    String statement = "SELECT Name  FROM " + TABLE_NAME;

    Statement stmt = null;
    try {
      stmt = getConnection().createStatement();
      ResultSet rset = stmt.executeQuery(statement);

      while (rset.next()) {
        nodes.add(rset.getString(1));
      }

      rset.close();

    }
    catch (SQLException exception) {
      SystemMonitor.throwable(exception);
    }
    finally {
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (SQLException exception) {
          SystemMonitor.throwable(exception);
        }
      }
    }
    return nodes;
  }

  /**
   * Returns a Vector, each element a String containing the name of a node from the Nodes Table
   */
  public static Vector getNodesFromTable() {
    // The constructor may create and seed the data file. This method then opens its own connection
    // and closes it after reading.
    OTPNode otpNode = new OTPNode();
    otpNode.connect();
    Vector nodes = otpNode.getNodes();
    otpNode.disConnect();
    return nodes;
  }

  /**
   * Debug method
   */
  private void dumpTable() {
    String statement = "SELECT *  FROM " + TABLE_NAME;

    try {
      Statement stmt = getConnection().createStatement();
      ResultSet rset = stmt.executeQuery(statement);

      System.out.println(OTPDatabase.dumpResultSet(rset));
      rset.close();
      stmt.close();

    }
    catch (SQLException exception) {
      SystemMonitor.throwable(exception);
    }
  }
}
