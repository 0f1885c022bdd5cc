/*
 * Splits one HTML page string into head, frameset and body text, each wrapped in its own holder
 * object. init must run before getFrameset returns anything but null.
 */
package ro.ixlano.java.components.utils.downloader;

/*ONLY for simple HTML files */
public class HtmlFileObject
{
	private HtmlHeaderObject header;
	private HtmlFramesetObject frameset;
	private HtmlBodyObject      body;

	public HtmlFileObject()
	{
	}
	
	public HtmlFramesetObject getFrameset()
	{
		return this.frameset;
	}
	
	public void init(String sHTML)
	{
		//Create the header
		String sHeader = sHTML.substring(sHTML.indexOf("<head>")+6,sHTML.indexOf("</head>"));
		System.out.println("Creating the HTML header : "+sHeader);
		this.header = new HtmlHeaderObject(sHeader);
		
		// Starts after the '>' of the opening frameset tag, so the tag's attributes are left out.
		String sFrameset = sHTML.substring(sHTML.indexOf(">",sHTML.indexOf("<frameset")) +1,sHTML.indexOf("</frameset>"));
		System.out.println("Creating the HTML frameset : "+sFrameset);
		this.frameset = new HtmlFramesetObject(sFrameset);
		
		// Offset 6 is the length of "<body>". Tags match only in exact lowercase, and a missing
		// closing tag makes substring throw.
		String sBody = sHTML.substring(sHTML.indexOf("<body>") +6, sHTML.indexOf("</body>"));
		System.out.println("Creating the HTML body : "+sBody);
		this.body= new HtmlBodyObject(sBody);

	}
}
