/*
 * Reads machine identity values from the Windows registry under HKEY_LOCAL_MACHINE through the
 * com.ms.wfc registry classes, returning each one as a string for the licence check.
 */
package ro.ixlano.EVL.Utils.Licence;

import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;

public class CheckLicence
{
	public CheckLicence(){}
	
	public String getLocalMachineName()
	{
	    RegistryKey key1 = Registry.LOCAL_MACHINE.getSubKey("System\\CurrentControlSet\\Control\\ComputerName\\ComputerName");

        // The "" + concatenation turns whatever getValue returns into a String; a null value
        // becomes the text "null" rather than a null reference.
        return ""+key1.getValue("ComputerName");
	}
	
	public String getLocalCompanyName()
	{
	    //is an NT workstation ?
	    if (System.getProperties().getProperty("os.name").trim().equals("Windows NT"))
	    {
	    		RegistryKey key1 = Registry.LOCAL_MACHINE.getSubKey("SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion");
    			
    			return ""+key1.getValue("RegisteredOrganization");
        }
	    	else //is a 95 version
	    	{
	    		RegistryKey key1 =Registry.LOCAL_MACHINE.getSubKey("SOFTWARE\\Microsoft\\Windows\\CurrentVersion");
    			
    			return ""+key1.getValue("RegisteredOrganization");
	    }
	}
	
	public String getLocalUserName()
	{
	    RegistryKey key1 = Registry.LOCAL_MACHINE.getSubKey("System\\CurrentControlSet\\Control");
	    
        return ""+key1.getValue("CurrentUser");
	}

}
