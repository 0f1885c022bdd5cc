package dao350;

/**
 * The Relation object; its members are those of _Relation.
 */
public interface Relation extends _Relation
{
}
