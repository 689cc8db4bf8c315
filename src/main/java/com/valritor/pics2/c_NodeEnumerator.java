/*
 * Walks a chain of c_Node2 nodes by following p_NextNode until it reaches null.
 */
package com.valritor.pics2;

class c_NodeEnumerator
{

    c_Node2 m_node;

    public final c_NodeEnumerator m_NodeEnumerator_new( c_Node2 t_node ) {
        this.m_node = t_node;
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_node != null;
    }

    /**
     * Call p_HasNext first, because this reads the next node of m_node.
     */
    public final c_Node2 p_NextObject() {
        c_Node2 t_t = this.m_node;
        this.m_node = this.m_node.p_NextNode();
        return t_t;
    }

    public final c_NodeEnumerator m_NodeEnumerator_new2() {
        return this;
    }
}
