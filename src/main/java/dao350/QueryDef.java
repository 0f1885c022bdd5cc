package dao350;

/**
 * The QueryDef object; its members are those of _QueryDef.
 */
public interface QueryDef extends _QueryDef
{
}
