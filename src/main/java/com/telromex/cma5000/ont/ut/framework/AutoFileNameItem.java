package com.telromex.cma5000.ont.ut.framework;

/**
* Auto file name items is just an enumerator with a string value.
*/

public interface AutoFileNameItem {

	/**
	* Gets the item's string value.
	*
	* @return item's string value
	*/
	public String getItemValue();
}
