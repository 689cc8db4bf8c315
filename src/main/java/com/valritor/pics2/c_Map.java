/*
 * Maps int keys to c_DisplayMode values with a red-black tree whose key order comes from the
 * subclass's p_Compare. Colour -1 is red and 1 is black. p_Set inserts a new red node and then
 * rebalances through p_InsertFixup and the rotations.
 */
package com.valritor.pics2;

abstract class c_Map
{
	c_Node m_root;
	
	public c_Map(){
		m_root=null;
	}
	
	public final c_Map m_Map_new(){
		return this;
	}
	
	public abstract int p_Compare(int t_lhs,int t_rhs);
	
	public final boolean p_Set(int t_key,c_DisplayMode t_value){
		c_Node t_node=m_root;
		c_Node t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			// A positive comparison goes right and a negative one goes left, so smaller keys sit
			// in left subtrees.
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					// An existing key only has its value replaced. The tree shape is untouched and
					// false signals that no key was added.
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// The new node starts red (-1) under the last node visited. Its final comparison result
		// decides which side it attaches to.
		t_node=new c_Node().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	
	public final boolean p_Insert(int t_key,c_DisplayMode t_value){
		return p_Set(t_key,t_value);
	}
	
	public final c_Node p_FindNode(int t_key){
		c_Node t_node=m_root;
		while((t_node)!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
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
		// The loop ends with a null node when no key matches, so null means absent.
		return t_node;
	}
	
	public final boolean p_Contains(int t_key){
		return (p_FindNode(t_key)!=null);
	}
	
	/**
	 * The right child takes the node's place under its parent, or becomes the root. The node
	 * becomes that child's left child and adopts the child's former left subtree as its right.
	 * This requires a non-null right child.
	 */
	public final int p_RotateLeft(c_Node t_node){
		c_Node t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if((t_child.m_left)!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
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
	 * This mirrors p_RotateLeft: the left child moves up, and its former right subtree becomes the
	 * node's left.
	 */
	public final int p_RotateRight(c_Node t_node){
		c_Node t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if((t_child.m_right)!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if((t_node.m_parent)!=null){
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
	
	public final int p_InsertFixup(c_Node t_node){
		// The loop runs while a red node has a red parent that has a grandparent.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			c_Node t_uncle=null;
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				t_uncle=t_node.m_parent.m_parent.m_right;
				// A red uncle is fixed by recolouring: parent and uncle become black, the
				// grandparent becomes red, and the check repeats from the grandparent.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// An inner child is first rotated to the outer side. Then the parent is
					// blackened, the grandparent reddened, and the grandparent rotated, which ends
					// the loop.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				t_uncle=t_node.m_parent.m_parent.m_left;
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always forced black after fixup.
		m_root.m_color=1;
		return 0;
	}
}
