/*
 * Stand-in for com.roguewave.blend.tree.v2_0.Node: a plain tree node carrying a payload object.
 */
package com.roguewave.blend.tree.v2_0;

public class Node
{
    private final Object data;

    public Node(Object data)
    {
        this.data = data;
    }

    public Object getData()
    {
        return data;
    }
}
