package dao350;

/**
 * The Parameters collection; no member of it is called, so it declares none of its own.
 */
public interface Parameters extends _Collection
{
}
