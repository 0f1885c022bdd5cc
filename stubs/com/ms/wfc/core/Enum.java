// Stand-in for WFC's com.ms.wfc.core.Enum: the plain base of classes holding enumeration
// constants.
package com.ms.wfc.core;

public abstract class Enum
{
}
