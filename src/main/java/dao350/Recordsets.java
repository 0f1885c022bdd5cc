package dao350;

/**
 * The Recordsets collection; no member of it is called, so it declares none of its own.
 */
public interface Recordsets extends _Collection
{
}
