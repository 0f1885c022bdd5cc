package ro.ixlano.EVL.DatabaseManagement;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class LinksCompacter {

  private DataIOUnit dataIOUnit;

  public LinksCompacter() {
  }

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
      return;
    }
    //Create copy -> delete -> bring back info
    try {
      //create temproary b/u of links
      String cpLinks = ("SELECT GK_links.record_id, GK_links.s_id, GK_links.gk_ip INTO temporaryLinks" +
                        "\tFROM GK_master INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id" +
                        "\tWHERE (((GK_master.logTime)<#" + date + "#))" +
                        "\tGROUP BY GK_links.record_id, GK_links.s_id, GK_links.gk_ip;");
      DataRequestMessage request = new DataRequestMessage();
      request.setStatementType(true);
      request.setSQLStatement(cpLinks);
      dataIOUnit.processRequest(request);
      //delete old records
      String deleteLinks = ("DELETE GK_links.*, GK_master.logTime FROM GK_master INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id WHERE (((GK_master.logTime)<#" + date +
                            "#));");
      request = new DataRequestMessage();
      request.setStatementType(true);
      request.setSQLStatement(deleteLinks);
      dataIOUnit.processRequest(request);
      //insert back records
      String insertBack = ("INSERT INTO GK_links ( record_id, s_id, gk_ip ) SELECT temporaryLinks.record_id AS Expr1, temporaryLinks.s_id AS Expr2, temporaryLinks.gk_ip AS Expr3 FROM temporaryLinks;");
      request = new DataRequestMessage();
      request.setStatementType(true);
      request.setSQLStatement(insertBack);
      dataIOUnit.processRequest(request);
      //dispose of temporary table
      String dropTable = "DROP TABLE temporaryLinks";
      request = new DataRequestMessage();
      request.setStatementType(true);
      request.setSQLStatement(dropTable);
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
        DBManager dbManager = (DBManager) ObjectStorage.getObject("DBManager");
        dbManager.reconnectDatabases();
      } catch (Exception e1) {
        System.out.println("Exception reconecting Data IO Units to db :" + e1);
        return;
      }
    }
  }
}
