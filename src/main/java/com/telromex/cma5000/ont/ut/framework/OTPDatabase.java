package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * OTPDatabase defines an encapsulation for OTP use of Microsoft Access (Jet)
 * databases. A data source name (DSN) is used to identify and open the file.
 */
abstract class OTPDatabase
{
    // INSTANCE DATA
    private String dataSourceName;
    private String dataFileName;
    private Connection connection = null;

    // CLASS DATA
    static final String ACCESS_EXT = ".mdb";
    static final String DATASOURCE_NAME_PREFIX = "CMA5000_";
    static final String PROJECTFILE_NAME_PREFIX = "PROJECT_";
    static final int DATASOURCE_MAX_LEN = 32;

    /**
     * Construct an unconnected OTPDatabase object; note the DSN/file should
     * exist.
     * 
     * @param dataSourceName OTP Database ODBC System Data Source Name
     * @param dataFileName OTP Database Access filename
     */
    OTPDatabase(final String dataSourceName, final String dataFileName)
    {
        // Nothing is opened here; connect() must be called before any table operation.
        this.dataSourceName = dataSourceName;
        this.dataFileName = dataFileName;
    }

    /**
     * Create Database file (.MDB)
     * 
     * @param DBFname Database filename pathname
     */
    private static void createDataBaseFile(String DBFname)
    {
        // Failure is only logged; callers get no result.
        boolean success = WinUtility.createDatabaseFile(DBFname);
        SystemMonitor
                .debug((success ? "success " : "failed ") + "createNewDBF");
    }

    /**
     * Delete Database file (.MDB)
     * 
     * @param DBFname Database filename pathname
     */
    private static void deleteDataBaseFile(String DBFname)
    {
        boolean success = WinUtility.deleteDatabaseFile(DBFname);
        SystemMonitor
                .debug((success ? "success " : "failed ") + "deleteNewDBF");
    }

    /**
     * Add data source for database
     * 
     * @param DBSname Data source name for the database
     * @param DBFname Database filename pathname
     */
    private static void createDataSource(String DBSname, String DBFname)
    {
        boolean success = WinUtility.createDataSource(DBSname, DBFname);
        SystemMonitor
                .debug((success ? "success " : "failed ") + "createNewDSN");
    }

    /**
     * Delete data source for database
     * 
     * @param DBSname Data source name for the database
     * @param DBFname Database filename pathname
     */
    private static void deleteDataSource(String DBSname, String DBFname)
    {
        boolean success = WinUtility.deleteDataSource(DBSname, DBFname);
        SystemMonitor
                .debug((success ? "success " : "failed ") + "deleteNewDSN");
    }

    /***************************************************************************
     * DATABASE SET AND query
     **************************************************************************/

    /**
     * Check whether DataBase file exists
     */
    boolean dataFileExists()
    {
        File file = new File(dataFileName);
        return(file.exists());
    }

    /**
     * Return the connection instance
     * 
     * @see java.sql.Connection
     */
    Connection getConnection()
    {
        return(connection);
    }

    /**
     * Return whether a connection exists or not
     */
    boolean isConnected()
    {
        return(connection != null);
    }

    /***************************************************************************
     * DATABASE management
     **************************************************************************/

    /**
     * Create data base file (.MDB)
     */
    void createDataBaseFile()
    {
        createDataBaseFile(dataFileName);
    }

    /**
     * Delete Database file (.MDB)
     */
    void deleteDataBaseFile()
    {
        deleteDataBaseFile(dataFileName);
    }

    /**
     * Add data source for default database
     */
    void createDataSource()
    {
        createDataSource(dataSourceName, dataFileName);
    }

    /**
     * Delete data source for default database
     */
    void deleteDataSource()
    {
        deleteDataSource(dataSourceName, dataFileName);
    }

    /**
     * Connect to Database
     */
    void connect()
    {
        // The URL names the .mdb file itself through the UCanAccess driver; a file that does not
        // exist yet is made as an Access 2000 database.
        String url = "jdbc:ucanaccess://" + dataFileName + ";newDatabaseVersion=V2000";
        try
        {
            connection = DriverManager.getConnection(url);
            checkForWarning(connection.getWarnings());
            connection.getMetaData();
        } catch (Exception e)
        {
            SystemMonitor.throwable(e);
            // Any failure here is logged, not thrown, including one from printing warnings or
            // reading metadata. Afterwards isConnected() reports false.
            connection = null;
        }
    }

    /**
     * DisConnect Database
     */
    void disConnect()
    {
        if (connection == null)
            return;
        try
        {
            connection.close();
            SystemMonitor.normal("Disconnected from " + dataSourceName);
        } catch (Exception e)
        {
            SystemMonitor.throwable(e);
        }
        // This is cleared even when close() throws, so isConnected() is false afterwards and a
        // second call returns early.
        connection = null;
    }

    /***************************************************************************
     * TABLE management
     **************************************************************************/

