/*
 * Runs as a low-priority background loop that compacts the GateKeeper database file whenever the
 * file has grown enough since the last pass. Each pass reads the recorded size from a properties
 * file, compares it with the file's current length, compacts if needed and writes back the new
 * length. All of this runs under a critical section that shutdown also takes. The constructor
 * publishes its DBManager in ObjectStorage for other classes to use.
 */
package ro.ixlano.EVL.Management;

import java.io.File;
import java.io.RandomAccessFile;

import ro.ixlano.EVL.Shutdown.ShutdownListener;
import ro.ixlano.EVL.Shutdown.ShutdownModule;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

public class DBManagerThread extends Thread implements ShutdownListener {
  /**
   * Pause between passes, in milliseconds.
   */
  private long lSleepTime = 1000;
  /**
   * Minimum growth, in bytes, that triggers compaction.
   */
  private long lIncSize = 100;
  private DBManager dataBaseManager = null;

  private boolean bContinue = true;
  private CriticalSection criticalSection = new CriticalSection();
  private String szDBFileName = "";

  public DBManagerThread() {
    dataBaseManager = new DBManager();
    ObjectStorage.putObject("DBManager", dataBaseManager);
  }

  /**
   * Replaces only the manager this thread uses; the one published in ObjectStorage stays as it
   * was.
   */
  public void setDBManager(DBManager dataBaseManager) {
    this.dataBaseManager = dataBaseManager;
  }

  public void setTimer(long lSleepTime) {
    this.lSleepTime = lSleepTime;
  }

  private void stopDBManager() {
    bContinue = false;
    return;
  }

  /**
   * Only GateKeeper is recognised, and its file is recovered if missing. Other names, or any
   * exception, give false.
   */
  public boolean checkDatabase(String szDatabaseName) {

    try {
      if (szDatabaseName.equals("GateKeeper")) {
        File f = new File(Constants.getEVGKDatabaseFileName());
        if (!f.exists()) {
          dataBaseManager.recoverDatabase(Constants.getEVGKDatabaseFileName());
        }
      } else {
        return false;
      }
      return true;
    } catch (Exception exc) {
      return false;
    }
  }

  public void setSize(long lIncSize) {
    this.lIncSize = lIncSize;
    return;
  }

  /**
   * Must run before start, because run reads szDBFileName, which is empty until then.
   */
  public void init() {
    ((ShutdownModule) ObjectStorage.getObject("ShutdownModule")).
        addShutdownListener(this);
    szDBFileName = Constants.getEVGKDatabaseFileName();
  }

  public void run() {

    this.setPriority(Thread.MIN_PRIORITY);
    RandomAccessFile raf = null;
    long lOldSize = 0, lCurrentSize = 0;
    File fl = null;

    while (bContinue) {
      criticalSection.lock();
      lOldSize = 0;
      lCurrentSize = 0;
      fl = null;
      try {
        try {
          raf = new RandomAccessFile(Constants.getDBPropFile("GateKeeper"), "rw");
          // A missing or unreadable size file leaves lOldSize at 0, so the whole file counts as
          // growth.
          lOldSize = raf.readLong();
          raf.close();
        } catch (Exception exc) {}

        fl = new File(szDBFileName);
        lCurrentSize = fl.length();
        //compact once the database has grown by at least lIncSize since the last check
        if ( (lCurrentSize - lOldSize) >= lIncSize) {
          // With an old size of 5000 bytes, a current size of 5150 and the default 100, growth is
          // 150, so compaction runs.
          this.dataBaseManager.compactDatabase(szDBFileName);
        }

        fl = new File(szDBFileName);
        lCurrentSize = fl.length();
        raf = new RandomAccessFile(Constants.getDBPropFile("GateKeeper"), "rw");
        raf.writeLong(lCurrentSize);
        raf.close();
        criticalSection.unlock();
        // Sleeping after unlock lets shutdown take the lock while the thread waits.
        Thread.sleep(lSleepTime);
      } catch (Exception exc) {
        System.out.println(exc);
        // Resets the stored size to 0, and the loop repeats without sleeping.
        createNewSizeFile();
        criticalSection.unlock();
      }
    }
    return;
  }

  private void createNewSizeFile() {
    RandomAccessFile raf = null;
    long lOldSize = 0;
    try {
      raf = new RandomAccessFile(Constants.getDBPropFile("GateKeeper"), "rw");
      lOldSize = 0;
      raf.writeLong(lOldSize);
      raf.close();
    } catch (Exception exc) {
      return;
    }
  }

  public void shutdown() {
    System.out.println("Shuting down the DBManager.");
    criticalSection.lock();
    this.stopDBManager();
    criticalSection.unlock();
    System.out.println("DBManager stopped...");
    return;
  }
}
