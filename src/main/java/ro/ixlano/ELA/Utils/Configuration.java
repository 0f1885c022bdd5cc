/*
 * Reads, edits and writes INI-style text held as an ordered list of Section objects. Both loaders
 * clear the list, start a new Section at each line beginning with '[', and pass name=value lines
 * through setProperty under the latest header name. getSection renders each block back for the
 * save methods, so names and values survive a load and save but comments and layout do not. The
 * ELAConfigs helpers build their paths from ELAConstants.ELAConfigurationBaseDirectory.
 */
package ro.ixlano.ELA.Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

public class Configuration{

	/**
	 * Sections in file order. A repeated header name creates a second Section on load, but every
	 * lookup, setter and removeSection reaches only the first.
	 */
	Vector vSections = new Vector();
	
	public Configuration() {
	}

	/**
	 * Reads the URL stream with the platform default charset. Unlike the file variant it does not
	 * skip '#' lines, so "#a=b" becomes property "#a" with value "b".
	 */
	public void loadConfiguration(URL url) throws IOException {
		InputStream stream=url.openStream();
		BufferedReader buff = new BufferedReader(new InputStreamReader(stream));
		Section section=null;
		String szLine = "";
		String szSectionName=null;
		// Runs after openStream succeeds, so a URL that cannot be opened leaves the current
		// sections as they were. Once cleared, a load replaces settings rather than merging them.
		vSections.removeAllElements();
		while ((szLine = buff.readLine()) != null) {
			String szTrimmedLine = szLine.trim();
			if (szTrimmedLine.length() > 0) {
				if (szTrimmedLine.charAt(0) == '[') {
					// Drops the last character whatever it is: "[Main]" gives "Main" and "[Main"
					// gives "Mai". A lone "[" makes substring throw, which aborts the load.
					szSectionName = szTrimmedLine.substring(1, szTrimmedLine.length()-1);
					section = new Section();
					section.setSectionName(szSectionName);
					vSections.addElement(section);
				}
				else {
					// Property lines that come before any header are ignored.
					if (szSectionName != null) {
						// Empty tokens are dropped, so "k=x==y" rejoins as value "x=y". A line
						// with no text after '=' has only one token; the second nextToken then
						// throws and the empty catch skips the line.
						StringTokenizer st = new StringTokenizer(szTrimmedLine, "=", false);
						try {
							String szName = st.nextToken();
							String szValue = st.nextToken();
							// values may themselves contain '='
							while (st.hasMoreTokens())
								szValue = szValue + "=" + st.nextToken();
							// setProperty finds the section by name, so properties under a
							// repeated header go into its first occurrence.
							setProperty(szSectionName, szName.trim(), szValue.trim());
						}
						catch(Exception e) {
						}
					}
				}
			}
		}
		stream.close();
	}

	/**
	 * With the default base, type "Server" and name "x.cfg" give c:\ELA\Server\x.cfg. Any failure
	 * is swallowed, so the caller gets no signal.
	 */
	public void saveConfigToELAConfigs(String type,String name) {
		String szFilePath = ELAConstants.ELAConfigurationBaseDirectory+type+"\\"+name;
		try {
			saveConfiguration(szFilePath);
		}
		catch(Exception e) {
			// Do nothing
		}
	}
	
	/**
	 * Overwrites the file. Each block from getSection starts with CRLF, so the file begins with an
	 * empty line and has no final newline. Only opening the file can throw; PrintWriter records
	 * later write errors internally instead of throwing.
	 */
	public void saveConfiguration(String szFileName) throws IOException {
		FileOutputStream stream=new FileOutputStream(szFileName);
		PrintWriter writer = new PrintWriter(stream);
		String szData=null;
		for (int i=0; i < vSections.size(); i++) {
			Section section=(Section) vSections.elementAt(i);
			szData=section.getSection();
			writer.print(szData);
		}
		writer.close();
	}
	
	/**
	 * Sends the same text as the request body. For an HTTP URL, enabling output turns the request
	 * into a POST.
	 */
	public void saveConfiguration(URL url) throws IOException {
		URLConnection connection=url.openConnection();
		connection.setDoOutput(true);
		PrintWriter writer = new PrintWriter(new BufferedOutputStream(connection.getOutputStream()));
		String szData=null;
		for (int i=0; i < vSections.size(); i++) {
			Section section=(Section) vSections.elementAt(i);
			szData=section.getSection();
			writer.print(szData);
		}
		writer.close();
		// the request goes out only when its response is asked for
		connection.getInputStream().close();
	}
	
