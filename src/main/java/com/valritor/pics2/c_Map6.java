/*
 * Keeps a red-black binary search tree of string keys and string values, ordered by the subclass's
 * p_Compare2. p_Add6 and p_Set7 walk down from m_root to find the insert point, link a new red
 * node there, and call p_InsertFixup6, which recolours and uses the two rotations to restore the
 * balance rules. Lookups go through p_FindNode2, which p_Contains2 and p_Get build on. Node colour
 * -1 is red and 1 is black.
 */
package com.valritor.pics2;

abstract class c_Map6 {
	/**
	 * Null means an empty map; rotations replace it whenever they move a node to the top.
	 */
	c_Node8 m_root = null;
	/**
	 * Drops the whole tree at once by releasing the root; nodes are not visited.
	 */
	public final int p_Clear() {
		m_root = null;
		return 0;
	}
	/**
	 * Lifts the right child into t_node's place and makes t_node its left child. t_node must have
	 * a right child. Parent links are fixed on all three moved nodes, and m_root is updated when
	 * t_node was the root.
	 */
	public final int p_RotateLeft6(c_Node8 t_node) {
		c_Node8 t_child = t_node.m_right;
		t_node.m_right = t_child.m_left;
		if (t_child.m_left != null) {
			t_child.m_left.m_parent = t_node;
		}
		t_child.m_parent = t_node.m_parent;
		if (t_node.m_parent != null) {
			if (t_node == t_node.m_parent.m_left) {
				t_node.m_parent.m_left = t_child;
			} else {
				t_node.m_parent.m_right = t_child;
			}
		} else {
			m_root = t_child;
		}
		t_child.m_left = t_node;
		t_node.m_parent = t_child;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft6: t_node must have a left child, which takes its place.
	 */
	public final int p_RotateRight6(c_Node8 t_node) {
		c_Node8 t_child = t_node.m_left;
		t_node.m_left = t_child.m_right;
		if (t_child.m_right != null) {
			t_child.m_right.m_parent = t_node;
		}
		t_child.m_parent = t_node.m_parent;
		if (t_node.m_parent != null) {
			if (t_node == t_node.m_parent.m_right) {
				t_node.m_parent.m_right = t_child;
			} else {
				t_node.m_parent.m_left = t_child;
			}
		} else {
			m_root = t_child;
		}
		t_child.m_right = t_node;
		t_node.m_parent = t_child;
		return 0;
	}
	public final int p_InsertFixup6(c_Node8 t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node8 t_uncle = t_node.m_parent.m_parent.m_right;
				// Red uncle: parent and uncle turn black, the grandparent turns red, and the check
				// repeats two levels up.
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					// Inner grandchild: rotating the parent first turns it into the outer case
					// that the rotation below handles.
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft6(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight6(t_node.m_parent.m_parent);
				}
			} else {
				c_Node8 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight6(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft6(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always black, which also covers a root made red by the recolouring above.
		m_root.m_color = 1;
		return 0;
	}
	/**
	 * Returns false and leaves the map unchanged when the key is already present; true when a node
	 * was added.
	 */
	public final boolean p_Add6(String t_key, String t_value) {
		c_Node8 t_node = m_root;
		c_Node8 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_cmp = p_Compare2(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_parent = t_node;
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_parent = t_node;
				t_node = t_node.m_left;
			} else {
				return false;
			}
		}
		// t_cmp still holds the last comparison against t_parent, which picks the side the new
		// node goes on.
		t_node = new c_Node8().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup6(t_node);
		} else {
			// The first node goes in as the root without fixup, so it keeps the red colour it was
			// created with.
			m_root = t_node;
		}
		return true;
	}
	/**
	 * Same as p_Add6 except that an existing key has its value overwritten; it still returns false
	 * then, and true only when a new node was inserted.
	 */
	public final boolean p_Set7(String t_key, String t_value) {
		c_Node8 t_node = m_root;
		c_Node8 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_cmp = p_Compare2(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_parent = t_node;
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_parent = t_node;
				t_node = t_node.m_left;
			} else {
				t_node.m_value = t_value;
				return false;
			}
		}
		t_node = new c_Node8().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup6(t_node);
		} else {
			m_root = t_node;
		}
		return true;
	}
	public final c_Node8 p_FindNode2(String t_key) {
		c_Node8 t_node = m_root;
		while (t_node != null) {
			int t_cmp = p_Compare2(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return t_node;
			}
		}
		// Reached only when the walk falls off the tree, so this returns null for a missing key.
		return t_node;
	}
	public final boolean p_Contains2(String t_key) {
		return p_FindNode2(t_key) != null;
	}
	public final String p_Get(String t_key) {
		c_Node8 t_node = p_FindNode2(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		// A missing key and a key stored with an empty value both give "" here; use p_Contains2 to
		// tell them apart.
		return "";
	}
	/**
	 * Must return a negative, zero or positive result, like a comparator; zero means the keys are
	 * the same entry.
	 */
	abstract public int p_Compare2(String t_lhs, String t_rhs);
	public final c_Map6 m_Map_new() {
		return this;
	}
}
