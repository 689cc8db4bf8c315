/*
 * Declares no members, so it serves only as a type.
 */
package com.valritor.pics2;

interface c_Font{
}
