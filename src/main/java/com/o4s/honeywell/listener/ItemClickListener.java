package com.o4s.honeywell.listener;

/**
 * Click callback of the list adapters: the clicked row's value and its position.
 */
public interface ItemClickListener {
    /**
     * value and position refer to the same clicked row.
     */
    void itemClicked(String value, int position);
}
