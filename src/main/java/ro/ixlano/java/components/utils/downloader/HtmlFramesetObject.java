/*
 * Holds the frameset text and returns it unchanged through getContains.
 */
package ro.ixlano.java.components.utils.downloader;

public class HtmlFramesetObject 
{
	private String frameset;
	
	public HtmlFramesetObject(String frameset)
	{
		this.frameset=frameset;
	}
	
	public String getContains()
	{
		return this.frameset;
	}
}
