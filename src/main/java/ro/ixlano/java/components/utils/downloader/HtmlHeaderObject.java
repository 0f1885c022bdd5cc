/*
 * Holds the head text cut from a page by HtmlFileObject.
 */
package ro.ixlano.java.components.utils.downloader;

public class HtmlHeaderObject
{
	private String header;
	
	public HtmlHeaderObject(String header)
	{
		this.header=header;
	}
}
