/*
 * Starts the server core through a fixed sequence of setup steps that share objects by key in
 * ObjectStorage's static store. Configuration values are stored first. Next a database manager
 * thread is checked and started, and a DataIOUnit is built from the stored connection settings and
 * handed to authentication. Last, the management and statistics modules are started, with their
 * input queues stored under fixed keys. Each step looks up by name what earlier steps stored, so
 * the call order in init matters.
 */
package ro.ixlano.EVL.Core;

import ro.ixlano.ELA.Message.MsgQueue;
import ro.ixlano.ELA.Message.StatisticsMsgQueue;
import ro.ixlano.ELA.Utils.Configuration;
import ro.ixlano.EVL.Autentification.Autentification;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.DataProcessing.ResultAnalizorModule.ResultAnalizor;
import ro.ixlano.EVL.DatabaseManagement.LinksCompacter;
import ro.ixlano.EVL.Management.DBManagerThread;
import ro.ixlano.EVL.Management.ManagementModule;
import ro.ixlano.EVL.Shutdown.ShutdownModule;
import ro.ixlano.EVL.Statistics.StatisticsModule;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class CoreBuilder {

  ObjectStorage storage = new ObjectStorage();

  public CoreBuilder() {
  }

  /**
   * Reads the DataIOUnit stored by initDBModule, so it must run after that step; it reassigns the
   * static field to that same stored object.
   */
  private void startAutentification() {
    dataIOUnit = (DataIOUnit) ObjectStorage.getObject("DataIOUnit");
    Autentification authent = new Autentification();
    authent.setDataIOUnitModule(dataIOUnit);
    authent.initUsersDataCache();
    ObjectStorage.putObject( "Autentification", authent);
    // Any exception from the DBManager lookup or registration is swallowed, and startup carries
    // on.
    try {
      DBManager dbManager = (DBManager) ObjectStorage.getObject(
          "DBManager");
      dbManager.addDataIOUnit(dataIOUnit);
    }
    catch (Exception e) {
    }
  }

  private void startManagementModule() {
    ManagementModule management = new ManagementModule();
    MsgQueue managementQueue = new MsgQueue();
    management.setINQueue(managementQueue);
    // The queue is stored before start, so it is already present in ObjectStorage when the module
    // begins running.
    ObjectStorage.putObject("ManagementQueue", managementQueue);
    management.start();
  }

  private void initDBModule() {
    // dataIOUnit -> O.S.
    dataIOUnit = new DataIOUnit( (String) ObjectStorage.getObject(
        "DatabaseName"),
        (String) ObjectStorage.getObject("DatabaseUserName"),
        (String) ObjectStorage.getObject("DatabasePassword"));
    // The connection settings come from keys set by readConfiguration, and the DataIOUnit
    // constructor also reads "DatbaseResultAnalizor", so this step must follow readConfiguration.
    ObjectStorage.putObject("DataIOUnit", dataIOUnit);
  }

  private void startStatisticsModule() {
    StatisticsModule statistics = new StatisticsModule();
    StatisticsMsgQueue statisticsQueue = new StatisticsMsgQueue();
    statistics.setINQueue(statisticsQueue);
    ObjectStorage.putObject("StatisticsQueue", statisticsQueue);
    statistics.start();
  }

  private void testLinksCompacter() {
    System.out.println("Create Links Compacter");
    LinksCompacter linksCompacter = new LinksCompacter();
    System.out.println("Start Compact Links");
    linksCompacter.compactLinks("5/1/1999");
  }

  private void startDBManagerThread() {
    DBManagerThread dbThread = new DBManagerThread();

    dbThread.setSize(2 * 1024 * 1024);
    // 2 MB
    dbThread.setTimer(60000);
    // 1 min
    dbThread.init();

    // If the check fails, the whole process exits with status 0 and the remaining init steps never
    // run; init's catch cannot intercept System.exit.
    if (!dbThread.checkDatabase("GateKeeper")) {
      System.out.println("Can't recover database!!!");
      System.exit(0);
    }

    dbThread.start();
  }

  private void readConfiguration() {
    try {
      Configuration config = new Configuration();
      config.loadConfiguration(Constants.getServerInitFile());

      ObjectStorage.putObject("DatabaseName", config.getProperty("DATABASE",
          "URL"));
      ObjectStorage.putObject("DatabaseUserName", config.getProperty(
          "DATABASE", "User"));
      ObjectStorage.putObject("DatabasePassword", config.getProperty(
          "DATABASE", "Password"));

      String temp;

      temp = config.getProperty("USER", "MaximumConnections");
      Integer maximumConnectionsNumber = new Integer(20);
      // A missing or non-numeric value makes parseInt throw, and the default already assigned is
      // stored instead; the ports below work the same way with 9090 and 8080.
      try {
        maximumConnectionsNumber = new Integer(Integer.parseInt(temp));
      }
      catch (Exception e) {
        System.out.println(
            "Exception parsing maximum connections number : +temp; Exception : " +
            e);
      }
      ObjectStorage.putObject("MaximumConnections",
                              maximumConnectionsNumber);

      temp = config.getProperty("SERVERCONFIG", "AdminPort");
      Integer adminPortNumber = new Integer(9090);
      try {
        adminPortNumber = new Integer(Integer.parseInt(temp));
      }
      catch (Exception e) {
        System.out.println("Exception parsing admin port number : +temp; Exception : " +
                           e);
      }
      ObjectStorage.putObject("AdminPort", adminPortNumber);

      temp = config.getProperty("SERVERCONFIG", "ServicePort");
      Integer servicePortNumber = new Integer(8080);
      try {
        servicePortNumber = new Integer(Integer.parseInt(temp));
      }
      catch (Exception e) {
        System.out.println(
            "Exception parsing service port number : +temp; Exception : " +
            e);
      }
      ObjectStorage.putObject("ServicePort", servicePortNumber);

      String numericTypes = config.getProperty("DATABASETYPES", "Numeric");
      String dateTypes = config.getProperty("DATABASETYPES", "Date");
      String stringTypes = config.getProperty("DATABASETYPES", "String");

      ResultAnalizor resultAnalizor = new ResultAnalizor();
      resultAnalizor.init(numericTypes, dateTypes, stringTypes);

      // This key's spelling must match the lookup in DataIOUnit's constructor exactly.
      ObjectStorage.putObject("DatbaseResultAnalizor", resultAnalizor);
    }
    catch (Exception exception) {
      // If loading the file or reading a property throws, every key after that point is left
      // unstored.
      System.out.println("Error loading the configuration; Exception : " +
                         exception);
    }
  }

  /**
   * Static, so all CoreBuilder instances share it; getDataIOUnit returns null until initDBModule
   * has run.
   */
  private static DataIOUnit dataIOUnit;

  public static DataIOUnit getDataIOUnit() {
    return dataIOUnit;
  }

  public void init() {
    // All steps share one try block, so a step that throws skips every step after it;
    // readConfiguration catches its own errors and never breaks the chain.
    try {
      startShutdownModule();
      readConfiguration();
      startDBManagerThread();
      initDBModule();
      startAutentification();
      startManagementModule();
      startStatisticsModule();
    }
    catch (Exception exception) {
      System.out.println(
          "Exception initializing the Core Module : " + exception);
      exception.printStackTrace();
    }
  }

  private void startShutdownModule() {
    ShutdownModule shutdownModule = new ShutdownModule();
    ObjectStorage.putObject("ShutdownModule", shutdownModule);
  }

}
