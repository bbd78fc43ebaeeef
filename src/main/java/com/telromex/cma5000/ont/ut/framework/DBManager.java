/*
 * Manages an ODBC data source through JDBC and provides a Swing form to drive it. Static methods
 * create or delete the database file and its data source through WinUtility and only log the
 * outcome. Instance methods share one Connection, so connectToDataSource must run before any table
 * method. Each table method builds its SQL by string concatenation, runs it on a new Statement
 * closed in a finally block, and logs any SQLException instead of throwing. MsAccessDB lays out
 * text fields and buttons whose listeners hand the typed names and values to one DBManager.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DBManager
{
   /**
    * Null until connectToDataSource succeeds; the table methods call createStatement on it, so
    * using one first throws a NullPointerException, which their SQLException handlers do not
    * catch.
    */
   private Connection conn = null;

   DBManager()
   {
   }

   /**
    * The outcome reaches only the log; the caller gets no result.
    */
   static void createDataBase(String DBFname)
   {
      boolean success = WinUtility.createDatabaseFile(DBFname);
      SystemMonitor.normal((success ? "success " : "failed ") + "createNewDBF");
   }

   static void deleteDataBase(String DBFname)
   {
      boolean success = WinUtility.deleteDatabaseFile(DBFname);
      SystemMonitor.normal((success ? "success " : "failed ") + "deleteNewDBF");
   }

   /**
    * Registers DBSname for the file DBFname; connectToDataSource later puts the same name into its
    * URL.
    */
   static void createDataSource(String DBSname, String DBFname)
   {
      boolean success = WinUtility.createDataSource(DBSname, DBFname);
      SystemMonitor.normal((success ? "success " : "failed ") + "createNewDSN");
   }

   static void deleteDataSource(String DBSname, String DBFname)
   {
      boolean success = WinUtility.deleteDataSource(DBSname, DBFname);
      SystemMonitor.normal((success ? "success " : "failed ") + "deleteNewDSN");
   }

   /**
    * Example: DBSname CMA5000DSN gives the URL jdbc:odbc:CMA5000DSN. On failure conn is not
    * reassigned, so it may still refer to the earlier connection, open or already closed by the
    * step below.
    */
   void connectToDataSource(String DBSname)
   {
      // Define the JDBC connect string:
      String url = "jdbc:odbc:" + DBSname;

      try
      {
         // Loading the bridge driver class registers it with DriverManager, which getConnection
         // needs to handle a jdbc:odbc URL.
         Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
         // The earlier connection is closed before the field is overwritten, so it is not left
         // open.
         if (conn != null)
            conn.close();
         conn = DriverManager.getConnection(url);

         // Display any warnings
         checkForWarning(conn.getWarnings());

         // Get the metadata from the connection
         conn.getMetaData();

      }
      catch (ClassNotFoundException e)
      {
         SystemMonitor.throwable(e);
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }
   }

   /**
    * DBSname is used only in the log message; the field is not cleared, and a later
    * connectToDataSource closes it again before reconnecting.
    */
   void disconectFromDataSource(String DBSname)
   {
      if (conn == null)
         return;

      try
      {
         conn.close();
         SystemMonitor.normal("Disconnected from " + DBSname);
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }

   }

   /**
    * tableHeaders goes verbatim inside the parentheses: name ProjectTable with A VARCHAR (20)
    * gives CREATE TABLE ProjectTable (A VARCHAR (20)).
    */
   void createTable(String tableName, String tableHeaders)
   {
      String CreateTableStr = "CREATE TABLE " + tableName + " (" + tableHeaders + ")";

      try
      {
         Statement stmt = conn.createStatement();
         // The inner finally closes the Statement whether executeUpdate succeeds or throws; the
         // outer catch then logs the exception.
         try
         {
            stmt.executeUpdate(CreateTableStr);  // Create table
         }
         finally
         {
            stmt.close();
         }
         // Reached only when executeUpdate did not throw.
         SystemMonitor.normal("Table " + tableName + " was created.");
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }

   }

   /**
    * values must already be a comma-separated list of SQL literals, quoted by the caller, matching
    * the table's column count and order.
    */
   void insertRow(String tableName, String values)
   {
      String insertRowStr = "INSERT INTO " + tableName + " VALUES " + "(" + values + ")";

      try
      {
         Statement stmt = conn.createStatement();

         try
         {
            stmt.executeUpdate(insertRowStr);  // Insert values into table
         }
         finally
         {
            stmt.close();
         }
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }

   }

   /**
    * Rows are printed to standard output through dispResultSet, not returned.
    */
   void queryTable(String tableName)
   {
      String selectStr = "SELECT * " + " FROM " + tableName;

      try
      {
         Statement stmt = conn.createStatement();

         try
         {
            ResultSet rset = stmt.executeQuery(selectStr);  // Select/Display all values from table
            // The nested finally blocks close the ResultSet before its Statement, in reverse order
            // of opening.
            try
            {
               dispResultSet(rset);
            }
            finally
            {
               rset.close();
            }
         }
         finally
         {
            stmt.close();
         }

      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }

   }

   /**
    * Removes the table itself, unlike clearTable, which only removes its rows.
    */
   void deleteTable(String tableName)
   {
      String deleteTableStr = "DROP TABLE " + tableName;

      try
      {
         Statement stmt = conn.createStatement();

         try
         {
            stmt.executeUpdate(deleteTableStr);  // Delete table
         }
         finally
         {
            stmt.close();
         }
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }
   }

   void clearTable(String tableName)
   {
      // Removes every row but keeps the table; the asterisk form of DELETE is accepted by
      // Microsoft Access SQL.
      String deleteRowsStr = "DELETE * " + " FROM " + tableName;

      try
      {
         Statement stmt = conn.createStatement();

         try
         {
            stmt.executeUpdate(deleteRowsStr);  // Delete rows
         }
         finally
         {
            stmt.close();
         }
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }
   }

   /**
    * Runs the given SQL text unchanged; its syntax and quoting are up to the caller.
    */
   void executeStatement(String statement)
   {
      try
      {
         Statement stmt = conn.createStatement();
         try
         {
            stmt.executeUpdate(statement);
         }
         finally
         {
            stmt.close();
         }
      }
      catch (SQLException ex)
      {
         SystemMonitor.throwable(ex);
      }
   }

   /**
    * Walks the chain through getNextWarning until null, printing each warning, and returns true if
    * there was at least one.
    */
   private static boolean checkForWarning(SQLWarning warn)
           throws SQLException
   {
      boolean rcBool = false;

      // If a SQLWarning object was given, display the
      // warning messages.  Note that there could be
      // multiple warnings chained together

      if (warn != null)
      {
         System.out.println("\n *** Warning ***\n");
         rcBool = true;
         while (warn != null)
         {
            System.out.println("SQLState: " + warn.getSQLState());
            System.out.println("Message:  " + warn.getMessage());
            System.out.println("Vendor:   " + warn.getErrorCode());
            System.out.println("");
            warn = warn.getNextWarning();
         }
      }
      return rcBool;
   }

   /**
    * Prints a comma-separated header of column labels, then one comma-separated line per row from
    * getString, so an SQL NULL prints as the text null.
    */
   private static void dispResultSet(ResultSet rs)
           throws SQLException
   {
      int i;

      // Get the ResultSetMetaData.  This will be used for
      // the column headings

      ResultSetMetaData rsmd = rs.getMetaData();

      // Get the number of columns in the result set

      int numCols = rsmd.getColumnCount();

      // Display column headings

      for (i = 1; i <= numCols; i++)
      {
         // JDBC columns are numbered from 1, so the separator goes before every column after the
         // first.
         if (i > 1) System.out.print(",");
         System.out.print(rsmd.getColumnLabel(i));
      }
      System.out.println("");

      // Display data, fetching until end of the result set

      boolean more = rs.next();
      // next() runs once before the loop and again at the end of each pass, so an empty result
      // prints only the header line.
      while (more)
      {
         for (i = 1; i <= numCols; i++)
         {
            if (i > 1) System.out.print(",");
            System.out.print(rs.getString(i));
         }
         System.out.println("");
         more = rs.next();
      }

   }


   /**
    * Each listener reads the text fields when its button is pressed, so the values typed at click
    * time are used.
    */
   static class MsAccessDB
   {
      private JPanel mainPanel = new JPanel();
      private JTextField locationAText;
      private JTextField locationBText;
      private JTextField networkText;
      private JTextField customerText;
      private JTextField cableIdText;
      private JTextField operatorText;
      private JTextField dbNameText;
      private JTextField dbDSNNameText;
      private JTextField dbTableNameText;

      /**
       * Assigned as the constructor's last step; listeners run only after a click, by which time
       * it is set.
       */
      private DBManager DBM = null;

      public MsAccessDB()
      {
         mainPanel.setLayout(new BorderLayout());

         JPanel dataPanel = new JPanel();

         JPanel dbNamePanel = new JPanel();
         // Rows fixed at 8 give 2 columns for the 15 components: three label and field pairs, then
         // nine buttons.
         dbNamePanel.setLayout(new GridLayout(8, 2, 10, 10));

         JLabel dbNameLabel = new JLabel("DB File Name:");
         JLabel dbDSNNameLabel = new JLabel("DB DSN Name:");
         JLabel dbTableNameLabel = new JLabel("DB Table Name:");

         dbNameText = new JTextField("CMA5000DB", 36);
         dbDSNNameText = new JTextField("CMA5000DSN", 36);
         dbTableNameText = new JTextField("ProjectTable", 36);


         JButton createDatabaseButton = new JButton("Create DB File");
         JButton deleteDatabaseButton = new JButton("Delete DB File");
         JButton createDataSourceButton = new JButton("Create Data Source");
         JButton deleteDataSourceButton = new JButton("Delete Data Source");
         JButton connectToDBButton = new JButton("Connect To DataSource");
         JButton disconectFromDBButton = new JButton("Disconect From DataSource");
         JButton createNewTableButton = new JButton("Create New Table");
         JButton quiryTheTableButton = new JButton("Quiry The Table");
         JButton clearTheTableButton = new JButton("Clear The Table");

         createDatabaseButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // The path comes from the trimmed file-name field: the default CMA5000DB gives
               // C:\\Temp\\CMA5000DB.mdb, since the doubled escapes in the literal leave two
               // backslashes per separator.
               DBM.createDataBase("C:\\\\Temp\\\\" + dbNameText.getText().trim() + ".mdb");
            }
         }); // end anonymous inner class

         deleteDatabaseButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               DBM.deleteDataBase("C:\\\\Temp\\\\" + dbNameText.getText().trim() + ".mdb");
            }
         }); // end anonymous inner class

         createDataSourceButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // Same path rule as the file buttons, so the data source points at the file they
               // create.
               DBM.createDataSource(dbDSNNameText.getText().trim(), "C:\\\\Temp\\\\" + dbNameText.getText().trim() + ".mdb");
            }
         }); // end anonymous inner class

         deleteDataSourceButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               DBM.deleteDataSource(dbDSNNameText.getText().trim(), "C:\\\\Temp\\\\" + dbNameText.getText().trim() + ".mdb");
            }
         }); // end anonymous inner class

         connectToDBButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // Only the DSN field is read here; the file name plays no part once the data source
               // exists.
               DBM.connectToDataSource(dbDSNNameText.getText().trim());
            }
         }); // end anonymous inner class

         disconectFromDBButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               DBM.disconectFromDataSource(dbDSNNameText.getText().trim());
            }
         }); // end anonymous inner class

         createNewTableButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               String tableName = dbTableNameText.getText().trim();

               // Six NOT NULL text columns of up to 20 characters, in the order insertRowButton
               // builds its values.
               String tableHeaders = "LocationA   VARCHAR (20)      NOT NULL, " +
                       "LocationB   VARCHAR (20)      NOT NULL, " +
                       "Network     VARCHAR (20)      NOT NULL, " +
                       "Customer    VARCHAR (20)      NOT NULL, " +
                       "CableID     VARCHAR (20)      NOT NULL, " +
                       "Operator    VARCHAR (20)      NOT NULL";

               DBM.createTable(tableName, tableHeaders);
            }
         }); // end anonymous inner class

         quiryTheTableButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               String tableName = dbTableNameText.getText().trim();
               DBM.queryTable(tableName);
            }
         }); // end anonymous inner class

         clearTheTableButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               String tableName = dbTableNameText.getText().trim();
               DBM.clearTable(tableName);
            }
         }); // end anonymous inner class

         dbNamePanel.add(dbNameLabel);
         dbNamePanel.add(dbNameText);

         dbNamePanel.add(dbDSNNameLabel);
         dbNamePanel.add(dbDSNNameText);

         dbNamePanel.add(dbTableNameLabel);
         dbNamePanel.add(dbTableNameText);

         dbNamePanel.add(createDatabaseButton);
         dbNamePanel.add(createDataSourceButton);
         dbNamePanel.add(deleteDatabaseButton);
         dbNamePanel.add(deleteDataSourceButton);
         dbNamePanel.add(connectToDBButton);
         dbNamePanel.add(disconectFromDBButton);
         dbNamePanel.add(createNewTableButton);
         dbNamePanel.add(quiryTheTableButton);
         dbNamePanel.add(clearTheTableButton);


         JPanel inputPanel = new JPanel();
         // Six rows of one label and one field, one per column of the table.
         inputPanel.setLayout(new GridLayout(6, 2, 10, 10));

         JLabel locationALabel = new JLabel("Location A:");
         JLabel locationBLabel = new JLabel("Location B:");
         JLabel networkLabel = new JLabel("Network:");
         JLabel customerLabel = new JLabel("Cusomer:");
         JLabel cableIdLabel = new JLabel("Cable ID:");
         JLabel operatorLabel = new JLabel("Operator:");

         locationAText = new JTextField("Utica", 36);
         locationBText = new JTextField("Rome", 36);
         networkText = new JTextField("UTICA-ROME", 36);
         customerText = new JTextField("Hi-Tech-LTD", 36);
         cableIdText = new JTextField("Cable-X", 36);
         operatorText = new JTextField("Joe-Smith", 36);

         inputPanel.add(locationALabel);
         inputPanel.add(locationAText);

         inputPanel.add(locationBLabel);
         inputPanel.add(locationBText);

         inputPanel.add(networkLabel);
         inputPanel.add(networkText);

         inputPanel.add(customerLabel);
         inputPanel.add(customerText);

         inputPanel.add(cableIdLabel);
         inputPanel.add(cableIdText);

         inputPanel.add(operatorLabel);
         inputPanel.add(operatorText);

         // buttons to insert a row and to exit
         JPanel controlPanel = new JPanel();
         controlPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

         JButton insertRowButton = new JButton("Insert Row of Data");
         JButton cancelButton = new JButton("EXIT!");


         // anonymous inner class to deal with insert button events
         insertRowButton.addActionListener(new ActionListener()
         {
            // Each field is trimmed and wrapped in single quotes; for example O'Neil becomes
            // 'O''Neil'. The six literals follow the column order used by createNewTableButton.
            public void actionPerformed(ActionEvent e)
            {
               // single quotes are doubled so the text stays inside the SQL literals
               String values = "'" + locationAText.getText().trim().replace("'", "''") + "', " +
                       "'" + locationBText.getText().trim().replace("'", "''") + "', " +
                       "'" + networkText.getText().trim().replace("'", "''") + "', " +
                       "'" + customerText.getText().trim().replace("'", "''") + "', " +
                       "'" + cableIdText.getText().trim().replace("'", "''") + "', " +
                       "'" + operatorText.getText().trim().replace("'", "''") + "'";

               // The table-name field is read at click time, so the row goes to whatever table is
               // named then.
               DBM.insertRow(dbTableNameText.getText().trim(), values);
            }
         }); // end anonymous inner class

         // anonymous inner class to deal with Cancel events
         cancelButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // System.exit ends the whole program, not just this form, after the connection is
               // closed if one was opened.
               DBM.disconectFromDataSource(dbDSNNameText.getText().trim());
               System.exit(0);   // terminate application
            }
         }); // end anonymous inner class

         controlPanel.add(insertRowButton);
         controlPanel.add(cancelButton);

         // add all the panels on the mainPanel
         dataPanel.setLayout(new BorderLayout());
         // Names and buttons on top, the six data fields in the centre, insert and exit buttons at
         // the bottom.
         dataPanel.add(dbNamePanel, BorderLayout.NORTH);
         dataPanel.add(inputPanel, BorderLayout.CENTER);
         dataPanel.add(controlPanel, BorderLayout.SOUTH);

         mainPanel.add(dataPanel, BorderLayout.CENTER);


         // create the Database Manager instance
         DBM = new DBManager();
      }
   }

}
