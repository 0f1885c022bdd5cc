// Part of the report engine stand-in (see LocalReport): a report's database, built on the tree's
// jalbetra.Database, with one table.
package jalbetra;

public class LocalDatabase extends Database
{
    final LocalDatabaseTable table = new LocalDatabaseTable();
    private final LocalDatabaseTables tables = new LocalDatabaseTables(table);

    public IDatabaseTables getTables()
    {
        return tables;
    }
}
