/*
 * Keeps one key-to-object table for the whole process, which every client class reads and writes
 * through static, synchronized methods. Constructing the class fills the table with a splash
 * screen and the main GUI panels, and advances the splash progress bar as each one is built.
 * putObject never overwrites, so a caller that needs to replace an entry removes it first.
 */
package ro.ixlano.EVL.Client.Management;

import java.io.File;
import java.util.Hashtable;

import ro.ixlano.EVL.Client.MainContainers.AddonManagementGUI;
import ro.ixlano.EVL.Client.MainContainers.ChangePasswordGUI;
import ro.ixlano.EVL.Client.MainContainers.ConnectedUsersPanel;
import ro.ixlano.EVL.Client.MainContainers.DBManagement;
import ro.ixlano.EVL.Client.MainContainers.GateKeeper.GKStatisticGUI;
import ro.ixlano.EVL.Client.MainContainers.GroupManagementGUI;
import ro.ixlano.EVL.Client.MainContainers.UserManagementGUI;
import ro.ixlano.EVL.Client.Utils.InitScreen;
import ro.ixlano.EVL.Utils.Constants;

public class ClientObjectStorage
{
  /**
   * Shared by all instances. As a Hashtable it rejects a null key or value with a
   * NullPointerException.
   */
  private static Hashtable storage = new Hashtable();

  /**
   * Returns false and keeps the old value when the key is present. A second put under "StatusBar"
   * with no remove first leaves the first bar stored.
   */
  public static synchronized boolean putObject(Object aKey, Object aValue)
  {
    if(storage.containsKey(aKey))
      return false;
    else
    {
      storage.put(aKey, aValue);
      return true;
    }
  }

  /**
   * Returns false when the key is absent, so removing before putting is harmless on a first build.
   */
  public static synchronized boolean removeObject(Object aKey)
  {
    if(storage.containsKey(aKey))
    {
      storage.remove(aKey);
      return true;
    }
    else
      return false;
  }

  public ClientObjectStorage()
  {
    this.addDefaultObjects();
  }

  /**
   * Writes to the table directly, so these entries replace existing ones instead of being refused.
   * The progress steps add up to 6 × 10 + 20 = 80, and proceedLogin adds the last 20 on the first
   * login.
   */
  private void addDefaultObjects()
  {
    InitScreen is = new InitScreen(Constants.EVLBaseDirectory+"images"+File.separator+"splash.gif");
    is.show();
    storage.put("InitScreen",is);

    AddonManagementGUI addonManagementGUI = new AddonManagementGUI();
    storage.put("AddonManagementGUI", addonManagementGUI);
    is.addValueToPB(10);

    UserManagementGUI umGUI = new UserManagementGUI();
    storage.put("UserManagementGUI", umGUI);
    is.addValueToPB(10);

    GKStatisticGUI gkStatisticGUI = new GKStatisticGUI();
    storage.put("GKStatisticGUI",gkStatisticGUI);
    is.addValueToPB(10);

    ConnectedUsersPanel cPanel = new ConnectedUsersPanel();
    storage.put("ConnectedUsersPanel",cPanel);
    is.addValueToPB(10);

    GroupManagementGUI gmGUI = new GroupManagementGUI();
    storage.put("GroupManagementGUI", gmGUI);
    is.addValueToPB(10);

    DBManagement dbManagement = new DBManagement();
    storage.put("DBManagement", dbManagement);
    is.addValueToPB(10);

    ChangePasswordGUI cpGUI = new ChangePasswordGUI();
    storage.put("ChangePasswordGUI", cpGUI);
    is.addValueToPB(20);
  }

  public static synchronized boolean containsObject(Object aKey)
  {
    return storage.containsKey(aKey);
  }

  /**
   * Returns null for an absent key. Callers that cast and use the result without checking then
   * fail.
   */
  public static synchronized Object getObject(Object aKey)
  {
    return storage.get(aKey);
  }
}
