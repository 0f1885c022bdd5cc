/*
 * Starts the client. main normalizes the install path given as the first argument, stores it as
 * the base directory and builds an EVLClient. The EVLClient constructor fills the shared object
 * storage and then opens the main frame.
 */
package ro.ixlano.EVL.Client.Management;

import ro.ixlano.EVL.Utils.Constants;

public class EVLClient
{
  public ProcessingActions c_ProcessingActions = new ProcessingActions();
  private ClientObjectStorage objectStorage;
  private boolean bFirstLogin = true;

  /**
   * The storage and the two entries must exist before MainFrame is built, because its constructor
   * starts login and reads "bFirstLogin" and "ProcessingActions".
   */
  public EVLClient()
  {
      objectStorage = new ClientObjectStorage();
      ClientObjectStorage.putObject("ProcessingActions", c_ProcessingActions);
      ClientObjectStorage.putObject("bFirstLogin",new Boolean(bFirstLogin));
      new MainFrame("EventVision Client");
  }

  // Main entry point
  public static void main(String[] args)
  {

      // With no path argument, the usage line is printed and the process exits with status 0.
      if(args.length ==0)
      {
        System.out.println("Use: wjview /cp:p <evl path>\\Jars\\evl.jar ro.ixlano.EVL.Client.Management.EVLClient \"<evl path>\"");
        System.exit(0);
      }
      // Strips a trailing quote, trims, and ensures a trailing separator, so "C:\evl\"" becomes
      // "C:\evl\" and "C:\evl" also becomes "C:\evl\".
      String evlPath = args[0];
      if(evlPath.endsWith("\""))
        evlPath = evlPath.substring(0,evlPath.length()-1);

      evlPath = evlPath.trim();
      if(!evlPath.endsWith(java.io.File.separator))
        evlPath += java.io.File.separator;

      Constants.setEVLBaseDirecory(evlPath);

      new EVLClient();
  }
}
