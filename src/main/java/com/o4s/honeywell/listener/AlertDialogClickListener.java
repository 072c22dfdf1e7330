package com.o4s.honeywell.listener;

/**
 * Called when the positive button of a confirmation dialog is tapped.
 */
public interface AlertDialogClickListener {
    /**
     * The interface has no callback for other buttons.
     */
    void onPositiveButtonClick();
}
