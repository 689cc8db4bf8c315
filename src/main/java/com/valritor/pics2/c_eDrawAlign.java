package com.valritor.pics2;

// eDrawAlign
abstract class c_eDrawAlign
{
}
