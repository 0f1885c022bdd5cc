package dao350;

/**
 * The TableDef object; its members are those of _TableDef.
 */
public interface TableDef extends _TableDef
{
}
