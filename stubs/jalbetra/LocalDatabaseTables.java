// Part of the report engine stand-in (see LocalReport): the tables of a report's database, built
// on the tree's jalbetra.DatabaseTables; it holds one table, item 1.
package jalbetra;

public class LocalDatabaseTables extends DatabaseTables
{
    private final LocalDatabaseTable table;

    LocalDatabaseTables(LocalDatabaseTable table)
    {
        this.table = table;
    }

    public IDatabaseTable getItem(int index)
    {
        if (index != 1)
        {
            throw new RuntimeException("Invalid index: " + index);
        }
        return table;
    }
}
