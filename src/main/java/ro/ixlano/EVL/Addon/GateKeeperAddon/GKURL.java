package ro.ixlano.EVL.Addon.GateKeeperAddon;

import java.net.MalformedURLException;
import java.util.StringTokenizer;

public class GKURL { 
  String urlToTokenize		 = null;
  String szProtocol			 = null;
  String szHost				 = null;
  String szFile				 = null;
  
  public GKURL( String sz ) throws MalformedURLException { 
	try{
		urlToTokenize = sz;
		
		int udxHost = 0;
		int dxPort = 0;
		
		udxHost = urlToTokenize.indexOf("://");
		udxHost += 3;
		
		// indexOf returned -1 (no "://", so udxHost is 2) or 0 (empty protocol, so udxHost is 3).
		// This exception is caught below and replaced by one without a message.
		if ( udxHost <= 3 ) 
			throw new MalformedURLException("No protocol");
		
		szProtocol = urlToTokenize.substring( 0, udxHost - 3);
		
		StringTokenizer st = new StringTokenizer( 
			urlToTokenize.substring( udxHost), "/");
		
		szHost = st.nextToken();
		dxPort = szHost.indexOf(":");
		if ( dxPort >= 0 )
			szHost = szHost.substring( 0, dxPort );
		szFile = "";
		
		while ( st.hasMoreTokens() )
			szFile = szFile + "/" + st.nextToken();
		
		if ( szFile.equals("") )
			szFile = "/";
	} catch (Exception e ){
		throw new MalformedURLException();
	}	
} 

public String getHost(){ 
  return szHost; 
} 

public String getProtocol(){ 
  return szProtocol; 
} 

public String getFile(){ 
  return szFile; 
} 
}
