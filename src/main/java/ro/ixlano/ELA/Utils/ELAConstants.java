/*
 * Global, mutable path settings with Windows defaults under c:\ELA\. The two setters re-root them
 * by keeping each path's suffix after a known prefix.
 */
package ro.ixlano.ELA.Utils;

public abstract class ELAConstants {

public static String ELAConfigurationBaseDirectory = "c:\\ELA\\";
public static String ELACacheDirectory ="c:\\ELA\\Cache\\";
public static String ELALicenceFile = "c:\\ELA\\Server\\licence.txt";
public static String ELAAddonsDirectory = "c:\\ELA\\Addons\\";
public static String ELAClientDirectory = "c:\\ELA\\Client\\";
public static String ELAImageDirectory = "c:\\ELA\\Client\\images\\";
public static String ELAClientStatisticsDirectory = "c:\\ELA\\Client\\";
public static String ELAClientStatisticsFileName  =	"c:\\ELA\\Client\\dataClient.data";
public static String ELAClientStatisticsFilter = "*.*";
public static String ELAIconFileName ="c:\\ELA\\Client\\images\\ikon16x16.jpg";

/**
 * With root "d:\X\", the suffix after the old base length is kept, so c:\ELA\Cache\ becomes
 * d:\X\Cache\. The base is assigned last because the cuts need its old length. A second call still
 * works, since the paths then start with the new base. Client paths are not touched here.
 */
public static void setServerRootDir( String strPath){
	ELACacheDirectory = strPath + ELACacheDirectory.substring(ELAConfigurationBaseDirectory.length()) ;
	ELALicenceFile =  strPath + ELALicenceFile.substring(ELAConfigurationBaseDirectory.length());
	ELAAddonsDirectory = strPath + ELAAddonsDirectory.substring(ELAConfigurationBaseDirectory.length()) ;
	ELAConfigurationBaseDirectory = strPath ;
}

/**
 * Same scheme keyed on ELAClientDirectory. With root "e:\C\", the icon becomes
 * e:\C\images\ikon16x16.jpg, and the statistics directory, equal to the client directory, becomes
 * the root itself. The filter is not a path and is left as is.
 */
public static void setClientRootDir( String strPath){
	ELAImageDirectory = strPath + ELAImageDirectory.substring(ELAClientDirectory.length());
	ELAClientStatisticsDirectory = strPath + ELAClientStatisticsDirectory.substring(ELAClientDirectory.length());
	ELAClientStatisticsFileName = strPath + ELAClientStatisticsFileName.substring(ELAClientDirectory.length());
	ELAIconFileName = strPath + ELAIconFileName.substring(ELAClientDirectory.length());
	ELAClientDirectory = strPath;
}

}
