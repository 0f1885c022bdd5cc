/*
 * Holds the body text cut from a page by HtmlFileObject.
 */
package ro.ixlano.java.components.utils.downloader;

public class HtmlBodyObject
{
	private String body;
	
	public HtmlBodyObject(String body)
	{
		this.body=body;
	}
}
