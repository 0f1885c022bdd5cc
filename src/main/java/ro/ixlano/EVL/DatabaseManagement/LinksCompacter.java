/*
 * Takes every database offline through the shared DBManager, opens a private DataIOUnit and
 * rewrites the GK_links rows whose master record is older than a given date, so that duplicate
 * rows collapse into one. The rows are copied in grouped form into a temporary table, the
 * originals are deleted and the copy is inserted back, with the delete and the reinsert in one
 * transaction. After the unit opens, the temporary table is dropped, the unit shut down and the
 * databases reconnected on both the success path and the failure path.
 */
package ro.ixlano.EVL.DatabaseManagement;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class LinksCompacter {

  private DataIOUnit dataIOUnit;

  public LinksCompacter() {
  }

  /**
   * Synchronized so that two runs never share the dataIOUnit field or the temporaryLinks table.
   * The date is pasted between # marks as a date literal, so it must already be in a form the
   * database accepts there.
   */
  public synchronized void compactLinks(String date) {
    //First shutdown the database and create a DataIOUnit for this process
    try {
      DBManager dbManager = (DBManager) ObjectStorage.getObject("DBManager");
      dbManager.shutdownDatabases();
      dataIOUnit = new DataIOUnit(
          (String) ObjectStorage.getObject("DatabaseName"),
          (String) ObjectStorage.getObject("DatabaseUserName"),
          (String) ObjectStorage.getObject("DatabasePassword"));
    } catch (Exception e) {
      System.out.println("Exception compacting db :" + e);
      // still working: the databases were shut down, and nobody else brings them back
      DBManager dbManager = (DBManager) ObjectStorage.getObject("DBManager");
      // Reconnection happens here only when the manager still reports that it is working.
      if (dbManager.isWorking())
        dbManager.reconnectDatabases();
      return;
    }
    //Create copy -> delete -> bring back info
    try {
      //create temproary b/u of links
      String cpLinks = ("SELECT GK_links.record_id, GK_links.s_id, GK_links.gk_ip INTO temporaryLinks" +
                        "\tFROM GK_master INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id" +
                        "\tWHERE (((GK_master.logTime)<#" + date + "#))" +
                        "\tGROUP BY GK_links.record_id, GK_links.s_id, GK_links.gk_ip;");
      // The SELECT INTO groups on all three columns and so keeps one row per distinct record_id,
      // s_id and gk_ip. Three identical links for one record come back as one.
      DataRequestMessage request = new DataRequestMessage();
      request.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
      request.setSQLStatement(cpLinks);
      if (!dataIOUnit.processRequest(request).hasSucceded())
        throw new Exception("no copy of the links");
      //the delete stands only once the records are back
      dataIOUnit.setAutoCommit(false);
      //delete old records
      String deleteLinks = ("DELETE GK_links.*, GK_master.logTime FROM GK_master INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id WHERE (((GK_master.logTime)<#" + date +
                            "#));");
      request = new DataRequestMessage();
      request.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
      request.setSQLStatement(deleteLinks);
      // A failed delete or reinsert throws into the catch below, which rolls back before anything
      // is committed.
      if (!dataIOUnit.processRequest(request).hasSucceded())
        throw new Exception("old links not deleted");
      //insert back records
      String insertBack = ("INSERT INTO GK_links ( record_id, s_id, gk_ip ) SELECT temporaryLinks.record_id AS Expr1, temporaryLinks.s_id AS Expr2, temporaryLinks.gk_ip AS Expr3 FROM temporaryLinks;");
      request = new DataRequestMessage();
      request.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
      request.setSQLStatement(insertBack);
      if (!dataIOUnit.processRequest(request).hasSucceded())
        throw new Exception("links not inserted back");
      // Autocommit is restored before the explicit commit, so the unit is back in its normal mode
      // afterwards.
      dataIOUnit.setAutoCommit(true);
      dataIOUnit.commit();
      //dispose of temporary table
      String dropTable = "DROP TABLE temporaryLinks";
      request = new DataRequestMessage();
      request.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
      request.setSQLStatement(dropTable);
      // The result of the drop is not checked, and a failure here does not undo the rows already
      // committed.
      dataIOUnit.processRequest(request);
      dataIOUnit.shutdown();
      try {
        DBManager dbManager = (DBManager) ObjectStorage.getObject("DBManager");
        dbManager.reconnectDatabases();
      } catch (Exception e) {
        System.out.println("Exception reconecting Data IO Units to db :" + e);
        return;
      }
    } catch (Exception e) {
      System.out.println("Exception compacting links table : " + e +
                         ". ROLLBACK");
      try {
        // Errors from either call are ignored so that the table drop and the reconnection below
        // still run.
        dataIOUnit.rollback();
        dataIOUnit.setAutoCommit(true);
      } catch (Exception e1) {
      }
      //the copy goes, or the next run cannot make its own
      DataRequestMessage request = new DataRequestMessage();
      request.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
      request.setSQLStatement("DROP TABLE temporaryLinks");
      dataIOUnit.processRequest(request);
      dataIOUnit.shutdown();
      try {
        DBManager dbManager = (DBManager) ObjectStorage.getObject("DBManager");
        dbManager.reconnectDatabases();
      } catch (Exception e1) {
        System.out.println("Exception reconecting Data IO Units to db :" + e1);
        return;
      }
    }
  }
}
