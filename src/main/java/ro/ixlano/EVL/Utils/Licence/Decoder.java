/*
 * Checks a licence file against the local machine. validate reads the computer and company names
 * through CheckLicence and stores them upper-cased in static fields. decodeLicenceFile then skips
 * to the marker line, decodes the next lines and compares them with those fields. The result lives
 * in the static validLicence flag, so calls share state and the names must be read before
 * decoding.
 */
package ro.ixlano.EVL.Utils.Licence;

import java.io.RandomAccessFile;

public class Decoder
{
        private static boolean monitorON = false;
        private static boolean validLicence = false;
        private static String ComputerName;
        private static String CompanyName;
       
        public static boolean validate(String licenceFile)
        {
            CheckLicence licence = new CheckLicence();

            ComputerName = licence.getLocalMachineName().toUpperCase();
            monitor("Computer Name : "+ComputerName);
            CompanyName = licence.getLocalCompanyName().toUpperCase();
            monitor("Company Name : "+CompanyName);
            decodeLicenceFile(licenceFile);
            return validLicence;
        }
        
        private static void monitor(String msg)
        {
            if (monitorON)
                System.out.println(msg);
        }
        
	/**
	 * The first char's code minus 32 gives the decoded length n, and the data sits at odd
	 * positions 1, 3, up to 2n−1. Each char is shifted down by its key char's code minus 50,
	 * cycling through the key. For example, a first char of code 35 gives n = 3, read at positions
	 * 1, 3 and 5.
	 */
	private static String decodeText(String crypted)
	{
	    String key = "32123";
	    int posKey = 0;
	    int lensv = crypted.charAt(0) - 32;
	    String decoded = "";
	    
	    for (int pos = 1; pos < lensv * 2; pos += 2)
            {
	        char ch = crypted.charAt(pos);
	        if (posKey >= key.length()) posKey = 0;
	        char c = (char) (ch -
	                ((char) (key.charAt(posKey) - 50)));
	        decoded += c;
	        posKey++;
	    }
    	return decoded;
	}
	
	private static void decodeLicenceFile(String fileName)
	{
	    monitor("\nOpening\tlicence file : "+fileName);
	    String value;
	    
	    try
            {
                RandomAccessFile licence = new RandomAccessFile(fileName, "r");
                
                // This empty-body loop only moves the file pointer past the marker line. If the
                // marker is never found, the next readLine returns null, decodeText throws, and
                // the catch reports it.
                while (((value = licence.readLine()) != null)
                     && (!value.startsWith("Beginig License Text --")));
                
                String userName   = decodeText(licence.readLine()).toUpperCase();
                monitor("Decoded User Name : "+userName);
                String company   = decodeText(licence.readLine()).toUpperCase();
                monitor("Decoded Company Name : "+company);
                // The company must match before the computer line is read; on a mismatch the
                // method returns with validLicence false.
                validLicence = company.equals(CompanyName);
                if (!validLicence) return;              
                String computer = decodeText(licence.readLine()).toUpperCase();
                monitor("Decoded Computer Name : "+computer);
                validLicence = computer.equals(ComputerName);

                licence.close();
            }
            catch(Exception e)
            {
                System.out.println("Exception reding licence file : "+e);
            }
	}
}