    /**
     * Create table in database
     * 
     * @param tableName Name of table
     * @param tableHeaders Description of table columns
     * 
     * @throws SQLException If table cannot be created
     */
    void createTable(final String tableName, final String tableHeaders)
            throws SQLException
    {
        // tableHeaders is inserted as is, e.g. "Id INTEGER, Name TEXT" gives "CREATE TABLE T (Id
        // INTEGER, Name TEXT)". connect() must have succeeded first, or createStatement is called
        // on null.
        // Jet type names the driver does not parse are given in its own words: "TEXT (32)" as
        // "TEXT(32)", INTEGER4 as LONG.
        String statement = "CREATE TABLE " + tableName + " (" + tableHeaders
                .replaceAll("TEXT \\(", "TEXT(").replaceAll("INTEGER4", "LONG") + ")";
        Statement stmt = connection.createStatement();
        try
        {
            stmt.executeUpdate(statement);
        } finally
        {
            stmt.close();
        }
        SystemMonitor.normal("Table " + tableName + " was created.");
    }

    /**
     * Insert data row in the table in database
     * 
     * @param tableName Name of table
     * @param rowData Concatenated row values
     * 
     * @throws SQLException If row cannot be inserted
     */
    void insertRow(final String tableName, final String rowData)
            throws SQLException
    {
        // rowData must already hold SQL literals in column order, e.g. "1,'abc'". It is inserted
        // as is.
        String statement = "INSERT INTO " + tableName + " VALUES (" + rowData
                + ")";
        Statement stmt = connection.createStatement();
        try
        {
            stmt.executeUpdate(statement);
        } finally
        {
            stmt.close();
        }
    }

    /**
     * Remove table from database
     * 
     * @param tableName Name of table
     */
    private void deleteTable(final String tableName)
    {
        String statement = "DROP TABLE " + tableName;
        try
        {
            Statement stmt = connection.createStatement();
            try
            {
                stmt.executeUpdate(statement);
            } finally
            {
                stmt.close();
            }
        } catch (SQLException e)
        {
            SystemMonitor.throwable(e);
        }
    }

    /**
     * Clear table in database
     * 
     * @param tableName Name of table
     */
    private void clearTable(final String tableName)
    {
        // DELETE * FROM is the Jet form. It removes every row but keeps the table. Unlike
        // createTable and insertRow, errors here are logged, not thrown.
        String statement = "DELETE *  FROM " + tableName;
        try
        {
            Statement stmt = connection.createStatement();
            try
            {
                stmt.executeUpdate(statement);
            } finally
            {
                stmt.close();
            }
        } catch (SQLException e)
        {
            SystemMonitor.throwable(e);
        }
    }

    /**
     * Execute SQL Update Statement in database
     * 
     * @param statement SQL statement
     */
    private void executeStatement(final String statement)
    {
        try
        {
            Statement stmt = connection.createStatement();
            try
            {
                stmt.executeUpdate(statement);
            } finally
            {
                stmt.close();
            }
        } catch (SQLException e)
        {
            SystemMonitor.throwable(e);
        }
    }

    /**
     * Check for and if found display database warning(s)
     * 
     * @param warn SQLWarning instance to be check for warnings
     * 
     * @throws SQLException if check failed
     */
    private static boolean checkForWarning(SQLWarning warn) throws SQLException
    {
        boolean result = false;
        // The result is true if at least one warning exists. The whole chain is printed by
        // following getNextWarning() until it returns null.
        if (warn != null)
        {
            System.out.println("\n *** Warning ***\n");
            result = true;
            while (warn != null)
            {
                System.out.println("SQLState: " + warn.getSQLState());
                System.out.println("Message:  " + warn.getMessage());
                System.out.println("Vendor:   " + warn.getErrorCode());
                System.out.println("");
                warn = warn.getNextWarning();
            }
        }
        return(result);
    }

    /**
     * Dump a table in database (for debug/visibility)
     * 
     * @param rs Results from a query table
     * 
     * @return Delimited list of dumped data
     */
    static String dumpResultSet(ResultSet rs)
    {
        String results = "";

        try
        {
            ResultSetMetaData rsmd = rs.getMetaData();
            int numCols = rsmd.getColumnCount();
            int i;

            // JDBC column indexes start at 1.
            for (i = 1; i <= numCols; i++)
            {
                if (i > 1) results += ",";
                results += rsmd.getColumnLabel(i);
            }
            // The output is one header line of labels, then one CRLF-terminated line per row. An
            // empty result set yields only the header line.
            results += "\r\n";
            boolean more = rs.next();
            while (more)
            {
                for (i = 1; i <= numCols; i++)
                {
                    if (i > 1) results += ",";
                    // A SQL NULL comes back from getString as null and is appended as the text
                    // "null".
                    results += rs.getString(i);
                }
                results += "\r\n";
                more = rs.next();
            }
        } catch (Exception e)
        {
            SystemMonitor.throwable(e);
            // On any failure the partial text is dropped and an empty string is returned.
            results = "";
        }
        return(results);
    }
}
