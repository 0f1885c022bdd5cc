package dao350;

/**
 * The QueryDefs collection; no member of it is called, so it declares none of its own.
 */
public interface QueryDefs extends _DynaCollection
{
}
