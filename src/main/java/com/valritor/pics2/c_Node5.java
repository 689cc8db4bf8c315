/*
 * A node holding a string key and an image value, with left, right and parent links and an int
 * color used by the tree that owns it.
 */
package com.valritor.pics2;

class c_Node5
{

    String m_key;
    c_Node5 m_right;
    c_Node5 m_left;
    c_Image m_value;
    int m_color;
    c_Node5 m_parent;
    

    /**
     * Sets only the key, value, color and parent; children are linked by the caller.
     */
    public final c_Node5 m_Node_new( String t_key, c_Image t_value, int t_color, c_Node5 t_parent ) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }


    public final c_Node5 m_Node_new2() {
        return this;
    }

    public c_Node5() {
        this.m_key = "";
        this.m_right = null;
        this.m_left = null;
        this.m_value = null;
        this.m_color = 0;
        this.m_parent = null;
    }
}
