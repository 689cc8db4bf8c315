// Stand-in for the app store's native product record: the flags the store sets and c_MonkeyStore reads.
package com.valritor.pics2;

class BBProduct {
	boolean valid;
	boolean interrupted;
	boolean owned;
	String identifier = "";
	int type;
}
