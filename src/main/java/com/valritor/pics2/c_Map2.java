/*
 * Keeps JSON values under string names in a red-black tree rooted at m_root. p_Set2 and
 * p_FindNode2 descend by p_Compare2. Insertion adds a red leaf, and p_InsertFixup2 repairs the
 * colours with the two rotations. p_Remove unlinks a node through p_RemoveNode, and p_DeleteFixup
 * rebalances when a black node went. p_FirstNode and p_ObjectEnumerator start an in-order walk,
 * and p_Count asks the root to count its subtree.
 */
package com.valritor.pics2;

/**
 * Red-black tree map from String to c_JSONDataItem; the key order comes from the subclass's p_Compare2.
 * Colour -1 is red and 1 is black.
 */
abstract class c_Map2{
	c_Node2 m_root=null;
	public final c_Map2 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
	/**
	 * The right child takes t_node's place, and the child's left subtree moves under t_node.
	 * t_node must have a right child.
	 */
	public final int p_RotateLeft2(c_Node2 t_node){
		c_Node2 t_child=t_node.m_right;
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
	 * Mirror of p_RotateLeft2. t_node must have a left child.
	 */
	public final int p_RotateRight2(c_Node2 t_node){
		c_Node2 t_child=t_node.m_left;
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
	public final int p_InsertFixup2(c_Node2 t_node){
		// The loop runs while a red node has a red parent that itself has a parent. A red parent
		// that is the root is left for the final blackening.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node2 t_uncle=t_node.m_parent.m_parent.m_right;
				// With a red uncle, the code recolours and moves the check two levels up without
				// rotating.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// In the inner case, a first rotation turns it into the outer case handled
					// below.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft2(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					// One rotation at the grandparent puts the now-black parent at the top of the
					// subtree, which ends the loop.
					p_RotateRight2(t_node.m_parent.m_parent);
				}
			}else{
				c_Node2 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight2(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft2(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is set black last, because the loop may have turned it red.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Returns true when a new key is added and false when an existing key's value is replaced.
	 */
	public final boolean p_Set2(String t_key,c_JSONDataItem t_value){
		c_Node2 t_node=m_root;
		c_Node2 t_parent=null;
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
		// t_cmp still holds the last comparison, which decides left or right under t_parent.
		t_node=new c_Node2().m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup2(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final c_Node2 p_FindNode2(String t_key){
		c_Node2 t_node=m_root;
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
		return t_node;
	}
	public final boolean p_Contains2(String t_key){
		return p_FindNode2(t_key)!=null;
	}
	/**
	 * Null when the key is absent.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		c_Node2 t_node=p_FindNode2(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Removes the key's node and returns 1, or returns 0 when the key is absent.
	 */
	public final int p_Remove(String t_key){
		c_Node2 t_node=p_FindNode2(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	/**
	 * A node with two children takes its successor's key and value, and the successor, which has
	 * at most one child, is unlinked instead.
	 */
	public final int p_RemoveNode(c_Node2 t_node){
		c_Node2 t_splice=t_node;
		if(t_node.m_left!=null && t_node.m_right!=null){
			t_splice=t_node.p_NextNode();
		}
		c_Node2 t_child=t_splice.m_left;
		if(t_child==null){
			t_child=t_splice.m_right;
		}
		c_Node2 t_parent=t_splice.m_parent;
		if(t_child!=null){
			t_child.m_parent=t_parent;
		}
		if(t_parent==null){
			m_root=t_child;
		}else{
			if(t_splice==t_parent.m_left){
				t_parent.m_left=t_child;
			}else{
				t_parent.m_right=t_child;
			}
		}
		// Example: removing key b with children a and c copies the successor's key and value into
		// b's node and unlinks the successor's node. The node object the caller found survives
		// with new contents.
		if(t_splice!=t_node){
			t_node.m_key=t_splice.m_key;
			t_node.m_value=t_splice.m_value;
		}
		// Removing a red node keeps the black count of every path, so only a black splice needs
		// the fixup.
		if(t_splice.m_color==1){
			// t_parent is passed because t_child may be null and then cannot tell where the gap
			// is.
			p_DeleteFixup(t_child,t_parent);
		}
		return 0;
	}
	/**
	 * Restores the colours after a black node was unlinked; t_node (maybe null) took its place
	 * under t_parent.
	 */
	public final int p_DeleteFixup(c_Node2 t_node,c_Node2 t_parent){
		// t_node carries an extra black. The loop ends when it reaches the root or a red node, and
		// the last step blackens that node.
		while(t_node!=m_root && (t_node==null || t_node.m_color==1)){
			if(t_node==t_parent.m_left){
				c_Node2 t_sib=t_parent.m_right;
				// With a red sibling, a rotation makes the sibling black before the black-sibling
				// cases run.
				if(t_sib.m_color==-1){
					t_sib.m_color=1;
					t_parent.m_color=-1;
					p_RotateLeft2(t_parent);
					t_sib=t_parent.m_right;
				}
				// With both nephews black, the sibling turns red and the extra black moves up to
				// the parent.
				if((t_sib.m_left==null || t_sib.m_left.m_color==1) && (t_sib.m_right==null || t_sib.m_right.m_color==1)){
					t_sib.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					// With the far nephew black, the red near nephew is first rotated into the
					// sibling's place.
					if(t_sib.m_right==null || t_sib.m_right.m_color==1){
						t_sib.m_left.m_color=1;
						t_sib.m_color=-1;
						p_RotateRight2(t_sib);
						t_sib=t_parent.m_right;
					}
					// The sibling takes the parent's colour and one rotation absorbs the extra
					// black. Setting t_node to m_root then ends the loop.
					t_sib.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib.m_right.m_color=1;
					p_RotateLeft2(t_parent);
					t_node=m_root;
				}
			}else{
				// Mirror of the left-side cases, with left and right swapped.
				c_Node2 t_sib2=t_parent.m_left;
				if(t_sib2.m_color==-1){
					t_sib2.m_color=1;
					t_parent.m_color=-1;
					p_RotateRight2(t_parent);
					t_sib2=t_parent.m_left;
				}
				if((t_sib2.m_right==null || t_sib2.m_right.m_color==1) && (t_sib2.m_left==null || t_sib2.m_left.m_color==1)){
					t_sib2.m_color=-1;
					t_node=t_parent;
					t_parent=t_parent.m_parent;
				}else{
					if(t_sib2.m_left==null || t_sib2.m_left.m_color==1){
						t_sib2.m_right.m_color=1;
						t_sib2.m_color=-1;
						p_RotateLeft2(t_sib2);
						t_sib2=t_parent.m_left;
					}
					t_sib2.m_color=t_parent.m_color;
					t_parent.m_color=1;
					t_sib2.m_left.m_color=1;
					p_RotateRight2(t_parent);
					t_node=m_root;
				}
			}
		}
		// A null t_node stands for an empty spot, which already counts as black.
		if(t_node!=null){
			t_node.m_color=1;
		}
		return 0;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node2 p_FirstNode(){
		// The lowest key lies at the end of the leftmost path.
		if(m_root==null){
			return null;
		}
		c_Node2 t_node=m_root;
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	/**
	 * Walks the nodes in key order.
	 */
	public final c_NodeEnumerator p_ObjectEnumerator(){
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
	public final int p_Count(){
		if(m_root==null){
			return 0;
		}
		return m_root.p_Count2(0);
	}
}
