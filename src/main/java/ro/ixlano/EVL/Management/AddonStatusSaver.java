/*
 * Records which log source an addon runs on as a single row in the runners table, and replaces any
 * earlier row for that addon. It waits until the shared DBManager stops working, then holds the
 * DataIOUnit lock across the delete and the insert. setDataIOUnit must be called first.
 */
package ro.ixlano.EVL.Management;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.EVL.Addon.StatusSaverInterface;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class AddonStatusSaver implements StatusSaverInterface {

  private DataIOUnit dataIOModule;

  public AddonStatusSaver() {
  }

  public void saveAddonStatus(String sourceName, String addonName) {
    DBManager databaseManager = (DBManager)
        ObjectStorage.getObject("DBManager");

    try {
      // Polls every 6000 ms (60 * 100). An interrupt ends the wait early and the save goes ahead.
      while (databaseManager.isWorking())
        Thread.sleep(60 * 100);
    } catch (Exception e) {}

    dataIOModule.lock();
    //Remove last status
    String sqlCommand = "DELETE FROM runners WHERE addonName = \'" + quote(addonName) +
        "\'";
    DataRequestMessage drm = new DataRequestMessage();
    drm.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
    drm.setSQLStatement(sqlCommand);
    // Failures are only printed. The insert is still attempted, and the success message below
    // prints either way.
    if (!dataIOModule.processRequest(drm).hasSucceded()) {
      System.out.println("Can't delete: " + sqlCommand);
    }

    //Insert new status.
    sqlCommand =
        "INSERT INTO runners ( addonName , logSource ) VALUES ( \'" + quote(addonName) +
        "\' , \'" + quote(sourceName) + "\' )";
    System.out.println("Inserting: " + sqlCommand);
    drm = new DataRequestMessage();
    drm.setStatementType(DataRequestMessage.UPDATE_STATEMENT);
    drm.setSQLStatement(sqlCommand);
    if (!dataIOModule.processRequest(drm).hasSucceded()) {
      System.out.println("Can't insert: " + sqlCommand);
    }
    System.out.println("Inserting: " + sqlCommand + " OKKKK!!!!");
    dataIOModule.unlock();
  }

  //Escapes single quotes for use inside an SQL string literal
  private static String quote(String value) {
    // Doubles each single quote, so it's becomes it''s. A null value becomes the text null.
    return String.valueOf(value).replace("'", "''");
  }

  public void setDataIOUnit(DataIOUnit dataIOModule) {
    this.dataIOModule = dataIOModule;
  }

}
