/*
 * A red-black tree node with a string key and a JSON data value, linked to its parent and both
 * children. It offers a recursive subtree count and an in-order successor for walking the tree in
 * key order.
 */
package com.valritor.pics2;

class c_Node2 {
	String m_key = "";
	c_Node2 m_right = null;
	c_Node2 m_left = null;
	c_JSONDataItem m_value = null;
	int m_color = 0;
	c_Node2 m_parent = null;
	public final c_Node2 m_Node_new(String t_key, c_JSONDataItem t_value, int t_color, c_Node2 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	/**
	 * t_n is a running total carried through the subtree; a leaf called with 0 returns 1.
	 */
	public final int p_Count2(int t_n) {
		if (m_left != null) {
			t_n = m_left.p_Count2(t_n);
		}
		if (m_right != null) {
			t_n = m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}
	/**
	 * Gives the leftmost node of the right subtree, or else the first ancestor reached from its
	 * left side; after the last node this returns null.
	 */
	public final c_Node2 p_NextNode() {
		c_Node2 t_node = null;
		c_Node2 t_parent = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		t_parent = t_node.m_parent;
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
	public final String p_Key() {
		return m_key;
	}
	public final c_JSONDataItem p_Value() {
		return m_value;
	}
	public final c_Node2 m_Node_new2() {
		return this;
	}
}
