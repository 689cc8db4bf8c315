/*
 * Stores c_Image values under String keys in a red-black tree linked by parent pointers. p_Set
 * walks down by p_Compare2 and either replaces a value or attaches a new red leaf. p_InsertFixup4
 * then recolours the tree and calls the two rotations to rebalance it. p_Get and p_Contains share
 * the read-only walk in p_FindNode2, and every method works on m_root, which a rotation reassigns
 * when it lifts a node to the top.
 */
package com.valritor.pics2;

/**
 * Red-black tree map from String to c_Image; the key order comes from the subclass's p_Compare2.
 * Colour -1 is red and 1 is black.
 */
abstract class c_Map4{
	c_Node5 m_root=null;
	public final c_Map4 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
	/**
	 * Lifts the right child into t_node's place and hands the child's left subtree to t_node as
	 * its new right, so in-order key order is unchanged; t_node must have a right child, and the 0
	 * return carries nothing.
	 */
	public final int p_RotateLeft4(c_Node5 t_node){
		c_Node5 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft4: lifts the left child, and that child's right subtree moves under
	 * t_node as its new left.
	 */
	public final int p_RotateRight4(c_Node5 t_node){
		c_Node5 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup4(c_Node5 t_node){
		// Loops while the parent is red and a grandparent exists. A red-uncle pass moves t_node
		// two levels up; a rotation pass leaves the parent black, which ends the loop.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node5 t_uncle=t_node.m_parent.m_parent.m_right;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// For an inner child, rotating the parent first turns it into an outer child,
					// so that one right rotation at the grandparent finishes the case.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft4(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight4(t_node.m_parent.m_parent);
				}
			}else{
				c_Node5 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight4(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft4(t_node.m_parent.m_parent);
				}
			}
		}
		// A red-uncle pass can leave the root red, so it is blackened here.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Returns true when a new key is added and false when an existing key's value is replaced.
	 */
	public final boolean p_Set(String t_key,c_Image t_value){
		c_Node5 t_node=m_root;
		c_Node5 t_parent=null;
		// After the loop this still holds the last comparison, which picks t_parent's side for the
		// new node; with root "b" and key "a" under ascending order it is negative, so the node
		// becomes the left child.
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		t_node=new c_Node5().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup4(t_node);
		}else{
			// The first key becomes the root directly, without a fixup pass.
			m_root=t_node;
		}
		return true;
	}
	public final c_Node5 p_FindNode2(String t_key){
		c_Node5 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		// Reached only when the walk falls off a leaf, so this returns null.
		return t_node;
	}
	public final boolean p_Contains(String t_key){
		return p_FindNode2(t_key)!=null;
	}
	/**
	 * Null when the key is absent.
	 */
	public final c_Image p_Get(String t_key){
		c_Node5 t_node=p_FindNode2(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
}
