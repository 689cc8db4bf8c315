/*
 * Node type that adds nothing to c_Node2d's behaviour.
 */
package com.valritor.pics2;

class c_PromoTile extends c_Node2d{
}
