// Stand-in for the Microsoft VM's com.ms.com.NoAutoScripting: a plain marker interface with no
// members, implemented by the COM wrapper classes.
package com.ms.com;

public interface NoAutoScripting
{
}
