/*
 * Fetches a URL, logs the response metadata to standard output, and reads the whole reply into a
 * string. It hands that string to HtmlFileObject to split into parts and returns the result, or
 * null on any failure.
 */
package ro.ixlano.java.components.utils.downloader;

import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class HttpDownloader 
{
	private String proxyServer;
	private String proxyPort;
	
	private String resource;
	
	private URLConnection httpConnection;
	
	public HttpDownloader(String server, String resource)
	{
		this.resource="http://"+server+"/"+resource;
	}
	
	public HttpDownloader(String resource)
	{
		this.resource=resource;
	}
	
	public HtmlFileObject init()
	{
		try{
		httpConnection= (new URL(this.resource)).openConnection();
		httpConnection.setUseCaches(true);
		System.out.println("Connecting to : "+this.resource);
		httpConnection.connect();
		System.out.println("Connected. Retrieving Connection Informations :");
		System.out.println("Content = "+this.httpConnection.getContent());
		System.out.println("Content Encoding = "+this.httpConnection.getContentEncoding());
		System.out.println("Content Length = "+this.httpConnection.getContentLength());
		System.out.println("Content Type = "+this.httpConnection.getContentType());
		System.out.println("Content Date = "+(new Date(this.httpConnection.getDate())));
		
		BufferedInputStream bInputStream = new BufferedInputStream(this.httpConnection.getInputStream());
		int c= 0;
		StringBuffer sbBuffer = new StringBuffer();

		// Each byte becomes one char, so multi-byte text is not decoded as a character set.
		while((c=bInputStream.read())!=-1)
		{
			sbBuffer.append((char)c);
		}

		
		System.out.println("Page = "+sbBuffer);
		HtmlFileObject oHtml = new HtmlFileObject();
		oHtml.init(new String(sbBuffer));
		
		return oHtml;
		}
		catch(Exception e){
			System.out.println("Exception in the Http Downloader : "+e);
		}
		return null;
	}
}
