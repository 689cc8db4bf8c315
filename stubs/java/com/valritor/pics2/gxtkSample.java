// Stand-in for the engine's native loaded sound sample: it holds nothing.
package com.valritor.pics2;

class gxtkSample {
}
