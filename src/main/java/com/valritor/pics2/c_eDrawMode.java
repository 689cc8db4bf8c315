package com.valritor.pics2;

// eDrawMode
abstract class c_eDrawMode
{
}
