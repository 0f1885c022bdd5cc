// Stand-in for a report of the report engine: built on the tree's jalbetra.Report, whose other
// methods stay native shells. It keeps title, subject and comments, has one database table that
// takes an ADO recordset (lorsabex.Recordset stand-in) through SetPrivateData, reads the data
// when pages are first asked for (the saved data, dropped by DiscardSavedData) and lays it out as
// text pages: title, subject, comments, column names and ROWS_PER_PAGE rows, then the page number.
package jalbetra;

import java.util.ArrayList;
import java.util.List;

public class LocalReport extends Report
{
    public static final int ROWS_PER_PAGE = 10;

    private final String filePath;
    private final LocalDatabase database = new LocalDatabase();
    private String title;
    private String subject;
    private String comments;
    private String[] columns;
    private List<Object[]> rows;

    LocalReport(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public IDatabase getDatabase()
    {
        return database;
    }

    public String getReportTitle()
    {
        return title;
    }

    public void setReportTitle(String title)
    {
        this.title = title;
    }

    public String getReportSubject()
    {
        return subject;
    }

    public void setReportSubject(String subject)
    {
        this.subject = subject;
    }

    public String getReportComments()
    {
        return comments;
    }

    public void setReportComments(String comments)
    {
        this.comments = comments;
    }

    /**
     * No application name is stored with these reports.
     */
    public String getApplicationName()
    {
        return "";
    }

    /**
     * No margins are set: the pages are plain text.
     */
    public int getBottomMargin()
    {
        return 0;
    }

    public void DiscardSavedData()
    {
        columns = null;
        rows = null;
    }

    /**
     * Each page is its text lines.
     */
    public List<String[]> getPages()
    {
        if (rows == null)
        {
            lorsabex.Recordset rs = database.table.getRecordset();
            columns = rs == null ? new String[0] : rs.getColumnNames();
            rows = rs == null ? new ArrayList<Object[]>() : rs.getRows();
        }
        int[] widths = new int[columns.length];
        for (int c = 0; c < columns.length; c++)
        {
            widths[c] = text(columns[c]).length();
            for (Object[] row : rows)
            {
                widths[c] = Math.max(widths[c], text(row[c]).length());
            }
        }
        int pageCount = Math.max(1, (rows.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
        List<String[]> pages = new ArrayList<String[]>();
        for (int p = 0; p < pageCount; p++)
        {
            List<String> lines = new ArrayList<String>();
            lines.add(text(title));
            if (subject != null)
            {
                lines.add(subject);
            }
            lines.add(text(comments));
            lines.add("");
            lines.add(line(columns, widths));
            lines.add(line(null, widths));
            for (int r = p * ROWS_PER_PAGE; r < Math.min(rows.size(), (p + 1) * ROWS_PER_PAGE); r++)
            {
                lines.add(line(rows.get(r), widths));
            }
            lines.add("");
            lines.add("Page " + (p + 1) + " of " + pageCount);
            pages.add(lines.toArray(new String[0]));
        }
        return pages;
    }

    /**
     * One line of the table: cells padded to the column widths (numbers to the right), or a rule
     * when cells is null.
     */
    private static String line(Object[] cells, int[] widths)
    {
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < widths.length; c++)
        {
            if (c > 0)
            {
                sb.append("  ");
            }
            if (cells == null)
            {
                sb.append("-".repeat(widths[c]));
                continue;
            }
            String s = text(cells[c]);
            String pad = " ".repeat(widths[c] - s.length());
            sb.append(cells[c] instanceof Number ? pad + s : s + pad);
        }
        return sb.toString().replaceAll("\\s+$", "");
    }

    private static String text(Object o)
    {
        return o == null ? "" : o.toString();
    }
}
