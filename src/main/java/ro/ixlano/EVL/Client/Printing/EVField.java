/*
 * Describes one report column: its name, an ADO type code and a length, each unset until assigned,
 * with null or -1 as defaults.
 */
package ro.ixlano.EVL.Client.Printing;

public class EVField
{
	private String szName = null;
	private int iFieldType = -1;
	private int iLength = -1;



	public EVField()
	{
	}

	public String getFieldName()
	{
		return szName;
	}

	public void setFieldType(int iFieldType)
	{
		this.iFieldType = iFieldType;
	}

	public int getFieldType()
	{
		return iFieldType;
	}

	public void setLength(int iLength)
	{
		this.iLength = iLength;
	}

	public int getLength()
	{
		return iLength;
	}

	public void setFieldName(String szName)
	{
		this.szName = szName;
	}
}
