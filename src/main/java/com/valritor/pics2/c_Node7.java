/*
 * A doubly linked list node holding a particle. Creating it splices the node between a given
 * predecessor and successor, and removing it rejoins those two neighbours.
 */
package com.valritor.pics2;

class c_Node7
{

    c_Node7 m__succ;
    c_Node7 m__pred;
    c_Particle m__data;
    
    /**
     * Both t_succ and t_pred must be non-null, since the node rewrites their links to point at
     * itself.
     */
    public final c_Node7 m_Node_new( c_Node7 t_succ,c_Node7 t_pred,c_Particle t_data ) {
        this.m__succ = t_succ;
        this.m__pred = t_pred;
        t_succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = t_data;
        return this;
    }
    /**
     * Neighbours are joined around this node, but its own links are left as they were; it always
     * returns 0.
     */
    public final int p_Remove5() {
        this.m__succ.m__pred = this.m__pred;
        this.m__pred.m__succ = this.m__succ;
        return 0;
    }

    public final c_Node7 m_Node_new2() {
        return this;
    }

    public c_Node7() {
        this.m__succ = null;
        this.m__pred = null;
        this.m__data = null;
    }
}
