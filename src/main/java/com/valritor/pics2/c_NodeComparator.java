/*
 * Orders scene nodes by zOrder for the sorted child lists.
 */
package com.valritor.pics2;

class c_NodeComparator extends c_IComparator
{

    public final c_NodeComparator m_NodeComparator_new() {
        super.m_IComparator_new();
        return this;
    }


    @Override
    public final int p_Compare3( Object t_o1, Object t_o2 ) {
        // Returns the difference in z: negative when t_o1 sorts first, 0 when equal. For z 2 and 5
        // it gives -3.
        return bb_std_lang.as( c_Node2d.class, t_o1 ).p_zOrder() - bb_std_lang.as( c_Node2d.class, t_o2 ).p_zOrder();
    }
}