	/**
	 * Returns null both for a missing section and for a missing property. The section name is
	 * trimmed but compared case-sensitively.
	 */
	public String getProperty(String szSectionName, String szPropertyName) {
		Section section=null;
		szSectionName=szSectionName.trim();
		for (int i=0; i < vSections.size(); i++) {
			section=(Section) vSections.elementAt(i);
			if (szSectionName.compareTo(section.getSectionName()) == 0) {
				return section.getProperty(szPropertyName);
			}
		}
		return null;
	}
	
	/**
	 * Appends a new section when none has this name, so setting a value never fails for an unknown
	 * section.
	 */
	public void setProperty(String szSectionName, String szPropertyName, String szPropertyValue) {
		Section section=null;
		szSectionName=szSectionName.trim();
		for (int i=0; i < vSections.size(); i++) {
			section=(Section) vSections.elementAt(i);
			if (szSectionName.compareTo(section.getSectionName()) == 0) {
				section.setProperty(szPropertyName, szPropertyValue);
				return;
			}
		}
		section = new Section();
		section.setSectionName(szSectionName);
		section.setProperty(szPropertyName, szPropertyValue);
		vSections.addElement(section);
	}

/**
 * Removes only the first section whose name equals the argument exactly, with no trimming, unlike
 * the getters. A name that is not found is ignored.
 */
public void removeSection (String name)
{
	boolean OK = false;
	int a=0;
	while (a < vSections.size() && !OK)
		if ( ((Section) vSections.elementAt(a)).getSectionName().equals(name) )
		{
			OK = true;
			 vSections.removeElementAt(a);
		}
		else
			a++;
}


	
	/**
	 * Type "T", name "n" and template "base/" give c:\ELA\T\n locally and "base/T/n" remotely, so
	 * the template must end with '/'. The remote copy is tried only when the local load throws,
	 * and a remote failure is ignored.
	 */
	public void loadConfigFromELAConfigs(String type,String name, String URLTemplate) {
		String localDir = ELAConstants.ELAConfigurationBaseDirectory;
		String localFilePath = localDir+type+"\\"+name;
		String remoteFilePath = URLTemplate+type+"/"+name;
		try {
			System.out.println("Trying to load: " + localFilePath);
			loadConfiguration(localFilePath);
		} catch(Exception e) {
			System.out.println("Exceptie: " + e);
			try {
				// Fall back to the remote copy
				System.out.println("Trying to load: " + remoteFilePath);
				loadConfiguration(new URL(remoteFilePath));
			} catch(Exception ex) {
				// Ignored
			}
		}
	}

	public void show() {
		Section section=null;
		for (int i=0; i < vSections.size(); i++) {
			section=(Section) vSections.elementAt(i);
			System.out.println(section.getSection());
		}
	}
	
	/**
	 * Builds a new Vector of names, so changing it does not touch the configuration. Repeated
	 * names appear once for each Section.
	 */
	public Vector getSectionList() {
		Vector v=new Vector();
		for (int i=0; i < vSections.size(); i++) {
			v.addElement(((Section) vSections.elementAt(i)).getSectionName());
		}
		return v;
	}

	/**
	 * RandomAccessFile.readLine turns each byte into one char with no charset decoding. Apart from
	 * '#' handling, parsing matches the URL variant.
	 */
	public void loadConfiguration(String szFileName) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(szFileName, "r");
		Section section=null;
		String szLine = "";
		String szSectionName=null;
		vSections.removeAllElements();
		while ((szLine = raf.readLine()) != null) {
			// Tested before trimming, so only a '#' in the first column marks a comment; an
			// indented "#a=b" is still parsed as a property.
			if (szLine.length() > 0 && szLine.charAt(0) == '#') continue;
			String szTrimmedLine = szLine.trim();
			if (szTrimmedLine.length() > 0) {
				if (szTrimmedLine.charAt(0) == '[') {
					szSectionName = szTrimmedLine.substring(1, szTrimmedLine.length()-1);
					section = new Section();
					section.setSectionName(szSectionName);
					vSections.addElement(section);
				}
				else {
					if (szSectionName != null) {
						StringTokenizer st = new StringTokenizer(szTrimmedLine, "=", false);
						String szName, szValue;
						try {
							szName = st.nextToken();
							szValue = st.nextToken();
							// values may themselves contain '='
							while (st.hasMoreTokens())
							{
								szValue = szValue + "=" + st.nextToken();
							}
							setProperty(szSectionName, szName.trim(), szValue.trim());
						}
						catch(Exception e) {	/* The line is malformed */	}
					}
				}
			}
		}
		raf.close();
	}

}
