package com.valritor.pics2;

/**
 * A display mode of the device, as held by c_Map and c_Stack.
 */
class c_DisplayMode{
}
